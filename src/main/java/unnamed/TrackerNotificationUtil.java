/*
 * Process-wide static tracker state, an id and an active flag with plain getters and setters, plus
 * lookups from a TrackerType to its notification title or message string resource.
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.model.TrackerType;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrackerNotificationUtil {

    /**
     * These static fields start at 0 and false until a setter runs, and every caller shares the
     * same values.
     */
    public static int trackerId;

    public static boolean trackerActive;

    public static boolean isTrackerActive() {
        return trackerActive;
    }

    public static int getTrackerId() {
        return trackerId;
    }

    /**
     * The crying, sleeping and nursing-feed types map to resource ids; any other type leaves resId
     * null, so callers must handle a null result. A null type fails the Kotlin null check before
     * the switch.
     */
    public static Integer getNotificationMessageRes(TrackerType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Integer resId = null;

        switch (type){
            case CRYING:
                resId = R.string.cry_tracker_notification_message;
                break;

            case SLEEPING:
                resId = R.string.sleep_tracker_notification_message;
                break;

            case NURSING_FEED:
                resId = R.string.nursing_tracker_notification_message;
                break;
        }
        return resId;
    }

    public static Integer getNotificationTitleRes(TrackerType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Integer resId = null;

        switch (type){
            case CRYING:
                resId = R.string.cry_tracker_notification_title;
                break;

            case SLEEPING:
                resId = R.string.sleep_tracker_notification_title;
                break;

            case NURSING_FEED:
                resId = R.string.nursing_tracker_notification_title;
                break;
        }
        return resId;
    }


    public static void setTrackerActive(boolean active) {
        TrackerNotificationUtil.trackerActive = active;
    }

    public static void setTrackerId(int id) {
        TrackerNotificationUtil.trackerId = id;
    }
}
