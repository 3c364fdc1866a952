package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.hp.babyplus.model.MedicationMoment;
import com.hp.babyplus.model.Moment;

import java.util.ArrayList;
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
 * The medication reminders the Today feed and the medication list rest on: a recurring medication
 * is next due at the first of its intervals from its start that is not past, a single past dose is
 * completed and no longer due, and the due ones come earliest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MedicationRemindersTest {
    private static final long NOW = new DateTime(2026, 12, 17, 15, 30).getMillis();
    private static final long HOUR = 3_600_000L;
    private BabyDataRepository repository;
    private int babyId;

    @Before
    public void storeBaby() {
        DateTimeUtils.setCurrentMillisFixed(NOW);
        Context context = RuntimeEnvironment.getApplication();
        UserDatabaseFixture database = new UserDatabaseFixture(context);
        repository = database.repository;
        BabyProfile baby = new BabyProfile();
        baby.setName("Ada");
        baby.setGender("girl");
        baby.setBirthdate(NOW - 20 * 24 * HOUR);
        babyId = repository.saveBaby(baby);
        repository.clearMomentsForTracker(babyId);
    }

    @After
    public void releaseClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void dueMedicationsComeEarliestFirstAndAPastSingleDoseIsDone() {
        // Every 6 h from 08:00: next due 20:00. Every 3 h from 10:00: 13:00 is past, next due 16:00.
        // Every 2 h from 15:00: next due 17:00.
        repository.insertMoment(new MedicationMoment(0L, NOW - 450 * 60_000L, "", "1 tablet", "Antibiotic", "", 21600), babyId);
        repository.insertMoment(new MedicationMoment(0L, NOW - 330 * 60_000L, "", "2.5 ml", "Paracetamol", "", 10800), babyId);
        repository.insertMoment(new MedicationMoment(0L, NOW - 30 * 60_000L, "", "5 ml", "Iron", "", 7200), babyId);
        // A single dose two hours ago.
        repository.insertMoment(new MedicationMoment(0L, NOW - 2 * HOUR, "", "1 drop", "Vitamin D", "", 0), babyId);

        List<String> due = new ArrayList<>();
        for (Moment moment : new MedicationReminders(repository).loadDueMedications()) {
            MedicationMoment medication = (MedicationMoment) moment;
            due.add(medication.getName() + " " + new DateTime(medication.getNextDueDate()).toString("HH:mm"));
        }
        assertEquals(List.of("Paracetamol 16:00", "Iron 17:00", "Antibiotic 20:00"), due);
    }

    @Test
    public void aDoseMoreThanADayAheadIsNotYetDue() {
        // Single doses in three hours and in two days.
        repository.insertMoment(new MedicationMoment(0L, NOW + 3 * HOUR, "", "5 ml", "Iron", "", 0), babyId);
        repository.insertMoment(new MedicationMoment(0L, NOW + 48 * HOUR, "", "1 drop", "Vitamin D", "", 0), babyId);

        List<String> due = new ArrayList<>();
        for (Moment moment : new MedicationReminders(repository).loadDueMedications()) {
            due.add(((MedicationMoment) moment).getName());
        }
        assertEquals(List.of("Iron"), due);
    }
}
