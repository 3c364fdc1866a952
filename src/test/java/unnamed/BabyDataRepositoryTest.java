/*
 * Exercises BabyDataRepository over the user database that UserDatabaseFixture opens. Before each
 * test, one baby is saved and must receive index 1, and its moments are cleared. savedAndRead
 * inserts a moment, fetches every moment of that tracker for the baby over the whole time range,
 * and checks that exactly one comes back with the expected time and, for most types, the same id.
 * The tests then cover each kind of moment, updates and deletions together with the upload flag,
 * and the latest-expressing lookup across two babies; the database is closed after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.hp.babyplus.model.AppointmentsMoment;
import com.hp.babyplus.model.BottleFeedMoment;
import com.hp.babyplus.model.CryingMoment;
import com.hp.babyplus.model.DiaryMoment;
import com.hp.babyplus.model.DoctorVisitQuestionMoment;
import com.hp.babyplus.model.ExpressingMoment;
import com.hp.babyplus.model.FaceADayMoment;
import com.hp.babyplus.model.GrowthMoment;
import com.hp.babyplus.model.MedicationMoment;
import com.hp.babyplus.model.MemoriesMoment;
import com.hp.babyplus.model.MilestoneMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.NappyMoment;
import com.hp.babyplus.model.NursingFeedMoment;
import com.hp.babyplus.model.SleepMoment;
import com.hp.babyplus.model.SolidFeedMoment;
import com.hp.babyplus.model.TemperatureMoment;
import com.hp.babyplus.model.ToothMoment;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.model.VaccineMoment;
import com.hp.babyplus.model.YearbookMoment;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Saving, reading, changing and deleting moments through BabyDataRepository, the repository the screens call. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BabyDataRepositoryTest {
    private static final int BABY = 1;  // the first baby saved gets record index 1
    /**
     * A fixed epoch time in milliseconds; every moment starts here, and offsets are added in
     * milliseconds (60_000L is one minute, 3_600_000L one hour).
     */
    private static final long MS = 1_700_000_000_000L;
    private DatabaseClient client;
    private AppPreferences preferences;
    private BabyDataRepository repository;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        UserDatabaseFixture database = new UserDatabaseFixture(context);
        client = database.client;
        preferences = database.preferences;
        repository = database.repository;
        BabyProfile baby = new BabyProfile();
        baby.setName("Ada");
        baby.setGender("girl");
        // The birthdate is 30 days earlier: 30 × 86_400_000 = 2_592_000_000 ms before MS.
        baby.setBirthdate(MS - 30L * 86_400_000L);
        // saveBaby returns the new record index, so 1 here also shows the database started with no
        // babies.
        assertEquals(BABY, repository.saveBaby(baby));
        // Removing baby 1's moments makes each count in savedAndRead start from zero.
        repository.clearMomentsForTracker(BABY);
    }

    @After
    public void close() {
        // Closing the database lets the next test's fixture open it afresh.
        client.getDatabase().close();
    }

    private Moment savedAndRead(Moment moment, TrackerType type) {
        long id = repository.insertMoment(moment, BABY);
        // The range from 0 to Long.MAX_VALUE covers every possible start time, so only the tracker
        // type and the baby filter the result.
        List moments = repository.fetchMomentsByTracker(type.getTrackerType(), 0L, Long.MAX_VALUE, BABY);
        assertEquals(type.name(), 1, moments.size());
        Moment read = (Moment) moments.get(0);
        // A yearbook entry keeps its time as a creation date, while other moments keep it as a
        // start date.
        assertEquals(type.name(), MS, read instanceof YearbookMoment ? ((YearbookMoment) read).getCreationDate() : read.getStartdate());
        // For weights and yearbooks the id read back is not compared with the value insertMoment
        // returned.
        if (type != TrackerType.MY_WEIGHT && type != TrackerType.YEARBOOK && type != TrackerType.GROWTH_WEIGHT) {
            assertEquals(type.name(), id, read.getMomentId());
        }
        return read;
    }

    @Test
    public void everyKindOfMomentIsSavedAndReadBackForItsBaby() throws Exception {
        // The database file is files/database/hpbaby_v2.0.sqlite, the same name the sync test
        // backs up.
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(),
                client.fileTasks.getUserDbPath());
        // The end is one hour after the start, and the duration of 3_600_000 ms is that same hour.
        assertEquals("nap", savedAndRead(new SleepMoment(0L, MS, MS + 3_600_000L, 3_600_000L, "nap"), TrackerType.SLEEPING).getNote());
        assertEquals(Long.valueOf(MS + 60_000L), savedAndRead(new CryingMoment(0L, MS, MS + 60_000L, 60_000L, null), TrackerType.CRYING).getEnddate());
        NursingFeedMoment nursing = (NursingFeedMoment) savedAndRead(
                new NursingFeedMoment(0L, MS, MS + 600_000L, 600_000L, 240_000L, 360_000L, "left", null, 0), TrackerType.NURSING_FEED);
        assertEquals(360_000L, nursing.getRightDuration());
        // A delta of 0 requires the doubles to come back exactly as stored.
        assertEquals(40.0, ((ExpressingMoment) savedAndRead(new ExpressingMoment(0L, MS, null, null, 40.0, 50.0, null), TrackerType.EXPRESSING)).getLeftAmount(), 0);
        assertTrue(((BottleFeedMoment) savedAndRead(new BottleFeedMoment(0L, MS, 120.0, true, null), TrackerType.BOTTLE_FEED)).isFormula());
        assertEquals(25.0, ((SolidFeedMoment) savedAndRead(new SolidFeedMoment(0L, MS, 100, 10, 20, 30, 15, 25, 0, null), TrackerType.SOLID_FEED)).getDiaryAmount(), 0);
        assertEquals("wet", ((NappyMoment) savedAndRead(new NappyMoment(0L, MS, null, "wet", "lots"), TrackerType.NAPPY)).getNappyType());
        assertEquals(37.5, ((TemperatureMoment) savedAndRead(new TemperatureMoment(0L, MS, 37.5, null), TrackerType.TEMPERATURE)).getTemperature(), 0);
        assertEquals("5 ml", ((MedicationMoment) savedAndRead(new MedicationMoment(0L, MS, null, "5 ml", "paracetamol", "", 2), TrackerType.MEDICATION)).getDose());
        assertEquals("MMR", ((VaccineMoment) savedAndRead(new VaccineMoment(0L, MS, null, "MMR", ""), TrackerType.VACCINE)).getName());
        assertEquals("first smile", ((DiaryMoment) savedAndRead(new DiaryMoment(0L, MS, null, "first smile", "", BABY), TrackerType.DIARY)).getName());
        assertEquals("medal.jpg", ((MemoriesMoment) savedAndRead(new MemoriesMoment(0L, MS, "medal.jpg"), TrackerType.MEMORIES)).getPhoto());
        assertEquals("clinic", ((AppointmentsMoment) savedAndRead(
                new AppointmentsMoment(0L, MS, null, "GP", "Dr A", "clinic", true, MS - 3_600_000L), TrackerType.APPOINTMENTS)).getLocation());
        assertEquals("Call", ((DoctorVisitQuestionMoment) savedAndRead(
                new DoctorVisitQuestionMoment(0L, MS, "Fever?", "Call", null), TrackerType.DOCTOR_VISIT_QUESTION)).getAnswer());
        savedAndRead(new ToothMoment(3L, MS, null), TrackerType.TOOTH);
        assertEquals(4.2, ((GrowthMoment) savedAndRead(
                new GrowthMoment(MS, 4.2, null, null, null, null, null, TrackerType.GROWTH_WEIGHT.getTrackerType()), TrackerType.GROWTH_WEIGHT)).getWeight(), 0);
        assertEquals(61.5, ((MyWeightMoment) savedAndRead(
                new MyWeightMoment(0L, MS, null, TrackerType.MY_WEIGHT.getTrackerType(), null, null, 61.5, BABY), TrackerType.MY_WEIGHT)).getWeight(), 0);
        // A real temporary file gives the yearbook a PDF path that exists.
        File book = File.createTempFile("yearbook", ".pdf");
        assertEquals("Year one", ((YearbookMoment) savedAndRead(
                new YearbookMoment(MS, "Ada", book.getPath(), "Year one", null, null, null, BABY), TrackerType.YEARBOOK)).getBookTitle());

        // The milestone is looked up by its key "firstStep" for the baby rather than through
        // savedAndRead.
        repository.insertMoment(new MilestoneMoment("firstStep", "motor", MS, 0L, BABY, null, TrackerType.MILESTONE.getTrackerType(), null, null), BABY);
        MilestoneMoment milestone = repository.getMilestoneById("firstStep", BABY);
        assertNotNull(milestone);
        assertEquals("motor", milestone.getCategory());
        FaceADayMoment face = new FaceADayMoment("content://photos/1", 0.3, 0.4, 0.6, 0.4, 0, MS, 1, 0, 0, 640, 480, 0.3, 0.4, 0.6, 0.4, BABY);
        repository.insertMoment(face, BABY);
        // getTrackerList takes no baby and returns the single face stored here; its height of 480
        // comes from the 640 × 480 size.
        List faces = repository.getTrackerList();
        assertEquals(1, faces.size());
        assertEquals(480, ((FaceADayMoment) faces.get(0)).getHeight());

        // Another baby sees none of these moments.
        assertEquals(0, repository.fetchMomentsByTracker(TrackerType.SLEEPING.getTrackerType(), 0L, Long.MAX_VALUE, BABY + 1).size());
        // The baby saved in open is the current baby.
        assertEquals("Ada", repository.getCurrentBaby().getName());
    }

    @Test
    public void changesAndDeletionsReachTheTablesAndFlagTheDatabaseForUpload() {
        // The flag is cleared first, so the check after the insert proves that saving a moment
        // sets it.
        preferences.setShouldUploadDbToBackend(false);
        SleepMoment sleep = (SleepMoment) savedAndRead(new SleepMoment(0L, MS, MS + 60_000L, 60_000L, "nap"), TrackerType.SLEEPING);
        assertTrue(preferences.isShouldUploadDbToBackend());
        assertTrue(repository.hasTracker(TrackerType.SLEEPING));

        sleep.setEnddate(MS + 120_000L);
        sleep.setDuration(120_000L);
        sleep.setNote("long nap");
        // The update must write the new end, duration and note into the row.
        repository.updateMoment(sleep);
        SleepMoment changed = (SleepMoment) repository.fetchMomentsByTracker(TrackerType.SLEEPING.getTrackerType(), 0L, Long.MAX_VALUE, BABY).get(0);
        assertEquals(Long.valueOf(MS + 120_000L), changed.getEnddate());
        assertEquals("long nap", changed.getNote());

        repository.deleteMoment(changed);
        assertFalse(repository.hasTracker(TrackerType.SLEEPING));
        // With the only sleep moment deleted and no nappy moments stored in this test, the
        // combined count is 0.
        assertEquals(0, repository.countMoments(TrackerType.SLEEPING, TrackerType.NAPPY));
    }

    @Test
    public void latestExpressingIsTheActiveBabysWithBothSidesAdded() {
        // The two expressing moments belong to different babies, and the lookup below takes no
        // baby argument.
        repository.insertMoment(new ExpressingMoment(1L, MS, null, null, 40.0, 50.0, null), BABY);
        repository.insertMoment(new ExpressingMoment(2L, MS, null, null, 5.0, 5.0, null), BABY + 1);
        ExpressingMoment latest = (ExpressingMoment) repository.getLatestMomentOfTypes(List.of(TrackerType.EXPRESSING), 0L, Long.MAX_VALUE);
        assertEquals(40.0, latest.getLeftAmount(), 0);
        // The amount adds both sides: 40.0 + 50.0 = 90.0. The 5.0 and 5.0 of the second baby's
        // moment play no part.
        assertEquals(90.0, latest.getAmount(), 0);
    }
}
