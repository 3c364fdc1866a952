/*
 * The sleeping timer page: the shared timer fragment, bound to TrackerType.SLEEPING.
 */
package unnamed;

import com.hp.babyplus.model.TrackerType;

public final class SleepTracker extends BaseTimerFragment {
    @Override
    public TrackerType getTrackerType() {
        return TrackerType.SLEEPING;
    }
}
