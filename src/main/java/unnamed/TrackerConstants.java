/*
 * Side keys for nursing, and a builder that rebuilds a running tracker's state from AppPreferences
 * for one baby. A nursing feed always gets a NursingTimer from its stored times, side and paused
 * duration. Sleeping and crying get a TimerState only when some elapsed time was stored. Any other
 * tracker type, or a null baby id, gives null.
 */
package unnamed;

import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;
import kotlin.jvm.internal.Intrinsics;

public abstract class TrackerConstants {
    public static final String LEFT_SIDE = "LEFT";
    public static final String RIGHT_SIDE = "RIGHT";
    /**
     * This works during class initialization because LEFT_SIDE and RIGHT_SIDE are compile-time
     * constants set first, so the keys are "LEFT_startTime" and "RIGHT_startTime".
     */
    public static final String LEFT_START_TIME_KEY = getLeftSide() + "_startTime";
    public static final String RIGHT_START_TIME_KEY = getRightSide() + "_startTime";
    public static final String UNKNOWN_SIDE = "UNKNOWN";

    public static final String getLeftSide() {
        return LEFT_SIDE;
    }

    public static final String getLeftStartTimeKey() {
        return LEFT_START_TIME_KEY;
    }

    public static final String getRightSide() {
        return RIGHT_SIDE;
    }

    public static final String getRightStartTimeKey() {
        return RIGHT_START_TIME_KEY;
    }

    public static final String getUnknownSide() {
        return UNKNOWN_SIDE;
    }

    public static final SleepSession buildTrackerState(AppPreferences $this$buildTrackerState, TrackerType trackerType, Integer babyId) {
        SleepSession state;
        Intrinsics.checkNotNullParameter($this$buildTrackerState, "<this>");
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        if (babyId == null) {
            return null;
        }
        switch (trackerType) {
            case NURSING_FEED:
                // Keys are tied to the baby through buildKey. An empty stored side maps to
                // NEITHER; any other value must match a NursingSide name, or valueOf throws
                // IllegalArgumentException.
                String side = $this$buildTrackerState.getStringPreference($this$buildTrackerState.buildKey(babyId, "RunningNursingSide"), "");
                NursingSide nursingSide = side.length() == 0 ? NursingSide.NEITHER :
                        NursingSide.valueOf(side);
                // Built even when nothing is stored, with 0 for missing times. Per-side elapsed
                // times are then read from keys named by the plain side strings, and the timer is
                // marked in progress.
                state = new NursingTimer(
                        $this$buildTrackerState.getLongPreference($this$buildTrackerState.buildKey(babyId.intValue(), "NursingStartTime"), 0L),
                        $this$buildTrackerState.getLongPreference($this$buildTrackerState.buildKey(babyId.intValue(), getLeftStartTimeKey()), 0L),
                        $this$buildTrackerState.getLongPreference($this$buildTrackerState.buildKey(babyId.intValue(), getRightStartTimeKey()), 0L),
                        nursingSide,
                        null,
                        $this$buildTrackerState.getLongPreference($this$buildTrackerState.buildKey(babyId.intValue(), "NURSING_PAUSED_DURATION"), 0L),
                        16,
                        null);
                ((NursingTimer) state).setTimer1ElapsedTimeMillis($this$buildTrackerState.getLongPreference($this$buildTrackerState.buildKey(babyId, getLeftSide()), 0L));
                ((NursingTimer) state).setTimer2ElapsedTimeMillis($this$buildTrackerState.getLongPreference($this$buildTrackerState.buildKey(babyId, getRightSide()), 0L));
                ((NursingTimer) state).setTimerInProgress(true);
                break;

            case SLEEPING:
            case CRYING:
                // Elapsed time is stored under the tracker type's name; a value of 0 means no
                // running session and gives null.
                long elapsedMillis = $this$buildTrackerState.getLongPreference($this$buildTrackerState.buildKey(babyId, trackerType.name()), 0L);
                // The fourth TimerState argument comes from the starting-time-edited flag for this
                // baby and type.
                boolean isTracking = $this$buildTrackerState.getBooleanPreference($this$buildTrackerState.getStartingTimeEditedKey(babyId, trackerType), false);
                state = elapsedMillis > 0L ? new TimerState(true, 0L, elapsedMillis, isTracking, trackerType) : null;
                break;

            default:
                state = null;
                break;
        }
        return state;
    }

}
