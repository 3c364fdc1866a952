/*
 * Logs a tooth moment straight through the repository on a new user database, reads the tooth
 * tracker back, and checks the date, the tooth that the moment id maps back to and its description
 * text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.hp.babyplus.baby20.memories.teeth.Tooth;
import com.hp.babyplus.model.ToothMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tooth logged from its teeth deep link (ToothId=<Tooth name>) is stored under its tooth number with its date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToothLogTest {
    private static final long MS = 1_700_000_000_000L;
    private DatabaseClient client;

    @After
    public void close() {
        // The client is set only inside the test, so this close works only once the test has got
        // as far as building the fixture.
        client.getDatabase().close();
    }

    @Test
    public void loggedToothKeepsItsDate() {
        Context context = RuntimeEnvironment.getApplication();
        UserDatabaseFixture database = new UserDatabaseFixture(context);
        client = database.client;
        BabyDataRepository repository = database.repository;
        BabyProfile baby = new BabyProfile();
        baby.setName("Ada");
        baby.setGender("girl");
        // The birthdate is 200 days of milliseconds before the logged date.
        baby.setBirthdate(MS - 200L * 86_400_000L);
        int babyId = repository.saveBaby(baby);
        repository.clearMomentsForTracker(babyId);

        // as DeepLinkRouter prepares a new tooth: the moment id is the tooth's id
        Tooth tooth = Tooth.valueOf("LOWER_LEFT_CENTRAL_INCISOR");
        // The tooth's id is passed as the moment id, which is how the tooth can be looked up again
        // after reading.
        repository.insertMoment(new ToothMoment(tooth.getToothId(), MS, ""), babyId);

        // The range from 0 to Long.MAX_VALUE takes in every date, so the one stored moment must
        // come back.
        List moments = repository.fetchMomentsByTracker(TrackerType.TOOTH.getTrackerType(), 0L, Long.MAX_VALUE, babyId);
        assertEquals(1, moments.size());
        ToothMoment logged = (ToothMoment) moments.get(0);
        assertEquals(MS, logged.getStartdate());
        // toothNameFor turns the stored moment id back into the enum name that valueOf took.
        assertEquals("LOWER_LEFT_CENTRAL_INCISOR", Tooth.toothNameFor(logged.getMomentId()));
        assertEquals("Lower left central incisor", context.getString(tooth.getDescription()));
    }
}
