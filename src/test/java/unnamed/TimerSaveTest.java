/*
 * Checks that a running timer kept by TimerPreferencesManager survives into a newly made manager
 * and that ending it stores exactly one moment with the right start and durations. Each test pins
 * the Joda clock with DateTimeUtils.setCurrentMillisFixed, so every start, switch and stop happens
 * at a known offset from T0 and the durations come out exact. The @Before step gives each test a
 * new database, one saved baby and no earlier moments, and @After puts the system clock back. The
 * saved helper reads back what the repository stored for one tracker type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Running timers as the timer pages and their notification keep and end them: the timer is kept in
 * TimerPreferencesManager, so it is still there when the screen is left (a new manager reads it
 * back), and ending it saves one moment through BabyDataRepository.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerSaveTest {
    /**
     * The fixed instant, in epoch milliseconds, at which each timer starts.
     */
    private static final long T0 = 1_700_000_000_000L;
    private static final long MINUTE = 60_000L;
    private Context context;
    private BabyDataRepository repository;
    /**
     * The id that saveBaby returns, which isTimerRunning needs to find the baby's timer.
     */
    private int baby;

    @Before
    public void openDatabase() {
        context = RuntimeEnvironment.getApplication();
        UserDatabaseFixture database = new UserDatabaseFixture(context);
        repository = database.repository;
        BabyProfile profile = new BabyProfile();
        profile.setName("Ada");
        profile.setGender("girl");
        // The L suffix keeps the product a long: 30 days are 30 × 86,400,000 = 2,592,000,000 ms,
        // more than an int holds, so the baby is 30 days old at T0.
        profile.setBirthdate(T0 - 30L * 86_400_000L);
        baby = repository.saveBaby(profile);
        // Clearing the baby's moments first means the size checks below count only what this test
        // stores.
        repository.clearMomentsForTracker(baby);
    }

    @After
    public void releaseClock() {
        // The clock is static Joda state, so a fixed time left here would carry over to every
        // later test in the same run.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private List saved(TrackerType type) {
        // The mask 14 (binary 1110) marks the second to fourth arguments as left to their
        // defaults, so the 0L, 0L and 0 placeholders are not used as a range or a baby; only the
        // tracker type is given.
        return BabyDataRepository.fetchMomentsByTracker$default(repository, type.getTrackerType(), 0L, 0L, 0, 14, null);
    }

    @Test
    public void breastfeedingStartedSwitchedAndStoppedIsSavedWithBothSides() {
        NursingSession session = new NursingTimer();
        DateTimeUtils.setCurrentMillisFixed(T0);
        // Starting on the left side at T0 makes T0 the session's start date and starts timing the
        // left side.
        session.toggleTimer(NursingSide.LEFT);
        new TimerPreferencesManager(context, repository).saveTimer(TrackerType.NURSING_FEED, session);

        DateTimeUtils.setCurrentMillisFixed(T0 + 5 * MINUTE);
        // A second manager built from the same context proves the timer was kept outside the first
        // one's memory.
        TimerPreferencesManager later = new TimerPreferencesManager(context, repository);
        assertTrue(later.isTimerRunning(baby, TrackerType.NURSING_FEED));
        NursingSession stored = (NursingSession) later.getTimer(TrackerType.NURSING_FEED);
        // Switching at T0 + 5 min closes 5 minutes on the left side and starts the right side.
        stored.toggleTimer(NursingSide.RIGHT);
        later.saveTimer(TrackerType.NURSING_FEED, stored);

        DateTimeUtils.setCurrentMillisFixed(T0 + 8 * MINUTE);
        stored = (NursingSession) later.getTimer(TrackerType.NURSING_FEED);
        // Stopping at T0 + 8 min gives the right side 8 − 5 = 3 minutes.
        stored.stopTimer();
        later.saveTimer(TrackerType.NURSING_FEED, stored);
        // The clock moves on to 20 minutes before storing, so the expected 5 and 3 minutes show
        // that the stored durations end at the stop, not at the time of storing.
        DateTimeUtils.setCurrentMillisFixed(T0 + 20 * MINUTE);
        later.storeSession(TrackerType.NURSING_FEED, later.getCurrentKey());
        // Clearing after storing is what makes isTimerRunning false at the end of the test.
        later.clearTimer(TrackerType.NURSING_FEED, later.getCurrentKey());

        List moments = saved(TrackerType.NURSING_FEED);
        assertEquals(1, moments.size());
        NursingFeedMoment feed = (NursingFeedMoment) moments.get(0);
        assertEquals(5 * MINUTE, feed.getLeftDuration());
        assertEquals(3 * MINUTE, feed.getRightDuration());
        assertEquals(T0, feed.getStartdate());
        assertFalse(later.isTimerRunning(baby, TrackerType.NURSING_FEED));
    }

    @Test
    public void cryingTimerEndedByItsNotificationIsSavedOnce() {
        DateTimeUtils.setCurrentMillisFixed(T0);
        repository.saveSession(new DateTime(T0), TrackerType.CRYING);
        new TimerPreferencesManager(context, repository)
                .saveTimerState(TrackerType.CRYING, new TimerState(true, 0L, T0, false, TrackerType.CRYING));

        DateTimeUtils.setCurrentMillisFixed(T0 + 12 * MINUTE);
        TimerPreferencesManager later = new TimerPreferencesManager(context, repository);
        assertTrue(later.isTimerRunning(baby, TrackerType.CRYING));
        // The notification ends the timer at T0 + 12 min, which gives the stored duration 12 ×
        // 60,000 = 720,000 ms.
        later.resetTimerState(TrackerType.CRYING, later.createDefaultState());
        // The timer page then ends the same session again; it stores the state and resets it.
        later.saveTimerState(TrackerType.CRYING, new TimerState(true, 0L, T0, false, TrackerType.CRYING));
        later.resetTimerState(TrackerType.CRYING, later.createDefaultState());

        List moments = saved(TrackerType.CRYING);
        // One moment after two ends of the same session shows the second reset added no second
        // row.
        assertEquals(1, moments.size());
        CryingMoment crying = (CryingMoment) moments.get(0);
        assertEquals(T0, crying.getStartdate());
        assertEquals(12 * MINUTE, (long) crying.getDuration());
        assertFalse(later.isTimerRunning(baby, TrackerType.CRYING));
    }
}
