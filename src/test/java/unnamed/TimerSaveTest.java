package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.utils.FileTasks;

import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Running timers saved the way the timer pages and their notification save them
 * (MomentRepository2.createMomentFromTimer): a breastfeeding timer keeps both sides' durations, a
 * crying timer becomes a crying session from its start to now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerSaveTest {
    private static final int BABY = 3;
    private static final long T0 = 1_700_000_000_000L;
    private static final long MINUTE = 60_000L;

    private DatabaseClient client;
    private MomentRepository2 saver;

    @After
    public void releaseClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Before
    public void openDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        AppInterface app = new AppInterface() {
            @Override
            public void reportException(Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void reportMessage(String message) {
            }
        };
        client = new DatabaseClient(context, new FileTasks(context, app), app);
        client.buildDatabase();
        saver = new MomentRepository2(client, new RxEventBus(), new AppPreferences(context));
        BabyProfile baby = new BabyProfile();
        baby.setPid(BABY);
        baby.setName("Ada");
        baby.setGender("girl");
        baby.setBirthdate(T0 - 30L * 86_400_000L);
        saver.saveBaby(baby);
        saver.saveBabyDefaults(BABY);
    }

    private List saved(TrackerType type) {
        return new MomentRepository(client).getMomentsForTrackerTypes(BABY, new Integer[]{type.getTrackerType()}, 0L, Long.MAX_VALUE);
    }

    @Test
    public void breastfeedingStartedSwitchedAndStoppedKeepsBothSides() {
        NursingSession session = new NursingTimer();
        DateTimeUtils.setCurrentMillisFixed(T0);
        session.toggleTimer(NursingSide.LEFT);
        DateTimeUtils.setCurrentMillisFixed(T0 + 5 * MINUTE);
        session.toggleTimer(NursingSide.RIGHT);
        DateTimeUtils.setCurrentMillisFixed(T0 + 8 * MINUTE);
        session.stopTimer();
        DateTimeUtils.setCurrentMillisFixed(T0 + 20 * MINUTE);
        saver.createMomentFromTimer(session);

        List moments = saved(TrackerType.NURSING_FEED);
        assertEquals(1, moments.size());
        NursingFeedMoment feed = (NursingFeedMoment) moments.get(0);
        assertEquals(5 * MINUTE, feed.getLeftDuration());
        assertEquals(3 * MINUTE, feed.getRightDuration());
        assertEquals(8 * MINUTE, (long) feed.getDuration());
        assertEquals(T0, feed.getStartdate());
    }

    @Test
    public void cryingTimerIsSavedFromItsStartToNow() {
        DateTimeUtils.setCurrentMillisFixed(T0 + 12 * MINUTE);
        saver.createMomentFromTimer(new TimerState(true, 0L, T0, false, TrackerType.CRYING));

        List moments = saved(TrackerType.CRYING);
        assertEquals(1, moments.size());
        CryingMoment crying = (CryingMoment) moments.get(0);
        assertEquals(T0, crying.getStartdate());
        assertEquals(T0 + 12 * MINUTE, (long) crying.getEnddate());
        assertEquals(12 * MINUTE, (long) crying.getDuration());
        assertEquals(0, saved(TrackerType.SLEEPING).size());
    }
}
