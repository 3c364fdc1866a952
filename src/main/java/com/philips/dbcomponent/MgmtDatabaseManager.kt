/*
 * Keeps one shared management database per application. A caller gets the instance from
 * getInstance and calls initialize with the application, an error callback and helper functions;
 * key-values and impressions are then read and written through DAOs built on the open helper.
 * Key-values hold the onboarding time, the last session start and a day count that updateDayCount
 * raises. Writes report to the onDataChanged callback, some from Default-dispatcher coroutines.
 * The companion derives the file name from the Application and restores the file through
 * DatabaseArchive, and reopenDatabase swaps in a restored file by rebuilding the helper and DAOs.
 */
package com.philips.dbcomponent

import android.content.Context
import java.io.File
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import unnamed.DayCountChecks
import unnamed.ImpressedCardDao
import unnamed.KeyValue
import unnamed.KeyValueStoreDao
import unnamed.MediaProgressDao
import unnamed.MgmtDBHelperFunctions
import unnamed.ProgressDao
import unnamed.SqliteJournalConfigurer

/**
 * With a private constructor, instances come only from getInstance, which caches one in the
 * companion.
 */
class MgmtDatabaseManager private constructor() {
    /**
     * The file name is "<applicationName>.dp_management.sqlite" inside databaseFolderName, so Baby
     * gives BPlus.dp_management.sqlite in the folder database.
     */
    enum class Application(val applicationName: String, val databaseFolderName: String){
        Baby("BPlus", "database"),
        Pregnancy("PPlus", "db")
    }
    /**
     * These lateinit fields are set by initialize, and reading one before that throws.
     */
    lateinit var errorReportingFun: (Exception) -> Unit
    lateinit var application: Application
    lateinit var mgmtDBHelperFunctions: MgmtDBHelperFunctions
    var databaseHelper: ManagementDbHelper? = null
    /**
     * All three are typed as ProgressDao but hold different DAO classes, and the casts in
     * getImpressions and getKeyValue depend on which class each one holds.
     */
    lateinit var impressionDao: ProgressDao
    lateinit var keyValueDao: ProgressDao
    lateinit var auxiliaryDao: ProgressDao

    companion object {
        lateinit var mgmtDatabaseManager: MgmtDatabaseManager

        /**
         * Reads errorReportingFun from the shared instance, so it throws unless getInstance and
         * initialize have already run.
         */
        fun getDatabaseFile(context: Context, application: Application): File? {
            return DatabaseArchive.openDatabaseFile(
                context,
                application.databaseFolderName,
                String.format("%s.dp_management.sqlite", application.applicationName),
                mgmtDatabaseManager.errorReportingFun)
        }

        fun getDatabaseFilePath(context: Context, application: Application): String {
            return DatabaseArchive.getCompressedPath(
                context,
                application.databaseFolderName,
                String.format("%s.dp_management.sqlite", application.applicationName)
            )
        }

        fun getDatabaseFileName(application: Application): String {
            return String.format("%s.dp_management.sqlite", application.applicationName)
        }

        fun getInstance(): MgmtDatabaseManager {
            if (!::mgmtDatabaseManager.isInitialized) {
                mgmtDatabaseManager = MgmtDatabaseManager()
            }
            return mgmtDatabaseManager
        }

        /** Puts a downloaded archive of the application's database in place of its file. */
        fun resetDatabaseFile(context: Context, application: Application): Boolean {
            // Delegates to checkDatabase, so both return the restoreDatabase result for the same
            // folder and file.
            return checkDatabase(context, application)
        }

        fun checkDatabase(context: Context, application: Application): Boolean {
            return DatabaseArchive.restoreDatabase(
                context,
                application.databaseFolderName,
                String.format("%s.dp_management.sqlite", application.applicationName),
                mgmtDatabaseManager.errorReportingFun
            )
        }
    }

    /**
     * When both DayCountChecks pass, it stamps the session start and stores the day plus one. A
     * missing or non-numeric day_count uses specialDigit as the base: with no stored value and
     * specialDigit 3 the count becomes 4, while a stored "7" gives 8.
     */
    fun updateDayCount(specialDigit: Int = 0) {
        if (DayCountChecks.canUpdateDayCount(this)) {
            if (DayCountChecks.shouldIncrementDayCount(this)) {
                // Writes straight through the DAO on the calling thread, unlike saveKeyValue.
                keyValueDao.insert(KeyValue("last_app_session_started_at", Date().time.toString()))
                val day = getKeyValue("day_count")?.value ?: specialDigit.toString()
                val intDay = (day.toIntOrNull() ?: specialDigit) + 1
                keyValueDao.insert(KeyValue("day_count", intDay.toString()))
                CoroutineScope(Dispatchers.Default).launch { notifyDataChanged(true) }
            }
        }
    }

    /**
     * updateDayCount runs before saveKeyValue stores the new session start on a coroutine, and
     * that store sends no change notification.
     */
    fun recordSession(specialDigit: Int = 0) {
        updateDayCount(specialDigit)
        saveKeyValue(KeyValue("last_app_session_started_at", Date().time.toString()))
    }

    fun clearAll() {
        keyValueDao.clear()
        impressionDao.clear()
    }

    fun clearImpressions() {
        impressionDao.clear()
    }

    fun getImpressions(): List<Any> {
        return impressionDao.getAll() as List<Any>
    }

    /**
     * Calls updateDayCount first, so reading the count can also advance it. A missing or
     * non-numeric value reads as 0.
     */
    fun getDayCount(): Int {
        updateDayCount()
        val day = getKeyValue("day_count")?.value
        return day?.toIntOrNull() ?: 0
    }

    /**
     * Builds the DAOs on demand if initialize has not. Any exception, such as an unset
     * errorReportingFun, a null helper that leaves keyValueDao unset, or a failed cast, yields
     * null instead of reaching the caller.
     */
    fun getKeyValue(key: String): KeyValue? {
        return try {
            if (!::keyValueDao.isInitialized) {
                initDaos(errorReportingFun)
            }
            (keyValueDao.get(key) as KeyValue?)
        } catch (_: Exception) {
            null
        }
    }

    fun getOnboardingCompletedAt(): Long {
        // Returns the epoch-millisecond time stored by markOnboardingCompleted, or 0 if it is
        // missing or unparsable.
        return getKeyValue("onboarding_completed")?.value?.toLongOrNull() ?: 0
    }

    fun initialize(
        context: Context,
        application: Application,
        errorReportingFun: (Exception) -> Unit,
        mgmtDBHelperFunctions: MgmtDBHelperFunctions
    ) {
        // Fields are assigned before the helper is built so that later steps can use them, and any
        // exception goes to errorReportingFun instead of propagating.
        try {
            this.mgmtDBHelperFunctions = mgmtDBHelperFunctions
            this.application = application
            this.errorReportingFun = errorReportingFun
            // A repeated initialize keeps the existing helper but replaces the application and
            // callbacks.
            if (databaseHelper == null) {
                databaseHelper = ManagementDbHelper(context, application, errorReportingFun)
            }

            // Configure the journal on the writable database once the helper exists
            this.databaseHelper?.let { helper ->
                helper.writableDatabase?.let { db ->
                    SqliteJournalConfigurer.INSTANCE.configureTruncateJournal(db, errorReportingFun)
                }
            }

            initDaos(errorReportingFun)
        } catch (exception: Exception) {
            errorReportingFun.invoke(exception)
        }
    }

    /**
     * Each DAO is created only once and only while a helper exists; reopenDatabase is where they
     * are replaced.
     */
    fun initDaos(errorReportingFun: (Exception) -> Unit) {
        databaseHelper?.let {
            if (!::impressionDao.isInitialized) {
                impressionDao = ImpressedCardDao(it, errorReportingFun)
            }
            if (!::keyValueDao.isInitialized) {
                keyValueDao = KeyValueStoreDao(it, errorReportingFun)
            }
            if (!::auxiliaryDao.isInitialized) {
                auxiliaryDao = MediaProgressDao(it, errorReportingFun)
            }
        }
    }

    /** The database is open, so there is a file to back up. */
    fun isDatabaseAvailable(): Boolean {
        return databaseHelper != null
    }

    fun isUploadEnabled(): Boolean {
        return isDatabaseAvailable()
    }

    fun isOnboarded(): Boolean {
        // Comes from the supplied callback rather than from stored data.
        return mgmtDBHelperFunctions.isOnboarded.invoke()
    }

    /**
     * The two values are saved in separate coroutines, so the order in which they complete is not
     * fixed.
     */
    fun markOnboardingCompleted() {
        saveKeyValue(
            KeyValue(
                "onboarding_completed", Date().time.toString()
            )
        )
        saveKeyValue(KeyValue("day_count", "1"))
    }

    fun reopenDatabase(context: Context) {
        try {
            // The archived file is restored after the old helper closes. The DAOs are rebuilt
            // because they hold the previous helper.
            // Close database
            databaseHelper?.close()
            databaseHelper = null
            prepareDatabaseFile(context)
            // Open new database
            databaseHelper = ManagementDbHelper(context, application, errorReportingFun)
            impressionDao = ImpressedCardDao(databaseHelper!!, errorReportingFun)
            keyValueDao = KeyValueStoreDao(databaseHelper!!, errorReportingFun)
            auxiliaryDao = MediaProgressDao(databaseHelper!!, errorReportingFun)
        } catch (e: Exception) {
            errorReportingFun.invoke(e)
            // After a failure a fresh helper is opened, and the DAOs stay as they were when the
            // exception occurred.
            databaseHelper = ManagementDbHelper(context, application, errorReportingFun)
        }
    }

    /**
     * A blank id becomes "<cardName>_<sequenceNumber>", so card welcome with sequence 2 gets
     * welcome_2. The insert and the notification both run on the calling thread.
     */
    fun saveImpression(impressionModel: AnalyticsEvent) {
        if (impressionModel.id.isBlank()) {
            val newId = impressionModel.cardName + "_" + impressionModel.sequenceNumber
            val impressionModel = AnalyticsEvent(impressionModel.cardName, impressionModel.placementId, newId, impressionModel.sequenceNumber)
            impressionDao.insert(impressionModel)
        } else {
            impressionDao.insert(impressionModel)
        }
        notifyDataChanged(true)
    }

    fun saveKeyValue(keyValue: KeyValue) {
        // The insert runs on a new Default coroutine, so the value may not be readable as soon as
        // this returns.
        CoroutineScope(Dispatchers.Default).launch {
            keyValueDao.insert(keyValue)
            if (keyValue.key != "last_app_session_started_at") {
                notifyDataChanged(true)
            }
        }
    }

    fun notifyDataChanged(showSave: Boolean) {
        // Every call in this class passes true.
        mgmtDBHelperFunctions.onDataChanged.invoke(showSave)
    }

    /**
     * Restores the management database file of the current application
     */
    fun prepareDatabaseFile(context: Context): Boolean {
        // Uses the same folder and file name as the companion's checkDatabase, taken from the
        // application set by initialize.
        return DatabaseArchive.restoreDatabase(
            context = context,
            folderName = application.databaseFolderName,
            databaseFileName = String.format("%s.dp_management.sqlite", application.applicationName),
            errorReportingFun =errorReportingFun
        )
    }
}
