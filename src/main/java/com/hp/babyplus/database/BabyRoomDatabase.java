/*
 * Declares the app's Room database as an abstract class whose only members are accessors, each
 * returning one DAO for one group of records. Callers fetch a DAO here and run their queries
 * through it, and this class keeps no state or call order of its own.
 */
package com.hp.babyplus.database;

import androidx.room.RoomDatabase;

import com.hp.babyplus.database.dao.GrowthDao;

import unnamed.ActiveChildDao;
import unnamed.AppointmentDao;
import unnamed.BabyProfileDao;
import unnamed.BottleFeedDao;
import unnamed.CryingDao;
import unnamed.DeviceDBLastUpdatedDao;
import unnamed.DiaryDao;
import unnamed.DoctorVisitQuestionDao;
import unnamed.ExpressingDao;
import unnamed.FaceADayDao;
import unnamed.FaceADayGlobalDao;
import unnamed.MediaFilesDao;
import unnamed.MedicationDao;
import unnamed.MemoriesDao;
import unnamed.MilestoneDao;
import unnamed.MyWeightDao;
import unnamed.NappyDao;
import unnamed.NursingFeedDao;
import unnamed.ProfileDao;
import unnamed.SleepDao;
import unnamed.SolidFeedDao;
import unnamed.TemperatureDao;
import unnamed.ToothDao;
import unnamed.TrackerDetailDao;
import unnamed.VaccineDao;
import unnamed.YearbookDao;

public abstract class BabyRoomDatabase extends RoomDatabase {
    public abstract ActiveChildDao activeChildDao();

    public abstract AppointmentDao appointmentDao();

    public abstract BabyProfileDao babyProfileDao();

    public abstract BottleFeedDao bottleFeedDao();

    public abstract CryingDao cryingDao();

    /**
     * The method name differs from the type: this returns the DeviceDBLastUpdatedDao.
     */
    public abstract DeviceDBLastUpdatedDao deviceDao();

    public abstract DiaryDao diaryDao();

    public abstract DoctorVisitQuestionDao doctorVisitQuestionDao();

    public abstract ExpressingDao expressingDao();

    public abstract FaceADayDao faceADayDao();

    public abstract FaceADayGlobalDao faceADayGlobalDao();

    /**
     * Growth is the only DAO imported from the database dao package; the rest come from the
     * unnamed package.
     */
    public abstract GrowthDao growthDao();

    /**
     * Named mediaSyncDao, but it returns the MediaFilesDao.
     */
    public abstract MediaFilesDao mediaSyncDao();

    public abstract MedicationDao medicationDao();

    public abstract MemoriesDao memoriesDao();

    public abstract MilestoneDao milestoneDao();

    public abstract MyWeightDao myWeightDao();

    public abstract NappyDao nappyDao();

    public abstract NursingFeedDao nursingFeedDao();

    public abstract SleepDao sleepDao();

    public abstract SolidFeedDao solidFeedDao();

    public abstract TemperatureDao temperatureDao();

    public abstract ToothDao toothDao();

    /**
     * Named noteDao, but it returns the TrackerDetailDao.
     */
    public abstract TrackerDetailDao noteDao();

    /**
     * Named userProfileDao, but it returns the ProfileDao; the baby's profile has its own
     * accessor, babyProfileDao.
     */
    public abstract ProfileDao userProfileDao();

    public abstract VaccineDao vaccineDao();

    public abstract YearbookDao yearbookDao();

}
