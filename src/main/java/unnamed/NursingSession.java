/*
 * Times a two-sided nursing feed: timer 1 times the left side and timer 2 the right, and both
 * share one session clock. toggleTimer is the entry point. Depending on the running side, it
 * starts a new session, resumes a paused one, pauses the side tapped again, or switches sides;
 * stopTimer pauses whatever is running. While a side runs, its getter recomputes its elapsed time
 * as time since the session start, minus paused time, minus the other side's elapsed time. So the
 * two elapsed values plus pausedDuration add up to the session's wall-clock length.
 */
package unnamed;

import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public class NursingSession implements TimerData {
    private boolean isStartingTimeEdited;
    private long timer1ElapsedTimeMillis;
    private long timer1StartTime;
    private long timer2ElapsedTimeMillis;
    private long timer2StartTime;
    private boolean timerInProgress;

    private TrackerType trackerType;
    private long nursingStartTime;

    /**
     * The side currently counting; a getter recomputes elapsed time only while this is LEFT or
     * RIGHT.
     */
    private NursingSide runningTimerSide;

    /**
     * The side that ran last before a pause or a switch.
     */
    private NursingSide recentNursingSide;
    /**
     * Time since nursingStartTime that neither side accounts for; it is recomputed on each resume.
     */
    private long pausedDuration;

    public NursingSession() {
        // Mask 63 sets all six default bits, giving zero times and UNKNOWN for both sides. The
        // null sides passed here are therefore replaced before the null checks.
        this(0, 0, 0, null, null, 0, 63, null);
    }

    public NursingSession(long nursingStartTime, long timer1StartTime, long timer2StartTime, NursingSide runningTimerSide, NursingSide recentNursingSide, long pausedDuration) {
        Intrinsics.checkNotNullParameter(runningTimerSide, "runningTimerSide");
        Intrinsics.checkNotNullParameter(recentNursingSide, "recentNursingSide");
        this.nursingStartTime = nursingStartTime;
        this.timer1StartTime = timer1StartTime;
        this.timer2StartTime = timer2StartTime;
        this.runningTimerSide = runningTimerSide;
        this.recentNursingSide = recentNursingSide;
        this.pausedDuration = pausedDuration;
        // Every session starts as a nursing feed; setTrackerType can change it later.
        this.trackerType = TrackerType.NURSING_FEED;
    }

    // Each set bit of the mask replaces the matching argument with its default value
    public NursingSession(long nursingStartTime, long timer1StartTime, long timer2StartTime, NursingSide runningTimerSide, NursingSide recentNursingSide, long pausedDuration, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : nursingStartTime,
                (mask & 2) != 0 ? 0L : timer1StartTime,
                (mask & 4) != 0 ? 0L : timer2StartTime,
                (mask & 8) != 0 ? NursingSide.UNKNOWN : runningTimerSide,
                (mask & 16) != 0 ? NursingSide.UNKNOWN : recentNursingSide,
                (mask & 32) == 0 ? pausedDuration : 0L);
    }

    private final void pauseTimer(NursingSide side) {
        // Freezes the running side's elapsed time before that side is cleared, because the getters
        // stop recomputing once no side runs.
        this.updateElapsedTime(side);
        this.recentNursingSide = this.runningTimerSide;
        this.runningTimerSide = NursingSide.NEITHER;
        this.setTimerInProgress(false);
    }

    private final void resumeTimer(NursingSide side) {
        DateTime now = new DateTime();
        // Every millisecond since the session start that neither timer counted becomes paused
        // time. E.g. start at 0, left timed 60,000 ms, resumed at 100,000 ms gives 40,000 ms
        // paused.
        this.pausedDuration = DateTimeHelper.INSTANCE.normalize(now).getMillis() - this.nursingStartTime - this.getTimer1ElapsedTimeMillis() - this.getTimer2ElapsedTimeMillis();
        this.runningTimerSide = side;
        this.recentNursingSide = NursingSide.NEITHER;
        this.setTimerInProgress(true);
    }

    private final void startTimer(NursingSide side) {
        DateTime now = new DateTime();
        long nowMillis = DateTimeHelper.INSTANCE.normalize(now).getMillis();
        // Begins a new session at the normalized current time, with all elapsed and paused time
        // cleared.
        this.nursingStartTime = nowMillis;
        this.pausedDuration = 0L;
        this.setTimer1ElapsedTimeMillis(0L);
        this.timer2ElapsedTimeMillis = 0L;
        this.recentNursingSide = NursingSide.UNKNOWN;
        NursingSide targetSide = NursingSide.LEFT;
        // The chosen side's start time is stamped and the other side's is cleared. For a side
        // other than LEFT or RIGHT, neither start time nor the running side changes, but the
        // session is still marked in progress.
        if (side == targetSide) {
            this.setTimer1StartTime(nowMillis);
            this.timer2StartTime = 0L;
            this.runningTimerSide = targetSide;
        } else {
            targetSide = NursingSide.RIGHT;
            if (side == targetSide) {
                this.setTimer1StartTime(0L);
                this.timer2StartTime = nowMillis;
                this.runningTimerSide = targetSide;
            }
        }

        this.setTimerInProgress(true);
    }

    private final void switchTimer(NursingSide side) {
        // Freezes the outgoing side's elapsed time; the incoming side then derives its own from
        // the shared clock. The in-progress flag is left as it was.
        this.updateElapsedTime(this.runningTimerSide);
        this.recentNursingSide = this.runningTimerSide;
        this.runningTimerSide = side;
    }

    private final void updateElapsedTime(NursingSide side) {
        DateTime now = new DateTime();
        long nowMillis = DateTimeHelper.INSTANCE.normalize(now).getMillis();
        switch (side) {
            case LEFT:
                // The right side's start time is stamped the first time the left timer stops,
                // whether by a switch or a pause; the RIGHT case does the same for the left timer.
                if (this.timer2StartTime == 0L) {
                    this.timer2StartTime = nowMillis;
                }

                // E.g. start 0, no pause, right elapsed 0, now 30,000 ms: left elapsed becomes
                // 30,000 ms.
                this.setTimer1ElapsedTimeMillis(nowMillis - this.nursingStartTime - this.pausedDuration - this.getTimer2ElapsedTimeMillis());
                break;
            case RIGHT:
                if (this.getTimer1StartTime() == 0L) {
                    this.setTimer1StartTime(nowMillis);
                }

                this.timer2ElapsedTimeMillis = nowMillis - this.nursingStartTime - this.pausedDuration - this.getTimer1ElapsedTimeMillis();
                break;
            // Any other side leaves both elapsed times unchanged.
            default:
                break;
        }

    }

    public final long getNursingStartTime() {
        return this.nursingStartTime;
    }

    public final long getPausedDuration() {
        return this.pausedDuration;
    }

    public final NursingSide getRecentNursingSide() {
        return this.recentNursingSide;
    }

    public final NursingSide getRunningTimerSide() {
        return this.runningTimerSide;
    }

    @Override
    public long getTimer1ElapsedTimeMillis() {
        if (this.runningTimerSide == NursingSide.LEFT) {
            DateTime now = new DateTime();
            // Stores the live value while LEFT runs. The nested getTimer2ElapsedTimeMillis call
            // then returns its stored value, since RIGHT is not running, so the two getters never
            // recurse further.
            this.timer1ElapsedTimeMillis = DateTimeHelper.INSTANCE.normalize(now).getMillis() - this.nursingStartTime - this.pausedDuration - this.getTimer2ElapsedTimeMillis();
        }

        return this.timer1ElapsedTimeMillis;
    }

    @Override
    public long getTimer1StartTime() {
        return this.timer1StartTime;
    }

    public final long getTimer2ElapsedTimeMillis() {
        if (this.runningTimerSide == NursingSide.RIGHT) {
            DateTime now = new DateTime();
            // E.g. session start 0, no pause, left frozen at 30,000 ms, now 50,000 ms: right
            // elapsed is 20,000 ms.
            this.timer2ElapsedTimeMillis = DateTimeHelper.INSTANCE.normalize(now).getMillis() - this.nursingStartTime - this.pausedDuration - this.getTimer1ElapsedTimeMillis();
        }

        return this.timer2ElapsedTimeMillis;
    }

    public final long getTimer2StartTime() {
        return this.timer2StartTime;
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

    public final void setNursingStartTime(long nursingStartTime) {
        this.nursingStartTime = nursingStartTime;
    }

    public final void setPausedDuration(long pausedDuration) {
        this.pausedDuration = pausedDuration;
    }

    public final void setRecentNursingSide(NursingSide recentNursingSide) {
        Intrinsics.checkNotNullParameter(recentNursingSide, "<set-?>");
        this.recentNursingSide = recentNursingSide;
    }

    public final void setRunningTimerSide(NursingSide runningTimerSide) {
        Intrinsics.checkNotNullParameter(runningTimerSide, "<set-?>");
        this.runningTimerSide = runningTimerSide;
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

    public final void setTimer2ElapsedTimeMillis(long timer2ElapsedTimeMillis) {
        this.timer2ElapsedTimeMillis = timer2ElapsedTimeMillis;
    }

    public final void setTimer2StartTime(long timer2StartTime) {
        this.timer2StartTime = timer2StartTime;
    }

    @Override
    public void setTimerInProgress(boolean timerInProgress) {
        this.timerInProgress = timerInProgress;
    }

    @Override
    public void setTrackerType(TrackerType trackerType) {
        Intrinsics.checkNotNullParameter(trackerType, "<set-?>");
        this.trackerType = trackerType;
    }

    public final void stopTimer() {
        // If no side is running, updateElapsedTime changes no times, but the side fields still
        // shift and the in-progress flag is cleared.
        this.pauseTimer(this.runningTimerSide);
    }

    public final void toggleTimer(NursingSide side) {
        Intrinsics.checkNotNullParameter(side, "side");
        NursingSide currentSide = this.runningTimerSide;
        // Ordinal 3 starts a new session, ordinal 2 resumes a paused one
        switch (currentSide.ordinal()) {
            case 3:
                this.startTimer(side);
                break;
            case 2:
                this.resumeTimer(side);
                break;
            default:
                // A tap on the running side pauses it; a tap on the other side switches to that
                // side.
                if (currentSide == side) {
                    this.pauseTimer(side);
                } else {
                    this.switchTimer(side);
                }
        }

    }
}
