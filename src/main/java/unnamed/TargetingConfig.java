/*
 * Holds fixed ad network app IDs and an ordered list of targeting keys.
 */
package unnamed;

import com.hp.babyplus.daryl.TargetingKeys;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public abstract class TargetingConfig {
    public static final String[] appIds = {"YOUR_AD_NETWORK_ID_1", "YOUR_AD_NETWORK_ID_2"};
    public static final ArrayList targetingKeys = CollectionsKt.arrayListOf(new TargetingKeys[]{TargetingKeys.RELATIONSHIP, TargetingKeys.BWEEKS, TargetingKeys.LANGUAGE, TargetingKeys.GAMAUDIENCE, TargetingKeys.SESSION});

    /**
     * Both getters return the shared static objects, so a change one caller makes is seen by every
     * other caller.
     */
    public static final ArrayList getTargetingKeys() {
        return targetingKeys;
    }

    public static final String[] getAppIds() {
        return appIds;
    }
}
