package unnamed;

import com.philips.synccomponent.S3SyncHelper;

/** Fills S3SyncHelper's injected members. */
public interface HelperInjector {
    void injectHelper(S3SyncHelper helper);
}
