package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.NursingSide;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.utils.FileTasks;

import java.util.List;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A breastfeeding timer started on one side, switched to the other and stopped, then saved the way
 * the timer page and its notification save it (MomentRepository2.createMomentFromTimer): the feed
 * keeps both sides' durations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BreastfeedingTimerSaveTest {
    private static final int BABY = 3;
    private static final long T0 = 1_700_000_000_000L;
    private static final long MINUTE = 60_000L;

    @After
    public void releaseClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void startSwitchAndStopIsSavedWithBothSides() {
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
        DatabaseClient client = new DatabaseClient(context, new FileTasks(context, app), app);
        client.buildDatabase();
        MomentRepository2 saver = new MomentRepository2(client, new RxEventBus(), new AppPreferences(context));
        BabyProfile baby = new BabyProfile();
        baby.setPid(BABY);
        baby.setName("Ada");
        baby.setGender("girl");
        baby.setBirthdate(T0 - 30L * 86_400_000L);
        saver.saveBaby(baby);
        saver.saveBabyDefaults(BABY);

        NursingSession session = new NursingTimer();
        DateTimeUtils.setCurrentMillisFixed(T0);
        session.toggleTimer(NursingSide.LEFT);
        DateTimeUtils.setCurrentMillisFixed(T0 + 5 * MINUTE);
        session.toggleTimer(NursingSide.RIGHT);
        DateTimeUtils.setCurrentMillisFixed(T0 + 8 * MINUTE);
        session.stopTimer();
        DateTimeUtils.setCurrentMillisFixed(T0 + 20 * MINUTE);
        saver.createMomentFromTimer(session);

        List moments = new MomentRepository(client).getMomentsForTrackerTypes(BABY, new Integer[]{TrackerType.NURSING_FEED.getTrackerType()}, 0L, Long.MAX_VALUE);
        assertEquals(1, moments.size());
        NursingFeedMoment feed = (NursingFeedMoment) moments.get(0);
        assertEquals(5 * MINUTE, feed.getLeftDuration());
        assertEquals(3 * MINUTE, feed.getRightDuration());
        assertEquals(8 * MINUTE, (long) feed.getDuration());
        assertEquals(T0, feed.getStartdate());
    }
}
