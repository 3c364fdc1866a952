package unnamed;

import static org.junit.Assert.assertEquals;

import com.hp.babyplus.model.NursingSide;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

/**
 * The breastfeeding timer's session: each side counts only while it runs, so a pause counts for
 * neither side (BreastfeedingTimerSaveTest covers start, switch, stop and save).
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
