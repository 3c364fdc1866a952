package unnamed;

import com.hp.babyplus.model.NursingSide;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The name most callers use for NursingSession; TimerPreferencesManager stores nursing timers as
 * this class, so casts to either name hold.
 */
public class NursingTimer extends NursingSession {
    public NursingTimer() {
        super();
    }

    public NursingTimer(long nursingStartTime, long timer1StartTime, long timer2StartTime, NursingSide runningTimerSide, NursingSide recentNursingSide, long pausedDuration, int mask, DefaultConstructorMarker marker) {
        super(nursingStartTime, timer1StartTime, timer2StartTime, runningTimerSide, recentNursingSide, pausedDuration, mask, marker);
    }
}
