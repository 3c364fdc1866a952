package unnamed;

import com.hp.babyplus.model.TrackerType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable timer snapshot: whether a timer is running, its elapsed milliseconds and start time,
 * whether the start time was edited, and the tracker type. Every field can be read and written
 * through the TimerData methods, and the tracker type must never be null, since both the
 * constructor and the setter reject null.
 */
public final class TimerState implements TimerData {

    private boolean timerInProgress;

    private long timer1ElapsedTimeMillis;

    private long timer1StartTime;

    private boolean isStartingTimeEdited;

    private TrackerType trackerType;

    public TimerState(boolean timerInProgress, long timer1ElapsedTimeMillis, long timer1StartTime, boolean isStartingTimeEdited, TrackerType trackerType) {
        // Throws NullPointerException when trackerType is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(trackerType, "trackerType");
        this.timerInProgress = timerInProgress;
        this.timer1ElapsedTimeMillis = timer1ElapsedTimeMillis;
        this.timer1StartTime = timer1StartTime;
        this.isStartingTimeEdited = isStartingTimeEdited;
        this.trackerType = trackerType;
    }

    /**
     * Fills in defaults from a bit mask; the marker argument is ignored.
     */
    public TimerState(boolean timerInProgress, long timer1ElapsedTimeMillis, long timer1StartTime, boolean isStartingTimeEdited, TrackerType trackerType, int mask, DefaultConstructorMarker marker) {
        // Bit 1 forces timerInProgress to false, bit 2 forces elapsed time to 0 and bit 4 forces
        // start time to 0. The edited flag and tracker type always pass through. For example, mask
        // 6 zeroes both times but keeps the given in-progress value.
        this((mask & 1) != 0 ? false : timerInProgress, (mask & 2) != 0 ? 0L : timer1ElapsedTimeMillis, (mask & 4) != 0 ? 0L : timer1StartTime, isStartingTimeEdited, trackerType);
    }

    @Override
    public long getTimer1ElapsedTimeMillis() {
        return this.timer1ElapsedTimeMillis;
    }

    @Override
    public long getTimer1StartTime() {
        return this.timer1StartTime;
    }

    @Override
    public boolean getTimerInProgress() {
        return this.timerInProgress;
    }

    @Override
    public TrackerType getTrackerType() {
        return this.trackerType;
    }

    @Override
    public boolean isStartingTimeEdited() {
        return this.isStartingTimeEdited;
    }

    @Override
    public void setStartingTimeEdited(boolean isStartingTimeEdited) {
        this.isStartingTimeEdited = isStartingTimeEdited;
    }

    @Override
    public void setTimer1ElapsedTimeMillis(long timer1ElapsedTimeMillis) {
        this.timer1ElapsedTimeMillis = timer1ElapsedTimeMillis;
    }

    @Override
    public void setTimer1StartTime(long timer1StartTime) {
        this.timer1StartTime = timer1StartTime;
    }

    @Override
    public void setTimerInProgress(boolean timerInProgress) {
        this.timerInProgress = timerInProgress;
    }

    @Override
    public void setTrackerType(TrackerType trackerType) {
        // Keeps the non-null rule after construction; a null tracker type throws
        // NullPointerException.
        Intrinsics.checkNotNullParameter(trackerType, "<set-?>");
        this.trackerType = trackerType;
    }
}
