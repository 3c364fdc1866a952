/*
 * Opens the app's Room database and upgrades older on-disk schemas to the table shapes Room
 * expects. buildDatabase registers the chain 1→3, 3→4, 4→5, 5→6 and 6→7 with Room. The 5→6 step
 * runs the SupportSQLiteDatabase helpers of this class in a fixed order, while runAllMigrations
 * runs a parallel set of helpers on a framework SQLiteDatabase. Most table helpers copy rows into
 * a table named with a _new suffix, drop the old table and rename the copy. On failure they report
 * through appInterface, then either try another source layout or leave a usable table behind,
 * sometimes an empty one. The recreate methods replace a single table with an empty one in its
 * current shape.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.core.os.ConfigurationCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.database.BabyRoomDatabase;
import com.hp.babyplus.model.TrackerType;
import com.hp.babyplus.utils.FileTasks;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.io.FileSystemException;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;

/**
 * Keeps at most one BabyRoomDatabase in database. The migration helpers receive the database they
 * act on as a parameter. The only state they share is context, used for preferences, locale and
 * external files, and appInterface, which receives the exceptions the helpers report.
 */
public final class DatabaseClient implements BabyDatabaseManager {
    /**
     * A single shared instance; Companion declares nothing beyond an empty constructor, so it
     * carries no state.
     */
    public static final Companion companion = new Companion();
    public final Context context;
    public final FileTasks fileTasks;
    public final AppInterface appInterface;
    /**
     * Null until buildDatabase runs, and again for the short gap inside resetDatabase; getDatabase
     * throws a NullPointerException while it is null.
     */
    public BabyRoomDatabase database;
    /**
     * These five migrations are created once in the constructor and passed to Room by
     * buildDatabase, which chains them by start and end version; to reach version 7, a version 3
     * file runs 3→4, 4→5, 5→6 and 6→7 in turn.
     */
    public final Migration migrationOneToThree;
    public final Migration migrationThreeToFour;
    public final Migration migrationFourToFive;

    public final Migration migrationFiveToSix;
    public final Migration migrationSixToSeven;

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Stores the collaborators and builds the migration objects only; no database is opened until
     * buildDatabase is called, so getDatabase fails before that.
     */
    public DatabaseClient(Context context, FileTasks fileTasks, AppInterface appInterface) {
        this.context = context;
        this.fileTasks = fileTasks;
        this.appInterface = appInterface;

        this.migrationOneToThree = new MigrationOneToThree();

        this.migrationThreeToFour = new MigrationThreeToFour();

        this.migrationFourToFive = new MigrationFourToFive();

        // Converts the tables of the old SQLite schema to the Room schema
        this.migrationFiveToSix = new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Runs first, while baby_sleep still has its old layout, and adds one row per baby
                // for which TrackerConstants.buildTrackerState returns a state.
                // migrateSleepDuration further down copies those rows with the rest, and their
                // duration becomes 0.0, because endDate 0 minus a positive startDate is below
                // zero.
                insertSleepSessions(database, TrackerType.SLEEPING);
                // Must run before migrateMedLog, migrateAppointments and migrateVaccineLog, whose
                // fallback paths insert notes into tracker_detail, a table this call creates when
                // it is missing.
                createTrackerTables(database);
                migrateMedLog(database);
                migrateProfile(database);
                migrateNursingFeed(database);
                migrateFaceADayPk(database);
                migrateWeight(database);
                migrateGrowth(database);
                migrateSolidFeed(database);
                migrateMoments(database);
                migrateAppointments(database);
                migrateToothLog(database);
                migrateSleepDuration(database);
                migrateActiveChild(database);
                migrateBabyProfile(database);
                migrateBottleFeed(database);
                migrateNappy(database);
                migrateMediaFiles(database);
                migrateDiaryNote(database);
                migrateQuestions(database);
                // Only the table is prepared here; moving an existing YearBook.pdf into
                // baby_yearbook happens in migrateYearbook on the framework path.
                createYearbookTable(database);
                migrateFaceADayGlobal(database);
                migrateMilestones(database);
                migrateVaccineLog(database);
            }
        };

        this.migrationSixToSeven = new MigrationSixToSeven();

    }


    /**
     * Rebuilds active_child so babyid becomes a non-null integer primary key. On any failure the
     * table is replaced with an empty one whose babyid defaults to 1, so the copied rows are lost.
     */
    public final void activeChildTableFallback(SQLiteDatabase sqDatabase) {
        try {
            // SQLite cannot change a column's constraints in place, hence the create, copy, drop
            // and rename sequence used throughout this class; the copy happens before the drop, so
            // a failed INSERT leaves the old table intact until the catch block runs.
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS active_child_new (babyid INTEGER PRIMARY KEY NOT NULL)");
            // A babyid repeated in the old table breaks the new primary key and aborts the whole
            // INSERT.
            sqDatabase.execSQL("INSERT INTO active_child_new (babyid) SELECT babyid FROM active_child");
            sqDatabase.execSQL("DROP TABLE active_child");
            sqDatabase.execSQL("ALTER TABLE active_child_new RENAME TO active_child");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            // The half-built copy is removed before the old table, so the CREATE IF NOT EXISTS
            // below does not find an old active_child and skip; it builds the new layout.
            sqDatabase.execSQL("DROP TABLE active_child_new");
            sqDatabase.execSQL("DROP TABLE active_child");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  active_child (babyid INTEGER DEFAULT 1 PRIMARY KEY NOT NULL) ");
        }
    }

    /**
     * Framework counterpart of migrateBottleFeed; unlike it, recovery drops the original table as
     * well, so a failed copy leaves baby_bottlefeed empty.
     */
    public final void migrateBottleFeedLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_bottlefeed_new (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , amountML REAL NOT NULL, isFormula INTEGER NOT NULL, babyid INTEGER NOT NULL, date REAL NOT NULL)");
            // Rows with a null babyid or date are left behind. A null amountML or isFormula is not
            // filtered out, so under the new NOT NULL columns it makes the whole INSERT fail.
            sqDatabase.execSQL("INSERT INTO baby_bottlefeed_new (pk, amountML, isFormula, babyid, date)  SELECT pk, amountML, isFormula, babyid, date FROM baby_bottlefeed where babyid is not null and date is not null");
            sqDatabase.execSQL("DROP TABLE baby_bottlefeed");
            sqDatabase.execSQL("ALTER TABLE baby_bottlefeed_new RENAME TO baby_bottlefeed");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE baby_bottlefeed_new");
            sqDatabase.execSQL("DROP TABLE baby_bottlefeed");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_bottlefeed (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , amountML REAL NOT NULL, isFormula INTEGER NOT NULL, babyid INTEGER NOT NULL, date REAL NOT NULL)");
        }
    }

    /**
     * Used by the 5→6 Room migration. Recovery drops only the copy. If the failure happened before
     * the old table was dropped, CREATE IF NOT EXISTS finds that table and its rows stay; if it
     * happened after, an empty table is created.
     */
    public final void migrateBottleFeed(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_bottlefeed_new (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , amountML REAL NOT NULL, isFormula INTEGER NOT NULL, babyid INTEGER NOT NULL, date REAL NOT NULL)");
            sqDatabase.execSQL("INSERT INTO baby_bottlefeed_new (pk, amountML, isFormula, babyid, date)  SELECT pk, amountML, isFormula, babyid, date FROM baby_bottlefeed where babyid is not null and date is not null");
            sqDatabase.execSQL("DROP TABLE baby_bottlefeed");
            sqDatabase.execSQL("ALTER TABLE baby_bottlefeed_new RENAME TO baby_bottlefeed");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE baby_bottlefeed_new");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_bottlefeed (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , amountML REAL NOT NULL, isFormula INTEGER NOT NULL, babyid INTEGER NOT NULL, date REAL NOT NULL)");
        }
    }

    /**
     * Shared recovery for both nursing-feed entry points; obj may be a framework or a support
     * database, since executeSql accepts either. All rows are discarded and an empty
     * baby_nursingfeed with the per-side duration columns is created.
     */
    public final void recoverNursingFeed(Exception exception, Object obj) {
        appInterface.reportException(exception);
        executeSql(obj, "DROP TABLE baby_nursingfeed_new");
        executeSql(obj, "DROP TABLE baby_nursingfeed");
        executeSql(obj, "CREATE TABLE IF NOT EXISTS baby_nursingfeed(pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , babyid INTEGER NOT NULL, startDate REAL NOT NULL, endDate REAL, leftDuration REAL, rightDuration REAL, nursingSide TEXT, startingBreast TEXT)");
    }

    /**
     * Wraps the split in its own transaction. The catch runs recovery inside the same transaction,
     * and the finally block marks it successful before ending it. So whichever finished last, the
     * split or the empty-table recovery, is committed.
     */
    public final void splitNursingFeedSidesTransactional(SupportSQLiteDatabase sqDatabase) {
        sqDatabase.beginTransaction();
        try {
            splitNursingFeedSides(sqDatabase);
        } catch (Exception ex) {
            recoverNursingFeed(ex, sqDatabase);
        } finally {
            sqDatabase.setTransactionSuccessful();
            sqDatabase.endTransaction();
        }
    }


    /**
     * Framework path with no transaction of its own, so each statement of the split takes effect
     * as it runs; recoverNursingFeed cleans up after a failure part way through.
     */
    public final void splitNursingFeedSidesLegacy(SQLiteDatabase sqDatabase) {
        try {
            splitNursingFeedSides(sqDatabase);
        } catch (Exception ex) {
            recoverNursingFeed(ex, sqDatabase);
        }
    }

    /**
     * Turns one combined nursing duration into per-side durations, with three INSERTs, one for
     * each recognised nursingSide. A 'both' row with startDate 1000 and endDate 1600 gets 300 on
     * each side; a 'left' row with the same times gets 600 left and 0 right. Rows whose side
     * matches none of the cases, such as NULL or other text, are not copied and disappear with the
     * DROP.
     */
    public final void splitNursingFeedSides(Object obj) {
        executeSql(obj, "CREATE TABLE IF NOT EXISTS baby_nursingfeed_new (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , babyid INTEGER NOT NULL, startDate REAL NOT NULL, endDate REAL, leftDuration REAL, rightDuration REAL, nursingSide TEXT, startingBreast TEXT)");
        // An empty nursingSide is treated like 'both': the durations are halved and startingBreast
        // becomes 'both', while nursingSide keeps its original text.
        executeSql(obj, "INSERT INTO baby_nursingfeed_new (pk, babyid, startDate, endDate, leftDuration, rightDuration, nursingSide, startingBreast)  SELECT pk, babyid, startDate, endDate, (endDate-startDate)/2, (endDate-startDate)/2, nursingSide, 'both' FROM baby_nursingfeed where nursingSide = 'both' OR nursingSide = ''");
        executeSql(obj, "INSERT INTO baby_nursingfeed_new (pk, babyid, startDate, endDate, leftDuration, rightDuration, nursingSide, startingBreast)  SELECT pk, babyid, startDate, endDate, endDate-startDate, 0, nursingSide, 'left' FROM baby_nursingfeed where nursingSide = 'left'");
        executeSql(obj, "INSERT INTO baby_nursingfeed_new (pk, babyid, startDate, endDate, leftDuration, rightDuration, nursingSide, startingBreast)  SELECT pk, babyid, startDate, endDate, 0, endDate-startDate, nursingSide, 'right' FROM baby_nursingfeed where nursingSide = 'right'");
        executeSql(obj, "DROP TABLE baby_nursingfeed");
        executeSql(obj, "ALTER TABLE baby_nursingfeed_new RENAME TO baby_nursingfeed");
    }

    // Runs the statement on either a framework or a support database
    public final void executeSql(Object obj, String str) {
        // Any other type, null included, matches neither branch and the statement is skipped
        // without error, so every step of a shared helper does nothing for such an argument.
        if (obj instanceof SQLiteDatabase) {
            ((SQLiteDatabase) obj).execSQL(str);
        } else if (obj instanceof SupportSQLiteDatabase) {
            ((SupportSQLiteDatabase) obj).execSQL(str);
        }
    }

    /**
     * Framework entry to rebuildProfileTable; str is written as feedingunits in every copied
     * profile row.
     */
    public final void updateProfileLegacy(SQLiteDatabase sqDatabase, String str) {
        rebuildProfileTable(sqDatabase, str);
    }

    /**
     * Support-database entry to the same rebuild, used by migrateProfile during the 5→6 migration.
     */
    public final void updateProfile(SupportSQLiteDatabase sqDatabase, String str) {
        rebuildProfileTable(sqDatabase, str);
    }

    /**
     * Reads the liquid unit from AppPreferences at migration time, so the currently stored
     * preference becomes feedingunits of the profile rows.
     */
    public final void migrateProfile(SupportSQLiteDatabase sqDatabase) {
        updateProfile(sqDatabase, new AppPreferences(this.context).getUnitsForLiquid());
    }

    /**
     * Rebuilds profile with the feeding and temperature unit columns. The device's first locale
     * decides the defaults: a locale accepted by AppConstants.isSupportedLocale gets Fahrenheit
     * and inches, any other gets Celsius and centimetres. str and both units are spliced into the
     * SQL text directly, not bound as arguments.
     */
    public final void rebuildProfileTable(Object obj, String str) {
        // If the locale list yields null, String.valueOf passes on the text "null", which is then
        // checked like any other locale name.
        boolean isSupportedLocale = AppConstants.isSupportedLocale(String.valueOf(ConfigurationCompat.getLocales(this.context.getResources().getConfiguration()).get(0)));
        String temperatureUnit = isSupportedLocale ? AppConstants.getUnitFahrenheit() : AppConstants.getUnitCelsius();
        String lengthUnit = isSupportedLocale ? AppConstants.getUnitIn() : AppConstants.getUnitCm();
        try {
            executeSql(obj, "CREATE TABLE IF NOT EXISTS profile_new (pid INTEGER PRIMARY KEY NOT NULL ,name TEXT, lastname TEXT, relationship TEXT, gender TEXT, showweek TEXT, units TEXT, lengthunits TEXT, pushnotification INTEGER NOT NULL, duedate REAL, previousduedate REAL, photo BLOB, healthkit INTEGER, theme TEXT, feedingunits TEXT, startweek TEXT, temperatureunits TEXT)");
            // Old units values are renamed in the copy: 'metric' becomes 'kg', 'us' becomes 'lb',
            // and anything else passes through. A null lengthunits takes lengthUnit chosen above.
            // temperatureunits is not in the column list, so it starts null until the next
            // statement.
            executeSql(obj, "INSERT INTO profile_new (pid, name, lastname, relationship, gender, showweek,units,lengthunits,pushnotification,duedate,previousduedate,photo,healthkit,theme,feedingunits,startweek) SELECT pid, name, lastname, relationship, gender, showweek,case units when \"metric\" then \"kg\" when \"us\" then \"lb\" else units end, case when lengthunits IS NULL then \"" + lengthUnit + "\" else lengthunits end, pushnotification,duedate,previousduedate,photo,healthkit,theme,\"" + str + "\",startweek FROM profile");
            // Sets the same locale-derived unit on every row, because the SELECT above never reads
            // an old temperatureunits value.
            executeSql(obj, "UPDATE profile_new set temperatureunits = '" + temperatureUnit + '\'');
            executeSql(obj, "DROP TABLE profile");
            executeSql(obj, "ALTER TABLE profile_new RENAME TO profile");
        } catch (Exception ex) {
            // All profile rows are lost on this path: the copy and the original are both dropped
            // and an empty profile table is created.
            appInterface.reportException(ex);
            executeSql(obj, "DROP TABLE profile_new");
            executeSql(obj, "DROP TABLE profile");
            executeSql(obj, "CREATE TABLE IF NOT EXISTS profile (pid INTEGER PRIMARY KEY NOT NULL ,name TEXT, lastname TEXT, relationship TEXT, gender TEXT, showweek TEXT, units TEXT, lengthunits TEXT, pushnotification INTEGER NOT NULL, duedate REAL, previousduedate REAL, photo BLOB, healthkit INTEGER, theme TEXT, feedingunits TEXT, startweek TEXT, temperatureunits TEXT)");
        }
    }

    /**
     * Checks whether profile already has a temperatureunits column. The UPDATE writes 'celsius'
     * only where the value is already 'celsius', so it changes no data and acts purely as a probe.
     * If the column is missing the statement throws, and the profile table is rebuilt using the
     * current liquid-unit preference.
     */
    public final void migrateTemperatureUnits(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("UPDATE profile SET temperatureunits='celsius' WHERE temperatureunits = 'celsius'");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            String unitsForLiquid = new AppPreferences(this.context).getUnitsForLiquid();
            updateProfileLegacy(sqDatabase, unitsForLiquid);
        }
    }

    /**
     * Same probe pattern for health_medlog.frequency. The UPDATE leaves values as they are, and a
     * missing column makes it throw, which triggers the merge that adds frequency and pulls in
     * my_mednotification rows.
     */
    public final void normalizeMedLogFrequency(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("UPDATE health_medlog SET frequency='0' WHERE frequency = '0'");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            mergeMedNotificationsLegacy(sqDatabase);
        }
    }

    /**
     * No error handling here; both callers catch and decide how to recover. Rows with a null name,
     * gender or birthdate violate the new NOT NULL columns and make the INSERT fail.
     */
    public final void copyBabyProfileTable(Object obj) {
        executeSql(obj, "CREATE TABLE IF NOT EXISTS babyprofile_new (pid INTEGER PRIMARY KEY NOT NULL ,name TEXT NOT NULL, lastname TEXT,gender TEXT NOT NULL, birthdate REAL NOT NULL,photo BLOB,isTwin INTEGER DEFAULT (0),isBFeeding INTEGER, isSupportNotif INTEGER, lastbfeeding REAL, hasSetBF INTEGER,birthweight REAL,birthlength REAL,birthhead REAL,birthplace TEXT,fathername TEXT,mothername TEXT,birthphoto BLOB, parentsphoto BLOB, birthtime TEXT)");
        // gender 'Boy' and 'Girl' become 'boy' and 'girl', and other values are kept as they are.
        // Null birthweight, birthlength and birthhead become 0.0, so a baby with no recorded
        // length shows 0.0 afterwards.
        executeSql(obj, "INSERT INTO babyprofile_new (pid, name, lastname, gender, birthdate, photo, isTwin, isBFeeding, isSupportNotif, lastbfeeding, hasSetBF, birthweight, birthlength, birthhead, birthplace, fathername, mothername, birthphoto, parentsphoto, birthtime) SELECT pid, name, lastname, case gender when \"Boy\" then \"boy\" when \"Girl\" then \"girl\" else gender end, birthdate, photo, isTwin, isBFeeding, isSupportNotif, lastbfeeding, hasSetBF, case when birthweight is null then 0.0 else birthweight end, case when birthlength is null then 0.0 else birthlength end, case when birthhead is null then 0.0 else birthhead end, birthplace, fathername, mothername, birthphoto, parentsphoto, birthtime FROM babyprofile");
        executeSql(obj, "DROP TABLE babyprofile");
        executeSql(obj, "ALTER TABLE babyprofile_new RENAME TO babyprofile");
    }

    /**
     * On failure only the partial copy is removed, leaving the original babyprofile and its rows
     * in place.
     */
    public final void migrateBabyProfile(SupportSQLiteDatabase sqDatabase) {
        try {
            copyBabyProfileTable(sqDatabase);
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE babyprofile_new");
        }
    }

    /**
     * On failure the framework path drops babyprofile too and recreates it empty, so every baby
     * profile row is lost.
     */
    public final void migrateBabyProfileLegacy(SQLiteDatabase sqLiteDatabase) {
        try {
            copyBabyProfileTable(sqLiteDatabase);
        } catch (Exception e) {
            appInterface.reportException(e);
            sqLiteDatabase.execSQL("DROP TABLE babyprofile_new");
            sqLiteDatabase.execSQL("DROP TABLE babyprofile");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS babyprofile (pid INTEGER PRIMARY KEY NOT NULL ,name TEXT NOT NULL, lastname TEXT,gender TEXT NOT NULL, birthdate REAL NOT NULL,photo BLOB,isTwin INTEGER DEFAULT (0),isBFeeding INTEGER, isSupportNotif INTEGER, lastbfeeding REAL, hasSetBF INTEGER,birthweight REAL,birthlength REAL,birthhead REAL,birthplace TEXT,fathername TEXT,mothername TEXT,birthphoto BLOB, parentsphoto BLOB, birthtime TEXT)");
        }
    }

    /**
     * Creates three tables only if they do not exist yet. baby_temperature, which the support
     * version also creates, comes from createTemperatureTable later in runAllMigrations.
     */
    public final void createTrackerTablesLegacy(SQLiteDatabase sqDatabase) {
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_crying (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1, startDate REAL NOT NULL, endDate REAL, duration REAL, babyid INTEGER NOT NULL)");
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  tracker_detail (trackerDetailId INTEGER NOT NULL, trackerDescription TEXT , trackerType INTEGER NOT NULL, babyId INTEGER NOT NULL, PRIMARY KEY (trackerDetailId, trackerType, babyId))");
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_expressingfeed (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,babyid INTEGER NOT NULL,creationDate REAL NOT NULL,amount REAL, leftAmount REAL,rightAmount REAL,expressingSide TEXT)");
    }

    /**
     * IF NOT EXISTS lets this run without error on files that already have any of these tables,
     * and existing rows are untouched. tracker_detail is keyed by detail id, tracker type and baby
     * id together, so the same pk may appear once per tracker type.
     */
    public final void createTrackerTables(SupportSQLiteDatabase sqDatabase) {
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_crying (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1, startDate REAL NOT NULL, endDate REAL, duration REAL, babyid INTEGER NOT NULL)");
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  tracker_detail (trackerDetailId INTEGER NOT NULL, trackerDescription TEXT , trackerType INTEGER NOT NULL, babyId INTEGER NOT NULL, PRIMARY KEY (trackerDetailId, trackerType, babyId))");
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_expressingfeed (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,babyid INTEGER NOT NULL,creationDate REAL NOT NULL,amount REAL, leftAmount REAL,rightAmount REAL,expressingSide TEXT)");
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_temperature (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date DOUBLE NOT NULL, temperature DOUBLE NOT NULL, babyid INTEGER NOT NULL)");
    }

    /**
     * Framework-path counterpart of the fourth statement in createTrackerTables.
     */
    public final void createTemperatureTable(SQLiteDatabase sqDatabase) {
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_temperature (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date DOUBLE NOT NULL, temperature DOUBLE NOT NULL, babyid INTEGER NOT NULL)");
    }

    /**
     * Copies tooth rows into a table keyed by (pk, babyid), skipping rows with a null babyid or
     * startdate; any failure leaves an empty baby_toothlog.
     */
    public final void migrateToothLogLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_toothlog_new (pk INTEGER NOT NULL,babyid INTEGER NOT NULL, startdate REAL NOT NULL, PRIMARY KEY (\"pk\", \"babyid\"))");
            sqDatabase.execSQL("INSERT INTO baby_toothlog_new (pk, babyid, startdate) SELECT pk,babyid, startdate FROM baby_toothlog WHERE babyid is not null and startdate is not null");
            sqDatabase.execSQL("DROP TABLE baby_toothlog");
            sqDatabase.execSQL("ALTER TABLE baby_toothlog_new RENAME TO baby_toothlog");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_toothlog_new");
            sqDatabase.execSQL("DROP TABLE baby_toothlog");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_toothlog (pk INTEGER NOT NULL,babyid INTEGER NOT NULL, startdate REAL NOT NULL, PRIMARY KEY (\"pk\", \"babyid\"))");
        }
    }

    /**
     * Recovery removes only the copy, so the old table survives any failure that happens before
     * its DROP.
     */
    public final void migrateToothLog(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_toothlog_new (pk INTEGER NOT NULL,babyid INTEGER NOT NULL, startdate REAL NOT NULL, PRIMARY KEY (\"pk\", \"babyid\"))");
            sqDatabase.execSQL("INSERT INTO baby_toothlog_new (pk, babyid, startdate) SELECT pk,babyid, startdate FROM baby_toothlog WHERE babyid is not null and startdate is not null");
            sqDatabase.execSQL("DROP TABLE baby_toothlog");
            sqDatabase.execSQL("ALTER TABLE baby_toothlog_new RENAME TO baby_toothlog");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_toothlog_new");
        }
    }

    /**
     * duration is endDate minus startDate with no lower bound, so a row with endDate 0 gets a
     * negative value, and a null endDate gives a null duration. A failure leaves baby_sleep empty.
     */
    public final void migrateSleepDurationLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_sleep_new (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1, startDate REAL NOT NULL, endDate REAL, duration REAL, babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO baby_sleep_new (pk, startDate, endDate, duration, babyid) SELECT pk,startDate, endDate, endDate-startDate,babyid FROM baby_sleep where babyid is not null and startDate is not null");
            sqDatabase.execSQL("DROP TABLE baby_sleep");
            sqDatabase.execSQL("ALTER TABLE baby_sleep_new RENAME TO baby_sleep");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_sleep_new");
            sqDatabase.execSQL("DROP TABLE baby_sleep");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_sleep (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1, startDate REAL NOT NULL, endDate REAL, duration REAL, babyid INTEGER NOT NULL)");
        }
    }

    public final void migrateSleepDuration(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_sleep_new (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1, startDate REAL NOT NULL, endDate REAL, duration REAL, babyid INTEGER NOT NULL)");
            // The CASE clamps negatives to 0.0. startDate 1000 with endDate 1600 gives 600, while
            // startDate 1000 with endDate 0, as in the rows added by insertSleepSessions, gives
            // 0.0. A null endDate makes the comparison null, so the ELSE branch yields null.
            sqDatabase.execSQL("INSERT INTO baby_sleep_new (pk, startDate, endDate, duration, babyid) SELECT pk,startDate, endDate, case when endDate-startDate <= 0 then 0.0 else endDate-startDate end, babyid FROM baby_sleep where babyid is not null and startDate is not null");
            sqDatabase.execSQL("DROP TABLE baby_sleep");
            sqDatabase.execSQL("ALTER TABLE baby_sleep_new RENAME TO baby_sleep");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE baby_sleep_new");
        }
    }

    /**
     * Creates faceADay first if it is missing, so the copy below has a source. pk is left out of
     * the INSERT, so AUTOINCREMENT gives the rows new keys in the order SQLite returns them. Any
     * failure leaves faceADay empty.
     */
    public final void migrateFaceADayTableLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  faceADay (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoPath TEXT NOT NULL, leftEyeX REAL, leftEyeY REAL, rightEyeX REAL, rightEyeY REAL, hidden INTEGER, dateTaken REAL, editScale REAL, editOffsetX REAL, editOffsetY REAL, width INTEGER, height INTEGER, initialLeftEyeX REAL, initialLeftEyeY REAL, initialRightEyeX REAL, initialRightEyeY REAL, babyId INTEGER)");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS faceADay_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoPath TEXT NOT NULL, leftEyeX REAL, leftEyeY REAL, rightEyeX REAL, rightEyeY REAL, hidden INTEGER, dateTaken REAL, editScale REAL, editOffsetX REAL, editOffsetY REAL, width INTEGER, height INTEGER, initialLeftEyeX REAL, initialLeftEyeY REAL, initialRightEyeX REAL, initialRightEyeY REAL, babyId INTEGER)");
            sqDatabase.execSQL("INSERT INTO faceADay_new (photoPath, leftEyeX, leftEyeY, rightEyeX, rightEyeY, hidden, dateTaken, editScale, editOffsetX, editOffsetY, width, height, initialLeftEyeX, initialLeftEyeY, initialRightEyeX, initialRightEyeY, babyId) SELECT photoPath, leftEyeX, leftEyeY, rightEyeX, rightEyeY, hidden, dateTaken, editScale, editOffsetX, editOffsetY, width, height, initialLeftEyeX, initialLeftEyeY, initialRightEyeX, initialRightEyeY, babyId FROM faceADay");
            sqDatabase.execSQL("DROP TABLE faceADay");
            sqDatabase.execSQL("ALTER TABLE faceADay_new RENAME TO faceADay");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE faceADay_new");
            sqDatabase.execSQL("DROP TABLE faceADay");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  faceADay (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoPath TEXT NOT NULL, leftEyeX REAL, leftEyeY REAL, rightEyeX REAL, rightEyeY REAL, hidden INTEGER, dateTaken REAL, editScale REAL, editOffsetX REAL, editOffsetY REAL, width INTEGER, height INTEGER, initialLeftEyeX REAL, initialLeftEyeY REAL, initialRightEyeX REAL, initialRightEyeY REAL, babyId INTEGER)");
        }
    }

    /**
     * Same steps and the same recovery as the framework version, including dropping faceADay on
     * failure. migrateFaceADayPk calls it when the old table cannot be copied with its pk.
     */
    public final void migrateFaceADayTable(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  faceADay (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoPath TEXT NOT NULL, leftEyeX REAL, leftEyeY REAL, rightEyeX REAL, rightEyeY REAL, hidden INTEGER, dateTaken REAL, editScale REAL, editOffsetX REAL, editOffsetY REAL, width INTEGER, height INTEGER, initialLeftEyeX REAL, initialLeftEyeY REAL, initialRightEyeX REAL, initialRightEyeY REAL, babyId INTEGER)");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS faceADay_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoPath TEXT NOT NULL, leftEyeX REAL, leftEyeY REAL, rightEyeX REAL, rightEyeY REAL, hidden INTEGER, dateTaken REAL, editScale REAL, editOffsetX REAL, editOffsetY REAL, width INTEGER, height INTEGER, initialLeftEyeX REAL, initialLeftEyeY REAL, initialRightEyeX REAL, initialRightEyeY REAL, babyId INTEGER)");
            sqDatabase.execSQL("INSERT INTO faceADay_new (photoPath, leftEyeX, leftEyeY, rightEyeX, rightEyeY, hidden, dateTaken, editScale, editOffsetX, editOffsetY, width, height, initialLeftEyeX, initialLeftEyeY, initialRightEyeX, initialRightEyeY, babyId) SELECT photoPath, leftEyeX, leftEyeY, rightEyeX, rightEyeY, hidden, dateTaken, editScale, editOffsetX, editOffsetY, width, height, initialLeftEyeX, initialLeftEyeY, initialRightEyeX, initialRightEyeY, babyId FROM faceADay");
            sqDatabase.execSQL("DROP TABLE faceADay");
            sqDatabase.execSQL("ALTER TABLE faceADay_new RENAME TO faceADay");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE faceADay_new");
            sqDatabase.execSQL("DROP TABLE faceADay");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  faceADay (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoPath TEXT NOT NULL, leftEyeX REAL, leftEyeY REAL, rightEyeX REAL, rightEyeY REAL, hidden INTEGER, dateTaken REAL, editScale REAL, editOffsetX REAL, editOffsetY REAL, width INTEGER, height INTEGER, initialLeftEyeX REAL, initialLeftEyeY REAL, initialRightEyeX REAL, initialRightEyeY REAL, babyId INTEGER)");
        }
    }

    /**
     * Keeps a single settings row and ties it to baby 1; any failure leaves faceADayGlobal empty.
     */
    public final void migrateFaceADayGlobalLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  faceADayGlobal ( version INTEGER, blendingEnabled INTEGER, looped INTEGER, textShown INTEGER, playSpeed REAL, babyId INTEGER PRIMARY KEY NOT NULL)");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS faceADayGlobal_new ( version INTEGER, blendingEnabled INTEGER, looped INTEGER, textShown INTEGER, playSpeed REAL, babyId INTEGER PRIMARY KEY NOT NULL)");
            // Only a row whose version is 5 is kept, and LIMIT 1 keeps just one of them. Two
            // version-5 rows and one version-4 row yield one row with babyId 1. If no row has
            // version 5, the table ends up empty.
            sqDatabase.execSQL("INSERT INTO faceADayGlobal_new (version, blendingEnabled, looped, textShown, playSpeed, babyId) SELECT version, blendingEnabled, looped, textShown, playSpeed, '1' FROM faceADayGlobal WHERE version = '5' LIMIT 1");
            sqDatabase.execSQL("DROP TABLE faceADayGlobal");
            sqDatabase.execSQL("ALTER TABLE faceADayGlobal_new RENAME TO faceADayGlobal");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE faceADayGlobal_new");
            sqDatabase.execSQL("DROP TABLE faceADayGlobal");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  faceADayGlobal ( version INTEGER, blendingEnabled INTEGER, looped INTEGER, textShown INTEGER, playSpeed REAL, babyId INTEGER PRIMARY KEY NOT NULL)");
        }
    }

    /**
     * Moves faceADay to the new layout while keeping existing pk values; when that fails, it falls
     * back to migrateFaceADayTable, which assigns new keys.
     */
    public final void migrateFaceADayPk(SupportSQLiteDatabase sqDatabase) {
        try {
            // Sets pk to the value it already has, so no row changes; the statement throws
            // SQLiteException when the table or its pk column is missing.
            sqDatabase.execSQL("UPDATE faceADay set pk = 1 where pk = 1");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS faceADay_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoPath TEXT NOT NULL, leftEyeX REAL, leftEyeY REAL, rightEyeX REAL, rightEyeY REAL, hidden INTEGER, dateTaken REAL, editScale REAL, editOffsetX REAL, editOffsetY REAL, width INTEGER, height INTEGER, initialLeftEyeX REAL, initialLeftEyeY REAL, initialRightEyeX REAL, initialRightEyeY REAL, babyId INTEGER)");
            sqDatabase.execSQL("INSERT INTO faceADay_new (pk, photoPath, leftEyeX, leftEyeY, rightEyeX, rightEyeY, hidden, dateTaken, editScale, editOffsetX, editOffsetY, width, height, initialLeftEyeX, initialLeftEyeY, initialRightEyeX, initialRightEyeY, babyId) SELECT pk, photoPath, leftEyeX, leftEyeY, rightEyeX, rightEyeY, hidden, dateTaken, editScale, editOffsetX, editOffsetY, width, height, initialLeftEyeX, initialLeftEyeY, initialRightEyeX, initialRightEyeY, babyId FROM faceADay");
            sqDatabase.execSQL("DROP TABLE faceADay");
            sqDatabase.execSQL("ALTER TABLE faceADay_new RENAME TO faceADay");
        } catch (SQLiteException unused) {
            // Only SQLiteException leads here, and it is not reported to appInterface; any other
            // exception leaves the method.
            migrateFaceADayTable(sqDatabase);
        }
    }

    /**
     * Support counterpart of migrateFaceADayGlobalLegacy, with two differences. It does not create
     * faceADayGlobal first, so a missing table sends control to the catch block. Recovery keeps
     * the original table when it still exists, because CREATE IF NOT EXISTS then does nothing.
     */
    public final void migrateFaceADayGlobal(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS faceADayGlobal_new ( version INTEGER, blendingEnabled INTEGER, looped INTEGER, textShown INTEGER, playSpeed REAL, babyId INTEGER PRIMARY KEY NOT NULL)");
            sqDatabase.execSQL("INSERT INTO faceADayGlobal_new (version, blendingEnabled, looped, textShown, playSpeed, babyId) SELECT version, blendingEnabled, looped, textShown, playSpeed, '1' FROM faceADayGlobal WHERE version = '5' LIMIT 1");
            sqDatabase.execSQL("DROP TABLE faceADayGlobal");
            sqDatabase.execSQL("ALTER TABLE faceADayGlobal_new RENAME TO faceADayGlobal");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE faceADayGlobal_new");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  faceADayGlobal ( version INTEGER, blendingEnabled INTEGER, looped INTEGER, textShown INTEGER, playSpeed REAL, babyId INTEGER PRIMARY KEY NOT NULL)");
        }
    }

    /**
     * Tries the layout where weight already has a date column. A SQLiteException, such as a
     * missing date column, switches to migrateWeightDates, which reads datemonth instead.
     * healthkit is not copied, so it starts null in every row.
     */
    public final void migrateWeight(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS weight_new (date REAL PRIMARY KEY NOT NULL, weightKG REAL NOT NULL, babyid INTEGER, healthkit INTEGER)");
            sqDatabase.execSQL("INSERT INTO weight_new (date, weightKG, babyid) SELECT date, weightKG, babyid FROM weight where date is not null and weightKG is not null");
            sqDatabase.execSQL("DROP TABLE weight");
            sqDatabase.execSQL("ALTER TABLE weight_new RENAME TO weight");
        } catch (SQLiteException unused) {
            // weight_new is not dropped first; the fallback's CREATE IF NOT EXISTS reuses the
            // empty copy.
            migrateWeightDates(sqDatabase);
        }
    }

    /**
     * Builds the date key from the text column datemonth and assigns every row to baby 1; any
     * failure leaves weight empty.
     */
    public final void migrateWeightDatesLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS weight_new (date REAL PRIMARY KEY NOT NULL, weightKG REAL NOT NULL, babyid INTEGER, healthkit INTEGER)");
            // strftime('%s', datemonth, 'utc') gives Unix seconds as text, stored as a number in
            // the REAL column. A datemonth that SQLite cannot parse gives null and fails the NOT
            // NULL date. Two rows with the same datemonth collide on the date primary key and fail
            // the whole copy.
            sqDatabase.execSQL("INSERT INTO weight_new (date, weightKG, babyid) SELECT strftime('%s', datemonth, 'utc'), weightKG, '1' FROM weight where datemonth is not null and weightKG is not null");
            sqDatabase.execSQL("DROP TABLE weight");
            sqDatabase.execSQL("ALTER TABLE weight_new RENAME TO weight");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE weight_new");
            sqDatabase.execSQL("DROP TABLE weight");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS weight (date REAL PRIMARY KEY NOT NULL, weightKG REAL NOT NULL, babyid INTEGER, healthkit INTEGER)");
        }
    }

    /**
     * Support counterpart with the same SQL, run inside its own transaction.
     */
    public final void migrateWeightDates(SupportSQLiteDatabase sqDatabase) {
        sqDatabase.beginTransaction();
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS weight_new (date REAL PRIMARY KEY NOT NULL, weightKG REAL NOT NULL, babyid INTEGER, healthkit INTEGER)");
            sqDatabase.execSQL("INSERT INTO weight_new (date, weightKG, babyid) SELECT strftime('%s', datemonth, 'utc'), weightKG, '1' FROM weight where datemonth is not null and weightKG is not null");
            sqDatabase.execSQL("DROP TABLE weight");
            sqDatabase.execSQL("ALTER TABLE weight_new RENAME TO weight");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE weight_new");
            sqDatabase.execSQL("DROP TABLE weight");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS weight (date REAL PRIMARY KEY NOT NULL, weightKG REAL NOT NULL, babyid INTEGER, healthkit INTEGER)");
        } finally {
            // Reached on success and after recovery alike, so either the migrated table or the
            // empty replacement is committed.
            sqDatabase.setTransactionSuccessful();
            sqDatabase.endTransaction();
        }
    }

    /**
     * Tries copying rows whose date is already stored in the new form, keeping their pk. On
     * SQLiteException it falls back to migrateGrowthDates, which converts text dates.
     */
    public final void migrateGrowth(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_growth_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, weight REAL,height REAL, head REAL, babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO baby_growth_new (pk, date, weight, height,head, babyid)  SELECT pk, date, weight, height, head, babyid FROM baby_growth where date is not null and babyid is not null");
            sqDatabase.execSQL("DROP TABLE baby_growth");
            sqDatabase.execSQL("ALTER TABLE baby_growth_new RENAME TO baby_growth");
        } catch (SQLiteException unused) {
            // The partial copy is dropped before the fallback, unlike in migrateWeight, so
            // migrateGrowthDates starts from a fresh baby_growth_new.
            sqDatabase.execSQL("DROP TABLE baby_growth_new");
            migrateGrowthDates(sqDatabase);
        }
    }

    /**
     * Converts text dates with strftime('%s', date, 'utc') into Unix seconds. pk is not copied, so
     * rows get new keys. Any failure leaves baby_growth empty.
     */
    public final void migrateGrowthDatesLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_growth_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, weight REAL,height REAL, head REAL, babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO baby_growth_new (date, weight, height,head, babyid)  SELECT strftime('%s', date, 'utc'), weight, height, head, babyid FROM baby_growth where date is not null and babyid is not null");
            sqDatabase.execSQL("DROP TABLE baby_growth");
            sqDatabase.execSQL("ALTER TABLE baby_growth_new RENAME TO baby_growth");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_growth_new");
            sqDatabase.execSQL("DROP TABLE baby_growth");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_growth (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, weight REAL,height REAL, head REAL, babyid INTEGER NOT NULL)");
        }
    }

    /**
     * Same conversion as the framework version, but recovery drops only the copy and keeps the
     * original rows.
     */
    public final void migrateGrowthDates(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_growth_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, weight REAL,height REAL, head REAL, babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO baby_growth_new (date, weight, height,head, babyid)  SELECT strftime('%s', date, 'utc'), weight, height, head, babyid FROM baby_growth where date is not null and babyid is not null");
            sqDatabase.execSQL("DROP TABLE baby_growth");
            sqDatabase.execSQL("ALTER TABLE baby_growth_new RENAME TO baby_growth");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_growth_new");
        }
    }

    /**
     * Tries a source that already has date and no repeated (medalpk, babyid) pair. A
     * SQLiteException, such as a missing column or a key collision, leads to
     * migrateMomentsGrouped.
     */
    public final void migrateMoments(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_moments_new (medalpk INTEGER NOT NULL, photo TEXT NOT NULL, date REAL NOT NULL,babyid INTEGER NOT NULL, PRIMARY KEY (medalpk, babyid))");
            sqDatabase.execSQL("INSERT INTO my_moments_new (date, medalpk, babyid, photo)  SELECT date, medalpk, babyid, photo FROM my_moments where date is not null and photo is not null");
            sqDatabase.execSQL("DROP TABLE my_moments");
            sqDatabase.execSQL("ALTER TABLE my_moments_new RENAME TO my_moments");
        } catch (SQLiteException unused) {
            // The exception is not reported here; the grouped copy reports its own failures.
            migrateMomentsGrouped(sqDatabase);
        }
    }

    /**
     * Reads completedate as date and reduces the rows to one per (babyid, medalpk); a failure
     * replaces my_moments with an empty table in the new layout.
     */
    public final void migrateMomentsGroupedLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_moments_new (medalpk INTEGER NOT NULL, photo TEXT NOT NULL, date REAL NOT NULL,babyid INTEGER NOT NULL, PRIMARY KEY (medalpk, babyid))");
            // GROUP BY matches the new composite key. Three rows for medal 2 of baby 1 become one,
            // and SQLite takes the ungrouped columns (completedate, photo) from one row of that
            // group.
            sqDatabase.execSQL("INSERT INTO my_moments_new (date, medalpk, babyid, photo)  SELECT completedate, medalpk, babyId,photo FROM my_moments where completedate is not null and photo is not null group by babyid, medalpk order by pk");
            sqDatabase.execSQL("DROP TABLE my_moments");
            sqDatabase.execSQL("ALTER TABLE my_moments_new RENAME TO my_moments");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE my_moments");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_moments (medalpk INTEGER NOT NULL, photo TEXT NOT NULL, date REAL NOT NULL,babyid INTEGER NOT NULL, PRIMARY KEY (medalpk, babyid))");
        }
    }

    /**
     * Same grouping copy as the framework version. Recovery drops only the partial copy, leaving
     * my_moments in its old layout.
     */
    public final void migrateMomentsGrouped(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_moments_new (medalpk INTEGER NOT NULL, photo TEXT NOT NULL, date REAL NOT NULL,babyid INTEGER NOT NULL, PRIMARY KEY (medalpk, babyid))");
            sqDatabase.execSQL("INSERT INTO my_moments_new (date, medalpk, babyid, photo)  SELECT completedate, medalpk, babyId,photo FROM my_moments where completedate is not null and photo is not null group by babyid, medalpk order by pk");
            sqDatabase.execSQL("DROP TABLE my_moments");
            sqDatabase.execSQL("ALTER TABLE my_moments_new RENAME TO my_moments");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE my_moments_new");
        }
    }

    /**
     * Copies appointments without location, contact and reminderDate, which start null. Each row's
     * note moves into tracker_detail with trackerType "19", keyed by the appointment pk and baby.
     * Any failure, including a missing note column, leaves my_appointments empty.
     */
    public final void migrateAppointmentsLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_appointments_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, name TEXT NOT NULL, visittype TEXT, photo TEXT, location TEXT, contact TEXT, sync INTEGER NOT NULL, babyid INTEGER NOT NULL, reminderDate REAL)");
            sqDatabase.execSQL("INSERT INTO my_appointments_new (pk, name,date, visittype, babyid, photo, sync) SELECT pk,name,date,visittype,babyid,photo,sync FROM my_appointments");
            // Runs before the DROP, because it reads note from the old table and the new layout
            // has no note column.
            sqDatabase.execSQL("INSERT INTO tracker_detail(trackerDetailId, trackerDescription, babyId, trackerType) SELECT pk, note, babyid, \"19\" FROM my_appointments");
            sqDatabase.execSQL("DROP TABLE my_appointments");
            sqDatabase.execSQL("ALTER TABLE my_appointments_new RENAME TO my_appointments");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE my_appointments_new");
            sqDatabase.execSQL("DROP TABLE my_appointments");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_appointments (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, name TEXT NOT NULL, visittype TEXT, photo TEXT, location TEXT, contact TEXT, sync INTEGER NOT NULL, babyid INTEGER NOT NULL, reminderDate REAL)");
        }
    }

    /**
     * First tries a source that already has location, contact and reminderDate. Any exception from
     * that attempt is not reported and hands over to migrateAppointmentsWithTracker.
     */
    public final void migrateAppointments(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_appointments_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, name TEXT NOT NULL, visittype TEXT, photo TEXT, location TEXT, contact TEXT, sync INTEGER NOT NULL, babyid INTEGER NOT NULL, reminderDate REAL)");
            sqDatabase.execSQL("INSERT INTO my_appointments_new (pk, name,date, visittype, babyid, photo, sync, location, contact, reminderDate) SELECT pk,name,date,visittype,babyid,photo,sync,location, contact, reminderDate FROM my_appointments");
            sqDatabase.execSQL("DROP TABLE my_appointments");
            sqDatabase.execSQL("ALTER TABLE my_appointments_new RENAME TO my_appointments");
        } catch (Exception unused) {
            migrateAppointmentsWithTracker(sqDatabase);
        }
    }

    /**
     * Fallback for older appointment tables: copies the base columns and tries to move notes into
     * tracker_detail. A failure there, such as a missing note column or a key already present, is
     * ignored, so the appointments are still migrated.
     */
    public final void migrateAppointmentsWithTracker(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_appointments_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, name TEXT NOT NULL, visittype TEXT, photo TEXT, location TEXT, contact TEXT, sync INTEGER NOT NULL, babyid INTEGER NOT NULL, reminderDate REAL)");
            sqDatabase.execSQL("INSERT INTO my_appointments_new (pk, name,date, visittype, babyid, photo, sync) SELECT pk,name,date,visittype,babyid,photo,sync FROM my_appointments");
            try {
                sqDatabase.execSQL("INSERT INTO tracker_detail(trackerDetailId, trackerDescription, babyId, trackerType) SELECT pk, note, babyid, \"19\" FROM my_appointments");
            } catch (SQLiteException unused) {
            }
            sqDatabase.execSQL("DROP TABLE my_appointments");
            sqDatabase.execSQL("ALTER TABLE my_appointments_new RENAME TO my_appointments");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE my_appointments_new");
        }
    }

    /**
     * Plain copy into the new layout. A null date, question or babyid fails the NOT NULL columns,
     * and any failure leaves my_questions empty.
     */
    public final void migrateQuestionsLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_questions_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, question TEXT NOT NULL, answer TEXT, photo TEXT, babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO my_questions_new (pk,date, question,answer,photo, babyid) SELECT pk,date, question,answer,photo, babyid FROM my_questions");
            sqDatabase.execSQL("DROP TABLE my_questions");
            sqDatabase.execSQL("ALTER TABLE my_questions_new RENAME TO my_questions");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE my_questions_new");
            sqDatabase.execSQL("DROP TABLE my_questions");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_questions (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, question TEXT NOT NULL, answer TEXT, photo TEXT, babyid INTEGER NOT NULL)");
        }
    }

    /**
     * Same copy; recovery drops only the partial copy, so the old rows remain.
     */
    public final void migrateQuestions(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_questions_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, question TEXT NOT NULL, answer TEXT, photo TEXT, babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO my_questions_new (pk,date, question,answer,photo, babyid) SELECT pk,date, question,answer,photo, babyid FROM my_questions");
            sqDatabase.execSQL("DROP TABLE my_questions");
            sqDatabase.execSQL("ALTER TABLE my_questions_new RENAME TO my_questions");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE my_questions_new");
        }
    }

    /**
     * Makes note non-null by turning a null note into an empty string, for example in a row with
     * only a photo. Any failure replaces diarynote with an empty table.
     */
    public final void migrateDiaryNoteLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS diarynotenew (pk INTEGER PRIMARY KEY NOT NULL,note TEXT NOT NULL ,photo TEXT,date REAL NOT NULL,babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO diarynotenew (pk, note, photo, date, babyid)  SELECT pk, case when note is null then '' else note end, photo,date,babyid FROM diarynote");
            sqDatabase.execSQL("DROP TABLE diarynote");
            sqDatabase.execSQL("ALTER TABLE diarynotenew RENAME TO diarynote");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE diarynote");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS diarynote (pk INTEGER PRIMARY KEY NOT NULL,note TEXT NOT NULL ,photo TEXT,date REAL NOT NULL,babyid INTEGER NOT NULL)");
        }
    }

    /**
     * The copy here is named diarynotenew, with no underscore; recovery drops only that copy, so
     * the old rows remain.
     */
    public final void migrateDiaryNote(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS diarynotenew (pk INTEGER PRIMARY KEY NOT NULL,note TEXT NOT NULL ,photo TEXT,date REAL NOT NULL,babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO diarynotenew (pk, note, photo, date, babyid)  SELECT pk, case when note is null then '' else note end, photo,date,babyid FROM diarynote");
            sqDatabase.execSQL("DROP TABLE diarynote");
            sqDatabase.execSQL("ALTER TABLE diarynotenew RENAME TO diarynote");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE diarynotenew");
        }
    }

    /**
     * A missing profile_yearbook_photo table is tolerated here, as in migrateYearbook.
     */
    public final void createYearbookTable(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("DROP TABLE profile_yearbook_photo");
        } catch (Exception ignore) {
            // The old table may not exist
        }

        // fileName is the primary key, so each stored PDF path can appear only once.
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_yearbook (babyName TEXT NOT NULL, fileName TEXT NOT NULL PRIMARY KEY, creationDate REAL NOT NULL, babyId INTEGER NOT NULL, birthPhoto TEXT, parentsPhoto TEXT,coverPhoto TEXT, bookTitle TEXT NOT NULL)");
    }

    /**
     * Copies media rows keyed by filename, skipping rows without one. A null uploaded or babyid
     * fails the NOT NULL columns, and so do two rows with the same filename; any failure leaves
     * media_files empty.
     */
    public final void migrateMediaFilesLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_files_new (filename TEXT NOT NULL, uploaded INTEGER NOT NULL, timestamp REAL, babyid INTEGER NOT NULL, deleted INTEGER, fileType TEXT, PRIMARY KEY(filename))");
            sqDatabase.execSQL("INSERT INTO media_files_new(filename, uploaded, timestamp, babyid,deleted,fileType) SELECT filename, uploaded, timestamp,babyid,deleted,fileType FROM media_files where filename is not null");
            sqDatabase.execSQL("DROP TABLE media_files");
            sqDatabase.execSQL("ALTER TABLE media_files_new RENAME TO media_files");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE media_files_new");
            sqDatabase.execSQL("DROP TABLE media_files");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_files (filename TEXT NOT NULL, uploaded INTEGER NOT NULL, timestamp REAL, babyid INTEGER NOT NULL, deleted INTEGER, fileType TEXT, PRIMARY KEY(filename))");
        }
    }

    /**
     * Support version with the same copy; recovery drops only the partial copy.
     */
    public final void migrateMediaFiles(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS media_files_new (filename TEXT NOT NULL, uploaded INTEGER NOT NULL, timestamp REAL, babyid INTEGER NOT NULL, deleted INTEGER, fileType TEXT, PRIMARY KEY(filename))");
            sqDatabase.execSQL("INSERT INTO media_files_new(filename, uploaded, timestamp, babyid,deleted,fileType) SELECT filename, uploaded, timestamp,babyid,deleted,fileType FROM media_files where filename is not null");
            sqDatabase.execSQL("DROP TABLE media_files");
            sqDatabase.execSQL("ALTER TABLE media_files_new RENAME TO media_files");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE media_files_new");
        }
    }

    /**
     * Support counterpart of activeChildTableFallback; on failure the original active_child is
     * left as it was.
     */
    public final void migrateActiveChild(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS active_child_new (babyid INTEGER PRIMARY KEY NOT NULL)");
            sqDatabase.execSQL("INSERT INTO active_child_new (babyid) SELECT babyid FROM active_child");
            sqDatabase.execSQL("DROP TABLE active_child");
            sqDatabase.execSQL("ALTER TABLE active_child_new RENAME TO active_child");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE active_child_new");
        }
    }

    /**
     * Copies nappy rows that have a date, type and babyid, and rewrites details 'loose' as
     * 'Loose'; any failure leaves baby_nappy empty.
     */
    public final void migrateNappyLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_nappy_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, type TEXT NOT NULL, details TEXT, babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO baby_nappy_new (pk, date, type, details, babyid) SELECT pk, date, type, details, babyid FROM baby_nappy where date is not null and type is not null and babyid is not null");
            // Exact, case-sensitive match: 'loose' becomes 'Loose', while 'LOOSE' or 'loose stool'
            // stay unchanged.
            sqDatabase.execSQL("UPDATE baby_nappy_new set details = 'Loose' where details ='loose'");
            sqDatabase.execSQL("DROP TABLE baby_nappy");
            sqDatabase.execSQL("ALTER TABLE baby_nappy_new RENAME TO baby_nappy");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_nappy_new");
            sqDatabase.execSQL("DROP TABLE baby_nappy");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_nappy (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, type TEXT NOT NULL, details TEXT, babyid INTEGER NOT NULL)");
        }
    }

    /**
     * Support version; recovery drops only the copy, so the old table and its values stay.
     */
    public final void migrateNappy(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_nappy_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date REAL NOT NULL, type TEXT NOT NULL, details TEXT, babyid INTEGER NOT NULL)");
            sqDatabase.execSQL("INSERT INTO baby_nappy_new (pk, date, type, details, babyid) SELECT pk, date, type, details, babyid FROM baby_nappy where date is not null and type is not null and babyid is not null");
            sqDatabase.execSQL("UPDATE baby_nappy_new set details = 'Loose' where details ='loose'");
            sqDatabase.execSQL("DROP TABLE baby_nappy");
            sqDatabase.execSQL("ALTER TABLE baby_nappy_new RENAME TO baby_nappy");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_nappy_new");
        }
    }

    /**
     * Tries a source that already has leftDuration, rightDuration and startingBreast. A
     * SQLiteException, such as a missing column, drops the copy and runs the side split inside its
     * own transaction instead.
     */
    public final void migrateNursingFeed(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_nursingfeed_new (pk INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL , babyid INTEGER NOT NULL, startDate REAL NOT NULL, endDate REAL, leftDuration REAL, rightDuration REAL, nursingSide TEXT, startingBreast TEXT)");
            sqDatabase.execSQL("INSERT INTO baby_nursingfeed_new (pk, babyid, startDate, endDate, leftDuration, rightDuration, nursingSide, startingBreast)  SELECT pk, babyid, startDate, endDate, leftDuration, rightDuration, nursingSide, startingBreast  FROM baby_nursingfeed ");
            sqDatabase.execSQL("DROP TABLE baby_nursingfeed");
            sqDatabase.execSQL("ALTER TABLE baby_nursingfeed_new RENAME TO baby_nursingfeed");
        } catch (SQLiteException unused) {
            sqDatabase.execSQL("DROP TABLE baby_nursingfeed_new");
            splitNursingFeedSidesTransactional(sqDatabase);
        }
    }

    /**
     * Tries a source where every category column and others already exist; on SQLiteException it
     * drops the copy and runs migrateSolidFeedDefaults.
     */
    public final void migrateSolidFeed(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_solidfeed_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date DOUBLE NOT NULL,amountGRAM DOUBLE NOT NULL,fruit REAL NOT NULL, vegetable REAL NOT NULL, meat REAL NOT NULL, grain REAL NOT NULL, dairy REAL NOT NULL, babyid INTEGER NOT NULL, others REAL)");
            sqDatabase.execSQL("INSERT INTO baby_solidfeed_new (pk, date, amountGRAM, fruit, vegetable, meat, grain, dairy, babyid, others)  SELECT pk, date, amountGRAM, fruit, vegetable, meat,grain, dairy, babyid, others FROM baby_solidfeed");
            sqDatabase.execSQL("DROP TABLE baby_solidfeed");
            sqDatabase.execSQL("ALTER TABLE baby_solidfeed_new RENAME TO baby_solidfeed");
        } catch (SQLiteException unused) {
            sqDatabase.execSQL("DROP TABLE baby_solidfeed_new");
            migrateSolidFeedDefaults(sqDatabase);
        }
    }

    /**
     * Fills gaps so every row passes the NOT NULL columns. Null fruit, vegetable, meat, grain and
     * dairy become 0, a null babyId becomes 1, and others is set to 0 on all rows. Recovery drops
     * the copy and keeps the existing baby_solidfeed or creates an empty one.
     */
    public final void migrateSolidFeedDefaults(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_solidfeed_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date DOUBLE NOT NULL,amountGRAM DOUBLE NOT NULL,fruit REAL NOT NULL, vegetable REAL NOT NULL, meat REAL NOT NULL, grain REAL NOT NULL, dairy REAL NOT NULL, babyid INTEGER NOT NULL, others REAL)");
            // A row with fruit 30, meat null and babyId null is copied with fruit 30, meat 0,
            // babyid 1 and others 0. A null date or amountGRAM is not replaced and fails the copy.
            sqDatabase.execSQL("INSERT INTO baby_solidfeed_new (pk, date, amountGRAM, fruit, vegetable, meat, grain, dairy, babyid, others)  SELECT pk, date, amountGRAM, case when fruit is null then 0 else fruit end, case when vegetable is null then 0 else vegetable end, case when meat is null then 0 else meat end, case when grain is null then 0 else grain end, case when dairy is null then 0 else dairy end, case when babyId is null then 1 else babyId end,0 FROM baby_solidfeed");
            sqDatabase.execSQL("DROP TABLE baby_solidfeed");
            sqDatabase.execSQL("ALTER TABLE baby_solidfeed_new RENAME TO baby_solidfeed");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_solidfeed_new");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_solidfeed (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date DOUBLE NOT NULL,amountGRAM DOUBLE NOT NULL,fruit REAL NOT NULL, vegetable REAL NOT NULL, meat REAL NOT NULL, grain REAL NOT NULL, dairy REAL NOT NULL, babyid INTEGER NOT NULL, others REAL)");
        }
    }

    /**
     * Framework version with identical SQL; on failure baby_solidfeed is dropped and recreated
     * empty.
     */
    public final void migrateSolidFeedDefaultsLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS baby_solidfeed_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date DOUBLE NOT NULL,amountGRAM DOUBLE NOT NULL,fruit REAL NOT NULL, vegetable REAL NOT NULL, meat REAL NOT NULL, grain REAL NOT NULL, dairy REAL NOT NULL, babyid INTEGER NOT NULL, others REAL)");
            sqDatabase.execSQL("INSERT INTO baby_solidfeed_new (pk, date, amountGRAM, fruit, vegetable, meat, grain, dairy, babyid, others)  SELECT pk, date, amountGRAM, case when fruit is null then 0 else fruit end, case when vegetable is null then 0 else vegetable end, case when meat is null then 0 else meat end, case when grain is null then 0 else grain end, case when dairy is null then 0 else dairy end, case when babyId is null then 1 else babyId end,0 FROM baby_solidfeed");
            sqDatabase.execSQL("DROP TABLE baby_solidfeed");
            sqDatabase.execSQL("ALTER TABLE baby_solidfeed_new RENAME TO baby_solidfeed");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE baby_solidfeed");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_solidfeed (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, date DOUBLE NOT NULL,amountGRAM DOUBLE NOT NULL,fruit REAL NOT NULL, vegetable REAL NOT NULL, meat REAL NOT NULL, grain REAL NOT NULL, dairy REAL NOT NULL, babyid INTEGER NOT NULL, others REAL)");
        }
    }

    /**
     * Opens or creates the Room database at the path from fileTasks; it must run before
     * getDatabase is used.
     */
    public final void buildDatabase() {
        String userDbPath = this.fileTasks.getUserDbPath();
        // allowMainThreadQueries lets queries run on the UI thread, and TRUNCATE selects a
        // rollback journal rather than write-ahead logging. fallbackToDestructiveMigration makes
        // Room drop and recreate all tables when no chain of the registered migrations reaches the
        // target version.
        database = Room.databaseBuilder(this.context, BabyRoomDatabase.class, userDbPath).allowMainThreadQueries().setJournalMode(RoomDatabase.JournalMode.TRUNCATE).addMigrations(this.migrationOneToThree).addMigrations(this.migrationThreeToFour).addMigrations(this.migrationFourToFive).addMigrations(this.migrationFiveToSix).addMigrations(this.migrationSixToSeven).fallbackToDestructiveMigration().build();
    }

    /**
     * Tries a source that already has frequency; otherwise it reports the failure and merges in
     * my_mednotification through mergeMedNotifications.
     */
    public final void migrateMedLog(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS health_medlog_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, name TEXT, date REAL NOT NULL, dose TEXT, babyid INTEGER NOT NULL, photo TEXT, frequency INTEGER)");
            sqDatabase.execSQL("INSERT INTO health_medlog_new(pk, name, date,dose, babyid,photo, frequency) SELECT pk, name,date,dose,babyid,photo,frequency FROM health_medlog where name is not null and dose is not null and babyid is not null");
            sqDatabase.execSQL("DROP TABLE health_medlog");
            sqDatabase.execSQL("ALTER TABLE health_medlog_new RENAME TO health_medlog");
        } catch (Exception ex) {
            // The copy is dropped before the merge, so mergeMedNotifications starts from a fresh
            // health_medlog_new.
            sqDatabase.execSQL("DROP TABLE health_medlog_new");
            appInterface.reportException(ex);
            mergeMedNotifications(sqDatabase);
        }
    }

    /**
     * Copies vaccine rows and moves their notes into tracker_detail with trackerType "15". Any
     * failure, including a missing note column, leaves health_vaccinelog empty.
     */
    public final void migrateVaccineLogLegacy(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS health_vaccinelog_new (pk INTEGER NOT NULL, name TEXT NOT NULL, date REAL NOT NULL, babyid INTEGER NOT NULL DEFAULT 1, photo TEXT, PRIMARY KEY(pk))");
            sqLiteDatabase.execSQL("INSERT INTO health_vaccinelog_new(pk, name, date, babyid,photo) SELECT pk, name, date, babyid, photo FROM health_vaccinelog");
            sqLiteDatabase.execSQL("INSERT INTO tracker_detail(trackerDetailId, trackerDescription, babyId, trackerType) SELECT pk, note, babyid, \"15\" FROM health_vaccinelog");
            sqLiteDatabase.execSQL("DROP TABLE health_vaccinelog");
            sqLiteDatabase.execSQL("ALTER TABLE health_vaccinelog_new RENAME TO health_vaccinelog");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqLiteDatabase.execSQL("DROP TABLE health_vaccinelog_new");
            sqLiteDatabase.execSQL("DROP TABLE health_vaccinelog");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS health_vaccinelog (pk INTEGER NOT NULL, name TEXT NOT NULL, date REAL NOT NULL, babyid INTEGER NOT NULL DEFAULT 1, photo TEXT, PRIMARY KEY(pk))");
        }
    }

    /**
     * Support version: a failure to move notes is ignored, and a failure of the main copy drops
     * only the partial copy.
     */
    public final void migrateVaccineLog(SupportSQLiteDatabase sqliteDatabase) {
        try {
            sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS health_vaccinelog_new (pk INTEGER NOT NULL, name TEXT NOT NULL, date REAL NOT NULL, babyid INTEGER NOT NULL DEFAULT 1, photo TEXT, PRIMARY KEY(pk))");
            sqliteDatabase.execSQL("INSERT INTO health_vaccinelog_new(pk, name, date, babyid,photo) SELECT pk, name, date, babyid, photo FROM health_vaccinelog");
            try {
                sqliteDatabase.execSQL("INSERT INTO tracker_detail(trackerDetailId, trackerDescription, babyId, trackerType) SELECT pk, note, babyid, \"15\" FROM health_vaccinelog");
            } catch (SQLiteException unused) {
            }
            sqliteDatabase.execSQL("DROP TABLE health_vaccinelog");
            sqliteDatabase.execSQL("ALTER TABLE health_vaccinelog_new RENAME TO health_vaccinelog");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqliteDatabase.execSQL("DROP TABLE health_vaccinelog_new");
        }
    }

    /**
     * Builds health_medlog with a frequency column from two sources. Existing rows keep their pk
     * with frequency '0', then each my_mednotification row with a name and startDate is appended.
     * Notes of the old rows go to tracker_detail with trackerType "14". Any failure leaves
     * health_medlog empty.
     */
    public final void mergeMedNotificationsLegacy(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS health_medlog_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, name TEXT, date REAL NOT NULL, dose TEXT, babyid INTEGER NOT NULL, photo TEXT, frequency INTEGER)");
            sqLiteDatabase.execSQL("INSERT INTO health_medlog_new(pk, name, date,dose, babyid,photo, frequency) SELECT pk, name,date,dose,babyid,photo,'0' FROM health_medlog where name is not null and dose is not null and babyid is not null");
            // pk is omitted, so AUTOINCREMENT numbers these rows after the highest copied pk: with
            // old keys 1 to 5, the first notification row gets 6. startDate becomes date, details
            // becomes dose, and photo is an empty string.
            sqLiteDatabase.execSQL("INSERT INTO health_medlog_new(name,date,dose, babyid, photo,frequency) SELECT name,startDate,details,babyid,'',frequency FROM my_mednotification where name is not null and startDate is not null");
            // Reads from the old health_medlog, so only the notes of the original rows are moved;
            // appended notification rows get no tracker_detail entry.
            sqLiteDatabase.execSQL("INSERT INTO tracker_detail(trackerDetailId, trackerDescription, babyId, trackerType) SELECT pk, note, babyid, \"14\" FROM health_medlog");
            sqLiteDatabase.execSQL("DROP TABLE health_medlog");
            sqLiteDatabase.execSQL("ALTER TABLE health_medlog_new RENAME TO health_medlog");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqLiteDatabase.execSQL("DROP TABLE health_medlog_new");
            sqLiteDatabase.execSQL("DROP TABLE health_medlog");
            sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS health_medlog (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, name TEXT, date REAL NOT NULL, dose TEXT, babyid INTEGER NOT NULL, photo TEXT, frequency INTEGER)");
        }
    }

    /**
     * Support-database twin of mergeMedNotificationsLegacy, with the same statements and the same
     * empty-table recovery.
     */
    public final void mergeMedNotifications(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS health_medlog_new (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, name TEXT, date REAL NOT NULL, dose TEXT, babyid INTEGER NOT NULL, photo TEXT, frequency INTEGER)");
            sqDatabase.execSQL("INSERT INTO health_medlog_new(pk, name, date,dose, babyid,photo, frequency) SELECT pk, name,date,dose,babyid,photo,'0' FROM health_medlog where name is not null and dose is not null and babyid is not null");
            sqDatabase.execSQL("INSERT INTO health_medlog_new(name,date,dose, babyid, photo,frequency) SELECT name,startDate,details,babyid,'',frequency FROM my_mednotification where name is not null and startDate is not null");
            sqDatabase.execSQL("INSERT INTO tracker_detail(trackerDetailId, trackerDescription, babyId, trackerType) SELECT pk, note, babyid, \"14\" FROM health_medlog");
            sqDatabase.execSQL("DROP TABLE health_medlog");
            sqDatabase.execSQL("ALTER TABLE health_medlog_new RENAME TO health_medlog");
        } catch (Exception ex) {
            appInterface.reportException(ex);
            sqDatabase.execSQL("DROP TABLE health_medlog_new");
            sqDatabase.execSQL("DROP TABLE health_medlog");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS health_medlog (pk INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, name TEXT, date REAL NOT NULL, dose TEXT, babyid INTEGER NOT NULL, photo TEXT, frequency INTEGER)");
        }
    }

    /**
     * Adds a sleep row for each baby in babyprofile whose timer state TrackerConstants can build
     * from AppPreferences for the given tracker type. An exception is reported and ends the loop,
     * so babies after a failing one get no row.
     */
    public final void insertSleepSessions(SupportSQLiteDatabase sqDatabase, TrackerType type) {
        AppPreferences appPreferences = new AppPreferences(this.context);
        Cursor cursor = null;
        try {
            try {
                cursor = sqDatabase.query("select pid from babyprofile");
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int i = cursor.getInt(0);
                        // A null result writes no row for this baby.
                        SleepSession buildTrackerState = TrackerConstants.buildTrackerState(appPreferences, type, i);
                        if (buildTrackerState != null) {
                            // startDate is the timer start time divided by 1000, for example
                            // 1,700,000,000,000 becomes 1,700,000,000; endDate and duration are
                            // written as 0.
                            sqDatabase.execSQL("INSERT INTO baby_sleep (startDate, endDate, duration, babyid) VALUES (" + (buildTrackerState.getTimer1StartTime() / 1000) + ", 0, 0, " + i + ')');
                        }
                    } while (cursor.moveToNext());
                }
                // With a null cursor there is nothing to close, so the method returns.
                if (cursor == null) {
                    return;
                }
            } catch (Exception ex) {
                // The exception is reported and swallowed; the cursor, if any, is still closed
                // below.
                appInterface.reportException(ex);
                if (cursor == null) {
                    return;
                }
            }
            cursor.close();
        } catch (Throwable th) {
            // Anything not caught above, such as an Error or an exception thrown while reporting,
            // still closes the cursor before it propagates.
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Throws NullPointerException if buildDatabase has not run yet.
     */
    @Override
    public final BabyRoomDatabase getDatabase() {
        BabyRoomDatabase babyRoomDatabase = this.database;
        Objects.requireNonNull(babyRoomDatabase);
        return babyRoomDatabase;
    }

    @Override
    public final AppInterface getAppInterface() {
        return this.appInterface;
    }

    /**
     * Closes the current instance, if any, and opens a new one through buildDatabase, so any
     * pending migrations run again on the reopened file.
     */
    @Override
    public final void resetDatabase() {
        RoomDatabase babyRoomDatabase = this.database;
        if (babyRoomDatabase != null) {
            babyRoomDatabase.close();
        }
        this.database = null;
        buildDatabase();
    }

    /**
     * Upgrades a framework SQLiteDatabase through the Legacy helpers and a few shared ones, in a
     * fixed order. createTrackerTablesLegacy goes first because mergeMedNotificationsLegacy,
     * migrateVaccineLogLegacy and migrateAppointmentsLegacy insert into tracker_detail. Most
     * helpers catch their own failures, so one table's failure usually does not stop the later
     * steps.
     */
    public final void runAllMigrations(SQLiteDatabase sQLiteDatabase) {
        // Read once and handed to the profile rebuild below.
        String unitsForLiquid = new AppPreferences(this.context).getUnitsForLiquid();
        createTrackerTablesLegacy(sQLiteDatabase);
        migrateToothLogLegacy(sQLiteDatabase);
        migrateSleepDurationLegacy(sQLiteDatabase);
        activeChildTableFallback(sQLiteDatabase);
        updateProfileLegacy(sQLiteDatabase, unitsForLiquid);
        migrateBabyProfileLegacy(sQLiteDatabase);
        splitNursingFeedSidesLegacy(sQLiteDatabase);
        migrateSolidFeedDefaultsLegacy(sQLiteDatabase);
        migrateBottleFeedLegacy(sQLiteDatabase);
        migrateGrowthDatesLegacy(sQLiteDatabase);
        migrateNappyLegacy(sQLiteDatabase);
        migrateWeightDatesLegacy(sQLiteDatabase);
        mergeMedNotificationsLegacy(sQLiteDatabase);
        migrateMediaFilesLegacy(sQLiteDatabase);
        migrateVaccineLogLegacy(sQLiteDatabase);
        migrateDiaryNoteLegacy(sQLiteDatabase);
        createTemperatureTable(sQLiteDatabase);
        migrateMomentsGroupedLegacy(sQLiteDatabase);
        migrateAppointmentsLegacy(sQLiteDatabase);
        migrateQuestionsLegacy(sQLiteDatabase);
        migrateFaceADayTableLegacy(sQLiteDatabase);
        migrateYearbook(sQLiteDatabase);
        migrateFaceADayGlobalLegacy(sQLiteDatabase);
        migrateMilestonesLegacy(sQLiteDatabase);
        // These two probes run after the merge and the profile rebuild above, so they usually find
        // the columns and change nothing; they rebuild a table again only if a column is still
        // missing.
        normalizeMedLogFrequency(sQLiteDatabase);
        migrateTemperatureUnits(sQLiteDatabase);
    }

    /**
     * Drops profile_yearbook_photo if it exists, then creates baby_yearbook. If YearBook.pdf exists in the external files
     * directory and the stored yearbook id has exactly four parts, the PDF is moved to
     * Yearbook_<millis>_Baby_<babyId>.pdf and recorded in baby_yearbook.
     */
    public final void migrateYearbook(SQLiteDatabase sqDatabase) {
        sqDatabase.execSQL("DROP TABLE IF EXISTS profile_yearbook_photo");
        sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS  baby_yearbook (babyName TEXT NOT NULL, fileName TEXT NOT NULL PRIMARY KEY, creationDate REAL NOT NULL, babyId INTEGER NOT NULL, birthPhoto TEXT, parentsPhoto TEXT,coverPhoto TEXT, bookTitle TEXT NOT NULL)");

        // A null external files directory makes externalFilesPath null, and the path below then
        // becomes the relative "null/YearBook.pdf".
        File externalFilesDir = this.context.getExternalFilesDir(null);
        String externalFilesPath = externalFilesDir != null ? externalFilesDir.toString() : null;
        File yearbookFile = new File(externalFilesPath + "/YearBook.pdf");
        if (yearbookFile.exists()) {
            String createdYearbookId = new AppPreferences(this.context).getCreatedYearbookId("");
            // Splits on every underscore with no limit: "a_b_c_7" gives four parts and babyId "7",
            // while an id with any other number of parts skips the move.
            List<String> yearbookIdParts = StringsKt.split(createdYearbookId, new String[]{"_"}, false, 0);
            if (yearbookIdParts.size() == 4) {
                String babyId = yearbookIdParts.get(3);

                // The same instant names the file, fills creationDate in milliseconds, and gives
                // the bookTitle year in the default time zone.
                long currentTimeMillis = System.currentTimeMillis();
                String newYearbookPath = externalFilesPath + "/Yearbook_" + currentTimeMillis + "_Baby_" + babyId + ".pdf";
                File newYearbookFile = new File(newYearbookPath);

                Cursor cursor = null;
                try {
                    // Copies rather than moves, with an 8 KiB buffer, overwriting any file that
                    // already has the new name; the original is deleted only after the row is
                    // inserted.
                    FilesKt.copyTo(yearbookFile, newYearbookFile, true, 8*1024);

                    cursor = sqDatabase.query("babyprofile", null, "pid = ?", new String[]{babyId}, null, null, null);

                    // The result is not checked. With no matching pid, reading the name below
                    // throws; the catch rethrows that exception, and the copied file is already on
                    // disk by then.
                    cursor.moveToFirst();


                    String sqlInsertYearbook = "INSERT INTO baby_yearbook (babyName, fileName, creationDate, babyId, birthPhoto, parentsPhoto,coverPhoto, bookTitle) VALUES (" +
                            "?, " +
                            "?, " +
                            "?, " +
                            "?, " +
                            "\"\", " +
                            "\"\"," +
                            "\"\", " +
                            "?)";
                    // Bound arguments fill babyName, fileName, creationDate, babyId and bookTitle;
                    // the three photo columns are fixed in the SQL text.
                    sqDatabase.execSQL(sqlInsertYearbook, new Object[]{
                            cursor.getString(cursor.getColumnIndex("name")),
                            newYearbookPath,
                            currentTimeMillis,
                            babyId,
                            String.valueOf(new DateTime(currentTimeMillis).year().get())
                    });

                    // Reached only after the copy and the insert succeed; the boolean result of
                    // delete is ignored.
                    yearbookFile.delete();

                } catch (Exception e) {
                    // Copy failures are logged; anything else is passed on
                    if (e instanceof FileSystemException) {
                        // kotlin.io.FileSystemException extends IOException, so it is tested first
                        // to log it under its own label. Both cases are swallowed, leaving
                        // YearBook.pdf in place and no baby_yearbook row.
                        BabyPlusLogger.errorWithDetail("Yearbook", "DatabaseClient: FileSystemException", e.getMessage());
                    } else if (e instanceof IOException) {
                        BabyPlusLogger.errorWithDetail("Yearbook", "DatabaseClient: IOException", e.getMessage());
                    } else {
                        // Anything else, such as an SQLiteException from the insert, is rethrown
                        // while YearBook.pdf is still in place.
                        throw e;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
    }

    /**
     * Copies milestone rows that have a date. An explicit null babyid does not fall back to
     * DEFAULT (1); it fails the NOT NULL column, and the catch then empties my_milestones.
     */
    public final void migrateMilestonesLegacy(SQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_milestones_new (id TEXT PRIMARY KEY NOT NULL, category TEXT, date REAL NOT NULL, babyId INTEGER NOT NULL DEFAULT (1))");
            sqDatabase.execSQL("INSERT INTO my_milestones_new (id, category,date, babyid) SELECT id,category, date, babyid FROM my_milestones where date is not null");
            sqDatabase.execSQL("DROP TABLE my_milestones");
            sqDatabase.execSQL("ALTER TABLE my_milestones_new RENAME TO my_milestones");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE my_milestones_new");
            sqDatabase.execSQL("DROP TABLE my_milestones");
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_milestones(id TEXT PRIMARY KEY NOT NULL, category TEXT, date REAL NOT NULL, babyId INTEGER NOT NULL DEFAULT (1))");
        }
    }

    /**
     * Support version; recovery drops only the partial copy, keeping the old rows.
     */
    public final void migrateMilestones(SupportSQLiteDatabase sqDatabase) {
        try {
            sqDatabase.execSQL("CREATE TABLE IF NOT EXISTS my_milestones_new (id TEXT PRIMARY KEY NOT NULL, category TEXT, date REAL NOT NULL, babyId INTEGER NOT NULL DEFAULT (1))");
            sqDatabase.execSQL("INSERT INTO my_milestones_new (id, category,date, babyid) SELECT id,category, date, babyid FROM my_milestones where date is not null");
            sqDatabase.execSQL("DROP TABLE my_milestones");
            sqDatabase.execSQL("ALTER TABLE my_milestones_new RENAME TO my_milestones");
        } catch (Exception e) {
            appInterface.reportException(e);
            sqDatabase.execSQL("DROP TABLE my_milestones_new");
        }
    }


    /**
     * The loaders call these when a table cannot be read: the table is dropped and created again
     * in its current shape, so reading works again (its rows are lost).
     */
    private void recreateTable(SupportSQLiteDatabase db, String table, String createStatement) {
        db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        db.execSQL(createStatement);
    }

    /**
     * Appointment table in the layout that migrateAppointments produces, with pk declared last;
     * the column order differs from the migration's CREATE, but the names and types match.
     */
    public final void recreateAppointmentTable(SupportSQLiteDatabase db) {
        recreateTable(db, "my_appointments", "CREATE TABLE IF NOT EXISTS `my_appointments` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `name` TEXT NOT NULL, `visittype` TEXT, `photo` TEXT, `sync` INTEGER NOT NULL, `location` TEXT, `contact` TEXT, `reminderDate` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public final void recreateBottleFeedTable(SupportSQLiteDatabase db) {
        recreateTable(db, "baby_bottlefeed", "CREATE TABLE IF NOT EXISTS `baby_bottlefeed` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `amountML` REAL NOT NULL, `isFormula` INTEGER NOT NULL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    /**
     * Unlike the layout that migrateDiaryNote builds, pk here is AUTOINCREMENT.
     */
    public final void recreateDiaryTable(SupportSQLiteDatabase db) {
        recreateTable(db, "diarynote", "CREATE TABLE IF NOT EXISTS `diarynote` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `note` TEXT NOT NULL, `photo` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public final void recreateFaceADayTable(SupportSQLiteDatabase db) {
        recreateTable(db, "faceADay", "CREATE TABLE IF NOT EXISTS `faceADay` (`photoPath` TEXT NOT NULL, `leftEyeX` REAL, `leftEyeY` REAL, `rightEyeX` REAL, `rightEyeY` REAL, `hidden` INTEGER, `dateTaken` REAL, `editScale` REAL, `editOffsetX` REAL, `editOffsetY` REAL, `width` INTEGER, `height` INTEGER, `initialLeftEyeX` REAL, `initialLeftEyeY` REAL, `initialRightEyeX` REAL, `initialRightEyeY` REAL, `babyId` INTEGER, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public final void recreateGrowthTable(SupportSQLiteDatabase db) {
        recreateTable(db, "baby_growth", "CREATE TABLE IF NOT EXISTS `baby_growth` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `weight` REAL, `height` REAL, `head` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public final void recreateMedicationTable(SupportSQLiteDatabase db) {
        recreateTable(db, "health_medlog", "CREATE TABLE IF NOT EXISTS `health_medlog` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `name` TEXT, `dose` TEXT, `frequency` INTEGER, `photo` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public final void recreateMemoryTable(SupportSQLiteDatabase db) {
        recreateTable(db, "my_moments", "CREATE TABLE IF NOT EXISTS `my_moments` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `medalpk` INTEGER NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`medalpk`, `babyid`))");
    }

    /**
     * The weight table is keyed by date alone, so two readings with the same date value cannot
     * both be stored.
     */
    public final void recreateMyWeightTable(SupportSQLiteDatabase db) {
        recreateTable(db, "weight", "CREATE TABLE IF NOT EXISTS `weight` (`date` REAL NOT NULL, `weightKG` REAL NOT NULL, `healthkit` INTEGER, `babyid` INTEGER, PRIMARY KEY(`date`))");
    }

    public final void recreateNappyTable(SupportSQLiteDatabase db) {
        recreateTable(db, "baby_nappy", "CREATE TABLE IF NOT EXISTS `baby_nappy` (`date` REAL NOT NULL, `babyid` INTEGER NOT NULL, `type` TEXT NOT NULL, `details` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public final void recreateNursingFeedTable(SupportSQLiteDatabase db) {
        recreateTable(db, "baby_nursingfeed", "CREATE TABLE IF NOT EXISTS `baby_nursingfeed` (`babyid` INTEGER NOT NULL, `startDate` REAL NOT NULL, `endDate` REAL, `leftDuration` REAL, `rightDuration` REAL, `nursingSide` TEXT, `startingBreast` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public final void recreateSleepTable(SupportSQLiteDatabase db) {
        recreateTable(db, "baby_sleep", "CREATE TABLE IF NOT EXISTS `baby_sleep` (`babyid` INTEGER NOT NULL, `startDate` REAL NOT NULL, `endDate` REAL, `duration` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    /**
     * Declares date and amountGRAM as REAL where the migration used DOUBLE; SQLite gives both
     * declarations REAL affinity.
     */
    public final void recreateSolidFeedTable(SupportSQLiteDatabase db) {
        recreateTable(db, "baby_solidfeed", "CREATE TABLE IF NOT EXISTS `baby_solidfeed` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `amountGRAM` REAL NOT NULL, `fruit` REAL NOT NULL, `vegetable` REAL NOT NULL, `meat` REAL NOT NULL, `grain` REAL NOT NULL, `dairy` REAL NOT NULL, `others` REAL, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    /**
     * Composite key (pk, babyid), as in the migrated layout, so the same pk may exist once per
     * baby.
     */
    public final void recreateToothTable(SupportSQLiteDatabase db) {
        recreateTable(db, "baby_toothlog", "CREATE TABLE IF NOT EXISTS `baby_toothlog` (`pk` INTEGER NOT NULL, `babyid` INTEGER NOT NULL, `startdate` REAL NOT NULL, PRIMARY KEY(`pk`, `babyid`))");
    }

    /**
     * Unlike the profile table built in rebuildProfileTable, pid here is AUTOINCREMENT.
     */
    public final void recreateUserProfileTable(SupportSQLiteDatabase db) {
        recreateTable(db, "profile", "CREATE TABLE IF NOT EXISTS `profile` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lastname` TEXT, `relationship` TEXT, `gender` TEXT, `showweek` TEXT, `units` TEXT, `lengthunits` TEXT, `pushnotification` INTEGER NOT NULL, `photo` BLOB, `duedate` REAL, `previousduedate` REAL, `healthkit` INTEGER, `theme` TEXT, `feedingunits` TEXT, `temperatureunits` TEXT, `startweek` TEXT)");
    }

    public final void recreateVaccineTable(SupportSQLiteDatabase db) {
        recreateTable(db, "health_vaccinelog", "CREATE TABLE IF NOT EXISTS `health_vaccinelog` (`babyid` INTEGER NOT NULL, `date` REAL NOT NULL, `name` TEXT NOT NULL, `photo` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    }

    public final void recreateYearbookTable(SupportSQLiteDatabase db) {
        recreateTable(db, "baby_yearbook", "CREATE TABLE IF NOT EXISTS `baby_yearbook` (`babyId` INTEGER NOT NULL, `fileName` TEXT NOT NULL, `bookTitle` TEXT NOT NULL, `babyName` TEXT NOT NULL, `creationDate` REAL NOT NULL, `birthPhoto` TEXT, `parentsPhoto` TEXT, `coverPhoto` TEXT, PRIMARY KEY(`fileName`))");
    }

    /**
     * babyId has no DEFAULT here, unlike the layout the milestone migrations build.
     */
    public final void recreateMilestoneTables(SupportSQLiteDatabase db) {
        recreateTable(db, "my_milestones", "CREATE TABLE IF NOT EXISTS `my_milestones` (`id` TEXT NOT NULL, `category` TEXT, `date` REAL NOT NULL, `babyId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
    }

    /**
     * Fetches the Crashlytics singleton on each call rather than keeping it in a field.
     */
    public final FirebaseCrashlytics getCrashReporter() {
        return FirebaseCrashlytics.getInstance();
    }
}
