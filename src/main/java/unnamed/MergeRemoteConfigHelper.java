package unnamed;

import com.hp.config.DPRemoteConfig;

/**
 * Whether a downloaded user database is merged into the local one (remote config
 * "DatabaseMergeEnabled", off unless set) instead of replacing it.
 */
public class MergeRemoteConfigHelper {
    public boolean isMergeEnabled() {
        return DPRemoteConfig.getInstance().getBoolean("DatabaseMergeEnabled", false);
    }
}
