package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.hp.babyplus.model.NursingSide;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

/**
 * The breastfeeding timer's session as the timer page, its notification and the timer storage
 * drive it: each side counts only while it runs.
 */
public class NursingSessionTest {
    private static final long T0 = 1_700_000_000_000L;
    private static final long MINUTE = 60_000L;

    private static void at(long millis) {
        DateTimeUtils.setCurrentMillisFixed(millis);
    }

    @After
    public void releaseClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void startOnOneSideSwitchAndStopKeepsBothSidesDurations() {
        NursingSession session = new NursingTimer();
        at(T0);
        session.toggleTimer(NursingSide.LEFT);
        at(T0 + 5 * MINUTE);
        session.toggleTimer(NursingSide.RIGHT);
        at(T0 + 8 * MINUTE);
        session.stopTimer();

        at(T0 + 30 * MINUTE);
        assertEquals(5 * MINUTE, session.getTimer1ElapsedTimeMillis());
        assertEquals(3 * MINUTE, session.getTimer2ElapsedTimeMillis());
        assertEquals(T0, session.getNursingStartTime());
        assertEquals(NursingSide.NEITHER, session.getRunningTimerSide());
        assertFalse(session.getTimerInProgress());
    }

    @Test
    public void pausedTimeCountsForNeitherSide() {
        NursingSession session = new NursingTimer();
        at(T0);
        session.toggleTimer(NursingSide.LEFT);
        at(T0 + 2 * MINUTE);
        session.toggleTimer(NursingSide.LEFT);
        at(T0 + 10 * MINUTE);
        session.toggleTimer(NursingSide.LEFT);
        at(T0 + 12 * MINUTE);

        assertEquals(NursingSide.LEFT, session.getRunningTimerSide());
        assertEquals(4 * MINUTE, session.getTimer1ElapsedTimeMillis());
        assertEquals(0L, session.getTimer2ElapsedTimeMillis());
    }
}
