/*
 * Implements the abstract BabyRoomDatabase with Room. It creates, drops, empties and checks 27
 * SQLite tables, and it hands out 27 DAOs that are built on first use. Room calls createOpenHelper
 * when the database is built. The delegate inside it runs the CREATE statements on a fresh file,
 * drops every table on a destructive migration, and compares each table on disk with its expected
 * layout through onValidateSchema. The DAO getters share this object's monitor and the volatile
 * fields, so each DAO impl is created at most once per database instance and then reused.
 * clearAllTables, createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema
 * each list the same table names, so adding or renaming a table means editing all five together.
 */
package com.hp.babyplus.database;

import com.hp.babyplus.database.dao.GrowthDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActiveChildDao;
import unnamed.ActiveChildDaoImpl;
import unnamed.AppointmentDao;
import unnamed.AppointmentsDaoImpl;
import unnamed.BabyProfileDao;
import unnamed.BabyProfileDaoImpl;
import unnamed.BottleFeedDao;
import unnamed.BottleFeedDaoImpl;
import unnamed.CryingDao;
import unnamed.CryingDaoImpl;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import unnamed.DeviceDBLastUpdatedDao;
import unnamed.DeviceDBLastUpdatedDaoImpl;
import unnamed.DiaryDao;
import unnamed.DiaryDaoImpl;
import unnamed.DoctorVisitQuestionDao;
import unnamed.DoctorVisitQuestionDaoImpl;
import unnamed.ExpressingDao;
import unnamed.ExpressingFeedDaoImpl;
import unnamed.FaceADayDao;
import unnamed.FaceADayDaoImpl;
import unnamed.FaceADayGlobalDao;
import unnamed.FaceADayGlobalDaoImpl;
import unnamed.GrowthDaoImpl;
import androidx.room.InvalidationTracker;
import unnamed.MediaFilesDao;
import unnamed.MediaFilesDaoImpl;
import unnamed.MedicationDao;
import unnamed.MedicationDaoImpl;
import unnamed.MemoriesDao;
import unnamed.MemoriesDaoImpl;
import androidx.room.migration.Migration;
import unnamed.MilestoneDao;
import unnamed.MilestoneDaoImpl;
import unnamed.MyWeightDao;
import unnamed.MyWeightDaoImpl;
import unnamed.NappyDao;
import unnamed.NappyDaoImpl;
import unnamed.NursingFeedDao;
import unnamed.NursingFeedDaoImpl;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.RoomOpenHelper;
import unnamed.ProfileDao;
import unnamed.ProfileDaoImpl;
import unnamed.SleepDao;
import unnamed.SleepDaoImpl;
import unnamed.SolidFeedDao;
import unnamed.SolidFeedDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import unnamed.TemperatureDao;
import unnamed.TemperatureDaoImpl;
import unnamed.ToothDao;
import unnamed.ToothLogDaoImpl;
import unnamed.TrackerDetailDao;
import unnamed.TrackerDetailDaoImpl;
import unnamed.VaccineDao;
import unnamed.VaccineDaoImpl;
import unnamed.YearbookDao;
import unnamed.YearbookDaoImpl;

/**
 * Final, so any change in behaviour belongs in BabyRoomDatabase or in the DAO impls, not in a
 * further subclass. The only state this class adds is the cached DAO fields below. Everything else
 * is handed to RoomDatabase through the overridden hooks.
 */
public final class BabyRoomDatabase_Impl extends BabyRoomDatabase {
    /**
     * Each cached DAO field starts null and is set once by its getter while holding this object's
     * monitor. Being volatile, a non-null value seen on a getter's unlocked fast path is the fully
     * constructed impl, not a half-built one.
     */
    public volatile GrowthDao growthDao;
    public volatile NappyDao nappyDao;
    public volatile MyWeightDao myWeightDao;
    public volatile TemperatureDao temperatureDao;
    public volatile MedicationDao medicationDao;
    /**
     * Filled by mediaSyncDao(), not by a getter named after the field, and backed by
     * MediaFilesDaoImpl.
     */
    public volatile MediaFilesDao mediaFilesDao;
    public volatile MilestoneDao milestoneDao;
    public volatile VaccineDao vaccineDao;
    public volatile DiaryDao diaryDao;
    public volatile MemoriesDao memoriesDao;
    /**
     * Filled by appointmentDao() with an AppointmentsDaoImpl; note the singular getter name
     * against the plural field and impl names.
     */
    public volatile AppointmentDao appointmentsDao;
    public volatile DoctorVisitQuestionDao doctorVisitQuestionDao;
    public volatile YearbookDao yearbookDao;
    public volatile FaceADayDao faceADayDao;
    public volatile FaceADayGlobalDao faceADayGlobalDao;
    /**
     * Filled by deviceDao() with a DeviceDBLastUpdatedDaoImpl.
     */
    public volatile DeviceDBLastUpdatedDao deviceDBLastUpdatedDao;
    /**
     * Filled by userProfileDao() with a ProfileDaoImpl.
     */
    public volatile ProfileDao profileDao;
    /**
     * Typed as ToothDao, but the instance stored is a ToothLogDaoImpl built in toothDao().
     */
    public volatile ToothDao toothDao;
    public volatile SleepDao sleepDao;
    public volatile CryingDao cryingDao;
    /**
     * Filled by noteDao(), which builds a TrackerDetailDaoImpl.
     */
    public volatile TrackerDetailDao trackerDetailDao;
    public volatile ActiveChildDao activeChildDao;
    public volatile BabyProfileDao babyProfileDao;
    public volatile NursingFeedDao nursingFeedDao;
    /**
     * Filled by expressingDao() with an ExpressingFeedDaoImpl, although the field type is
     * ExpressingDao.
     */
    public volatile ExpressingDao expressingFeedDao;
    public volatile SolidFeedDao solidFeedDao;
    public volatile BottleFeedDao bottleFeedDao;

    /**
     * No automatic migrations are declared, so the autoMigrationSpecs argument is ignored whatever
     * it contains.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        // Arrays.asList over a zero-length array gives a fixed-size empty list, so a caller cannot
        // add to the returned value.
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Matches the empty auto-migration list: with no auto migrations there are no spec classes
     * Room must be given.
     */
    @Override // androidx.room.RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        // A fresh mutable set on each call, so callers do not share one instance.
        return new HashSet<>();
    }

    /**
     * Maps each DAO interface to the converter classes its impl reports through
     * getRequiredConverters. Room uses this map when the database is built to check that every
     * listed converter has been supplied. A DAO missing from this map has nothing checked for it.
     */
    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // One entry per DAO getter, 27 in all. The map has no initial size hint, so it grows as
        // entries are added.
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
        // The key is ToothDao but the converter list comes from ToothLogDaoImpl, the class
        // toothDao() instantiates. The two must stay in step.
        hashMap.put(ToothDao.class, ToothLogDaoImpl.getRequiredConverters());
        hashMap.put(SleepDao.class, SleepDaoImpl.getRequiredConverters());
        hashMap.put(CryingDao.class, CryingDaoImpl.getRequiredConverters());
        hashMap.put(TrackerDetailDao.class, TrackerDetailDaoImpl.getRequiredConverters());
        hashMap.put(ActiveChildDao.class, ActiveChildDaoImpl.getRequiredConverters());
        hashMap.put(BabyProfileDao.class, BabyProfileDaoImpl.getRequiredConverters());
        hashMap.put(NursingFeedDao.class, NursingFeedDaoImpl.getRequiredConverters());
        // ExpressingDao pairs with ExpressingFeedDaoImpl, the same class expressingDao() builds.
        hashMap.put(ExpressingDao.class, ExpressingFeedDaoImpl.getRequiredConverters());
        hashMap.put(SolidFeedDao.class, SolidFeedDaoImpl.getRequiredConverters());
        hashMap.put(BottleFeedDao.class, BottleFeedDaoImpl.getRequiredConverters());
        hashMap.put(GrowthDao.class, GrowthDaoImpl.getRequiredConverters());
        hashMap.put(NappyDao.class, NappyDaoImpl.getRequiredConverters());
        hashMap.put(MyWeightDao.class, MyWeightDaoImpl.getRequiredConverters());
        hashMap.put(TemperatureDao.class, TemperatureDaoImpl.getRequiredConverters());
        hashMap.put(MedicationDao.class, MedicationDaoImpl.getRequiredConverters());
        hashMap.put(MediaFilesDao.class, MediaFilesDaoImpl.getRequiredConverters());
        hashMap.put(MilestoneDao.class, MilestoneDaoImpl.getRequiredConverters());
        hashMap.put(VaccineDao.class, VaccineDaoImpl.getRequiredConverters());
        hashMap.put(DiaryDao.class, DiaryDaoImpl.getRequiredConverters());
        hashMap.put(MemoriesDao.class, MemoriesDaoImpl.getRequiredConverters());
        // AppointmentDao pairs with AppointmentsDaoImpl, the impl appointmentDao() creates.
        hashMap.put(AppointmentDao.class, AppointmentsDaoImpl.getRequiredConverters());
        hashMap.put(DoctorVisitQuestionDao.class, DoctorVisitQuestionDaoImpl.getRequiredConverters());
        hashMap.put(YearbookDao.class, YearbookDaoImpl.getRequiredConverters());
        hashMap.put(FaceADayDao.class, FaceADayDaoImpl.getRequiredConverters());
        hashMap.put(FaceADayGlobalDao.class, FaceADayGlobalDaoImpl.getRequiredConverters());
        hashMap.put(DeviceDBLastUpdatedDao.class, DeviceDBLastUpdatedDaoImpl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Returns the single ActiveChildDaoImpl for this database, creating it on first call. The
     * pattern here is repeated by every getter below: an unlocked volatile read for the common
     * case, then a locked re-check so that concurrent first callers end up with the same instance.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public ActiveChildDao activeChildDao() {
        ActiveChildDao dao;
        // Fast path. Once the field is set, no lock is taken on any later call.
        if (this.activeChildDao != null) {
            return this.activeChildDao;
        }
        // Every getter locks this same object. Two threads creating different DAOs for the first
        // time therefore wait for each other, but only briefly.
        synchronized (this) {
            // Re-check under the lock. For example, if threads A and B both saw null above and A
            // took the lock first and built the impl, B now finds it non-null and skips
            // construction. This keeps exactly one impl.
            if (this.activeChildDao == null) {
                this.activeChildDao = new ActiveChildDaoImpl(this);
            }
            // Read into a local while still holding the lock, so the value returned is the one
            // this block saw.
            dao = this.activeChildDao;
        }
        return dao;
    }

    /**
     * Lazily builds one AppointmentsDaoImpl bound to this database and stores it in
     * appointmentsDao. Every later call returns that same object through the lock-free check.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public AppointmentDao appointmentDao() {
        AppointmentDao dao;
        if (this.appointmentsDao != null) {
            return this.appointmentsDao;
        }
        synchronized (this) {
            if (this.appointmentsDao == null) {
                this.appointmentsDao = new AppointmentsDaoImpl(this);
            }
            dao = this.appointmentsDao;
        }
        return dao;
    }

    /**
     * Returns the cached BabyProfileDaoImpl, constructing it under the database monitor only when
     * the volatile field is still null.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public BabyProfileDao babyProfileDao() {
        BabyProfileDao dao;
        if (this.babyProfileDao != null) {
            return this.babyProfileDao;
        }
        synchronized (this) {
            if (this.babyProfileDao == null) {
                this.babyProfileDao = new BabyProfileDaoImpl(this);
            }
            dao = this.babyProfileDao;
        }
        return dao;
    }

    /**
     * Builds the BottleFeedDaoImpl at most once. A second caller racing the first waits on the
     * monitor and then returns the instance the first one stored.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public BottleFeedDao bottleFeedDao() {
        BottleFeedDao dao;
        if (this.bottleFeedDao != null) {
            return this.bottleFeedDao;
        }
        synchronized (this) {
            if (this.bottleFeedDao == null) {
                this.bottleFeedDao = new BottleFeedDaoImpl(this);
            }
            dao = this.bottleFeedDao;
        }
        return dao;
    }

    /**
     * Single CryingDaoImpl per database instance. It is created on first request and reused after
     * that, with the same double-checked lock as activeChildDao().
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public CryingDao cryingDao() {
        CryingDao dao;
        if (this.cryingDao != null) {
            return this.cryingDao;
        }
        synchronized (this) {
            if (this.cryingDao == null) {
                this.cryingDao = new CryingDaoImpl(this);
            }
            dao = this.cryingDao;
        }
        return dao;
    }

    /**
     * deviceDao() hands out the DeviceDBLastUpdatedDaoImpl kept in deviceDBLastUpdatedDao,
     * creating it the first time through the locked branch.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public DeviceDBLastUpdatedDao deviceDao() {
        DeviceDBLastUpdatedDao dao;
        if (this.deviceDBLastUpdatedDao != null) {
            return this.deviceDBLastUpdatedDao;
        }
        synchronized (this) {
            if (this.deviceDBLastUpdatedDao == null) {
                this.deviceDBLastUpdatedDao = new DeviceDBLastUpdatedDaoImpl(this);
            }
            dao = this.deviceDBLastUpdatedDao;
        }
        return dao;
    }

    /**
     * Returns the one DiaryDaoImpl for this database. The outer null check avoids locking once the
     * impl exists.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public DiaryDao diaryDao() {
        DiaryDao dao;
        if (this.diaryDao != null) {
            return this.diaryDao;
        }
        synchronized (this) {
            if (this.diaryDao == null) {
                this.diaryDao = new DiaryDaoImpl(this);
            }
            dao = this.diaryDao;
        }
        return dao;
    }

    /**
     * Lazily creates the DoctorVisitQuestionDaoImpl. The check inside the synchronized block
     * prevents two impls when several threads call this at once on first use.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public DoctorVisitQuestionDao doctorVisitQuestionDao() {
        DoctorVisitQuestionDao dao;
        if (this.doctorVisitQuestionDao != null) {
            return this.doctorVisitQuestionDao;
        }
        synchronized (this) {
            if (this.doctorVisitQuestionDao == null) {
                this.doctorVisitQuestionDao = new DoctorVisitQuestionDaoImpl(this);
            }
            dao = this.doctorVisitQuestionDao;
        }
        return dao;
    }

    /**
     * expressingDao() stores and returns an ExpressingFeedDaoImpl in the expressingFeedDao field,
     * built once and then reused.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public ExpressingDao expressingDao() {
        ExpressingDao dao;
        if (this.expressingFeedDao != null) {
            return this.expressingFeedDao;
        }
        synchronized (this) {
            if (this.expressingFeedDao == null) {
                this.expressingFeedDao = new ExpressingFeedDaoImpl(this);
            }
            dao = this.expressingFeedDao;
        }
        return dao;
    }

    /**
     * Returns the cached FaceADayDaoImpl, creating it under this object's monitor if no thread has
     * done so yet.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public FaceADayDao faceADayDao() {
        FaceADayDao dao;
        if (this.faceADayDao != null) {
            return this.faceADayDao;
        }
        synchronized (this) {
            if (this.faceADayDao == null) {
                this.faceADayDao = new FaceADayDaoImpl(this);
            }
            dao = this.faceADayDao;
        }
        return dao;
    }

    /**
     * Builds the FaceADayGlobalDaoImpl on first use. Later calls read the volatile field and
     * return without locking.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public FaceADayGlobalDao faceADayGlobalDao() {
        FaceADayGlobalDao dao;
        if (this.faceADayGlobalDao != null) {
            return this.faceADayGlobalDao;
        }
        synchronized (this) {
            if (this.faceADayGlobalDao == null) {
                this.faceADayGlobalDao = new FaceADayGlobalDaoImpl(this);
            }
            dao = this.faceADayGlobalDao;
        }
        return dao;
    }

    /**
     * Single GrowthDaoImpl per database, built on demand with the same check-lock-recheck steps as
     * the other getters.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public GrowthDao growthDao() {
        GrowthDao dao;
        if (this.growthDao != null) {
            return this.growthDao;
        }
        synchronized (this) {
            if (this.growthDao == null) {
                this.growthDao = new GrowthDaoImpl(this);
            }
            dao = this.growthDao;
        }
        return dao;
    }

    /**
     * mediaSyncDao() returns the MediaFilesDaoImpl kept in mediaFilesDao, so callers get
     * media_files access through this getter name.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public MediaFilesDao mediaSyncDao() {
        MediaFilesDao dao;
        if (this.mediaFilesDao != null) {
            return this.mediaFilesDao;
        }
        synchronized (this) {
            if (this.mediaFilesDao == null) {
                this.mediaFilesDao = new MediaFilesDaoImpl(this);
            }
            dao = this.mediaFilesDao;
        }
        return dao;
    }

    /**
     * Returns the one MedicationDaoImpl. It is built inside the synchronized block only while the
     * field is still null.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public MedicationDao medicationDao() {
        MedicationDao dao;
        if (this.medicationDao != null) {
            return this.medicationDao;
        }
        synchronized (this) {
            if (this.medicationDao == null) {
                this.medicationDao = new MedicationDaoImpl(this);
            }
            dao = this.medicationDao;
        }
        return dao;
    }

    /**
     * Lazily builds and caches the MemoriesDaoImpl. The re-check inside the lock stops a racing
     * caller from replacing the first instance.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public MemoriesDao memoriesDao() {
        MemoriesDao dao;
        if (this.memoriesDao != null) {
            return this.memoriesDao;
        }
        synchronized (this) {
            if (this.memoriesDao == null) {
                this.memoriesDao = new MemoriesDaoImpl(this);
            }
            dao = this.memoriesDao;
        }
        return dao;
    }

    /**
     * Returns the cached MilestoneDaoImpl, building it once on first request.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public MilestoneDao milestoneDao() {
        MilestoneDao dao;
        if (this.milestoneDao != null) {
            return this.milestoneDao;
        }
        synchronized (this) {
            if (this.milestoneDao == null) {
                this.milestoneDao = new MilestoneDaoImpl(this);
            }
            dao = this.milestoneDao;
        }
        return dao;
    }

    /**
     * Builds the MyWeightDaoImpl at most once per database instance and returns it on every later
     * call without taking the lock.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public MyWeightDao myWeightDao() {
        MyWeightDao dao;
        if (this.myWeightDao != null) {
            return this.myWeightDao;
        }
        synchronized (this) {
            if (this.myWeightDao == null) {
                this.myWeightDao = new MyWeightDaoImpl(this);
            }
            dao = this.myWeightDao;
        }
        return dao;
    }

    /**
     * Single NappyDaoImpl, created on the first call that finds the field null both before and
     * after taking the lock.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public NappyDao nappyDao() {
        NappyDao dao;
        if (this.nappyDao != null) {
            return this.nappyDao;
        }
        synchronized (this) {
            if (this.nappyDao == null) {
                this.nappyDao = new NappyDaoImpl(this);
            }
            dao = this.nappyDao;
        }
        return dao;
    }

    /**
     * Returns the cached NursingFeedDaoImpl, constructed on demand under this object's monitor.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public NursingFeedDao nursingFeedDao() {
        NursingFeedDao dao;
        if (this.nursingFeedDao != null) {
            return this.nursingFeedDao;
        }
        synchronized (this) {
            if (this.nursingFeedDao == null) {
                this.nursingFeedDao = new NursingFeedDaoImpl(this);
            }
            dao = this.nursingFeedDao;
        }
        return dao;
    }

    /**
     * Lazily creates the SleepDaoImpl. After the first call, the volatile read alone decides the
     * result.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public SleepDao sleepDao() {
        SleepDao dao;
        if (this.sleepDao != null) {
            return this.sleepDao;
        }
        synchronized (this) {
            if (this.sleepDao == null) {
                this.sleepDao = new SleepDaoImpl(this);
            }
            dao = this.sleepDao;
        }
        return dao;
    }

    /**
     * One SolidFeedDaoImpl per database. Concurrent first calls are serialised by the monitor, and
     * only the first one constructs it.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public SolidFeedDao solidFeedDao() {
        SolidFeedDao dao;
        if (this.solidFeedDao != null) {
            return this.solidFeedDao;
        }
        synchronized (this) {
            if (this.solidFeedDao == null) {
                this.solidFeedDao = new SolidFeedDaoImpl(this);
            }
            dao = this.solidFeedDao;
        }
        return dao;
    }

    /**
     * Returns the cached TemperatureDaoImpl, building it when the field is still null after
     * locking.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public TemperatureDao temperatureDao() {
        TemperatureDao dao;
        if (this.temperatureDao != null) {
            return this.temperatureDao;
        }
        synchronized (this) {
            if (this.temperatureDao == null) {
                this.temperatureDao = new TemperatureDaoImpl(this);
            }
            dao = this.temperatureDao;
        }
        return dao;
    }

    /**
     * Declared as ToothDao but builds a ToothLogDaoImpl. Changing the impl class here also means
     * changing its entry in getRequiredTypeConverters.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public ToothDao toothDao() {
        ToothDao dao;
        if (this.toothDao != null) {
            return this.toothDao;
        }
        synchronized (this) {
            if (this.toothDao == null) {
                this.toothDao = new ToothLogDaoImpl(this);
            }
            dao = this.toothDao;
        }
        return dao;
    }

    /**
     * noteDao() gives access to TrackerDetailDaoImpl and caches it in trackerDetailDao. The lazy,
     * once-only creation matches the other getters.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public TrackerDetailDao noteDao() {
        TrackerDetailDao dao;
        if (this.trackerDetailDao != null) {
            return this.trackerDetailDao;
        }
        synchronized (this) {
            if (this.trackerDetailDao == null) {
                this.trackerDetailDao = new TrackerDetailDaoImpl(this);
            }
            dao = this.trackerDetailDao;
        }
        return dao;
    }

    /**
     * userProfileDao() returns the single ProfileDaoImpl, created on first use and kept in
     * profileDao.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public ProfileDao userProfileDao() {
        ProfileDao dao;
        if (this.profileDao != null) {
            return this.profileDao;
        }
        synchronized (this) {
            if (this.profileDao == null) {
                this.profileDao = new ProfileDaoImpl(this);
            }
            dao = this.profileDao;
        }
        return dao;
    }

    /**
     * Builds the VaccineDaoImpl at most once and returns the same object on every later call.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public VaccineDao vaccineDao() {
        VaccineDao dao;
        if (this.vaccineDao != null) {
            return this.vaccineDao;
        }
        synchronized (this) {
            if (this.vaccineDao == null) {
                this.vaccineDao = new VaccineDaoImpl(this);
            }
            dao = this.vaccineDao;
        }
        return dao;
    }

    /**
     * Returns the one YearbookDaoImpl. The locked branch runs only until the field has been set.
     */
    @Override // com.hp.babyplus.database.BabyRoomDatabase
    public YearbookDao yearbookDao() {
        YearbookDao dao;
        if (this.yearbookDao != null) {
            return this.yearbookDao;
        }
        synchronized (this) {
            if (this.yearbookDao == null) {
                this.yearbookDao = new YearbookDaoImpl(this);
            }
            dao = this.yearbookDao;
        }
        return dao;
    }

    /**
     * Deletes every row of all 27 tables in one transaction, then checkpoints the write-ahead log
     * and runs VACUUM to shrink the file. No table declares a foreign key, so the DELETE order has
     * no effect on the outcome.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database was configured to allow that,
        // because the deletes and VACUUM can take a long time.
        super.assertNotMainThread();
        // The write connection is obtained before the transaction starts. It is used both for the
        // deletes and, after endTransaction, for the checkpoint and VACUUM.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Opening the transaction through RoomDatabase, not the raw connection, lets Room's
            // own transaction handling and invalidation tracking see this work.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `profile`");
            writableDatabase.execSQL("DELETE FROM `baby_toothlog`");
            writableDatabase.execSQL("DELETE FROM `baby_sleep`");
            writableDatabase.execSQL("DELETE FROM `baby_crying`");
            writableDatabase.execSQL("DELETE FROM `tracker_detail`");
            writableDatabase.execSQL("DELETE FROM `active_child`");
            writableDatabase.execSQL("DELETE FROM `babyprofile`");
            writableDatabase.execSQL("DELETE FROM `baby_nursingfeed`");
            writableDatabase.execSQL("DELETE FROM `baby_expressingfeed`");
            writableDatabase.execSQL("DELETE FROM `baby_solidfeed`");
            writableDatabase.execSQL("DELETE FROM `baby_bottlefeed`");
            writableDatabase.execSQL("DELETE FROM `baby_growth`");
            writableDatabase.execSQL("DELETE FROM `baby_nappy`");
            writableDatabase.execSQL("DELETE FROM `weight`");
            writableDatabase.execSQL("DELETE FROM `baby_temperature`");
            writableDatabase.execSQL("DELETE FROM `health_medlog`");
            writableDatabase.execSQL("DELETE FROM `media_files`");
            writableDatabase.execSQL("DELETE FROM `my_milestones`");
            writableDatabase.execSQL("DELETE FROM `health_vaccinelog`");
            writableDatabase.execSQL("DELETE FROM `diarynote`");
            writableDatabase.execSQL("DELETE FROM `my_moments`");
            writableDatabase.execSQL("DELETE FROM `my_appointments`");
            writableDatabase.execSQL("DELETE FROM `my_questions`");
            writableDatabase.execSQL("DELETE FROM `baby_yearbook`");
            writableDatabase.execSQL("DELETE FROM `faceADay`");
            writableDatabase.execSQL("DELETE FROM `faceADayGlobal`");
            writableDatabase.execSQL("DELETE FROM `db_device_lastupdated`");
            // Reached only after all 27 DELETEs succeed. If, say, the tenth DELETE throws, this
            // line is skipped, endTransaction rolls back the nine earlier deletes, and the
            // exception still propagates after the finally block.
            super.setTransactionSuccessful();
        } finally {
            // Always closes the transaction, committing or rolling back. Doing this before the
            // checkpoint matters, because the checkpoint and VACUUM must run outside this
            // transaction.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main database file. The
            // returned cursor is closed at once because only the side effect is needed.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // If the caller was already inside an outer transaction, endTransaction above leaves
            // that outer one open. SQLite rejects VACUUM inside a transaction, so in that case
            // VACUUM is skipped.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells Room which tables to watch for changes, so observable queries rerun after writes. It
     * names the same 27 tables that createAllTables creates.
     */
    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. A table missing from
        // this list would not notify observers when its rows change.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "profile", "baby_toothlog", "baby_sleep", "baby_crying", "tracker_detail", "active_child", "babyprofile", "baby_nursingfeed", "baby_expressingfeed", "baby_solidfeed", "baby_bottlefeed", "baby_growth", "baby_nappy", "weight", "baby_temperature", "health_medlog", "media_files", "my_milestones", "health_vaccinelog", "diarynote", "my_moments", "my_appointments", "my_questions", "baby_yearbook", "faceADay", "faceADayGlobal", "db_device_lastupdated");
    }

    /**
     * Builds the SQLite open helper Room uses for every connection. The RoomOpenHelper delegate
     * below decides what happens on create, open, migrate and schema check.
     */
    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 7 passed to Delegate is the schema version RoomOpenHelper records in the file and
        // compares on open to decide whether migrations must run.
        RoomOpenHelper delegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {

            // Runs on a brand-new database file. The IF NOT EXISTS clauses let it run again over
            // tables that already exist without failing, and it finishes by recording the identity
            // row that later opens compare against.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // profile keys on an AUTOINCREMENT pid, so SQLite never reuses an id, even after
                // the row holding the largest id is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lastname` TEXT, `relationship` TEXT, `gender` TEXT, `showweek` TEXT, `units` TEXT, `lengthunits` TEXT, `pushnotification` INTEGER NOT NULL, `photo` BLOB, `duedate` REAL, `previousduedate` REAL, `healthkit` INTEGER, `theme` TEXT, `feedingunits` TEXT, `temperatureunits` TEXT, `startweek` TEXT)");
                // baby_toothlog has a composite key (pk, babyid) with no AUTOINCREMENT, so every
                // insert must supply both values, and a pk may repeat only under a different
                // babyid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_toothlog` (`pk` INTEGER NOT NULL, `babyid` INTEGER NOT NULL, `startdate` REAL NOT NULL, PRIMARY KEY(`pk`, `babyid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_sleep` (`babyid` INTEGER NOT NULL, `startDate` REAL NOT NULL, `endDate` REAL, `duration` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_crying` (`babyid` INTEGER NOT NULL, `startDate` REAL NOT NULL, `endDate` REAL, `duration` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // tracker_detail's three-column key allows, for example, rows (5, 2, 1) and (5, 3,
                // 1) to coexist because their trackerType values differ.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_detail` (`trackerDetailId` INTEGER NOT NULL, `trackerDescription` TEXT, `trackerType` INTEGER NOT NULL, `babyId` INTEGER NOT NULL, PRIMARY KEY(`trackerDetailId`, `trackerType`, `babyId`))");
                // active_child holds only babyid, which is also its key, so each id can be present
                // at most once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `active_child` (`babyid` INTEGER NOT NULL, PRIMARY KEY(`babyid`))");
                // babyprofile's pid is a plain primary key without AUTOINCREMENT, unlike profile's
                // pid. Besides pid, name, gender and birthdate are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `babyprofile` (`pid` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastname` TEXT, `gender` TEXT NOT NULL, `birthdate` REAL NOT NULL, `photo` BLOB, `isTwin` INTEGER, `isBFeeding` INTEGER, `isSupportNotif` INTEGER, `lastbfeeding` REAL, `hasSetBF` INTEGER, `birthweight` REAL, `birthlength` REAL, `birthhead` REAL, `birthplace` TEXT, `fathername` TEXT, `mothername` TEXT, `birthphoto` BLOB, `parentsphoto` BLOB, `birthtime` TEXT, PRIMARY KEY(`pid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_nursingfeed` (`babyid` INTEGER NOT NULL, `startDate` REAL NOT NULL, `endDate` REAL, `leftDuration` REAL, `rightDuration` REAL, `nursingSide` TEXT, `startingBreast` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_expressingfeed` (`babyid` INTEGER NOT NULL, `creationDate` REAL NOT NULL, `amount` REAL, `leftAmount` REAL, `rightAmount` REAL, `expressingSide` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_solidfeed` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `amountGRAM` REAL NOT NULL, `fruit` REAL NOT NULL, `vegetable` REAL NOT NULL, `meat` REAL NOT NULL, `grain` REAL NOT NULL, `dairy` REAL NOT NULL, `others` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_bottlefeed` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `amountML` REAL NOT NULL, `isFormula` INTEGER NOT NULL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_growth` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `weight` REAL, `height` REAL, `head` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_nappy` (`date` REAL NOT NULL, `babyid` INTEGER NOT NULL, `type` TEXT NOT NULL, `details` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // weight keys on the REAL date alone, so two rows with equal date values conflict
                // even when their babyid values differ.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `weight` (`date` REAL NOT NULL, `weightKG` REAL NOT NULL, `healthkit` INTEGER, `babyid` INTEGER, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_temperature` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `temperature` REAL NOT NULL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `health_medlog` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `name` TEXT, `dose` TEXT, `frequency` INTEGER, `photo` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // media_files keys on the filename text, so inserting the same filename twice
                // conflicts regardless of babyid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media_files` (`filename` TEXT NOT NULL, `uploaded` INTEGER NOT NULL, `timestamp` REAL, `deleted` INTEGER, `babyid` INTEGER NOT NULL, `fileType` TEXT, PRIMARY KEY(`filename`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `my_milestones` (`id` TEXT NOT NULL, `category` TEXT, `date` REAL NOT NULL, `babyId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `health_vaccinelog` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `name` TEXT NOT NULL, `photo` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `diarynote` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `note` TEXT NOT NULL, `photo` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // my_moments keys on (medalpk, babyid), with medalpk first. onValidateSchema gives
                // medalpk key position 1 and babyid position 2 to match this order.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `my_moments` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `medalpk` INTEGER NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`medalpk`, `babyid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `my_appointments` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `name` TEXT NOT NULL, `visittype` TEXT, `photo` TEXT, `sync` INTEGER NOT NULL, `location` TEXT, `contact` TEXT, `reminderDate` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `my_questions` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `question` TEXT NOT NULL, `answer` TEXT, `photo` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `baby_yearbook` (`babyId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `bookTitle` TEXT NOT NULL, `babyName` TEXT NOT NULL, `creationDate` REAL NOT NULL, `birthPhoto` TEXT, `parentsPhoto` TEXT, `coverPhoto` TEXT, PRIMARY KEY(`fileName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `faceADay` (`photoPath` TEXT NOT NULL, `leftEyeX` REAL, `leftEyeY` REAL, `rightEyeX` REAL, `rightEyeY` REAL, `hidden` INTEGER, `dateTaken` REAL, `editScale` REAL, `editOffsetX` REAL, `editOffsetY` REAL, `width` INTEGER, `height` INTEGER, `initialLeftEyeX` REAL, `initialLeftEyeY` REAL, `initialRightEyeX` REAL, `initialRightEyeY` REAL, `babyId` INTEGER, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // faceADayGlobal keys on babyId, so it holds at most one row per baby.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `faceADayGlobal` (`version` INTEGER, `blendingEnabled` INTEGER, `looped` INTEGER, `textShown` INTEGER, `playSpeed` REAL, `babyId` INTEGER NOT NULL, PRIMARY KEY(`babyId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `db_device_lastupdated` (`device_id` TEXT NOT NULL, `last_updated` REAL NOT NULL, PRIMARY KEY(`device_id`))");
                // Room's bookkeeping table. It holds the schema identity string that is checked
                // whenever the file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row even if creation runs again. The identity
                // string written here is the same literal passed to RoomOpenHelper below, so the
                // two must change together or opening an existing file fails the identity check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '249b16bb271da9f1b603a2f1e1989d75')");
            }

            // Used when Room falls back to a destructive migration. It drops all 27 tables, and
            // RoomOpenHelper then recreates them through createAllTables, so all stored data is
            // lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `profile`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_toothlog`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_sleep`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_crying`");
                _db.execSQL("DROP TABLE IF EXISTS `tracker_detail`");
                _db.execSQL("DROP TABLE IF EXISTS `active_child`");
                _db.execSQL("DROP TABLE IF EXISTS `babyprofile`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_nursingfeed`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_expressingfeed`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_solidfeed`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_bottlefeed`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_growth`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_nappy`");
                _db.execSQL("DROP TABLE IF EXISTS `weight`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_temperature`");
                _db.execSQL("DROP TABLE IF EXISTS `health_medlog`");
                _db.execSQL("DROP TABLE IF EXISTS `media_files`");
                _db.execSQL("DROP TABLE IF EXISTS `my_milestones`");
                _db.execSQL("DROP TABLE IF EXISTS `health_vaccinelog`");
                _db.execSQL("DROP TABLE IF EXISTS `diarynote`");
                _db.execSQL("DROP TABLE IF EXISTS `my_moments`");
                _db.execSQL("DROP TABLE IF EXISTS `my_appointments`");
                _db.execSQL("DROP TABLE IF EXISTS `my_questions`");
                _db.execSQL("DROP TABLE IF EXISTS `baby_yearbook`");
                _db.execSQL("DROP TABLE IF EXISTS `faceADay`");
                _db.execSQL("DROP TABLE IF EXISTS `faceADayGlobal`");
                _db.execSQL("DROP TABLE IF EXISTS `db_device_lastupdated`");
                // Callbacks are told only after the tables are gone. mCallbacks can be null when
                // none were registered, hence the guard.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int i = 0; i < _size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after the tables have been created on a fresh file. It only forwards to the
            // registered callbacks, so any seeding of data happens in those callbacks.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Loops by index over a fixed size, so the callbacks run in registration order.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int i = 0; i < _size; i++) {
                        mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            // Runs each time a connection is opened, after creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection on RoomDatabase, where its other methods read it.
                mDatabase = _db;
                // The invalidation tracker must be set up on this connection before callbacks run.
                // Otherwise writes made in a callback's onOpen would not reach observers.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int i = 0; i < _size; i++) {
                        mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Nothing needs to happen before migrations run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            // Runs after migrations have completed.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes any leftover FTS sync triggers. None of the 27 tables declared here is
                // an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected TableInfo for each table, compares it with what TableInfo.read
            // finds on disk, and stops at the first mismatch. RoomOpenHelper turns a false result
            // into an IllegalStateException carrying the message.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout of profile: 17 columns, the same count used as the map capacity.
                // In each TableInfo.Column the third argument is the NOT NULL flag and the fourth
                // is the column's 1-based position in the primary key, with 0 meaning not part of
                // the key. Here pid is key position 1, and pushnotification is the only other NOT
                // NULL column, as in the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<>(17);
                _columnsProfile.put("pid", new TableInfo.Column("pid", "INTEGER", true, 1, null, 1));
                _columnsProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsProfile.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, 1));
                _columnsProfile.put("relationship", new TableInfo.Column("relationship", "TEXT", false, 0, null, 1));
                _columnsProfile.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                _columnsProfile.put("showweek", new TableInfo.Column("showweek", "TEXT", false, 0, null, 1));
                _columnsProfile.put("units", new TableInfo.Column("units", "TEXT", false, 0, null, 1));
                _columnsProfile.put("lengthunits", new TableInfo.Column("lengthunits", "TEXT", false, 0, null, 1));
                _columnsProfile.put("pushnotification", new TableInfo.Column("pushnotification", "INTEGER", true, 0, null, 1));
                _columnsProfile.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, 1));
                _columnsProfile.put("duedate", new TableInfo.Column("duedate", "REAL", false, 0, null, 1));
                _columnsProfile.put("previousduedate", new TableInfo.Column("previousduedate", "REAL", false, 0, null, 1));
                _columnsProfile.put("healthkit", new TableInfo.Column("healthkit", "INTEGER", false, 0, null, 1));
                _columnsProfile.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, 1));
                _columnsProfile.put("feedingunits", new TableInfo.Column("feedingunits", "TEXT", false, 0, null, 1));
                _columnsProfile.put("temperatureunits", new TableInfo.Column("temperatureunits", "TEXT", false, 0, null, 1));
                _columnsProfile.put("startweek", new TableInfo.Column("startweek", "TEXT", false, 0, null, 1));
                // Empty foreign-key and index sets. A foreign key or index added to the table on
                // disk would also have to be added here, or the comparison fails.
                HashSet _foreignKeysProfile = new HashSet<>(0);
                HashSet _indicesProfile = new HashSet<>(0);
                TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
                // Reads the live columns, foreign keys and indices of profile from the open file.
                // For a table that does not exist, the info has no columns and so fails the
                // comparison.
                TableInfo _existingProfile = TableInfo.read(_db, "profile");
                // equals compares name, columns, foreign keys and indices. Returning on the first
                // failure means the message names only this table, with Expected and Found dumps
                // to compare column by column.
                if (!_infoProfile.equals(_existingProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "profile(com.hp.babyplus.database.tables.Profile).\n Expected:\n" + _infoProfile + "\n Found:\n" + _existingProfile);
                }
                // baby_toothlog expects pk at key position 1 and babyid at position 2, matching
                // PRIMARY KEY(pk, babyid). Swapping the two positions would fail the check even
                // though the column set is unchanged.
                HashMap<String, TableInfo.Column> _columnsBabyToothlog = new HashMap<>(3);
                _columnsBabyToothlog.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                _columnsBabyToothlog.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 2, null, 1));
                _columnsBabyToothlog.put("startdate", new TableInfo.Column("startdate", "REAL", true, 0, null, 1));
                HashSet _foreignKeysBabyToothlog = new HashSet<>(0);
                HashSet _indicesBabyToothlog = new HashSet<>(0);
                TableInfo _infoBabyToothlog = new TableInfo("baby_toothlog", _columnsBabyToothlog, _foreignKeysBabyToothlog, _indicesBabyToothlog);
                TableInfo _existingBabyToothlog = TableInfo.read(_db, "baby_toothlog");
                if (!_infoBabyToothlog.equals(_existingBabyToothlog)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_toothlog(com.hp.babyplus.database.tables.Tooth).\n Expected:\n" + _infoBabyToothlog + "\n Found:\n" + _existingBabyToothlog);
                }
                // baby_sleep lists pk last in the map but gives it key position 1. Columns are
                // matched by name, not by map order, so the order of the put calls does not
                // matter.
                HashMap<String, TableInfo.Column> _columnsBabySleep = new HashMap<>(5);
                _columnsBabySleep.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabySleep.put("startDate", new TableInfo.Column("startDate", "REAL", true, 0, null, 1));
                _columnsBabySleep.put("endDate", new TableInfo.Column("endDate", "REAL", false, 0, null, 1));
                _columnsBabySleep.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
                _columnsBabySleep.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabySleep = new HashSet<>(0);
                HashSet _indicesBabySleep = new HashSet<>(0);
                TableInfo _infoBabySleep = new TableInfo("baby_sleep", _columnsBabySleep, _foreignKeysBabySleep, _indicesBabySleep);
                TableInfo _existingBabySleep = TableInfo.read(_db, "baby_sleep");
                if (!_infoBabySleep.equals(_existingBabySleep)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_sleep(com.hp.babyplus.database.tables.Sleep).\n Expected:\n" + _infoBabySleep + "\n Found:\n" + _existingBabySleep);
                }
                // baby_crying has the same five columns and key as baby_sleep. Each has its own
                // check, so changing one table's columns does not affect the other.
                HashMap<String, TableInfo.Column> _columnsBabyCrying = new HashMap<>(5);
                _columnsBabyCrying.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabyCrying.put("startDate", new TableInfo.Column("startDate", "REAL", true, 0, null, 1));
                _columnsBabyCrying.put("endDate", new TableInfo.Column("endDate", "REAL", false, 0, null, 1));
                _columnsBabyCrying.put("duration", new TableInfo.Column("duration", "REAL", false, 0, null, 1));
                _columnsBabyCrying.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabyCrying = new HashSet<>(0);
                HashSet _indicesBabyCrying = new HashSet<>(0);
                TableInfo _infoBabyCrying = new TableInfo("baby_crying", _columnsBabyCrying, _foreignKeysBabyCrying, _indicesBabyCrying);
                TableInfo _existingBabyCrying = TableInfo.read(_db, "baby_crying");
                if (!_infoBabyCrying.equals(_existingBabyCrying)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_crying(com.hp.babyplus.database.tables.Crying).\n Expected:\n" + _infoBabyCrying + "\n Found:\n" + _existingBabyCrying);
                }
                // tracker_detail expects key positions 1, 2 and 3 for trackerDetailId, trackerType
                // and babyId, the order of its PRIMARY KEY clause. trackerDescription is the only
                // nullable column.
                HashMap<String, TableInfo.Column> _columnsTrackerDetail = new HashMap<>(4);
                _columnsTrackerDetail.put("trackerDetailId", new TableInfo.Column("trackerDetailId", "INTEGER", true, 1, null, 1));
                _columnsTrackerDetail.put("trackerDescription", new TableInfo.Column("trackerDescription", "TEXT", false, 0, null, 1));
                _columnsTrackerDetail.put("trackerType", new TableInfo.Column("trackerType", "INTEGER", true, 2, null, 1));
                _columnsTrackerDetail.put("babyId", new TableInfo.Column("babyId", "INTEGER", true, 3, null, 1));
                HashSet _foreignKeysTrackerDetail = new HashSet<>(0);
                HashSet _indicesTrackerDetail = new HashSet<>(0);
                TableInfo _infoTrackerDetail = new TableInfo("tracker_detail", _columnsTrackerDetail, _foreignKeysTrackerDetail, _indicesTrackerDetail);
                TableInfo _existingTrackerDetail = TableInfo.read(_db, "tracker_detail");
                if (!_infoTrackerDetail.equals(_existingTrackerDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "tracker_detail(com.hp.babyplus.database.tables.TrackerDetail).\n Expected:\n" + _infoTrackerDetail + "\n Found:\n" + _existingTrackerDetail);
                }
                // active_child has a single column, babyid, which is NOT NULL and sole key
                // position 1.
                HashMap<String, TableInfo.Column> _columnsActiveChild = new HashMap<>(1);
                _columnsActiveChild.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysActiveChild = new HashSet<>(0);
                HashSet _indicesActiveChild = new HashSet<>(0);
                TableInfo _infoActiveChild = new TableInfo("active_child", _columnsActiveChild, _foreignKeysActiveChild, _indicesActiveChild);
                TableInfo _existingActiveChild = TableInfo.read(_db, "active_child");
                if (!_infoActiveChild.equals(_existingActiveChild)) {
                    return new RoomOpenHelper.ValidationResult(false, "active_child(com.hp.babyplus.database.tables.ActiveChild).\n Expected:\n" + _infoActiveChild + "\n Found:\n" + _existingActiveChild);
                }
                // babyprofile expects 20 columns. Besides pid at key position 1, only name, gender
                // and birthdate are NOT NULL, while the three photo columns are nullable BLOBs.
                HashMap<String, TableInfo.Column> _columnsBabyProfile = new HashMap<>(20);
                _columnsBabyProfile.put("pid", new TableInfo.Column("pid", "INTEGER", true, 1, null, 1));
                _columnsBabyProfile.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsBabyProfile.put("lastname", new TableInfo.Column("lastname", "TEXT", false, 0, null, 1));
                _columnsBabyProfile.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
                _columnsBabyProfile.put("birthdate", new TableInfo.Column("birthdate", "REAL", true, 0, null, 1));
                _columnsBabyProfile.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, 1));
                _columnsBabyProfile.put("isTwin", new TableInfo.Column("isTwin", "INTEGER", false, 0, null, 1));
                _columnsBabyProfile.put("isBFeeding", new TableInfo.Column("isBFeeding", "INTEGER", false, 0, null, 1));
                _columnsBabyProfile.put("isSupportNotif", new TableInfo.Column("isSupportNotif", "INTEGER", false, 0, null, 1));
                _columnsBabyProfile.put("lastbfeeding", new TableInfo.Column("lastbfeeding", "REAL", false, 0, null, 1));
                _columnsBabyProfile.put("hasSetBF", new TableInfo.Column("hasSetBF", "INTEGER", false, 0, null, 1));
                _columnsBabyProfile.put("birthweight", new TableInfo.Column("birthweight", "REAL", false, 0, null, 1));
                _columnsBabyProfile.put("birthlength", new TableInfo.Column("birthlength", "REAL", false, 0, null, 1));
                _columnsBabyProfile.put("birthhead", new TableInfo.Column("birthhead", "REAL", false, 0, null, 1));
                _columnsBabyProfile.put("birthplace", new TableInfo.Column("birthplace", "TEXT", false, 0, null, 1));
                _columnsBabyProfile.put("fathername", new TableInfo.Column("fathername", "TEXT", false, 0, null, 1));
                _columnsBabyProfile.put("mothername", new TableInfo.Column("mothername", "TEXT", false, 0, null, 1));
                _columnsBabyProfile.put("birthphoto", new TableInfo.Column("birthphoto", "BLOB", false, 0, null, 1));
                _columnsBabyProfile.put("parentsphoto", new TableInfo.Column("parentsphoto", "BLOB", false, 0, null, 1));
                _columnsBabyProfile.put("birthtime", new TableInfo.Column("birthtime", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysBabyProfile = new HashSet<>(0);
                HashSet _indicesBabyProfile = new HashSet<>(0);
                TableInfo _infoBabyProfile = new TableInfo("babyprofile", _columnsBabyProfile, _foreignKeysBabyProfile, _indicesBabyProfile);
                TableInfo _existingBabyProfile = TableInfo.read(_db, "babyprofile");
                if (!_infoBabyProfile.equals(_existingBabyProfile)) {
                    return new RoomOpenHelper.ValidationResult(false, "babyprofile(com.hp.babyplus.database.tables.BabyProfile).\n Expected:\n" + _infoBabyProfile + "\n Found:\n" + _existingBabyProfile);
                }
                // baby_nursingfeed has 8 columns. Only babyid, startDate and the pk key are NOT
                // NULL, so endDate, both durations and the two side fields may be absent.
                HashMap<String, TableInfo.Column> _columnsBabyNursingfeed = new HashMap<>(8);
                _columnsBabyNursingfeed.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabyNursingfeed.put("startDate", new TableInfo.Column("startDate", "REAL", true, 0, null, 1));
                _columnsBabyNursingfeed.put("endDate", new TableInfo.Column("endDate", "REAL", false, 0, null, 1));
                _columnsBabyNursingfeed.put("leftDuration", new TableInfo.Column("leftDuration", "REAL", false, 0, null, 1));
                _columnsBabyNursingfeed.put("rightDuration", new TableInfo.Column("rightDuration", "REAL", false, 0, null, 1));
                _columnsBabyNursingfeed.put("nursingSide", new TableInfo.Column("nursingSide", "TEXT", false, 0, null, 1));
                _columnsBabyNursingfeed.put("startingBreast", new TableInfo.Column("startingBreast", "TEXT", false, 0, null, 1));
                _columnsBabyNursingfeed.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabyNursingfeed = new HashSet<>(0);
                HashSet _indicesBabyNursingfeed = new HashSet<>(0);
                TableInfo _infoBabyNursingfeed = new TableInfo("baby_nursingfeed", _columnsBabyNursingfeed, _foreignKeysBabyNursingfeed, _indicesBabyNursingfeed);
                TableInfo _existingBabyNursingfeed = TableInfo.read(_db, "baby_nursingfeed");
                if (!_infoBabyNursingfeed.equals(_existingBabyNursingfeed)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_nursingfeed(com.hp.babyplus.database.tables.NursingFeed).\n Expected:\n" + _infoBabyNursingfeed + "\n Found:\n" + _existingBabyNursingfeed);
                }
                // baby_expressingfeed has 7 columns. creationDate is required, while amount,
                // leftAmount, rightAmount and expressingSide may all be null.
                HashMap<String, TableInfo.Column> _columnsBabyExpressingfeed = new HashMap<>(7);
                _columnsBabyExpressingfeed.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabyExpressingfeed.put("creationDate", new TableInfo.Column("creationDate", "REAL", true, 0, null, 1));
                _columnsBabyExpressingfeed.put("amount", new TableInfo.Column("amount", "REAL", false, 0, null, 1));
                _columnsBabyExpressingfeed.put("leftAmount", new TableInfo.Column("leftAmount", "REAL", false, 0, null, 1));
                _columnsBabyExpressingfeed.put("rightAmount", new TableInfo.Column("rightAmount", "REAL", false, 0, null, 1));
                _columnsBabyExpressingfeed.put("expressingSide", new TableInfo.Column("expressingSide", "TEXT", false, 0, null, 1));
                _columnsBabyExpressingfeed.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabyExpressingfeed = new HashSet<>(0);
                HashSet _indicesBabyExpressingfeed = new HashSet<>(0);
                TableInfo _infoBabyExpressingfeed = new TableInfo("baby_expressingfeed", _columnsBabyExpressingfeed, _foreignKeysBabyExpressingfeed, _indicesBabyExpressingfeed);
                TableInfo _existingBabyExpressingfeed = TableInfo.read(_db, "baby_expressingfeed");
                if (!_infoBabyExpressingfeed.equals(_existingBabyExpressingfeed)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_expressingfeed(com.hp.babyplus.database.tables.ExpressingFeed).\n Expected:\n" + _infoBabyExpressingfeed + "\n Found:\n" + _existingBabyExpressingfeed);
                }
                // baby_solidfeed has 10 columns. amountGRAM and the five food columns fruit,
                // vegetable, meat, grain and dairy are NOT NULL REAL, while others is the single
                // nullable column.
                HashMap<String, TableInfo.Column> _columnsBabySolidfeed = new HashMap<>(10);
                _columnsBabySolidfeed.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabySolidfeed.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsBabySolidfeed.put("amountGRAM", new TableInfo.Column("amountGRAM", "REAL", true, 0, null, 1));
                _columnsBabySolidfeed.put("fruit", new TableInfo.Column("fruit", "REAL", true, 0, null, 1));
                _columnsBabySolidfeed.put("vegetable", new TableInfo.Column("vegetable", "REAL", true, 0, null, 1));
                _columnsBabySolidfeed.put("meat", new TableInfo.Column("meat", "REAL", true, 0, null, 1));
                _columnsBabySolidfeed.put("grain", new TableInfo.Column("grain", "REAL", true, 0, null, 1));
                _columnsBabySolidfeed.put("dairy", new TableInfo.Column("dairy", "REAL", true, 0, null, 1));
                _columnsBabySolidfeed.put("others", new TableInfo.Column("others", "REAL", false, 0, null, 1));
                _columnsBabySolidfeed.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabySolidfeed = new HashSet<>(0);
                HashSet _indicesBabySolidfeed = new HashSet<>(0);
                TableInfo _infoBabySolidfeed = new TableInfo("baby_solidfeed", _columnsBabySolidfeed, _foreignKeysBabySolidfeed, _indicesBabySolidfeed);
                TableInfo _existingBabySolidfeed = TableInfo.read(_db, "baby_solidfeed");
                if (!_infoBabySolidfeed.equals(_existingBabySolidfeed)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_solidfeed(com.hp.babyplus.database.tables.SolidFeed).\n Expected:\n" + _infoBabySolidfeed + "\n Found:\n" + _existingBabySolidfeed);
                }
                // baby_bottlefeed has 5 columns, all NOT NULL, with isFormula stored as INTEGER.
                HashMap<String, TableInfo.Column> _columnsBabyBottlefeed = new HashMap<>(5);
                _columnsBabyBottlefeed.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabyBottlefeed.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsBabyBottlefeed.put("amountML", new TableInfo.Column("amountML", "REAL", true, 0, null, 1));
                _columnsBabyBottlefeed.put("isFormula", new TableInfo.Column("isFormula", "INTEGER", true, 0, null, 1));
                _columnsBabyBottlefeed.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabyBottlefeed = new HashSet<>(0);
                HashSet _indicesBabyBottlefeed = new HashSet<>(0);
                TableInfo _infoBabyBottlefeed = new TableInfo("baby_bottlefeed", _columnsBabyBottlefeed, _foreignKeysBabyBottlefeed, _indicesBabyBottlefeed);
                TableInfo _existingBabyBottlefeed = TableInfo.read(_db, "baby_bottlefeed");
                if (!_infoBabyBottlefeed.equals(_existingBabyBottlefeed)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_bottlefeed(com.hp.babyplus.database.tables.BottleFeed).\n Expected:\n" + _infoBabyBottlefeed + "\n Found:\n" + _existingBabyBottlefeed);
                }
                // baby_growth has 6 columns. weight, height and head are nullable, so a row may
                // record any subset of them alongside the required babyid and date.
                HashMap<String, TableInfo.Column> _columnsBabyGrowth = new HashMap<>(6);
                _columnsBabyGrowth.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabyGrowth.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsBabyGrowth.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, 1));
                _columnsBabyGrowth.put("height", new TableInfo.Column("height", "REAL", false, 0, null, 1));
                _columnsBabyGrowth.put("head", new TableInfo.Column("head", "REAL", false, 0, null, 1));
                _columnsBabyGrowth.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabyGrowth = new HashSet<>(0);
                HashSet _indicesBabyGrowth = new HashSet<>(0);
                TableInfo _infoBabyGrowth = new TableInfo("baby_growth", _columnsBabyGrowth, _foreignKeysBabyGrowth, _indicesBabyGrowth);
                TableInfo _existingBabyGrowth = TableInfo.read(_db, "baby_growth");
                if (!_infoBabyGrowth.equals(_existingBabyGrowth)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_growth(com.hp.babyplus.database.tables.Growth).\n Expected:\n" + _infoBabyGrowth + "\n Found:\n" + _existingBabyGrowth);
                }
                // baby_nappy requires date, babyid and type as TEXT, while details may be null. pk
                // is key position 1.
                HashMap<String, TableInfo.Column> _columnsBabyNappy = new HashMap<>(5);
                _columnsBabyNappy.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsBabyNappy.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabyNappy.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsBabyNappy.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
                _columnsBabyNappy.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabyNappy = new HashSet<>(0);
                HashSet _indicesBabyNappy = new HashSet<>(0);
                TableInfo _infoBabyNappy = new TableInfo("baby_nappy", _columnsBabyNappy, _foreignKeysBabyNappy, _indicesBabyNappy);
                TableInfo _existingBabyNappy = TableInfo.read(_db, "baby_nappy");
                if (!_infoBabyNappy.equals(_existingBabyNappy)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_nappy(com.hp.babyplus.database.tables.Nappy).\n Expected:\n" + _infoBabyNappy + "\n Found:\n" + _existingBabyNappy);
                }
                // weight uses date as key position 1 and has no pk column. babyid and healthkit
                // are nullable, matching the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsWeight = new HashMap<>(4);
                _columnsWeight.put("date", new TableInfo.Column("date", "REAL", true, 1, null, 1));
                _columnsWeight.put("weightKG", new TableInfo.Column("weightKG", "REAL", true, 0, null, 1));
                _columnsWeight.put("healthkit", new TableInfo.Column("healthkit", "INTEGER", false, 0, null, 1));
                _columnsWeight.put("babyid", new TableInfo.Column("babyid", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysWeight = new HashSet<>(0);
                HashSet _indicesWeight = new HashSet<>(0);
                TableInfo _infoWeight = new TableInfo("weight", _columnsWeight, _foreignKeysWeight, _indicesWeight);
                TableInfo _existingWeight = TableInfo.read(_db, "weight");
                if (!_infoWeight.equals(_existingWeight)) {
                    return new RoomOpenHelper.ValidationResult(false, "weight(com.hp.babyplus.database.tables.MyWeight).\n Expected:\n" + _infoWeight + "\n Found:\n" + _existingWeight);
                }
                // baby_temperature has 4 columns, all NOT NULL, with pk at key position 1.
                HashMap<String, TableInfo.Column> _columnsBabyTemperature = new HashMap<>(4);
                _columnsBabyTemperature.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsBabyTemperature.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsBabyTemperature.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, 1));
                _columnsBabyTemperature.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysBabyTemperature = new HashSet<>(0);
                HashSet _indicesBabyTemperature = new HashSet<>(0);
                TableInfo _infoBabyTemperature = new TableInfo("baby_temperature", _columnsBabyTemperature, _foreignKeysBabyTemperature, _indicesBabyTemperature);
                TableInfo _existingBabyTemperature = TableInfo.read(_db, "baby_temperature");
                if (!_infoBabyTemperature.equals(_existingBabyTemperature)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_temperature(com.hp.babyplus.database.tables.Temperature).\n Expected:\n" + _infoBabyTemperature + "\n Found:\n" + _existingBabyTemperature);
                }
                // The HealthDrug-named locals describe the health_medlog table: 7 columns, of
                // which only babyid, date and pk are NOT NULL. frequency is a nullable INTEGER and
                // photo is TEXT.
                HashMap<String, TableInfo.Column> _columnsHealthDrug = new HashMap<>(7);
                _columnsHealthDrug.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsHealthDrug.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsHealthDrug.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsHealthDrug.put("dose", new TableInfo.Column("dose", "TEXT", false, 0, null, 1));
                _columnsHealthDrug.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0, null, 1));
                _columnsHealthDrug.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                _columnsHealthDrug.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysHealthDrug = new HashSet<>(0);
                HashSet _indicesHealthDrug = new HashSet<>(0);
                TableInfo _infoHealthDrug = new TableInfo("health_medlog", _columnsHealthDrug, _foreignKeysHealthDrug, _indicesHealthDrug);
                TableInfo _existingHealthDrug = TableInfo.read(_db, "health_medlog");
                if (!_infoHealthDrug.equals(_existingHealthDrug)) {
                    return new RoomOpenHelper.ValidationResult(false, "health_medlog(com.hp.babyplus.database.tables.Medication).\n Expected:\n" + _infoHealthDrug + "\n Found:\n" + _existingHealthDrug);
                }
                // media_files uses the filename text as key position 1. uploaded and babyid are
                // required, and timestamp, deleted and fileType are nullable.
                HashMap<String, TableInfo.Column> _columnsMediaFiles = new HashMap<>(6);
                _columnsMediaFiles.put("filename", new TableInfo.Column("filename", "TEXT", true, 1, null, 1));
                _columnsMediaFiles.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, 1));
                _columnsMediaFiles.put("timestamp", new TableInfo.Column("timestamp", "REAL", false, 0, null, 1));
                _columnsMediaFiles.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0, null, 1));
                _columnsMediaFiles.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsMediaFiles.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysMediaFiles = new HashSet<>(0);
                HashSet _indicesMediaFiles = new HashSet<>(0);
                TableInfo _infoMediaFiles = new TableInfo("media_files", _columnsMediaFiles, _foreignKeysMediaFiles, _indicesMediaFiles);
                TableInfo _existingMediaFiles = TableInfo.read(_db, "media_files");
                if (!_infoMediaFiles.equals(_existingMediaFiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "media_files(com.hp.babyplus.database.tables.MediaFiles).\n Expected:\n" + _infoMediaFiles + "\n Found:\n" + _existingMediaFiles);
                }
                // my_milestones keys on a TEXT id at position 1, with date and babyId required and
                // category nullable.
                HashMap<String, TableInfo.Column> _columnsMyMilestones = new HashMap<>(4);
                _columnsMyMilestones.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsMyMilestones.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                _columnsMyMilestones.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsMyMilestones.put("babyId", new TableInfo.Column("babyId", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysMyMilestones = new HashSet<>(0);
                HashSet _indicesMyMilestones = new HashSet<>(0);
                TableInfo _infoMyMilestones = new TableInfo("my_milestones", _columnsMyMilestones, _foreignKeysMyMilestones, _indicesMyMilestones);
                TableInfo _existingMyMilestones = TableInfo.read(_db, "my_milestones");
                if (!_infoMyMilestones.equals(_existingMyMilestones)) {
                    return new RoomOpenHelper.ValidationResult(false, "my_milestones(com.hp.babyplus.database.tables.Milestone).\n Expected:\n" + _infoMyMilestones + "\n Found:\n" + _existingMyMilestones);
                }
                // health_vaccinelog requires a name as well as babyid and date. photo is nullable
                // TEXT.
                HashMap<String, TableInfo.Column> _columnsHealthVaccine = new HashMap<>(5);
                _columnsHealthVaccine.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsHealthVaccine.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsHealthVaccine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsHealthVaccine.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                _columnsHealthVaccine.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysHealthVaccine = new HashSet<>(0);
                HashSet _indicesHealthVaccine = new HashSet<>(0);
                TableInfo _infoHealthVaccine = new TableInfo("health_vaccinelog", _columnsHealthVaccine, _foreignKeysHealthVaccine, _indicesHealthVaccine);
                TableInfo _existingHealthVaccine = TableInfo.read(_db, "health_vaccinelog");
                if (!_infoHealthVaccine.equals(_existingHealthVaccine)) {
                    return new RoomOpenHelper.ValidationResult(false, "health_vaccinelog(com.hp.babyplus.database.tables.Vaccine).\n Expected:\n" + _infoHealthVaccine + "\n Found:\n" + _existingHealthVaccine);
                }
                // diarynote has 5 columns. note is NOT NULL, photo is nullable.
                HashMap<String, TableInfo.Column> _columnsDiaryNote = new HashMap<>(5);
                _columnsDiaryNote.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsDiaryNote.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsDiaryNote.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, 1));
                _columnsDiaryNote.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                _columnsDiaryNote.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysDiaryNote = new HashSet<>(0);
                HashSet _indicesDiaryNote = new HashSet<>(0);
                TableInfo _infoDiaryNote = new TableInfo("diarynote", _columnsDiaryNote, _foreignKeysDiaryNote, _indicesDiaryNote);
                TableInfo _existingDiaryNote = TableInfo.read(_db, "diarynote");
                if (!_infoDiaryNote.equals(_existingDiaryNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "diarynote(com.hp.babyplus.database.tables.Diary).\n Expected:\n" + _infoDiaryNote + "\n Found:\n" + _existingDiaryNote);
                }
                // my_moments gives medalpk key position 1 and babyid position 2, even though
                // babyid is put first. All four columns are NOT NULL, including photo.
                HashMap<String, TableInfo.Column> _columnsMoments = new HashMap<>(4);
                _columnsMoments.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 2, null, 1));
                _columnsMoments.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsMoments.put("medalpk", new TableInfo.Column("medalpk", "INTEGER", true, 1, null, 1));
                _columnsMoments.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysMoments = new HashSet<>(0);
                HashSet _indicesMoments = new HashSet<>(0);
                TableInfo _infoMoments = new TableInfo("my_moments", _columnsMoments, _foreignKeysMoments, _indicesMoments);
                TableInfo _existingMoments = TableInfo.read(_db, "my_moments");
                if (!_infoMoments.equals(_existingMoments)) {
                    return new RoomOpenHelper.ValidationResult(false, "my_moments(com.hp.babyplus.database.tables.Memories).\n Expected:\n" + _infoMoments + "\n Found:\n" + _existingMoments);
                }
                // my_appointments has 10 columns. name and sync are required, while visittype,
                // photo, location, contact and reminderDate are nullable.
                HashMap<String, TableInfo.Column> _columnsAppointments = new HashMap<>(10);
                _columnsAppointments.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsAppointments.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsAppointments.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsAppointments.put("visittype", new TableInfo.Column("visittype", "TEXT", false, 0, null, 1));
                _columnsAppointments.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                _columnsAppointments.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, 1));
                _columnsAppointments.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsAppointments.put("contact", new TableInfo.Column("contact", "TEXT", false, 0, null, 1));
                _columnsAppointments.put("reminderDate", new TableInfo.Column("reminderDate", "REAL", false, 0, null, 1));
                _columnsAppointments.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysAppointments = new HashSet<>(0);
                HashSet _indicesAppointments = new HashSet<>(0);
                TableInfo _infoAppointments = new TableInfo("my_appointments", _columnsAppointments, _foreignKeysAppointments, _indicesAppointments);
                TableInfo _existingAppointments = TableInfo.read(_db, "my_appointments");
                if (!_infoAppointments.equals(_existingAppointments)) {
                    return new RoomOpenHelper.ValidationResult(false, "my_appointments(com.hp.babyplus.database.tables.Appointments).\n Expected:\n" + _infoAppointments + "\n Found:\n" + _existingAppointments);
                }
                // my_questions requires question text and leaves answer and photo nullable. pk is
                // key position 1.
                HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<>(6);
                _columnsQuestions.put("babyid", new TableInfo.Column("babyid", "INTEGER", true, 0, null, 1));
                _columnsQuestions.put("date", new TableInfo.Column("date", "REAL", true, 0, null, 1));
                _columnsQuestions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                _columnsQuestions.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                _columnsQuestions.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
                _columnsQuestions.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysQuestions = new HashSet<>(0);
                HashSet _indicesQuestions = new HashSet<>(0);
                TableInfo _infoQuestions = new TableInfo("my_questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
                TableInfo _existingQuestions = TableInfo.read(_db, "my_questions");
                if (!_infoQuestions.equals(_existingQuestions)) {
                    return new RoomOpenHelper.ValidationResult(false, "my_questions(com.hp.babyplus.database.tables.DoctorVisitQuestion).\n Expected:\n" + _infoQuestions + "\n Found:\n" + _existingQuestions);
                }
                // baby_yearbook keys on fileName, not babyId, so one baby can have many yearbook
                // rows as long as their file names differ. birthPhoto, parentsPhoto and coverPhoto
                // are nullable.
                HashMap<String, TableInfo.Column> _columnsBabyYearbook = new HashMap<>(8);
                _columnsBabyYearbook.put("babyId", new TableInfo.Column("babyId", "INTEGER", true, 0, null, 1));
                _columnsBabyYearbook.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 1, null, 1));
                _columnsBabyYearbook.put("bookTitle", new TableInfo.Column("bookTitle", "TEXT", true, 0, null, 1));
                _columnsBabyYearbook.put("babyName", new TableInfo.Column("babyName", "TEXT", true, 0, null, 1));
                _columnsBabyYearbook.put("creationDate", new TableInfo.Column("creationDate", "REAL", true, 0, null, 1));
                _columnsBabyYearbook.put("birthPhoto", new TableInfo.Column("birthPhoto", "TEXT", false, 0, null, 1));
                _columnsBabyYearbook.put("parentsPhoto", new TableInfo.Column("parentsPhoto", "TEXT", false, 0, null, 1));
                _columnsBabyYearbook.put("coverPhoto", new TableInfo.Column("coverPhoto", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysBabyYearbook = new HashSet<>(0);
                HashSet _indicesBabyYearbook = new HashSet<>(0);
                TableInfo _infoBabyYearbook = new TableInfo("baby_yearbook", _columnsBabyYearbook, _foreignKeysBabyYearbook, _indicesBabyYearbook);
                TableInfo _existingBabyYearbook = TableInfo.read(_db, "baby_yearbook");
                if (!_infoBabyYearbook.equals(_existingBabyYearbook)) {
                    return new RoomOpenHelper.ValidationResult(false, "baby_yearbook(com.hp.babyplus.database.tables.Yearbook).\n Expected:\n" + _infoBabyYearbook + "\n Found:\n" + _existingBabyYearbook);
                }
                // faceADay has 18 columns. Only photoPath and the pk key are NOT NULL, so even
                // babyId and dateTaken may be null here.
                HashMap<String, TableInfo.Column> _columnsFaceADay = new HashMap<>(18);
                _columnsFaceADay.put("photoPath", new TableInfo.Column("photoPath", "TEXT", true, 0, null, 1));
                _columnsFaceADay.put("leftEyeX", new TableInfo.Column("leftEyeX", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("leftEyeY", new TableInfo.Column("leftEyeY", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("rightEyeX", new TableInfo.Column("rightEyeX", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("rightEyeY", new TableInfo.Column("rightEyeY", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, 1));
                _columnsFaceADay.put("dateTaken", new TableInfo.Column("dateTaken", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("editScale", new TableInfo.Column("editScale", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("editOffsetX", new TableInfo.Column("editOffsetX", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("editOffsetY", new TableInfo.Column("editOffsetY", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
                _columnsFaceADay.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
                _columnsFaceADay.put("initialLeftEyeX", new TableInfo.Column("initialLeftEyeX", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("initialLeftEyeY", new TableInfo.Column("initialLeftEyeY", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("initialRightEyeX", new TableInfo.Column("initialRightEyeX", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("initialRightEyeY", new TableInfo.Column("initialRightEyeY", "REAL", false, 0, null, 1));
                _columnsFaceADay.put("babyId", new TableInfo.Column("babyId", "INTEGER", false, 0, null, 1));
                _columnsFaceADay.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysFaceADay = new HashSet<>(0);
                HashSet _indicesFaceADay = new HashSet<>(0);
                TableInfo _infoFaceADay = new TableInfo("faceADay", _columnsFaceADay, _foreignKeysFaceADay, _indicesFaceADay);
                TableInfo _existingFaceADay = TableInfo.read(_db, "faceADay");
                if (!_infoFaceADay.equals(_existingFaceADay)) {
                    return new RoomOpenHelper.ValidationResult(false, "faceADay(com.hp.babyplus.database.tables.FaceADay).\n Expected:\n" + _infoFaceADay + "\n Found:\n" + _existingFaceADay);
                }
                // faceADayGlobal has 6 columns. babyId is the NOT NULL key at position 1, and
                // every setting column is nullable.
                HashMap<String, TableInfo.Column> _columnsFaceADayGlobal = new HashMap<>(6);
                _columnsFaceADayGlobal.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, 1));
                _columnsFaceADayGlobal.put("blendingEnabled", new TableInfo.Column("blendingEnabled", "INTEGER", false, 0, null, 1));
                _columnsFaceADayGlobal.put("looped", new TableInfo.Column("looped", "INTEGER", false, 0, null, 1));
                _columnsFaceADayGlobal.put("textShown", new TableInfo.Column("textShown", "INTEGER", false, 0, null, 1));
                _columnsFaceADayGlobal.put("playSpeed", new TableInfo.Column("playSpeed", "REAL", false, 0, null, 1));
                _columnsFaceADayGlobal.put("babyId", new TableInfo.Column("babyId", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysFaceADayGlobal = new HashSet<>(0);
                HashSet _indicesFaceADayGlobal = new HashSet<>(0);
                TableInfo _infoFaceADayGlobal = new TableInfo("faceADayGlobal", _columnsFaceADayGlobal, _foreignKeysFaceADayGlobal, _indicesFaceADayGlobal);
                TableInfo _existingFaceADayGlobal = TableInfo.read(_db, "faceADayGlobal");
                if (!_infoFaceADayGlobal.equals(_existingFaceADayGlobal)) {
                    return new RoomOpenHelper.ValidationResult(false, "faceADayGlobal(com.hp.babyplus.database.tables.FaceADayGlobal).\n Expected:\n" + _infoFaceADayGlobal + "\n Found:\n" + _existingFaceADayGlobal);
                }
                // db_device_lastupdated has 2 columns, both required: device_id as the TEXT key
                // and last_updated as REAL.
                HashMap<String, TableInfo.Column> _columnsDbDeviceLastupdated = new HashMap<>(2);
                _columnsDbDeviceLastupdated.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
                _columnsDbDeviceLastupdated.put("last_updated", new TableInfo.Column("last_updated", "REAL", true, 0, null, 1));
                HashSet _foreignKeysDbDeviceLastupdated = new HashSet<>(0);
                HashSet _indicesDbDeviceLastupdated = new HashSet<>(0);
                TableInfo _infoDbDeviceLastupdated = new TableInfo("db_device_lastupdated", _columnsDbDeviceLastupdated, _foreignKeysDbDeviceLastupdated, _indicesDbDeviceLastupdated);
                TableInfo _existingDbDeviceLastupdated = TableInfo.read(_db, "db_device_lastupdated");
                if (!_infoDbDeviceLastupdated.equals(_existingDbDeviceLastupdated)) {
                    return new RoomOpenHelper.ValidationResult(false, "db_device_lastupdated(com.hp.babyplus.database.tables.DeviceDBLastUpdated).\n Expected:\n" + _infoDbDeviceLastupdated + "\n Found:\n" + _existingDbDeviceLastupdated);
                }
                // Reached only when all 27 tables matched. The null message is never shown.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "249b16bb271da9f1b603a2f1e1989d75", "69a40874ba2112389f17a3fa50896180");
        // Passes the context, the file name and the RoomOpenHelper delegate to the platform
        // open-helper configuration. The delegate then receives the create, upgrade and open
        // events from it.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(delegate).build();
        // The factory comes from the database configuration, so the concrete SQLite helper is
        // whatever the builder supplied.
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }
}
