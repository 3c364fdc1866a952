/*
 * Manages two SQLite databases on the device: a read-only static content database, copied from the
 * app assets into a file chosen by locale, and a read-write user database. The constructor creates
 * the database directory and copies the static file on first run, or otherwise migrates the old
 * user file name. It then opens the static database and replaces it from the assets when its
 * stored version is below 12. Static lookups read staticDb. The user database is opened by
 * initUserDb and prepared by prepareUserDb, which closes it again. onCreate and onUpgrade are left
 * empty; user schema work goes through schema.runAllMigrations instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.application.BabyPlusApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Supplies runAllMigrations, which builds the user schema whenever the baby_crying table is
     * absent.
     */
    public DatabaseClient schema;

    /**
     * Open handle to the current locale's static database; the query methods read from it, and it
     * is replaced whenever the file is recopied.
     */
    public SQLiteDatabase staticDb;
    /**
     * Handle to the user database; openUserDb and prepareUserDb both close it before returning, so
     * it has to be reopened through initUserDb before further use.
     */
    public SQLiteDatabase userDb;

    public DatabaseHelper(Context context, String name,
                   SQLiteDatabase.CursorFactory factory, int version, DatabaseClient schema) {
        super(context, name, factory, version);
        this.schema = schema;
        // Must run before openStaticDb, because on first run it creates the directory and copies
        // the static file that openStaticDb then opens. The argument is only logged.
        initDb("");
        openStaticDb();

        // An existing static file whose stored version is below 12 (for example 11) is closed,
        // overwritten from the assets and stamped with 12, so the check passes on the next start.
        if (staticDb != null && staticDb.getVersion() < 12) {
            BabyPlusLogger.warnWithDetail("DatabaseHelper", "DatabaseHelper",
                    "Static db version : " + staticDb.getVersion() + " || HP_DB_VERSION 12");

            staticDb.close();
            DatabaseHelper.copyStaticDatabase(getStaticDbFileName());
            staticDb = SQLiteDatabase.openDatabase(BabyPlusApp.getFilesDirectory() + "//database/" + getStaticDbFileName(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            staticDb.setVersion(12);
        }
    }

    /**
     * A failed deletion is logged and swallowed, so callers carry on even when the file remains.
     */
    public static void deleteFile(File file) {
        try {
            Files.delete(file.toPath());
        } catch (IOException ioex) {
            BabyPlusLogger.warn("DatabaseHelper", "File could not be deleted : " + file.getAbsolutePath() + ioex.getMessage());
        }
    }

    public static void copyStaticDatabase(String fileName) {
        String filePath = BabyPlusApp.getFilesDirectory() + "//database/" + fileName;
        File dest = new File(filePath);
        // Any existing copy is removed first, so the asset is written into a fresh file.
        if (dest.exists()) {
            deleteFile(dest);
        }

        AssetManager assetManager = BabyPlusApp.getInstance().getAssets();
        // Streams the asset in 1 KB chunks. A missing asset or a write error is only logged, which
        // can leave the destination absent or partial; no exception reaches the caller.
        try (InputStream in = assetManager.open("Database/" + fileName);
             OutputStream out = new FileOutputStream(filePath)) {
            BabyPlusLogger.debug("Baby+", "File Path = " + filePath);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (FileNotFoundException fnfex) {
            BabyPlusLogger.errorWithThrowable("FileNotFoundException", "DatabaseHelper", fnfex);
        } catch (Exception ex) {
            BabyPlusLogger.errorWithThrowable("Exception", "DatabaseHelper", ex);
        }

    }

    /**
     * en_GB is matched exactly, ignoring case, before the language prefixes are checked, and those
     * prefix checks are case-sensitive. For example, de_AT gives the DE file, while en_US or zh_CN
     * falls through to the US English file.
     */
    public static String getStaticDbFileName() {
        String currentLocale = BabyPlusApp.getCurrentLocale();
        if (currentLocale.equalsIgnoreCase ("en_GB")) {
            return "StaticDB_v1.0_EN_UK.db";
        } else if (currentLocale.startsWith ("cs")) {
            return "StaticDB_v1.0_CS.db";
        } else if (currentLocale.startsWith ("da")) {
            return "StaticDB_v1.0_DA.db";
        } else if (currentLocale.startsWith ("de")) {
            return "StaticDB_v1.0_DE.db";
        } else if (currentLocale.startsWith ("es")) {
            return "StaticDB_v1.0_ES.db";
        } else if (currentLocale.startsWith ("fi")) {
            return "StaticDB_v1.0_FI.db";
        } else if (currentLocale.startsWith ("fr")) {
            return "StaticDB_v1.0_FR.db";
        } else if (currentLocale.startsWith ("in")) {
            return "StaticDB_v1.0_IN.db";
        } else if (currentLocale.startsWith ("it")) {
            return "StaticDB_v1.0_IT.db";
        } else if (currentLocale.startsWith ("ja")) {
            return "StaticDB_v1.0_JA.db";
        } else if (currentLocale.startsWith ("ko")) {
            return "StaticDB_v1.0_KO.db";
        } else if (currentLocale.startsWith ("nb")) {
            return "StaticDB_v1.0_NB.db";
        } else if (currentLocale.startsWith ("nl")) {
            return "StaticDB_v1.0_NL.db";
        } else if (currentLocale.startsWith ("pl")) {
            return "StaticDB_v1.0_PL.db";
        } else if (currentLocale.startsWith ("pt")) {
            return "StaticDB_v1.0_PT.db";
        } else if (currentLocale.startsWith ("ro")) {
            return "StaticDB_v1.0_RO.db";
        } else if (currentLocale.startsWith ("ru")) {
            return "StaticDB_v1.0_RU.db";
        } else if (currentLocale.startsWith ("sv")) {
            return "StaticDB_v1.0_SV.db";
        } else if (currentLocale.startsWith ("tr")) {
            return "StaticDB_v1.0_TR.db";
        } else {
            return "StaticDB_v1.0_EN_US.db";
        }
    }

    public static void closeIfOpen(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    /**
     * Serves as the corruption handler for the user database: it only closes the handle and logs,
     * leaving the file in place.
     */
    public static void closeCorruptUserDatabase(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
        BabyPlusLogger.warnWithDetail("DatabaseHelper", "DatabaseHelper", "User/Dynamic Database found to be corrupted");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Clears the field only when it actually closes an open handle; a handle that is already
     * closed stays referenced.
     */
    public final void closeUserDb() {
        if (userDb != null && userDb.isOpen()) {
            userDb.close();
            userDb = null;
        }
    }

    /**
     * Opens the old v1.0 user file and builds the schema when the file is new (version 0 and no
     * baby_crying table), then sets version 1. The finally block always closes the file, and
     * failures are only reported to Crashlytics. migrateV1Files calls this before renaming, so the
     * moved file already carries the schema.
     */
    public final void openUserDb() {
        try {
            userDb = SQLiteDatabase.openDatabase(BabyPlusApp.getFilesDirectory() + "/database" + "/hpbaby_v1.0.sqlite", null, SQLiteDatabase.OPEN_READWRITE ,
                    DatabaseHelper::closeIfOpen);
            userDb.disableWriteAheadLogging();
            if (userDb.getVersion() == 0 && !hasBabyCryingTable()) {
                schema.runAllMigrations(userDb);
                userDb.setVersion(1);
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        } finally {
            if (userDb != null && userDb.isOpen()) {
                userDb.close();
            }
        }
    }

    /**
     * Queries for all lullabies in the static database.
     *
     * @return result cursor.
     */
    public Cursor queryLullabies()
    {
        return staticDb.query ("tbl_lullabies", null, null, null,
                null, null, null);
    }

    /**
     * Queries for a lullaby based on its primary key.
     */
    public Cursor queryLullabyByPk (int pk)
    {
        // The key is an int joined into the selection text, so only numeric text reaches the SQL.
        return staticDb.query ("tbl_lullabies", null, "pk = " + pk, null,
                null, null, null);
    }

    /**
     * Queries for all white noises in the static database.
     *
     * @return result cursor.
     */
    public Cursor queryWhiteNoise()
    {
        return staticDb.query ("tbl_whitenoise", null, null, null,
                null, null, null);
    }

    /**
     * Queries for a white noise based on its primary key.
     */
    public Cursor queryWhiteNoiseByPk (int pk)
    {
        return staticDb.query ("tbl_whitenoise", null, "pk = " + pk, null,
                null, null, null);
    }

    public SQLiteDatabase getUserDb() {
        return userDb;
    }

    /**
     * Returns true only when the database directory did not exist yet; in that case the static
     * file is copied only if creating the directory succeeds. An existing directory leads to the
     * user file migration and a false result.
     */
    public boolean initDb(String mainActivityName) {
        BabyPlusLogger.warnWithDetail("DatabaseHelper_initDB", "DatabaseHelper", "locale: " + mainActivityName);

        File dbDir = new File(BabyPlusApp.getFilesDirectory() + "//database");
        if (!dbDir.exists()) {
            if (dbDir.mkdirs()) {
                copyStaticDatabase(getStaticDbFileName());
            }
        } else {
            migrateV1Files();
            return false;
        }

        return true;
    }

    /**
     * Acts only while the v2.0 file is missing.
     */
    public final void migrateV1Files() {
        File newFile = new File(BabyPlusApp.getFilesDirectory() + "//database/hpbaby_v2.0.sqlite");
        File newJournalFile = new File(BabyPlusApp.getFilesDirectory() + "//database/hpbaby_v2.0.sqlite-journal");

        if (!newFile.exists()) {
            openUserDb();
            File oldFile = new File(BabyPlusApp.getFilesDirectory() + "//database/hpbaby_v1.0.sqlite");
            File oldJournalFile = new File(BabyPlusApp.getFilesDirectory() + "//database/hpbaby_v1.0.sqlite-journal");

            // The copy-and-delete fallback runs only when neither the main file rename nor the
            // journal rename succeeds.
            if (!oldFile.renameTo(newFile) && !oldJournalFile.renameTo(newJournalFile)) {
                try {
                    FileCopier.copyFile(oldFile.getAbsolutePath(), newFile.getAbsolutePath());
                    FileCopier.copyFile(oldJournalFile.getAbsolutePath(), newJournalFile.getAbsolutePath());
                    deleteFile(oldFile);
                    deleteFile(oldJournalFile);
                } catch (IOException ex) {
                    BabyPlusLogger.errorWithThrowable("IOException", "DatabaseHelper", ex);
                }
            }
        }
    }

    public final void openStaticDb() {
        String dbName = getStaticDbFileName();
        try {
            // Registers onStaticDbCorrupted as the corruption handler. If opening throws, for
            // example because the file is missing, the asset is copied again, opened without a
            // handler and stamped with version 12.
            staticDb = SQLiteDatabase.openDatabase(BabyPlusApp.getFilesDirectory() + "//database/" + dbName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS ,
                    (db) -> onStaticDbCorrupted(dbName, db));
        } catch (Exception e) {
            copyStaticDatabase(dbName);
            staticDb = SQLiteDatabase.openDatabase(BabyPlusApp.getFilesDirectory() + "//database/" + dbName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            staticDb.setVersion(12);

        }
    }

    /**
     * Does nothing when the v2.0 file is absent, which leaves userDb as it was. Otherwise any open
     * handle is closed before reopening; an open failure goes to Crashlytics.
     */
    public void initUserDb() {
        File dbFile = new File(BabyPlusApp.getFilesDirectory() + "//database/hpbaby_v2.0.sqlite");

        BabyPlusLogger.debug("*****", "initUserDB--" + dbFile);

        if (dbFile.exists()) {
            closeUserDb();
            try {
                userDb = SQLiteDatabase.openDatabase(BabyPlusApp.getFilesDirectory() + "/database" + "/hpbaby_v2.0.sqlite", null, SQLiteDatabase.OPEN_READWRITE ,
                        DatabaseHelper::closeCorruptUserDatabase);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Closes the damaged handle, rewrites the file from the assets and reopens it into staticDb
     * without a handler.
     */
    public final void onStaticDbCorrupted(String dbName, SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            db.close();
        }
        BabyPlusLogger.warnWithDetail("DatabaseHelper", "DatabaseHelper",
                "Static " + " Database :" + dbName + "found to be corrupted ");
        copyStaticDatabase(dbName);

        staticDb = SQLiteDatabase.openDatabase(BabyPlusApp.getFilesDirectory() + "//database/" + dbName, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    /**
     * Requires staticDb to be non-null. openStaticDb recomputes the file name, so after a locale
     * change this opens the matching file.
     */
    public void reopenStaticDb() {
        staticDb.close();
        staticDb = null;
        openStaticDb();
    }

    /**
     * Needs userDb opened by initUserDb first. Migrations run whenever the baby_crying table is
     * missing, whatever the stored version, and the handle is closed in every case.
     */
    public void prepareUserDb() {
        try {
            userDb.disableWriteAheadLogging();
            if (!hasBabyCryingTable()) {
                schema.runAllMigrations(userDb);
                userDb.setVersion(1);
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        } finally {
            closeUserDb();
        }
    }

    /**
     * Looks up the table name in sqlite_master. Returns false when no row matches or when the
     * query throws an SQLException.
     */
    public boolean hasBabyCryingTable() {
        Cursor cursor = null;
        try {
            String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = '" + "baby_crying" + "'";
            cursor = userDb.rawQuery(query, null);

            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }

        } catch (SQLException sqlEx) {
            FirebaseCrashlytics.getInstance().recordException(sqlEx);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }
}
