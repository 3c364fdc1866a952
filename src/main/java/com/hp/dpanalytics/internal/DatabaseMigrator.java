/*
 * Moves an encrypted analytics database into a new file at destPath and captures the values that
 * link the new data to the old. migrateEncryptedDatabase opens the source with the password and
 * fills uuid, nextEventId, nextDataSessionId and stateVariables from it. It then exports the
 * database through a temp file and deletes the source. Callers read the captured values through
 * the accessors afterwards.
 */
package com.hp.dpanalytics.internal;

import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AnalyticsDatabase;
import unnamed.DatabaseOpener;
import unnamed.SdkSettings;
import unnamed.SqliteDatabaseFactory;

public final class DatabaseMigrator {
    public String uuid;
    public List<DPAnalyticsPlatformAmazon.StateVariable> stateVariables;
    public final String firstKey = "YOUR_KEY_1";
    public final String secondKey = "YOUR_KEY_2";
    /**
     * Both id fields hold -1 until a migration has read a value from a source database.
     */
    public int nextEventId = -1;
    public int nextDataSessionId = -1;
    public SdkSettings config;

    public DatabaseMigrator(SdkSettings config) {
        this.config = config;
    }

    /**
     * Returns true only when the source was read, exported, moved to destPath and deleted. A
     * missing context, a null database or cursor, an empty global table, the FailToRemoveSqlCipher
     * region or any thrown error gives false, and fields filled before the failure keep their
     * values.
     */
    public final boolean migrateEncryptedDatabase(String srcPath, String destPath, String password) {
        Context context = config.context;
        if (context == null) {
            return false;
        } else {
            AnalyticsDatabase originDB = null;
            AnalyticsDatabase tempDB = null;
            try {
                DatabaseOpener opener = new DatabaseOpener(context);
                SqliteDatabaseFactory openerDB = new SqliteDatabaseFactory();

                // Open the old database and load information needed to create the new db
                originDB = opener.open(srcPath, password);
                if (originDB != null) {
                    // Runs a distinct query on the global table for the three linking columns;
                    // only the first row is used.
                    Cursor cursor = originDB.query(
                            true, DPAnalyticsPlatformAmazon.GLOBAL_TABLE_NAME,
                            new String[]{"uuid", "nextEventID", "nextDataSessionID"},
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                    );
                    if (cursor == null) {
                        return false;
                    } else {
                        try (Cursor c = cursor) {
                            if (c.moveToFirst()) {
                                uuid = c.getString(0);
                                nextEventId = c.getInt(1);
                                nextDataSessionId = c.getInt(2);
                            } else {
                                // Throwing lets the catch below turn this into false, while
                                // try-with-resources still closes the cursor.
                                throw new DPAnalyticsError("no data in global table");
                            }
                        }

                        // Now that we have a few attributes linking new db to old we take the stateVariables
                        this.stateVariables = loadStateVariables(originDB, 0);

                        // When the configured region equals this value, the method stops after the
                        // identifiers and state variables are loaded, leaving every file
                        // untouched.
                        boolean isTest = Objects.equals(config.getRegion(), "FailToRemoveSqlCipher");
                        if (isTest) {
                            return false;
                        }

                        // export an unencrypted copy through a temp db
                        String path = destPath + ".temp";
                        File tempFile = new File(path);
                        // Leftover temp and destination files are removed first so that the export
                        // and the final move start from empty targets.
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        File destFile = new File(destPath);
                        if (destFile.exists()) {
                            destFile.delete();
                        }
                        // Opening the temp path creates the database file; it is closed at once so
                        // that the source connection can attach it.
                        tempDB = openerDB.openWithWriteAheadLogging(path, password);
                        if (tempDB != null) {
                            tempDB.close();
                        }

                        originDB.execSQL("ATTACH DATABASE '" + path + "' AS 'plaintext' KEY ''");
                        // sqlcipher_export copies the schema and rows of the source into the
                        // database attached as plaintext.
                        originDB.rawQuery("SELECT sqlcipher_export('plaintext')");
                        // The move replaces destPath in one step, and the source file is deleted
                        // only after the move has succeeded.
                        Files.move(tempFile.toPath(), destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                        originDB.close();

                        File sourceFile = new File(srcPath);
                        if (sourceFile.exists()) {
                            sourceFile.delete();
                        }
                        return true;
                    }
                } else {
                    return false;
                }
            } catch (Throwable e) {
                // Any failure, including IO errors from the move and the DPAnalyticsError above,
                // reaches the caller only as false.
                return false;
            } finally {
                // Closes whatever is still open on every exit path, including the early returns.
                if (originDB != null) {
                    originDB.close();
                }
                if (tempDB != null) {
                    tempDB.close();
                }
            }
        }
    }

    // -------------------------------------------------------------
    // Accessors
    // -------------------------------------------------------------

    public final int getNextDataSessionId() {
        return nextDataSessionId;
    }

    public final int getNextEventId() {
        return nextEventId;
    }

    public final List<DPAnalyticsPlatformAmazon.StateVariable> getStateVariables() {
        return stateVariables;
    }

    public final String getUuid() {
        return uuid;
    }

    // -------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------

    public final List<DPAnalyticsPlatformAmazon.StateVariable> loadStateVariables(AnalyticsDatabase db, int dataSessionID) {
        // Builds one StateVariable per row whose data-session column equals dataSessionID, reading
        // group, name and state by fixed column indexes; a query with no rows gives an empty list.
        // persistentId is set to the requested session id rather than read from the row.
        ArrayList<DPAnalyticsPlatformAmazon.StateVariable> stateVariables = new ArrayList<>();
        try (Cursor it = db.query(false, String.valueOf(DPAnalyticsPlatformAmazon.STATE_VARIABLES_TABLE_NAME), null,
                DPAnalyticsPlatformAmazon.STATE_DATA_SESSION_COLUMN
                        + " = " + dataSessionID, null, null, null, "", null)) {
            if (it.moveToFirst()) {
                do {
                    DPAnalyticsPlatformAmazon.StateVariable stateVariable = new DPAnalyticsPlatformAmazon.StateVariable();
                    stateVariable.setPersistentId(dataSessionID);
                    stateVariable.setGroup(it.getString(DPAnalyticsPlatformAmazon.STATE_GROUP_INDEX));
                    stateVariable.setName(it.getString(DPAnalyticsPlatformAmazon.STATE_NAME_INDEX));
                    stateVariable.setState(it.getString(DPAnalyticsPlatformAmazon.STATE_STATE_INDEX));
                    stateVariables.add(stateVariable);
                } while (it.moveToNext());
            }
        }
        return stateVariables;
    }
}
