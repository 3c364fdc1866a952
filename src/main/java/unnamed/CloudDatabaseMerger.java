/*
 * Decides whether the app uses the cloud copy of its database unchanged or merges local and cloud
 * data, and reports each outcome as an analytics event. performMerge compares a local timestamp,
 * read in seconds since it is scaled by 1000 for DateTime, with the cloud's per-device timestamp
 * and only calls mergeDatabases when they differ and the local value is non-zero. mergeDatabases
 * picks a primary database, merges every TableMetadata table through DatabaseMerger and fills the
 * shared mergeResult and errorReason fields. releaseCloudDatabase closes the helper's database
 * separately.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.hp.babyplus.customExceptions.ColumnDataTypeUnknownException;
import com.hp.babyplus.customExceptions.ColumnNameMismatchException;
import com.hp.babyplus.customExceptions.ColumnTypeMismatchException;
import com.hp.babyplus.database.TableMetadata;
import com.hp.dpanalytics.DPAnalyticsEvent;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public final class CloudDatabaseMerger {

    public final CloudDatabaseHelper cloudDatabaseHelper;
    public final BabyDataRepository databaseManager;
    public String mergeResult;
    public String errorReason;

    /**
     * Both status strings start empty, so the getters return "" before any merge has run.
     */
    public CloudDatabaseMerger(CloudDatabaseHelper cloudDatabaseHelper, BabyDataRepository databaseManager) {
        Intrinsics.checkNotNullParameter(cloudDatabaseHelper, "cloudDatabaseHelper");
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        this.cloudDatabaseHelper = cloudDatabaseHelper;
        this.databaseManager = databaseManager;
        mergeResult = "";
        errorReason = "";
    }

    /**
     * Returns (rows inserted by a merge, cloud is primary); both early exits return (false, true),
     * meaning the cloud copy is used without merging.
     */
    public final Pair<Boolean, Boolean> performMerge() {
        double weightValue = databaseManager.getWeightValue();
        AppLog.d("DATABASE_MERGE", "localDeviceTimeStamp--" + weightValue + "--" + new DateTime((long) (1000 * weightValue)));
        double cloudDBTimeStampForDevice = cloudDatabaseHelper.getCloudDbTimestampForDevice();
        AppLog.d("DATABASE_MERGE", "cloudDBTimeStampForDevice--" + cloudDBTimeStampForDevice + "--" + new DateTime((long) (1000 * cloudDBTimeStampForDevice)));
        // A local timestamp of exactly zero means the local database has no data added, so the
        // cloud copy wins outright.
        if (weightValue == 0.0d) {
            AppLog.d("DATABASE_MERGE", "use cloud db local db has no data added --");
            trackMergeEvent("Cloud", "Succeeded", "", "Cloud");
            return new Pair<>(Boolean.FALSE, Boolean.TRUE);
        }
        // Exact double equality, so any difference, even a fractional one, leads to a full merge.
        if (weightValue == cloudDBTimeStampForDevice) {
            AppLog.d("DATABASE_MERGE", "use cloud db timestamp matches--");
            trackMergeEvent("Cloud", "Succeeded", "", "Cloud");
            return new Pair<>(Boolean.FALSE, Boolean.TRUE);
        }
        return mergeDatabases();
    }

    public final CloudDatabaseHelper getCloudDatabaseHelper() {
        return this.cloudDatabaseHelper;
    }

    public final String getMergeResult() {
        return this.mergeResult;
    }

    public final String getErrorReason() {
        return this.errorReason;
    }

    /**
     * No method in this class reopens the database after this call.
     */
    public final void releaseCloudDatabase() {
        this.cloudDatabaseHelper.closeDatabase();
    }

    /**
     * Returns true and resets errorReason to "" on success; on failure errorReason holds the
     * message, with the table name appended for the three column exceptions.
     */
    public final boolean mergeTable(DatabaseMerger mergeDatabaseHelper, String tableName, String primaryKeyName) {
        AppLog.d("DATABASE_MERGE", "Start Merging table - " + tableName);
        try {
            mergeDatabaseHelper.mergeTable(tableName, primaryKeyName);
            this.errorReason = "";
            return true;
        } catch (ColumnNameMismatchException e) {
            this.errorReason = e.getMessage() + " for " + tableName;
            AppLog.d("DATABASE_MERGE", this.errorReason + " for " + tableName);
            return false;
        } catch (ColumnTypeMismatchException e) {
            this.errorReason = e.getMessage() + " for " + tableName;
            AppLog.d("DATABASE_MERGE", this.errorReason + " for " + tableName);
            return false;
        } catch (ColumnDataTypeUnknownException e) {
            this.errorReason = e.getMessage() + " for " + tableName;
            AppLog.d("DATABASE_MERGE", this.errorReason + " for " + tableName);
            return false;
        } catch (Exception e) {
            String message = e.getMessage();
            if (message == null) {
                message = "";
            }
            this.errorReason = message;
            AppLog.d("DATABASE_MERGE", "error " + e.getMessage());
            return false;
        }
    }

    public final Pair<Boolean, Boolean> mergeDatabases() {
        SQLiteDatabase primaryDatabase;
        SQLiteDatabase secondaryDatabase;
        AppLog.d("DATABASE_MERGE", "mergeDatabases--");
        double weightValue = databaseManager.getWeightValue();
        AppLog.d("DATABASE_MERGE", "localDeviceTimeStamp--" + weightValue);
        // This is a different helper timestamp from the per-device value that performMerge
        // compares.
        double deviceLastUpdatedOn = cloudDatabaseHelper.getCloudTimestamp();
        AppLog.d("DATABASE_MERGE", "cloudTimestamp--" + deviceLastUpdatedOn);
        SQLiteDatabase localDatabase = cloudDatabaseHelper.openLocalDatabase();
        boolean isCloudPrimary = false;
        boolean isMergingDone = false;
        // Strictly greater: a tie makes the cloud primary; local 120.0 against cloud 100.0 makes
        // local primary.
        if (weightValue > deviceLastUpdatedOn) {
            AppLog.d("DATABASE_MERGE", "local is greater than cloud - Local is primary");
            primaryDatabase = localDatabase;
            secondaryDatabase = cloudDatabaseHelper.getDatabase();
        } else {
            isCloudPrimary = true;
            AppLog.d("DATABASE_MERGE", "cloud is greater than local - Cloud is primary");
            primaryDatabase = cloudDatabaseHelper.getDatabase();
            secondaryDatabase = localDatabase;
        }
        String primaryDBName = isCloudPrimary ? "Cloud" : "Local";
        trackMergeEvent(primaryDBName, "Started", "", "Merge");
        AppLog.d("DATABASE_MERGE", "primaryDatabase-" + primaryDatabase);
        AppLog.d("DATABASE_MERGE", "secondaryDatabase-" + secondaryDatabase);
        // If either database is null nothing is merged, isMergingDone stays false and mergeResult
        // keeps its previous value, initially "".
        if (primaryDatabase != null && secondaryDatabase != null) {
            DatabaseMerger databaseMerger = new DatabaseMerger(primaryDatabase, secondaryDatabase);
            int mergedTableCount = 0;
            String failureReason = "";
            // Every table is attempted even after a failure; failureReason keeps the reason of the
            // last table that failed.
            for (TableMetadata tableMetadata : TableMetadata.values()) {
                boolean tableMerged = mergeTable(databaseMerger, tableMetadata.getTableName(), tableMetadata.getPrimaryKey());
                if (tableMerged) {
                    mergedTableCount++;
                } else {
                    failureReason = this.errorReason;
                }
            }
            // Needed because a later successful table resets errorReason to "" inside mergeTable.
            this.errorReason = failureReason;
            boolean rowInserted = databaseMerger.getRowInserted();
            AppLog.d("DATABASE_MERGE", "mergeDatabaseHelper.isAnyRowMerged()--" + databaseMerger.getRowInserted());
            // With five tables, 0 merged gives Failed, 5 gives Succeeded and 3 gives Partial.
            if (mergedTableCount == 0) {
                System.out.println((Object) "FAILED");
                this.mergeResult = "Failed";
            } else if (mergedTableCount == TableMetadata.values().length) {
                System.out.println((Object) "SUCCESS");
                this.mergeResult = "Succeeded";
            } else {
                System.out.println((Object) "PARTIALLY MERGED");
                this.mergeResult = "Partial";
            }
            // The first result reports whether any row was inserted, not whether every table
            // merged.
            isMergingDone = rowInserted;
        }
        trackMergeEvent(primaryDBName, this.mergeResult, getErrorReason(), "Merge");
        AppLog.d("DATABASE_MERGE", "Pair(isMergingDone, isCloudDbPrimaryDB)--" + new Pair(Boolean.valueOf(isMergingDone), Boolean.valueOf(isCloudPrimary)));
        return new Pair<>(Boolean.valueOf(isMergingDone), Boolean.valueOf(isCloudPrimary));
    }

    /**
     * Dispatches one event labelled Performance in category Merge; action is "Cloud" when the
     * cloud copy is used directly and "Merge" otherwise.
     */
    public final void trackMergeEvent(String primaryDBName, String result, String errorReason, String action) {
        new DPAnalyticsEvent().label("Performance").category("Merge").parameterNext("Type", "Database").parameterNext("Resolution", action).parameterNext("Primary Database", primaryDBName).parameterNext("Result", result).parameterNext("Error Reason", errorReason).dispatch();
    }
}
