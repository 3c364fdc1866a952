/*
 * Builds a user database through UserDatabaseFixture and stores one baby and one ticked milestone
 * moment for it. It then drives MilestonePresenterImpl by posting channel 12 on the fixture's
 * event bus and waits for the DataLoadedEvent that arrives on channel 13. The fixture's repository
 * and bus are put into the presenter's fields before start(), so the presenter reads the same rows
 * the test wrote. The social list must hold exactly one entry carrying the stored date, with every
 * other entry at -1, and the week number for the fixed instant is checked at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.hp.babyplus.model.MilestoneDataModel;
import com.hp.babyplus.model.MilestoneMoment;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A milestone ticked through BabyDataRepository comes back ticked, with its date, in MilestonePresenterImpl's lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MilestoneTickTest {
    private static final long MS = 1_700_000_000_000L;
    private DatabaseClient client;

    @After
    public void close() {
        client.getDatabase().close();
    }

    @Test
    public void tickedMilestoneStaysTicked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserDatabaseFixture database = new UserDatabaseFixture(context);
        client = database.client;
        RxEventing events = database.events;
        BabyDataRepository repository = database.repository;
        BabyProfile baby = new BabyProfile();
        baby.setName("Ada");
        baby.setGender("girl");
        // 40 days before MS, since 40 × 86,400,000 ms = 3,456,000,000 ms; the week-number check at
        // the end depends on this gap.
        baby.setBirthdate(MS - 40L * 86_400_000L);
        int babyId = repository.saveBaby(baby);
        repository.clearMomentsForTracker(babyId);  // makes it the active baby, as after onboarding

        // what MilestoneExpandedFragment stores when a date is picked
        repository.insertMoment(new MilestoneMoment("SocialSmile", "Social", MS, MS, babyId, "", null, null, null, 96, null), babyId);

        MilestonePresenterImpl presenter = new MilestonePresenterImpl(context);
        presenter.databaseManager = repository;
        presenter.eventing = events;
        BlockingQueue<Event> loaded = new LinkedBlockingQueue<>();
        // Subscribes before start() and before the post, so the reply cannot be missed. Trampoline
        // runs the handler on the posting thread, and the queue lets the test wait for it.
        events.subscribe(13, this, Schedulers.trampoline(), loaded::add);
        presenter.start();
        events.post(12, new EmptyCompletable());
        // poll returns null when no event comes within ten seconds, so a silent presenter fails
        // here with a NullPointerException instead of hanging.
        MilestoneListData lists = ((DataLoadedEvent) loaded.poll(10, TimeUnit.SECONDS)).getMilestoneListData();
        presenter.stop();

        int ticked = 0;
        for (MilestoneDataModel milestone : lists.getSocialList()) {
            if (milestone.getMilestone_id().equals("SocialSmile")) {
                assertEquals(MS, milestone.getDate());
                ticked++;
            } else {
                // Any other social milestone must be unticked, which the lists mark with a date of
                // -1; the milestone id serves as the assertion message.
                assertEquals(milestone.getMilestone_id(), -1L, milestone.getDate());
            }
        }
        assertEquals(1, ticked);
        assertTrue(lists.getMotorList().size() > 0);
        assertEquals(6, presenter.getWeekNumber(org.joda.time.DateTime.now().withMillis(MS)));
    }
}
