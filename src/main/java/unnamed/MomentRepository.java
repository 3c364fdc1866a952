/*
 * Reads tracker moments, child records, profile settings and face-a-day data from the Room
 * database that databaseClient provides, mostly for the active child. Per-type load helpers append
 * rows into a list the caller owns, and a child id of -1 selects every child. The dispatchers
 * addMomentsForTracker, getMomentsForTrackerTypes and getLatestMoments route tracker types to
 * those helpers, and the latter two can sort the results newest start date first. When a query
 * raises SQLiteException, most paths ask databaseClient to recreate that table and carry on with
 * what they already have. Profile and child readers retry without photos when a blob is too large,
 * and they report exceptions to the crash reporter.
 */
package unnamed;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteException;

import com.hp.babyplus.database.BabyRoomDatabase;
import com.hp.babyplus.model.DiaryMoment;
import com.hp.babyplus.model.FaceADayMoment;
import com.hp.babyplus.model.GrowthMoment;
import com.hp.babyplus.model.MilestoneMoment;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.model.YearbookMoment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

public final class MomentRepository {
    /**
     * Supplies the Room database, the writable handle passed to the per-table recreate calls,
     * those recreate calls themselves and the crash reporter; every query in this class goes
     * through it.
     */
    public final DatabaseClient databaseClient;

    public MomentRepository(DatabaseClient databaseClient) {
        this.databaseClient = databaseClient;
    }

    /**
     * Kotlin default-argument bridge in which each set bit in mask replaces one argument with its
     * default. Bit 4 gives child id -1 (every child), bit 8 gives start 0 and bit 0x10 gives end
     * Long.MAX_VALUE. With mask 28 (4+8+16), as getMomentsForTracker passes, all three defaults
     * apply whatever values were given.
     */
    public static void addMomentsForTracker$default(MomentRepository repository, int trackerType, ArrayList moments,
            int childId, long startDate, long endDate, int mask, Object marker) {
        repository.addMomentsForTracker(trackerType, moments, (mask & 4) != 0 ? -1 : childId,
                (mask & 8) != 0 ? 0L : startDate, (mask & 0x10) != 0 ? Long.MAX_VALUE : endDate);
    }

    /**
     * Same default-argument scheme for getMomentForType: bit 2 sets the start to 0 and bit 4 sets
     * the end to Long.MAX_VALUE, so mask 6 asks for the whole time range.
     */
    public static Moment getMomentForType$default(MomentRepository repository, TrackerType trackerType, long startDate,
            long endDate, int mask, Object marker) {
        return repository.getMomentForType(trackerType, (mask & 2) != 0 ? 0L : startDate,
                (mask & 4) != 0 ? Long.MAX_VALUE : endDate);
    }

    // A child id of -1 loads the moments of all children.
    // On a broken table the loaders recreate it and return what was loaded so far.
    public final void loadMedications(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                // Mask 2 makes the DAO bridge apply its own default to the parameter after childId
                // in place of the 0 given here; the other getForChild$default calls in this class
                // follow the same pattern.
                moments.addAll(MedicationDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().medicationDao(), childId, 0, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().medicationDao().getAll());
            }
        } catch (SQLiteException e) {
            // The query throws before addAll runs, so this table adds nothing and the exception is
            // not passed on; rows appended by earlier loaders stay in the list.
            databaseClient.recreateMedicationTable(writableDatabase);
        }
    }

    public final void loadMemories(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                // Memories are read with a plain getForChild call that takes no default-argument
                // mask.
                moments.addAll(databaseClient.getDatabase().memoriesDao().getForChild(childId));
            } else {
                moments.addAll(databaseClient.getDatabase().memoriesDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateMemoryTable(writableDatabase);
        }
    }

    // Looks up the child-specific milestone id first, then the plain one.
    public final MilestoneMoment getMilestoneMoment(String milestoneId, int childId) {
        // The child-specific id joins the base id and the child id with an underscore, so id m1
        // and child 3 give m1_3.
        String childMilestoneId = milestoneId + "_" + childId;
        MilestoneMoment moment = databaseClient.getDatabase().milestoneDao().getMilestone(childId, childMilestoneId);
        // A row stored under the child-specific id wins over one stored under the base id.
        if (moment != null) {
            return moment;
        }
        // Both lookups also filter on childId; this second result is returned unchecked, so it may
        // be null like the first.
        return databaseClient.getDatabase().milestoneDao().getMilestone(childId, milestoneId);
    }

    public final void loadMilestones(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(databaseClient.getDatabase().milestoneDao().getForChild(childId));
            } else {
                moments.addAll(databaseClient.getDatabase().milestoneDao().getAll());
            }
        } catch (SQLiteException e) {
            // A failure here recreates all milestone tables through a single call.
            databaseClient.recreateMilestoneTables(writableDatabase);
        }
    }

    /**
     * Loads each requested tracker type for one child, or for all children with -1, within the
     * given range, collecting everything into one list. addMomentsForTracker matches the integer
     * codes against TrackerType codes, and an unknown code adds nothing.
     */
    public final List getMomentsForTrackerTypes(int childId, Integer[] trackerTypeArray, long startDate, long endDate) {
        ArrayList moments = new ArrayList<>();
        try {
            // Loaders with their own catch swallow SQLiteException. Others, such as the crying,
            // expressing and temperature loaders, throw out of this loop.
            for (Integer trackerType : trackerTypeArray) {
                addMomentsForTracker(trackerType, moments, childId, startDate, endDate);
            }
        } catch (Exception e) {
            // Any exception ends the loop early and returns the rows gathered so far without
            // sorting them.
            return moments;
        }
        // Sorting is skipped for a single type, so that result keeps the DAO's order. With two
        // types and three rows, the list is reordered newest start date first.
        if (trackerTypeArray.length > 1 && moments.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(moments, new DescStartDateComparator());
        }
        return moments;
    }

    /**
     * Always reads the active child (diary entries and moments through their loaders), and types
     * not listed give an empty list. The crying, expressing and temperature cases have no catch, so
     * an SQLiteException from them reaches the caller.
     */
    public final List getMomentsByType(TrackerType trackerType) {
        BabyRoomDatabase database = databaseClient.getDatabase();
        // The active child is read once per call and used by every case.
        int childId = database.activeChildDao().getActiveChildId();
        // Fetched before the switch because the catch branches pass it to the recreate calls; it
        // is obtained even for types whose case has no catch.
        SupportSQLiteDatabase writableDatabase = databaseClient.getDatabase().getOpenHelper().getWritableDatabase();
        List moments;
        switch (trackerType) {
            case SLEEPING:
                try {
                    // Each getAllForChild call returns the child's full list for that tracker,
                    // with no date filter.
                    moments = database.sleepDao().getAllForChild(childId);
                    break;
                } catch (SQLiteException e) {
                    // After a recreate, the type yields an empty list rather than an error.
                    databaseClient.recreateSleepTable(writableDatabase);
                    moments = new ArrayList<>();
                    break;
                }
            case CRYING:
                moments = database.cryingDao().getAllForChild(childId);
                break;
            case NURSING_FEED:
                try {
                    moments = database.nursingFeedDao().getAllForChild(childId);
                    break;
                } catch (SQLiteException e) {
                    databaseClient.recreateNursingFeedTable(writableDatabase);
                    moments = new ArrayList<>();
                    break;
                }
            case EXPRESSING:
                moments = database.expressingDao().getAllForChild(childId);
                break;
            case SOLID_FEED:
                try {
                    moments = database.solidFeedDao().getAllForChild(childId);
                    break;
                } catch (SQLiteException e) {
                    databaseClient.recreateSolidFeedTable(writableDatabase);
                    moments = new ArrayList<>();
                    break;
                }
            case BOTTLE_FEED:
                try {
                    moments = database.bottleFeedDao().getAllForChild(childId);
                    break;
                } catch (SQLiteException e) {
                    databaseClient.recreateBottleFeedTable(writableDatabase);
                    moments = new ArrayList<>();
                    break;
                }
            case NAPPY:
                try {
                    moments = database.nappyDao().getAllForChild(childId);
                    break;
                } catch (SQLiteException e) {
                    databaseClient.recreateNappyTable(writableDatabase);
                    moments = new ArrayList<>();
                    break;
                }
            case TEMPERATURE:
                moments = database.temperatureDao().getAllForChild(childId);
                break;
            case GROWTH_WEIGHT:
            case GROWTH_HEIGHT:
            case GROWTH_HEAD:
                try {
                    // All three growth kinds return the same full growth list for the child.
                    moments = database.growthDao().getMomentsForProfile(childId);
                    break;
                } catch (SQLiteException e) {
                    // Retries once the table has been recreated.
                    databaseClient.recreateGrowthTable(writableDatabase);
                    // The retry has no catch, so a second SQLiteException leaves this method.
                    moments = database.growthDao().getMomentsForProfile(childId);
                    break;
                }
            case DIARY:
                // The diary, memory and doctor-visit cases fill a fresh list through the loaders,
                // which handle their own table recreation.
                moments = new ArrayList<>();
                loadDiaries(childId, (ArrayList) moments, writableDatabase);
                break;
            case MEMORIES:
                moments = new ArrayList<>();
                loadMemories(childId, (ArrayList) moments, writableDatabase);
                break;
            case DOCTOR_VISIT_QUESTION:
                moments = new ArrayList<>();
                loadDoctorVisitQuestions(childId, (ArrayList) moments, writableDatabase);
                break;
            default:
                moments = new ArrayList<>();
                break;
        }
        return moments;
    }

    /**
     * Dispatches one integer tracker code to its loader by comparing it against each TrackerType's
     * code in turn; a code that matches none leaves the list untouched. Only the sleep, crying and
     * my-weight loaders receive the date range.
     */
    public final void addMomentsForTracker(int trackerType, ArrayList moments, int childId, long startDate,
            long endDate) {
        // Obtained on every call, including for the crying, expressing and temperature loaders,
        // which take no database handle.
        SupportSQLiteDatabase writableDatabase = databaseClient.getDatabase().getOpenHelper().getWritableDatabase();
        if (trackerType == TrackerType.TOOTH.getTrackerType()) {
            loadTeeth(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.SLEEPING.getTrackerType()) {
            loadSleepMoments(childId, moments, startDate, endDate, writableDatabase);
        } else if (trackerType == TrackerType.CRYING.getTrackerType()) {
            // loadCryings, loadExpressings and loadTemperatures have no catch, so their
            // SQLiteException reaches the caller of this method.
            loadCryings(childId, moments, startDate, endDate);
        } else if (trackerType == TrackerType.NURSING_FEED.getTrackerType()) {
            loadNursingFeeds(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.EXPRESSING.getTrackerType()) {
            loadExpressings(childId, moments);
        } else if (trackerType == TrackerType.SOLID_FEED.getTrackerType()) {
            loadSolidFeeds(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.BOTTLE_FEED.getTrackerType()) {
            loadBottleFeeds(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.GROWTH_WEIGHT.getTrackerType()
                || trackerType == TrackerType.GROWTH_HEIGHT.getTrackerType()
                || trackerType == TrackerType.GROWTH_HEAD.getTrackerType()) {
            // Any of the three growth codes loads the full set of growth rows through loadGrowths.
            loadGrowths(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.NAPPY.getTrackerType()) {
            loadNappies(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.MY_WEIGHT.getTrackerType()) {
            // My-weight rows take no child id; loadMyWeights anchors them on the active child's
            // birth date instead.
            loadMyWeights(moments, writableDatabase, startDate, endDate);
        } else if (trackerType == TrackerType.TEMPERATURE.getTrackerType()) {
            loadTemperatures(childId, moments);
        } else if (trackerType == TrackerType.MEDICATION.getTrackerType()) {
            loadMedications(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.VACCINE.getTrackerType()) {
            loadVaccines(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.DIARY.getTrackerType()) {
            loadDiaries(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.MEMORIES.getTrackerType()) {
            loadMemories(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.APPOINTMENTS.getTrackerType()) {
            loadAppointments(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.DOCTOR_VISIT_QUESTION.getTrackerType()) {
            loadDoctorVisitQuestions(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.YEARBOOK.getTrackerType()) {
            loadYearbooks(childId, moments, writableDatabase);
        } else if (trackerType == TrackerType.MILESTONE.getTrackerType()) {
            loadMilestones(childId, moments, writableDatabase);
        }
    }

    /**
     * Converts the active child's birth date to the start of that day in the default time zone,
     * then to seconds as a double. For example, a birth date of 90000000 ms under UTC becomes
     * 86400000 ms, and so 86400.0 for the lookup.
     */
    public final MyWeightMoment getMyWeightMomentForCurrentChild() {
        BabyProfile profile = getCurrentChildRecord();
        BaseDateTime time = new DateTime((long) profile.getBirthdate()).withTimeAtStartOfDay();
        return databaseClient.getDatabase().myWeightDao().getForDate(time.getMillis() / 1000.0);
    }

    /**
     * Recreates the nappy table on failure, the same call the nappy case of getMomentsByType
     * makes.
     */
    public final void loadNappies(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(NappyDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().nappyDao(), childId, 0, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().nappyDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateNappyTable(writableDatabase);
        }
    }

    public final List getActiveTrackerSettings() {
        // The version 7 schema has no tracker settings table.
        return java.util.Collections.emptyList();
    }

    public final void loadNursingFeeds(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(NursingFeedDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().nursingFeedDao(), childId, 0, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().nursingFeedDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateNursingFeedTable(writableDatabase);
        }
    }

    /**
     * Returns the string from the user profile DAO's getTheme query.
     */
    public final String getProfileId() {
        return databaseClient.getDatabase().userProfileDao().getTheme();
    }

    // Falls back to a single entry built from the basic profile columns.
    public final List getProfiles() {
        // Any exception, not only SQLiteException, switches to the fallback below.
        try {
            return databaseClient.getDatabase().userProfileDao().getProfiles();
        } catch (Exception e) {
            // The failure is recorded before the basic profile is read; if getBasicProfile also
            // fails, that exception leaves the method.
            databaseClient.getCrashReporter().recordException(e);
            ArrayList profiles = new ArrayList<>();
            BabySettings settings = new BabySettings();
            ProfileModel basicProfile = databaseClient.getDatabase().userProfileDao().getBasicProfile();
            settings.setFirstName(basicProfile.getFirstName());
            settings.setProfilePic(basicProfile.getProfilePic());
            Boolean pushNotifications = basicProfile.isPushNotifications();
            // A null push-notification flag is stored as false.
            settings.setPushNotifications(pushNotifications != null ? pushNotifications.booleanValue() : false);
            settings.setLiquidUnit(basicProfile.getLiquidUnit());
            settings.setWeightUnit(basicProfile.getWeightUnit());
            settings.setLengthUnit(basicProfile.getLengthUnit());
            settings.setGender(basicProfile.getGender());
            settings.setProfileId(basicProfile.getProfileId());
            settings.setRelationship(basicProfile.getRelationship());
            // The fallback always sets celsius and does not read a temperature unit from the basic
            // profile.
            settings.setTemperatureUnit("celsius");
            // The fallback list always holds exactly one entry, and unlike getCurrentProfile, no
            // table is recreated here.
            profiles.add(settings);
            return profiles;
        }
    }

    /**
     * Returns the latest moment of one measurement type for the active child within the range.
     * Weight, height and head each use their own growth query, and my weight goes through
     * getLatestMyWeightMoment. Any other type returns the shared EMPTY_GROWTH moment instead of
     * null.
     */
    public final Moment getMomentForType(TrackerType trackerType, long startDate, long endDate) {
        BabyRoomDatabase database = databaseClient.getDatabase();
        int childId = database.activeChildDao().getActiveChildId();
        switch (trackerType) {
            case GROWTH_WEIGHT:
                return database.growthDao().getWeightMoment(childId, startDate, endDate);
            case GROWTH_HEIGHT:
                return database.growthDao().getHeightMoment(childId, startDate, endDate);
            case GROWTH_HEAD:
                return database.growthDao().getHeadMoment(childId, startDate, endDate);
            case MY_WEIGHT:
                return getLatestMyWeightMoment(database, childId, startDate, endDate);
            default:
                return GrowthMoment.Companion.getEMPTY_GROWTH();
        }
    }

    /**
     * Only the sleeping and crying codes are queried, each passing the code on to its DAO; any
     * other code returns null.
     */
    public final Moment getSleepOrCryingMoment(int trackerType, int babyId) {
        return trackerType == TrackerType.SLEEPING.getTrackerType()
                ? databaseClient.getDatabase().sleepDao().getMoment(babyId, trackerType)
                : trackerType == TrackerType.CRYING.getTrackerType()
                        ? databaseClient.getDatabase().cryingDao().getMoment(babyId, trackerType) : null;
    }

    public final void loadSleepMoments(int childId, ArrayList moments, long startDate, long endDate,
            SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                // The date range applies only to a single child; the -1 path returns every sleep
                // row regardless of dates.
                moments.addAll(SleepDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().sleepDao(), childId, 0, startDate, endDate, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().sleepDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateSleepTable(writableDatabase);
        }
    }

    public final void loadSolidFeeds(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(SolidFeedDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().solidFeedDao(), childId, 0, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().solidFeedDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateSolidFeedTable(writableDatabase);
        }
    }

    /**
     * This loader has no catch, so a broken temperature table raises SQLiteException to the
     * caller.
     */
    public final void loadTemperatures(int childId, ArrayList moments) {
        if (childId != -1) {
            moments.addAll(TemperatureDao.DefaultImpls.getForChild$default(
                    databaseClient.getDatabase().temperatureDao(), childId, 0, 2, null));
        } else {
            moments.addAll(databaseClient.getDatabase().temperatureDao().getAll());
        }
    }

    /**
     * Teeth are read without a date range on either path.
     */
    public final void loadTeeth(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(ToothDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().toothDao(), childId, 0, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().toothDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateToothTable(writableDatabase);
        }
    }

    /**
     * Returns every row of the note DAO.
     */
    public final List getTrackers() {
        return databaseClient.getDatabase().noteDao().getAll();
    }

    /**
     * Takes the first entry of getProfiles, including its one-entry fallback, and returns a new
     * default BabySettings when the list is empty.
     */
    public final BabySettings getFirstProfile() {
        List profiles = getProfiles();
        if (!profiles.isEmpty()) {
            return (BabySettings) profiles.get(0);
        }
        return new BabySettings();
    }

    public final BabySettings getCurrentProfile() {
        try {
            return this.databaseClient.getDatabase().userProfileDao().getProfile();
        } catch (SQLiteBlobTooBigException e) {
            this.databaseClient.getCrashReporter().recordException(e);
            return this.databaseClient.getDatabase().userProfileDao().getProfileWithoutPhoto();
        } catch (Exception e) {
            // Rebuilds the profile from the basic columns and recreates the table.
            this.databaseClient.getCrashReporter().recordException(e);
            BabySettings profile = new BabySettings();
            // If getBasicProfile fails as well, that second exception leaves the method after the
            // first one was recorded.
            ProfileModel basicProfile = this.databaseClient.getDatabase().userProfileDao().getBasicProfile();
            profile.setFirstName(basicProfile.getFirstName());
            profile.setProfilePic(basicProfile.getProfilePic());
            Boolean pushNotifications = basicProfile.isPushNotifications();
            // A null flag becomes Boolean.FALSE.
            profile.setPushNotifications(pushNotifications == null ? Boolean.FALSE : pushNotifications);
            profile.setLiquidUnit(basicProfile.getLiquidUnit());
            profile.setWeightUnit(basicProfile.getWeightUnit());
            profile.setLengthUnit(basicProfile.getLengthUnit());
            profile.setGender(basicProfile.getGender());
            profile.setProfileId(basicProfile.getProfileId());
            profile.setRelationship(basicProfile.getRelationship());
            profile.setTemperatureUnit("celsius");
            DatabaseClient databaseClient = this.databaseClient;
            // The table is recreated only after the basic columns have been copied into the
            // returned profile.
            databaseClient.recreateUserProfileTable(databaseClient.getDatabase().getOpenHelper().getWritableDatabase());
            return profile;
        }
    }

    public final void loadVaccines(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(VaccineDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().vaccineDao(), childId, 0, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().vaccineDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateVaccineTable(writableDatabase);
        }
    }

    /**
     * Loads my-weight rows starting from the active child's birth date, as seconds at the start of
     * that day, within the given range. Any SQLiteException inside the try, including one from
     * reading the child record, leads to recreating the my-weight table.
     */
    public final void loadMyWeights(ArrayList moments, SupportSQLiteDatabase writableDatabase, long startDate, long endDate) {
        try {
            BaseDateTime time = new DateTime((long) getCurrentChildRecord().getBirthdate()).withTimeAtStartOfDay();
            moments.addAll(MyWeightDao.DefaultImpls.getFromDate$default(databaseClient.getDatabase().myWeightDao(),
                    time.getMillis() / 1000.0, 0, startDate, endDate, 2, null));
        } catch (SQLiteException e) {
            databaseClient.recreateMyWeightTable(writableDatabase);
        }
    }

    /**
     * Returns one more than the highest pid among all child records, or 1 when there are none. For
     * example, pids [1, 4, 2] sort to [4, 2, 1] and give 5. Gaps below the highest pid are not
     * reused.
     */
    public final int getNextRecordIndex() {
        List records = getAllChildRecords();
        if (records.isEmpty()) {
            return 1;
        }
        return ((BabyProfile) kotlin.collections.CollectionsKt.sortedWith(records, new DescendingRecordIndexComparator()).get(0)).getPid() + 1;
    }

    // Only yearbook pages whose file still exists are returned for a single child.
    public final void loadYearbooks(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                Iterable yearbooks = databaseClient.getDatabase().yearbookDao().getForChild(childId);
                ArrayList existing = new ArrayList<>();
                for (Object item : yearbooks) {
                    YearbookMoment moment = (YearbookMoment) item;
                    // Each row costs a file-system check, and rows whose file is missing are left
                    // out.
                    if (new File(moment.getFileName()).exists()) {
                        existing.add(item);
                    }
                }
                // Kept rows are appended in the DAO's order.
                moments.addAll(existing);
            } else {
                // The all-children path adds every yearbook row without checking files.
                moments.addAll(databaseClient.getDatabase().yearbookDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateYearbookTable(writableDatabase);
        }
    }

    public final int getActiveChildId() {
        return databaseClient.getDatabase().activeChildDao().getActiveChildId();
    }

    /**
     * Reads the active child's record, retrying without the photo when the blob is too large;
     * other SQLiteExceptions reach the caller.
     */
    public final BabyProfile getCurrentChildRecord() {
        int childId = databaseClient.getDatabase().activeChildDao().getActiveChildId();
        BabyProfileDao profileDao = databaseClient.getDatabase().babyProfileDao();
        BabyProfile profile;
        try {
            profile = profileDao.getById(childId);
        } catch (SQLiteBlobTooBigException e) {
            databaseClient.getCrashReporter().recordException(e);
            profile = profileDao.getByIdWithoutPhoto(childId);
        }
        return profile;
    }

    public final List getAllTrackerSettings() {
        // The version 7 schema has no tracker settings table.
        return java.util.Collections.emptyList();
    }

    /**
     * Reads face-a-day moments for the active child. If the query fails, the legacy query runs
     * first and the table is recreated afterwards, so the returned rows come from the legacy read.
     * A failure of the legacy read leaves the method.
     */
    public final List getFaceADayMoments() {
        try {
            return this.databaseClient.getDatabase().faceADayDao().getForChild(getActiveChildId());
        } catch (SQLiteException e) {
            List moments = this.databaseClient.getDatabase().faceADayDao().getForChildLegacy(getActiveChildId());
            DatabaseClient databaseClient = this.databaseClient;
            databaseClient.recreateFaceADayTable(databaseClient.getDatabase().getOpenHelper().getWritableDatabase());
            return moments;
        }
    }

    public final List getDefaultTrackerSettings() {
        // The version 7 schema has no tracker settings table.
        return java.util.Collections.emptyList();
    }

    public final List getMomentsForTracker(int trackerType) {
        ArrayList moments = new ArrayList<>();
        try {
            // Mask 28 sets bits 4, 8 and 16, so the 0 arguments are replaced by child id -1, start
            // 0 and end Long.MAX_VALUE. The result is every child's rows of this type, unsorted.
            addMomentsForTracker$default(this, trackerType, moments, 0, 0L, 0L, 28, null);
        } catch (Exception e) {
            // Whatever was loaded before the failure is returned.
        }
        return moments;
    }

    /**
     * Appointments ignore the date range that addMomentsForTracker holds.
     */
    public final void loadAppointments(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(AppointmentDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().appointmentDao(), childId, 0, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().appointmentDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateAppointmentTable(writableDatabase);
        }
    }

    /**
     * Same photo fallback as getCurrentChildRecord, for an explicit child id.
     */
    public final BabyProfile getChildRecord(int childId) {
        BabyProfile profile;
        try {
            profile = databaseClient.getDatabase().babyProfileDao().getById(childId);
        } catch (SQLiteBlobTooBigException e) {
            databaseClient.getCrashReporter().recordException(e);
            profile = databaseClient.getDatabase().babyProfileDao().getByIdWithoutPhoto(childId);
        }
        return profile;
    }

    public final List getAllChildRecords() {
        BabyProfileDao profileDao = databaseClient.getDatabase().babyProfileDao();
        List records;
        try {
            records = profileDao.getAll();
        } catch (SQLiteBlobTooBigException e) {
            databaseClient.getCrashReporter().recordException(e);
            records = profileDao.getAllWithoutPhotos();
        }
        return records;
    }

    public final void loadBottleFeeds(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(BottleFeedDao.DefaultImpls.getForChild$default(
                        databaseClient.getDatabase().bottleFeedDao(), childId, 0, 2, null));
            } else {
                moments.addAll(databaseClient.getDatabase().bottleFeedDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateBottleFeedTable(writableDatabase);
        }
    }

    /**
     * Counts the active child's rows for one tracker type. Types without a case, such as MEMORIES
     * or MILESTONE, count 0, and any exception is recorded and also gives 0.
     */
    public final int getMomentCount(TrackerType trackerType) {
        int count = 0;
        try {
            BabyRoomDatabase database = databaseClient.getDatabase();
            int childId = database.activeChildDao().getActiveChildId();
            switch (trackerType) {
                case SLEEPING:
                    count = database.sleepDao().getCount(childId);
                    break;
                case CRYING:
                    count = database.cryingDao().getCount(childId);
                    break;
                case NURSING_FEED:
                    count = database.nursingFeedDao().getCount(childId);
                    break;
                case EXPRESSING:
                    count = database.expressingDao().getCount(childId);
                    break;
                case SOLID_FEED:
                    count = database.solidFeedDao().getCount(childId);
                    break;
                case BOTTLE_FEED:
                    count = database.bottleFeedDao().getCount(childId);
                    break;
                case NAPPY:
                    count = database.nappyDao().getCount(childId);
                    break;
                case TEMPERATURE:
                    count = database.temperatureDao().getCount(childId);
                    break;
                // The three growth kinds use three different count queries: countByBabyId,
                // countByLatestType and countLatestMoments.
                case GROWTH_WEIGHT:
                    count = database.growthDao().countByBabyId(childId);
                    break;
                case GROWTH_HEIGHT:
                    count = database.growthDao().countByLatestType(childId);
                    break;
                case GROWTH_HEAD:
                    count = database.growthDao().countLatestMoments(childId);
                    break;
                case TOOTH:
                    count = database.toothDao().getCount(childId);
                    break;
                case MY_WEIGHT:
                    // The my-weight count takes no child id.
                    count = database.myWeightDao().getCount();
                    break;
                case MEDICATION:
                    count = database.medicationDao().getCount(childId);
                    break;
                case VACCINE:
                    count = database.vaccineDao().getCount(childId);
                    break;
                case DIARY:
                    count = database.diaryDao().getCount(childId);
                    break;
                case YEARBOOK:
                    {
                        // Counts only yearbook pages whose file still exists.
                        Iterable yearbooks = databaseClient.getDatabase().yearbookDao().getForChild(childId);
                        ArrayList existing = new ArrayList<>();
                        for (Object item : yearbooks) {
                            YearbookMoment moment = (YearbookMoment) item;
                            if (new File(moment.getFileName()).exists()) {
                                existing.add(item);
                            }
                        }
                        // The count is the size of the filtered list, so rows whose file is
                        // missing do not count.
                        count = existing.size();
                        break;
                    }
                case FACE_A_DAY:
                    count = databaseClient.getDatabase().faceADayDao().getCount(childId);
                    break;
                default:
                    break;
            }
            return count;
        } catch (Exception e) {
            databaseClient.getCrashReporter().recordException(e);
            return 0;
        }
    }

    /**
     * This loader has no catch, so a broken crying table raises SQLiteException to the caller. The
     * date range is used only for a single child.
     */
    public final void loadCryings(int childId, ArrayList moments, long startDate, long endDate) {
        if (childId != -1) {
            moments.addAll(CryingDao.DefaultImpls.getForChild$default(
                    databaseClient.getDatabase().cryingDao(), childId, 0, startDate, endDate, 2, null));
        } else {
            moments.addAll(databaseClient.getDatabase().cryingDao().getAll());
        }
    }

    /**
     * Diaries use a plain getForChild with no default-argument mask, and a failure recreates the
     * diary table.
     */
    public final void loadDiaries(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(databaseClient.getDatabase().diaryDao().getForChild(childId));
            } else {
                moments.addAll(databaseClient.getDatabase().diaryDao().getAll());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateDiaryTable(writableDatabase);
        }
    }

    /**
     * The date value is passed as the diary row's id.
     */
    public final DiaryMoment getDiaryMoment(long date) {
        return databaseClient.getDatabase().diaryDao().getById(date);
    }

    public final void loadDoctorVisitQuestions(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                moments.addAll(databaseClient.getDatabase().doctorVisitQuestionDao().getForChild(childId));
            } else {
                moments.addAll(databaseClient.getDatabase().doctorVisitQuestionDao().getAll());
            }
        } catch (SQLiteException e) {
            // A failure here recreates the milestone tables, the same call loadMilestones makes.
            databaseClient.recreateMilestoneTables(writableDatabase);
        }
    }

    /**
     * This loader has neither a catch nor a date range; expressing rows are read whole for one
     * child or for all children.
     */
    public final void loadExpressings(int childId, ArrayList moments) {
        if (childId != -1) {
            moments.addAll(ExpressingDao.DefaultImpls.getForChild$default(
                    databaseClient.getDatabase().expressingDao(), childId, 0, 2, null));
        } else {
            moments.addAll(databaseClient.getDatabase().expressingDao().getAll());
        }
    }

    // Dates are given in milliseconds and stored in seconds.
    public final FaceADayMoment getFaceADayMoment(long startDate, long endDate, int childId) {
        long divisor = 1000;
        // startDate / divisor is long division done before widening to double, so sub-second parts
        // are dropped: 1500 ms gives 1.0, not 1.5.
        double start = startDate / divisor;
        double end = endDate / divisor;
        FaceADayMoment moment;
        try {
            // The current query filters by child id.
            moment = this.databaseClient.getDatabase().faceADayDao().getBetween(start, end, childId);
        } catch (SQLiteException e) {
            // The legacy fallback query takes no child id, and its result is read before the table
            // is recreated.
            moment = this.databaseClient.getDatabase().faceADayDao().getBetweenLegacy(start, end);
            DatabaseClient databaseClient = this.databaseClient;
            databaseClient.recreateFaceADayTable(databaseClient.getDatabase().getOpenHelper().getWritableDatabase());
        }
        return moment;
    }

    /**
     * Reads the face-a-day settings stored for the active child.
     */
    public final MeasureSpec getChildSettings() {
        return databaseClient.getDatabase().faceADayGlobalDao().getChildSettings(getActiveChildId());
    }

    public final PlaybackSettings getGlobalSettings() {
        return databaseClient.getDatabase().faceADayGlobalDao().getGlobalSettings();
    }

    public final void loadGrowths(int childId, ArrayList moments, SupportSQLiteDatabase writableDatabase) {
        try {
            if (childId != -1) {
                // A single child uses getMomentsForProfile, the same query getMomentsByType uses,
                // while -1 reads every growth row.
                moments.addAll(databaseClient.getDatabase().growthDao().getMomentsForProfile(childId));
            } else {
                moments.addAll(databaseClient.getDatabase().growthDao().getAllMoments());
            }
        } catch (SQLiteException e) {
            databaseClient.recreateGrowthTable(writableDatabase);
        }
    }

    /**
     * Returns the string from the temperature DAO's getMaxTemperature query for the child.
     */
    public final String getTemperatureUnit(int childId) {
        return databaseClient.getDatabase().temperatureDao().getMaxTemperature(childId);
    }

    /**
     * Returns the newest moment across the given types, or null when none was found. Because null
     * entries sort last, the first element is null only when every entry is null.
     */
    public final Moment getLatestMoment(List trackerTypes, long startDate, long endDate) {
        List moments = getLatestMoments(trackerTypes, startDate, endDate);
        return !moments.isEmpty() ? (Moment) moments.get(0) : null;
    }

    // A table that fails is recreated; a failure while recreating stops the loop.
    public final List getLatestMoments(List trackerTypes, long startDate, long endDate) {
        BabyRoomDatabase database = databaseClient.getDatabase();
        // The active child is read once, while the writable handle is fetched anew for each type.
        int childId = database.activeChildDao().getActiveChildId();
        ArrayList moments = new ArrayList<>();
        try {
            for (Object item : trackerTypes) {
                TrackerType type = (TrackerType) item;
                SupportSQLiteDatabase writableDatabase = databaseClient.getDatabase().getOpenHelper().getWritableDatabase();
                switch (type) {
                    case SLEEPING:
                        try {
                            // The DAO's result is added without a null check; the null-safe
                            // comparator at the end accepts null entries.
                            moments.add(SleepDao.DefaultImpls.getLatest$default(database.sleepDao(), childId, 0,
                                    startDate, endDate, 2, null));
                        } catch (SQLiteException e) {
                            databaseClient.recreateSleepTable(writableDatabase);
                        }
                        break;
                    case NURSING_FEED:
                        try {
                            moments.add(NursingFeedDao.DefaultImpls.getLatest$default(database.nursingFeedDao(),
                                    childId, 0, startDate, endDate, 2, null));
                        } catch (SQLiteException e) {
                            databaseClient.recreateNursingFeedTable(writableDatabase);
                        }
                        break;
                    case EXPRESSING:
                        // This case has no inner catch, so an SQLiteException from the expressing
                        // table goes to the outer catch and ends the loop.
                        moments.add(ExpressingDao.DefaultImpls.getLatest$default(database.expressingDao(), childId,
                                0, startDate, endDate, 2, null));
                        break;
                    case BOTTLE_FEED:
                        try {
                            moments.add(BottleFeedDao.DefaultImpls.getLatest$default(database.bottleFeedDao(),
                                    childId, 0, startDate, endDate, 2, null));
                        } catch (SQLiteException e) {
                            databaseClient.recreateBottleFeedTable(writableDatabase);
                        }
                        break;
                    case SOLID_FEED:
                        try {
                            moments.add(SolidFeedDao.DefaultImpls.getLatest$default(database.solidFeedDao(),
                                    childId, 0, startDate, endDate, 2, null));
                        } catch (SQLiteException e) {
                            databaseClient.recreateSolidFeedTable(writableDatabase);
                        }
                        break;
                    case GROWTH_WEIGHT:
                    case GROWTH_HEIGHT:
                    case GROWTH_HEAD:
                        try {
                            Moment moment = getMomentForType(type, startDate, endDate);
                            // A null growth moment is skipped here, unlike in the other cases.
                            // getMomentForType reads the active child again.
                            if (moment != null) {
                                moments.add(moment);
                            }
                        } catch (SQLiteException e) {
                            databaseClient.recreateGrowthTable(writableDatabase);
                        }
                        break;
                    case NAPPY:
                        try {
                            NappyDao nappyDao = database.nappyDao();
                            long divisor = 1000;
                            // The range is converted to seconds by long division, so 5500 and 9999
                            // become 5 and 9.
                            moments.add(nappyDao.findNappyMoment(childId, startDate / divisor, endDate / divisor));
                        } catch (SQLiteException e) {
                            databaseClient.recreateNappyTable(writableDatabase);
                        }
                        break;
                    case MY_WEIGHT:
                        try {
                            // getLatestMyWeightMoment has already set the MY_WEIGHT code on the
                            // moment.
                            moments.add(getLatestMyWeightMoment(database, childId, startDate, endDate));
                        } catch (SQLiteException e) {
                            databaseClient.recreateMyWeightTable(writableDatabase);
                        }
                        break;
                    case MEMORIES:
                        try {
                            MemoriesDao memoryDao = database.memoriesDao();
                            long divisor = 1000;
                            moments.add(memoryDao.findMoment(childId, startDate / divisor, endDate / divisor));
                        } catch (SQLiteException e) {
                            databaseClient.recreateMemoryTable(writableDatabase);
                        }
                        break;
                    case YEARBOOK:
                        try {
                            // All of the child's yearbook rows are added, with no date range or
                            // file check.
                            moments.addAll(database.yearbookDao().getForChild(childId));
                        } catch (SQLiteException e) {
                            databaseClient.recreateYearbookTable(writableDatabase);
                        }
                        break;
                    // Types without a case, such as CRYING or TEMPERATURE, add nothing.
                    default:
                        break;
                }
            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught here, for instance one from a recreate call, and the
            // rows gathered so far are still sorted and returned. Other exceptions leave the
            // method.
            databaseClient.getCrashReporter().recordException(e);
        }
        // Sorted newest start date first, with null entries last.
        return kotlin.collections.CollectionsKt.sortedWith(moments, new NullSafeDescStartDateComparator());
    }

    /**
     * Sets the MY_WEIGHT code on the DAO's moment before returning it; a null result is returned
     * unchanged.
     */
    public final MyWeightMoment getLatestMyWeightMoment(BabyRoomDatabase database, int childId, long startDate,
            long endDate) {
        MyWeightMoment moment = database.myWeightDao().getLatest(childId, startDate, endDate);
        if (moment != null) {
            moment.setTrackerType(TrackerType.MY_WEIGHT.getTrackerType());
        }
        return moment;
    }

    /**
     * Returns the numeric value the device DAO stores for the device id.
     */
    public final double getDeviceValue(String deviceId) {
        return databaseClient.getDatabase().deviceDao().getValue(deviceId);
    }
}
