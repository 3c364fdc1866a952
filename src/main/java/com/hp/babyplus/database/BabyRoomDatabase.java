package com.hp.babyplus.database;

import androidx.room.RoomDatabase;

import com.hp.babyplus.database.dao.GrowthDao;

import unnamed.AppointmentDao;
import unnamed.BabyTemperatureDaoContract;
import unnamed.BottleFeedDao;
import unnamed.DairyNoteDao;
import unnamed.DiaryMomentDao;
import unnamed.ExpressingDao;
import unnamed.FaceADayGlobalDao;
import unnamed.FaceADayMomentDao;
import unnamed.HealthMedLogDao;
import unnamed.ItemStore;
import unnamed.ItemStore2;
import unnamed.MedicationDao;
import unnamed.MomentDataSource;
import unnamed.MyMilestonesDao;
import unnamed.MyWeightDao;
import unnamed.NappyMomentDao;
import unnamed.NursingDataRepository;
import unnamed.PageHost;
import unnamed.SleepDataRepository;
import unnamed.SolidFeedDao;
import unnamed.StatefulController;
import unnamed.SummaryDao;
import unnamed.TextEditState;
import unnamed.ToothLogDao;
import unnamed.TrackerDataSource;
import unnamed.CryingRepository;

/**
 * Room's database for all baby and profile data. Each abstract getter hands out one accessor, and
 * Room generates its implementation, so the returned types must be Room DAOs. The getters are
 * listed in no meaningful order, and callers reach every store only through these getters. A new
 * store needs a getter here as well as its own accessor type. Never construct this class directly;
 * obtain it through Room's builder.
 */
public abstract class BabyRoomDatabase extends RoomDatabase {
    public abstract ExpressingDao getExpressingDao();

    public abstract CryingRepository getCryingRepository();

    public abstract SolidFeedDao getSolidFeedDao();

    public abstract SleepDataRepository getSleepDataRepository();

    public abstract PageHost getPageHost();

    public abstract BabyTemperatureDaoContract getBabyTemperatureDaoContract();

    public abstract MedicationDao getMedicationDao();

    public abstract SummaryDao getSummaryDao();

    public abstract DairyNoteDao getDairyNoteDao();

    public abstract TextEditState getTextEditState();

    public abstract AppointmentDao getAppointmentDao();

    public abstract ItemStore2 getItemStore2();

    public abstract FaceADayMomentDao getFaceADayMomentDao();

    public abstract ItemStore getItemStore();

    public abstract DiaryMomentDao getDiaryMomentDao();

    public abstract HealthMedLogDao getHealthMedLogDao();

    public abstract StatefulController getStatefulController();

    public abstract ToothLogDao getToothLogDao();

    public abstract NursingDataRepository getNursingDataRepository();

    public abstract MyMilestonesDao getMyMilestonesDao();

    public abstract NappyMomentDao getNappyMomentDao();

    public abstract MomentDataSource getMomentDataSource();

    public abstract BottleFeedDao getBottleFeedDao();

    public abstract GrowthDao getGrowthDao();

    public abstract MyWeightDao getMyWeightDao();

    public abstract TrackerDataSource getTrackerDataSource();

    public abstract FaceADayGlobalDao getFaceADayGlobalDao();

}
