/*
 * Timer fragment variant whose only customization is reporting the crying tracker type.
 */
package unnamed;

import com.hp.babyplus.model.TrackerType;

public final class CryingTracker extends BaseTimerFragment {
    @Override
    public TrackerType getTrackerType() {
        return TrackerType.CRYING;
    }
}
