package unnamed;

import com.hp.babyplus.model.TrackerType;

/**
 * A running tracker timer (sleeping, crying or nursing) as stored by TimerPreferencesManager.
 * Timer 1 is the only timer of sleeping and crying and the left side of nursing.
 */
public interface SleepSession {
    long getTimer1ElapsedTimeMillis();

    long getTimer1StartTime();

    boolean getTimerInProgress();

    TrackerType getTrackerType();

    boolean isStartingTimeEdited();

    void setStartingTimeEdited(boolean isStartingTimeEdited);

    void setTimer1ElapsedTimeMillis(long timer1ElapsedTimeMillis);

    void setTimer1StartTime(long timer1StartTime);

    void setTimerInProgress(boolean timerInProgress);

    void setTrackerType(TrackerType trackerType);
}
