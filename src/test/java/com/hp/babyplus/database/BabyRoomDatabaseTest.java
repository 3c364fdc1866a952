/*
 * Opens the app's Room user database through UserDatabaseFixture before each test and closes it
 * after, then writes entity rows through each DAO and reads them back as moment objects. Dates go
 * in as seconds (T) and come out as milliseconds on the moments (MS), so most checks compare with
 * MS or MS plus an offset. The migration test reopens the same file after forcing older schema
 * versions with raw SQLite, so the Room migrations have to carry the rows through. Rows are keyed
 * by baby id, and BABY + 1 is used to show that a query or delete keeps to one baby.
 */
package com.hp.babyplus.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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


import unnamed.Appointment;
import unnamed.BottleFeedEntity;
import unnamed.UserDatabaseFixture;
import unnamed.DeviceMeasurement;
import unnamed.ExpressingFeed;
import unnamed.LatLngPair;
import unnamed.LogEntry;
import unnamed.Measurement;
import unnamed.MedicationEntity;
import unnamed.MemoriesEntity;
import unnamed.MilestoneEntity;
import unnamed.MomentData;
import unnamed.NappyEntity;
import unnamed.NoteEntity;
import unnamed.NursingFeedEntity;
import unnamed.QuestionData;
import unnamed.SampleRange;
import unnamed.SolidFeedEntity;
import unnamed.StateCallback;
import unnamed.ToothLogEntity;
import unnamed.VaccineRecord;
import unnamed.WeightedSample;
import unnamed.YearbookEntity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BabyRoomDatabaseTest {
    /**
     * The baby id for most rows; BABY + 1 is a second baby.
     */
    private static final int BABY = 7;
    /**
     * T and MS name the same instant: T × 1000 = MS.
     */
    private static final double T = 1_700_000_000;  // seconds, as the tables store dates
    private static final long MS = 1_700_000_000_000L;
    private Context context;
    /**
     * Reassigned by the migration test, so close() shuts whichever database object is current.
     */
    private BabyRoomDatabase db;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        db = build();
    }

    @After
    public void close() {
        db.close();
    }

    /** Opens the user database the way the app does: DatabaseClient with its migrations, at FileTasks' path. */
    private BabyRoomDatabase build() {
        // Each call builds a new database object over the same file, which the migration test
        // relies on when it reopens.
        return new UserDatabaseFixture(context).client.getDatabase();
    }

    /**
     * Asserts exactly one row before the cast, so a wrong count fails with a clear message rather
     * than a cast error. The raw List parameter accepts any DAO's list type.
     */
    private static <M> M only(List list, Class<M> type) {
        assertEquals(1, list.size());
        return type.cast(list.get(0));
    }

    @Test
    public void trackerRowsComeBackAsMomentsOfTheirBabyWithTheirNotes() {
        SampleRange sleep = new SampleRange(BABY, T, T + 3600, 3600.0);
        // Timestamp 11 becomes the moment id and is the id the note below refers to.
        sleep.setTimestamp(11);
        db.sleepDao().insert(sleep);
        // The note is a separate row tied to the sleep by id 11, tracker type and baby, and it
        // comes back as the moment's note.
        db.noteDao().insert(new NoteEntity(11, "slept well", TrackerType.SLEEPING.getTrackerType(), BABY));
        SleepMoment sleepMoment = only(db.sleepDao().getAllForChild(BABY), SleepMoment.class);
        assertEquals(11, sleepMoment.getMomentId());
        // Start goes in as T seconds and comes back as MS milliseconds.
        assertEquals(MS, sleepMoment.getStartdate());
        // End is T + 3600 s, so it reads MS + 3,600,000 ms.
        assertEquals(Long.valueOf(MS + 3_600_000), sleepMoment.getEnddate());
        assertEquals("slept well", sleepMoment.getNote());
        assertTrue(db.sleepDao().exists(11));
        // A query for another baby returns nothing.
        assertEquals(0, db.sleepDao().getAllForChild(BABY + 1).size());

        // A crying row with only a baby and a start; the two nulls leave the other columns empty.
        db.cryingDao().insert(new WeightedSample(BABY, T, null, null));
        assertEquals(MS, only(db.cryingDao().getAll(), CryingMoment.class).getStartdate());
        // deleteTracking removes this baby's crying rows, so the count drops to 0.
        db.cryingDao().deleteTracking(BABY);
        assertEquals(0, db.cryingDao().getCount(BABY));

        db.nursingFeedDao().insert(new NursingFeedEntity(BABY, T, T + 600, 240.0, 360.0, "both", "left", 0));
        NursingFeedMoment nursing = only(db.nursingFeedDao().getAllForChild(BABY), NursingFeedMoment.class);
        // Duration is end minus start: 600 s, read as 600,000 ms.
        assertEquals(600_000L, (long) nursing.getDuration());
        assertEquals("left", nursing.getStartingBreast());
        db.expressingDao().insert(new ExpressingFeed(BABY, T, 90.0, 40.0, 50.0, "both", 0));
        // The 50.0 passed in comes back as the right amount.
        assertEquals(50.0, only(db.expressingDao().getAllForChild(BABY), ExpressingMoment.class).getRightAmount(), 0);
        db.solidFeedDao().insert(new SolidFeedEntity(BABY, T, 100, 10, 20, 30, 15, 25, null, 0));
        assertEquals(20.0, only(db.solidFeedDao().getAllForChild(BABY), SolidFeedMoment.class).getVegetableAmount(), 0);
        db.bottleFeedDao().insert(new BottleFeedEntity(BABY, T, 120, true, 0));
        BottleFeedMoment bottle = only(db.bottleFeedDao().getAllForChild(BABY), BottleFeedMoment.class);
        assertTrue(bottle.isFormula());
        // getLatest over the range 0 to Long.MAX_VALUE returns a moment equal to the one in the
        // list.
        assertEquals(bottle, db.bottleFeedDao().getLatest(BABY, TrackerType.BOTTLE_FEED.getTrackerType(), 0, Long.MAX_VALUE));
        db.nappyDao().insert(new NappyEntity(T, BABY, "wet", "lots", 0));
        assertEquals("wet", only(db.nappyDao().getAllForChild(BABY), NappyMoment.class).getNappyType());
        Measurement temperature = new Measurement(BABY, T, 37.5);
        db.temperatureDao().insert(temperature);
        assertEquals(37.5, only(db.temperatureDao().getAllForChild(BABY), TemperatureMoment.class).getTemperature(), 0);
        db.medicationDao().insert(new MedicationEntity(BABY, T, "paracetamol", "5 ml", 2, null, 0));
        assertEquals("5 ml", only(db.medicationDao().getAllForChild(BABY), MedicationMoment.class).getDose());
        db.vaccineDao().insert(new VaccineRecord(BABY, T, "MMR", "mmr.jpg", 0));
        assertEquals("mmr.jpg", only(db.vaccineDao().getAllForChild(BABY), VaccineMoment.class).getPhoto());
        db.appointmentDao().insert(new Appointment(BABY, T, "GP", null, null, true, "clinic", "Dr A", T - 3600, 0));
        AppointmentsMoment appointment = only(db.appointmentDao().getAllForChild(BABY), AppointmentsMoment.class);
        // The reminder is stored as T - 3600 s and read back as MS - 3,600,000 ms.
        assertEquals(Long.valueOf(MS - 3_600_000), appointment.getReminder());
        db.toothDao().insert(new ToothLogEntity(3, BABY, T));
        // The tooth's first constructor value comes back as its moment id.
        assertEquals(3, only(db.toothDao().getForChild(BABY, TrackerType.TOOTH.getTrackerType()), ToothMoment.class).getMomentId());

        // Two growth entries a minute apart, one holding weight and one holding height, come back
        // as a single moment that holds both values.
        db.growthDao().insertOrUpdateGrowth(new GrowthMoment(MS, 4.2, null, null, null, null, null, TrackerType.GROWTH_WEIGHT.getTrackerType()), BABY);
        db.growthDao().insertOrUpdateGrowth(new GrowthMoment(MS + 60_000, null, 55.0, null, null, null, null, TrackerType.GROWTH_HEIGHT.getTrackerType()), BABY);
        GrowthMoment growth = only(db.growthDao().getMomentsForProfile(BABY), GrowthMoment.class);
        assertEquals(4.2, growth.getWeight(), 0);
        assertEquals(55.0, growth.getHeight(), 0);

        // Deleting a baby's rows leaves the other baby's rows.
        db.nappyDao().insert(new NappyEntity(T, BABY + 1, "dirty", null, 0));
        // Deletes only BABY's nappy rows, so the BABY + 1 row inserted just above is the one left.
        db.nappyDao().deleteByBaby(BABY);
        assertEquals(1, db.nappyDao().getAll().size());
    }

    @Test
    public void memoriesProfilesAndSettingsAreStoredAndReadBack() {
        LogEntry diary = new LogEntry(BABY, T, "first smile", "smile.jpg");
        // insert returns the new row id, which getById uses below.
        long diaryId = db.diaryDao().insert(diary);
        assertEquals("first smile", only(db.diaryDao().getForChild(BABY), DiaryMoment.class).getName());
        assertEquals("smile.jpg", db.diaryDao().getById(diaryId).getPhoto());
        db.memoriesDao().insert(new MemoriesEntity(BABY, T, 42, "medal.jpg"));
        assertEquals(42, only(db.memoriesDao().getForChild(BABY), MemoriesMoment.class).getMomentId());
        db.doctorVisitQuestionDao().insert(new QuestionData(BABY, T, "Fever?", "Call if above 38", "q.jpg"));
        assertEquals("Call if above 38", only(db.doctorVisitQuestionDao().getForChild(BABY), DoctorVisitQuestionMoment.class).getAnswer());
        // The milestone id is stored with the baby suffix and read back without it, so
        // "firstStep_" + BABY reads as firstStep.
        db.milestoneDao().insert(new MilestoneEntity("firstStep_" + BABY, "motor", T, BABY));
        MilestoneMoment milestone = db.milestoneDao().getMilestone(BABY, "firstStep_" + BABY);
        assertEquals("firstStep", milestone.getMilestoneId());
        // Looking up the same id for another baby returns null.
        assertNull(db.milestoneDao().getMilestone(BABY + 1, "firstStep_" + BABY));
        db.yearbookDao().insert(new YearbookEntity(BABY, "book.pdf", "Year one", "Ada", T, null, null, "cover.jpg"));
        assertEquals("Year one", only(db.yearbookDao().getForChild(BABY), YearbookMoment.class).getBookTitle());
        db.myWeightDao().insert(new LatLngPair(T, 61.5, 0, BABY));
        // getForDate takes the date in seconds, T, not MS.
        MyWeightMoment weight = db.myWeightDao().getForDate(T);
        assertEquals(61.5, weight.getWeight(), 0);
        // getLatest over the widest range finds the same weight row, matched by start date.
        assertEquals(weight.getStartdate(), db.myWeightDao().getLatest(BABY, 0, Long.MAX_VALUE).getStartdate());

        FaceADayMoment face = new FaceADayMoment("content://photos/1", 0.3, 0.4, 0.6, 0.4, 0, MS, 1, 0, 0, 640, 480, 0.3, 0.4, 0.6, 0.4, BABY);
        // The face moment goes through the DAO's converter to become a MomentData row before
        // insert.
        MomentData faceRow = db.faceADayDao().converter.toDataModel(face);
        long faceId = db.faceADayDao().insert(faceRow);
        assertTrue(db.faceADayDao().exists(faceId));
        // A window from T - 1 to T + 1 seconds finds the face that was given MS milliseconds.
        FaceADayMoment readFace = db.faceADayDao().getBetween(T - 1, T + 1, BABY);
        assertEquals(640, readFace.getWidth());
        assertEquals(0.6, readFace.getRightEyeX(), 0);

        StateCallback active = new StateCallback();
        active.setBabyId(BABY);
        db.activeChildDao().insert(active);
        assertEquals(BABY, db.activeChildDao().getActiveChildId());
        db.activeChildDao().clearActiveBaby();
        // After clearActiveBaby, getActiveChildId returns 0.
        assertEquals(0, db.activeChildDao().getActiveChildId());
        db.deviceDao().insert(new DeviceMeasurement("DEVICE-1", T));
        // The device value comes back as the stored seconds, T.
        assertEquals(T, db.deviceDao().getValue("DEVICE-1"), 0);
        // An unknown device id reads as 0.0 rather than failing.
        assertEquals(0.0, db.deviceDao().getValue("DEVICE-2"), 0);
    }

    @Test
    public void filesAtVersionsFiveAndSixMigrateToSevenAndKeepTheirRows() {
        db.sleepDao().insert(new SampleRange(BABY, T, T + 60, 60.0));
        db.noteDao().insert(new NoteEntity(1, "nap", TrackerType.SLEEPING.getTrackerType(), BABY));
        db.nappyDao().insert(new NappyEntity(T, BABY, "wet", null, 0));
        File file = new File(context.getFilesDir(), "database/hpbaby_v2.0.sqlite");
        // Downgrades twice, first to 6 and then the migrated file to 5, so both migration paths
        // run to version 7.
        for (int version : new int[]{6, 5}) {
            // Room's handle is closed before raw SQLite edits the file.
            db.close();
            SQLiteDatabase raw = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            // The device table is dropped before each downgrade, so the migration has to recreate
            // it; the insert below checks that it does.
            raw.execSQL("DROP TABLE db_device_lastupdated");
            // setVersion writes SQLite's user_version, which Room reads to choose the migrations
            // to run.
            raw.setVersion(version);
            // Closed before build so Room opens the file on its own.
            raw.close();

            // The migrations run (a failing step would be reported, which fails the test) and the
            // schema is checked against version 7 before the rows are read.
            db = build();
            // The sleep row and its note survive the migration.
            assertEquals("nap", only(db.sleepDao().getAllForChild(BABY), SleepMoment.class).getNote());
            assertEquals(1, db.nappyDao().getCount(BABY));
            // The recreated device table accepts and returns rows, with a different key on each
            // pass.
            db.deviceDao().insert(new DeviceMeasurement("DEVICE-" + version, T));
            assertEquals(T, db.deviceDao().getValue("DEVICE-" + version), 0);
        }
        // No sleep with id 999 was stored, so exists is false on the migrated file.
        assertFalse(db.sleepDao().exists(999));
    }
}
