/*
 * Stores analytics events and state-variable changes in an on-disk database, groups them into
 * numbered data sessions, writes each finished session as a JSON file XORed with a fixed key, and
 * uploads those files. Callers of recordEvent, recordStateVariable and flush only append to
 * pendingEvents under eventLock. A writer thread drains that queue into the Events and
 * StateVariables tables and, once the priority-based flush time passes or a flush marker arrives,
 * stamps unassigned rows with the current session number and advances it. A separate uploader
 * thread reads stamped sessions, exports them to files, deletes their rows and uploads the files
 * in version order, while the single Global row keeps the uuid, counters and dirty flag and
 * transactionLock guards every transaction.
 */
package com.hp.dpanalytics.internal

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.util.Base64

import com.hp.dpanalytics.DPAnalytics
import com.hp.dpanalytics.DPAnalyticsEvent

import java.io.File
import java.io.FileOutputStream
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import unnamed.AnalyticsClock
import unnamed.SdkSettings
import unnamed.AnalyticsDatabase
import unnamed.AnalyticsPlatform
import unnamed.AnalyticsUploader
import unnamed.DatabaseFactory
import unnamed.SqliteDatabaseFactory
import unnamed.DefaultUuidProvider

/**
 * priorityTable maps an event priority to the seconds its data session may stay open after that
 * event; priorities missing from the table fall back to config.sessionLength. jsonTracker, when
 * present, is told of every state change recordStateVariable accepts. The constructor opens or
 * builds the store and starts the worker threads before returning.
 */
class DPAnalyticsPlatformAmazon(config: SdkSettings, timer: AnalyticsClock, priorityTable: HashMap<Int, Double>, jsonTracker: JsonFileTracker?): AnalyticsPlatform {

    companion object {
        /**
         * Cursor column positions. EVENT_ ones follow EVENT_COLUMN_NAMES, after which parameter n
         * owns a name and a value column, so parameter 3 sits at 12 and 13; GLOBAL_ ones follow
         * columnList; STATE_ ones follow the StateVariables column order.
         */
        const val EVENT_ID_INDEX = 0
        const val STATE_GROUP_INDEX = 0
        const val GLOBAL_VERSION_INDEX = 0
        const val GLOBAL_UUID_INDEX = 1
        const val GLOBAL_COUNTER_INDEX = 2
        const val GLOBAL_SESSION_INDEX = 3
        const val GLOBAL_FIELD_4 = 4
        const val GLOBAL_FIELD_5 = 5
        const val GLOBAL_DIRTY_INDEX = 6
        const val STATE_NAME_INDEX = 1
        const val STATE_STATE_INDEX = 2
        const val EVENT_DATA_SESSION_INDEX = 1
        const val EVENT_TIME_INDEX = 2
        const val EVENT_CATEGORY_INDEX = 3
        const val EVENT_ACTION_INDEX = 4
        const val EVENT_SCREEN_INDEX = 5
        const val EVENT_PREV_SCREEN_INDEX = 6
        const val EVENT_PRIORITY_INDEX = 7
        const val EVENT_PARAM_NAME_BASE_INDEX = 8
        const val EVENT_PARAM_VALUE_BASE_INDEX = 9

        const val GLOBAL_TABLE_NAME = "Global"
        /**
         * Returned by recordStateVariable when the call changes nothing.
         */
        const val NO_CHANGE_RESULT = -1

        /**
         * What a platform returns for an event it did not store (the default, and the skipped
         * result), and for a state it took without an event number.
         */
        val defaultResult = NO_CHANGE_RESULT
        val skippedResult = NO_CHANGE_RESULT
        val successResult = 0

        /** The number stored under the platform state variable: this is the Android library. */
        val platformId = 2

        /**
         * Written into Global.version and sent as analytics_version in every session file;
         * openExistingDatabase discards a store older than MIN_SUPPORTED_VERSION and refuses one
         * newer than VERSION.
         */
        val VERSION = 10
        val MIN_SUPPORTED_VERSION = 10
        val STATE_CHANGED = "State Changed"
        val STATE_VARIABLE = "State Variable"
        val NEW_STATE = "New State"
        val STATE_GROUP = "State Group"
        val NAME = "Name"
        /**
         * Gates migrating a store found only at the older State.db path and replaying its state
         * variables into a newly created store.
         */
        val ENCRYPTION_ENABLED = true

        const val COLUMN_VERSION = "version"
        const val COLUMN_UUID = "uuid"
        const val COLUMN_NEXT_EVENT_ID = "nextEventID"
        const val COLUMN_NEXT_DATA_SESSION_ID = "nextDataSessionID"
        const val COLUMN_USER_SESSION = "userSession"
        const val COLUMN_IN_APP_TIME = "inAppTime"
        const val COLUMN_DIRTY_FLAG = "dirtyFlag"

        const val TYPE_INTEGER = "INTEGER"
        const val TYPE_REAL = "REAL"

        /**
         * Parameter column pairs created with the Events table; insertEvent adds more with ALTER
         * TABLE when an event carries a higher parameter index.
         */
        const val MAX_PARAMETERS = 3

        const val EVENTS_TABLE_NAME = "Events"
        const val COLUMN_TIME = "time"
        const val COLUMN_CATEGORY = "category"
        const val COLUMN_ID = "id"
        const val EVENT_DATA_SESSION_COLUMN = "dataSessionID"
        const val COLUMN_ACTION = "action"
        const val COLUMN_SCREEN = "screen"
        const val COLUMN_PREV_SCREEN = "prevScreen"
        const val COLUMN_PRIORITY = "priority"
        const val TYPE_VARCHAR = "VARCHAR"

        const val STATE_VARIABLES_TABLE_NAME = "StateVariables"
        const val COLUMN_STATE_GROUP = "stateGroup"
        const val COLUMN_STATE_NAME = "name"
        const val COLUMN_STATE = "state"
        const val STATE_DATA_SESSION_COLUMN = "dataSessionID"

        const val THREAD_PRIORITY_LOW = 1
        /**
         * resumeUploads restores the writer to this priority after pauseUploads raised it to 10;
         * the uploader thread runs at THREAD_PRIORITY_LOW.
         */
        const val WRITER_THREAD_PRIORITY = 4

        const val PREFS_NAME = "OBGRCHWA7T"
        const val PREFS_PASSWORD_KEY = "7CNCJ0HK5M"
        const val WORKING_FOLDER_NAME = "mDOtihAZ5G"
        /**
         * Session files are named uuid, underscore and session number plus this suffix;
         * collectUploadFiles queues every file in the working folder that ends with it.
         */
        const val DATA_SESSION_FILE_SUFFIX = ".a1"

        /**
         * Key cycled over bytes by xorBytes, encryptedOrPlain and transformString: byte i is XORed
         * with key[i % 7], and applying the same step again restores the input.
         */
        val XOR_KEY = byteArrayOf(0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77)

        /**
         * Map key for a state variable, used by stateVariableMap, stateVariableLookup and
         * getString; group "ui" and name "theme" give "ui_theme".
         */
        fun key(group: String, name: String): String {
            return group + "_" + name
        }
    }

    /**
     * Element type of pendingEvents; writeEvents tells DataEvent, StateVariable and FlushMarker
     * apart with type checks.
     */
    abstract class QueueItem()

    /**
     * One data session as rebuilt from the database for export: its number, its events in id order
     * and the state variables stored under that number.
     */
    class DataSession() {
        var id: Int = 0
        var events = ArrayList<DataEvent>()
        var states = ArrayList<StateVariable>()
    }

    class DataEvent(): QueueItem() {
        /**
         * Only filled when reading rows back; on the way in, sequence is what insertEvent stores
         * in the id column.
         */
        var id: Int = 0
        /**
         * Zero until newDataSession stamps the row with the session number current at that moment.
         */
        var dataSessionId: Int = 0
        var priority: Int = 0
        var screen: String = ""
        var category: String = ""
        var action: String = ""
        var prevScreen: String = ""
        var parameters: ArrayList<DPAnalyticsEvent.Parameter> = ArrayList()
        var time: Date = Date(0)
        var sequence: Int = 0;
    }

    /**
     * Queued by flush; it stores nothing, but when a flush time is pending it makes writeEvents
     * return true so the writer closes the data session at once.
     */
    class FlushMarker(): QueueItem()

    class StateVariable(): QueueItem() {
        var group: String = ""
        var name: String = ""
        /**
         * Event number handed out by recordStateVariable; writeEvents reuses it as the sequence of
         * the State Changed event it stores.
         */
        var eventId: Int = 0
        var state: String = ""
        var time: Date = Date(0)
        var screen: String = ""
        var prevScreen: String = ""
        var priority: Int = 0
        var persistent: Boolean = false
        /**
         * Session column value that writeStateVariable stores under: 0 holds the live value, any
         * other number a snapshot for that data session.
         */
        var persistentId: Int = 0
        var reserved: String = ""
        val key: String
            get() = DPAnalyticsPlatformAmazon.key(group, name)
    }

    /**
     * Fixed Events columns in cursor order; openExistingDatabase subtracts their count from the
     * table's column count to learn how many parameter pairs exist.
     */
    private val EVENT_COLUMN_NAMES = arrayOf(COLUMN_ID,
            EVENT_DATA_SESSION_COLUMN,
            COLUMN_TIME,
            COLUMN_CATEGORY,
            COLUMN_ACTION,
            COLUMN_SCREEN,
            COLUMN_PREV_SCREEN,
            COLUMN_PRIORITY)

    /**
     * Running flags are cleared by each thread as it exits. The shutdown flags are set by
     * stopUploader and stopWriter under the matching lock and reset by the exiting thread, which
     * then signals so the stopping caller can stop waiting.
     */
    private var uploaderRunning: Boolean = false
    private var writerRunning: Boolean = false
    private var uploadShutdown: Boolean = false
    private var writerShutdown: Boolean = false
    /**
     * State variables taken from a migrated older store; createDatabase writes them into the new
     * store and then clears this.
     */
    private var pendingStateVariables: ArrayList<StateVariable>? = null
    /**
     * Read by the uploader thread without taking uploadLock, and set from pauseUploads and
     * resumeUploads on other threads.
     */
    @Volatile
    private var uploadPaused: Boolean = false
    /**
     * Time of the last failed upload, or null after any success; while set, the uploader retries
     * only after config.updateInterval seconds.
     */
    private var lastUploadFailure: Date? = null
    /**
     * Set when insertEvent added parameter columns; the next commit reopens the database and
     * clears it.
     */
    private var schemaChanged: Boolean = false
    /**
     * True between lockAndStartTransaction and the commit or rollback that ends the transaction.
     */
    private var inTransaction: Boolean = false
    private var priorityTable: HashMap<Int, Double> = HashMap<Int, Double>()
    private var workingFolder: String = ""
    private var currentDbPath: String = ""
    private var oldDbPath: String = ""
    private var tempDbPath: String = ""
    /**
     * Comma-joined Global column names; querying with it yields columns in the GLOBAL_ index
     * order.
     */
    private var columnList: String = ""
    /**
     * Last state per key that the writer has stored; writeEvents compares against it to skip
     * unchanged values, and newDataSession snapshots it for each new session.
     */
    private var stateVariableMap: LinkedHashMap<String, StateVariable> = LinkedHashMap<String, StateVariable>()
    /**
     * Last state per key as recorded by callers; recordStateVariable updates it at once, before
     * the writer runs, so getString and the caller-side change check see new values immediately.
     */
    private var stateVariableLookup: LinkedHashMap<String, StateVariable> = LinkedHashMap<String, StateVariable>()
    private var eventLock: ReentrantLock = ReentrantLock()
    private var uploadLock: ReentrantLock = ReentrantLock()
    private var transactionLock: ReentrantLock = ReentrantLock()
    /**
     * Queue between the recording methods and the writer thread, guarded by eventLock.
     */
    private var pendingEvents: ArrayList<QueueItem> = ArrayList<QueueItem>()
    /**
     * Session files waiting to upload, sorted by FileVersionComparator and consumed from the front
     * by uploadPendingFiles.
     */
    private var pendingUploadPaths: ArrayList<String> = ArrayList<String>()
    private var eventAvailable: Condition = eventLock.newCondition()
    private var uploadAvailable: Condition = uploadLock.newCondition()
    private var uploader: AnalyticsUploader
    private var timer: AnalyticsClock
    /**
     * Starts from config.testMode and is ORed with the stored flag; while set and not offline,
     * uploadPendingFiles uploads nothing.
     */
    private var dirty: Boolean
    private var jsonTracker: JsonFileTracker?
    private lateinit var config: SdkSettings
    private lateinit var databaseFactory: DatabaseFactory
    /**
     * True when the database may hold stamped sessions not yet exported; newDataSession sets it,
     * readPendingDataSessions clears it, and exportDataSessions skips the database read while it
     * is false.
     */
    private var pendingSession: Boolean = true
    var uuid: String? = null
    /**
     * Next event number and current data session number; both start at 1 and are loaded from and
     * saved to the Global row.
     */
    private var eventCounter: Int = 1
    private var dataSessionId: Int = 1
    private var database: AnalyticsDatabase? = null
    /**
     * Number of parameter name/value column pairs currently in the Events table.
     */
    private var paramColumnCount: Int = 0
    /**
     * Latest time at which the current data session should close: the maximum of event time plus
     * priority delay over events written since the session opened, or null when none is waiting.
     */
    private var nextFlushTime: Date? = null
    private var writerThread: Thread? = null;

    init {
        ExpectationChecks.checks.requireValidExp { config.context != null }
        // An uploader supplied in config replaces the default one; an unavailable uploader is only
        // reported, and construction carries on.
        uploader = config.analyticsHandler ?: RealAWSUploader(config)
        this.config = config
        this.timer = timer
        this.dirty = config.testMode
        this.priorityTable = priorityTable
        this.jsonTracker = jsonTracker
        databaseFactory = SqliteDatabaseFactory()

        if (!uploader.isAvailable) {
            AnalyticsUtils.helpers.reportError(DPAnalyticsError("Could not setup analytics uploader:" + uploader.errorMessage()), config)
        }
        val rootPath = config.context!!.filesDir.toString()
        columnList = joinColumns(arrayOf(COLUMN_VERSION, COLUMN_UUID, COLUMN_NEXT_EVENT_ID, COLUMN_NEXT_DATA_SESSION_ID, COLUMN_USER_SESSION, COLUMN_IN_APP_TIME, COLUMN_DIRTY_FLAG))
        workingFolder = AnalyticsUtils.helpers.joinPath(rootPath, WORKING_FOLDER_NAME)
        if (config.verboseLogs) {
            "Working folder:" + workingFolder
        }
        currentDbPath = AnalyticsUtils.helpers.joinPath(workingFolder, "StateV2.db")
        oldDbPath = AnalyticsUtils.helpers.joinPath(workingFolder, "State.db")
        tempDbPath = AnalyticsUtils.helpers.joinPath(workingFolder, "StateTemp.db")
        // Collected before the database is opened so files left by earlier runs join the queue.
        collectUploadFiles()
        // Starting with pendingSession true makes the uploader's first pass read any sessions that
        // were stamped but not exported before the last exit.
        pendingSession = true
        try {
            // When no usable store opens, a new one is built; a uuid taken from a migrated store
            // is kept, otherwise one comes from config.storage or a DefaultUuidProvider.
            if (!openExistingDatabase()) {
                if (uuid == null) {
                    uuid = (config.storage ?: DefaultUuidProvider()).uuid
                }
                createDatabase()
            }
            startThreads()
        } catch (t: Throwable) {
            reportError(t)
        }
    }

    /**
     * Leaves transactionLock held and a transaction open. Every caller must end with
     * commitTransaction or rollbackTransactionAndUnlock, which release both, and must not call
     * this while a transaction is already open.
     */
    private fun lockAndStartTransaction() {
        transactionLock.lock()
        ExpectationChecks.checks.requireValidExp { !inTransaction }
        database!!.beginTransaction()
        inTransaction = true
    }

    /**
     * The writer thread always starts; the uploader thread starts only when config.enabledFlag is
     * false, and otherwise sessions are stamped in the database but never exported.
     */
    private fun startThreads() {
        writerRunning = true

        writerThread = object : Thread("AnalyticsEventWriter") {
            override fun run() {
                runEventWriter()
            }
        }
        writerThread!!.priority = WRITER_THREAD_PRIORITY
        writerThread!!.start()

        if (!config.enabledFlag) {
            uploaderRunning = true
            val uploaderThread = object : Thread("AnalyticsUploader") {
                override fun run() {
                    uploadLoop()
                }
            }
            uploaderThread.priority = THREAD_PRIORITY_LOW
            uploaderThread.start()
        }
    }

    /**
     * Releases every lock the current thread holds, rolling back an open transaction first, so a
     * failing thread does not leave the other thread or a caller blocked; it then hands the error
     * to the shared reporter.
     */
    private fun reportError(t: Throwable) {
        if (transactionLock.isHeldByCurrentThread) {
            if (inTransaction) {
                rollbackTransactionAndUnlock()
            } else {
                transactionLock.unlock()
            }
        }
        if (eventLock.isHeldByCurrentThread) {
            eventLock.unlock()
        }
        if (uploadLock.isHeldByCurrentThread) {
            uploadLock.unlock()
        }
        if (transactionLock.isHeldByCurrentThread) {
            transactionLock.unlock()
        }
        AnalyticsUtils.helpers.reportError(t, config)
    }

    /**
     * endTransaction without setTransactionSuccessful discards the transaction's changes; its own
     * errors are ignored so the flag and the lock are always released.
     */
    private fun rollbackTransactionAndUnlock() {
        ExpectationChecks.checks.requireValidExp { inTransaction }
        try {
            database!!.endTransaction()
        } catch (t: Throwable) {
        }
        inTransaction = false
        transactionLock.unlock()
    }

    /**
     * Only the current store file is deleted; openExistingDatabase returns false after calling
     * this, so init builds a fresh store with a new password.
     */
    fun closeAndDeleteDatabase() {
        ExpectationChecks.checks.requireValidExp { database != null }
        try {
           database?.close()
        }
        catch (t: Throwable) {
            AnalyticsUtils.helpers.reportError(t, config)
        }
        database = null
        File(currentDbPath).delete()
    }

    /**
     * Returns true when uploadLoop should wait rather than run a pass. Shutdown never waits;
     * paused, non-batching, or dirty outside a test bucket always waits; a pending session never
     * waits; an empty file queue waits. With files queued it waits only while a recorded failure
     * is younger than the retry interval, so a failure at 10:00:00 with updateInterval 300 waits
     * until 10:05:00.
     */
    private fun shouldUpload(): Boolean {
        if (uploadShutdown) {
            return false
        }
        if (uploadPaused || !config.batching) {
            return true
        }
        if (dirty && !config.testBucket) {
            return true
        }
        if (pendingSession) {
            return false
        }
        if (pendingUploadPaths.size == 0) {
            return true
        }
        if (lastUploadFailure == null) {
            return false
        }
        return timer.date.before(uploadRetryTime())
    }

    /**
     * lastUploadFailure plus config.updateInterval seconds; called only when a failure is
     * recorded.
     */
    private fun uploadRetryTime(): Date {
        return AnalyticsUtils.helpers.addSeconds(lastUploadFailure!!, config.updateInterval)
    }

    /**
     * A missing folder leaves the queue untouched; otherwise the queue is replaced by the suffixed
     * files found, in version order.
     */
    private fun collectUploadFiles() {
        val files = File(workingFolder).listFiles() ?: return
        pendingUploadPaths.clear()
        for (file in files) {
            if (file.path.endsWith(DATA_SESSION_FILE_SUFFIX)) {
                pendingUploadPaths.add(file.absolutePath)
            }
        }
        pendingUploadPaths.sortWith(FileVersionComparator())
    }

    /**
     * Each session file is written before its rows are deleted, so a stop between the two leaves
     * the rows to be exported again under the same file name, overwriting the earlier file. When
     * config.region names one of the failure points, the code throws at that point.
     */
    private fun exportDataSessions() {
        if (!pendingSession) {
            return
        }
        for (session in readPendingDataSessions()) {
            writeDataSessionFile(session)
            if (config.region == "FailAfterDataSessionExported") {
                throw DPAnalyticsError("FailAfterDataSessionExported")
            }
            deleteDataSession(session)
            if (config.region == "FailAfterDataSessionDeleted") {
                throw DPAnalyticsError("FailAfterDataSessionDeleted")
            }
        }
    }

    /**
     * Uploads queued files in order and stops trying at the first failure or pause, keeping that
     * file and every later one queued in the same order. Files missing from disk are dropped. The
     * entry conditions match those under which shouldUpload makes the loop wait.
     */
    private fun uploadPendingFiles() {
        if (uploadPaused) {
            return
        }
        if (!config.batching) {
            return
        }
        if (dirty && !config.testBucket) {
            return
        }
        val newQueue = ArrayList<String>()
        for (item in pendingUploadPaths) {
            if (newQueue.size > 0 || uploadPaused) {
                newQueue.add(item)
                continue
            }

            val file = File(item)

            if (!file.exists()) {
                continue
            }
            val path = Uri.parse(item)
            // The remote name is the uuid's first three characters, the uuid, then the file name:
            // uuid "abc123" and file abc123_7.a1 give "abc/abc123/abc123_7.a1".
            val folder = uuid!!.substring(0, 3)
            val targetName = folder + "/" + uuid + "/" + path.lastPathSegment
            if (config.verboseLogs) {
                "Uploading " + item + " to " +  targetName
            }

            when (uploader.upload(item, targetName, config.bucketKey)) {
                true -> {
                    lastUploadFailure = null
                    // A successful upload leaves the queue even when the local delete fails;
                    // collectUploadFiles finds that file again on the next start.
                    if (!file.delete()) {
                        AnalyticsUtils.helpers.reportError(DPAnalyticsError("Cannot delete file " + file.toString()), config)
                    }
                }
                false -> {
                    lastUploadFailure = timer.date
                    newQueue.add(item)
                }
            }
        }

        pendingUploadPaths = newQueue
    }

    /**
     * Seconds the current session may stay open after an event of this priority: a table entry of
     * 30.0 for priority 2 gives 30, and an unlisted priority gives config.sessionLength.
     */
    private fun priorityDelay(priority: Int): Double {
        if (priorityTable[priority] == null) {
            return config.sessionLength
        }
        return priorityTable[priority]!!
    }

    /**
     * ["a","b","c"] gives "a,b,c"; an empty array gives an empty string.
     */
    private fun joinColumns(columns: Array<String>): String {
        if (columns.isEmpty()) return ""

        var result = columns[0]
        for (i in 1..columns.size - 1) {
            result += "," + columns[i]
        }
        return result
    }

    /**
     * Pairs names with types one to one: ["id","time"] and ["INTEGER","REAL"] give "id
     * INTEGER,time REAL".
     */
    private fun columnDefinitions(columns: Array<String>, defs: Array<String>): String {
        ExpectationChecks.checks.requireValidExp { columns.size == defs.size }

        if (columns.isEmpty()) return ""

        var result = columns[0] + " " + defs[0]
        for (i in 1..columns.size - 1) {
            result += "," + columns[i] + " " + defs[i]
        }
        return result
    }

    /**
     * Grows the table until it has a column pair for the highest parameter index: with 3 pairs and
     * a parameter at index 5, pairs 4 and 5 are added, and the commit that follows reopens the
     * database.
     */
    private fun insertEvent(evt: DataEvent) {
        var maxParameters = 0

        for (p in evt.parameters) {
            maxParameters = Math.max(maxParameters, p.index)
        }
        while (maxParameters > paramColumnCount) {
            addParameterColumn()
            schemaChanged = true
        }
        val params = ContentValues()
        params.put(COLUMN_ID, evt.sequence)
        params.put(EVENT_DATA_SESSION_COLUMN, 0)    // 0 not yet assigned a data session ID
        // Time is stored as seconds; readPendingDataSessions and openExistingDatabase convert it
        // back with dateFromSeconds.
        params.put(COLUMN_TIME, AnalyticsUtils.helpers.toSeconds(evt.time))
        params.put(COLUMN_CATEGORY, evt.category)
        params.put(COLUMN_ACTION, evt.action)
        params.put(COLUMN_SCREEN, evt.screen)
        params.put(COLUMN_PREV_SCREEN, evt.prevScreen)
        params.put(COLUMN_PRIORITY, evt.priority)

        for (p in evt.parameters) {
            params.put(parameterNameColumn(p.index), p.name)
            params.put(parameterValueColumn(p.index), p.value)
        }

        database!!.insert(EVENTS_TABLE_NAME, null, params)
    }

    /**
     * 32 random bytes Base64-encoded without padding or line breaks, giving a 43-character
     * password for the store.
     */
    fun generatePassword(): String {
        val rng = SecureRandom()
        val randomBytes = ByteArray(32)

        rng.nextBytes(randomBytes)
        return Base64.encodeToString(randomBytes, Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Restarting keyIndex every seven bytes gives the same result as cycling the key, so the
     * output matches encryptedOrPlain before its Base64 step; session files hold these raw bytes.
     */
    private fun xorBytes(content: String): ByteArray {
        val bytes = content.toByteArray()
        val key = XOR_KEY
        var i = 0

        while (i < bytes.size) {
            val count = Math.min(bytes.size - i, key.size)
            var keyIndex = 0
            for (c in 0 until count) {
                bytes[i] = (bytes[i].toInt() xor key[keyIndex].toInt()).toByte()
                i++
                keyIndex++
            }
        }
        return bytes
    }

    /**
     * Builds the store at the temporary path and renames it only after the tables and Global row
     * are committed, so currentDbPath never names a half-built store; a leftover temporary file is
     * deleted first. The password is saved to preferences before the store is opened so
     * storedPassword can reopen it.
     */
    fun createDatabase() {
        val dir = File(workingFolder)
        dir.mkdirs()
        File(currentDbPath).delete()
        File(tempDbPath).delete()

        val password = generatePassword()
        config.context!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(PREFS_PASSWORD_KEY, encryptedOrPlain(password)).commit()

        if (config.verboseLogs) {
            "Gen PWD " + password + " ENCRYPTED " + encryptedOrPlain(password)
        }
        database = databaseFactory.openWithWriteAheadLogging(tempDbPath, password)

        if (config.region == "FailAfterDBCreation") {
            throw DPAnalyticsError("FailAfterDBCreation")
        }
        checkNotNull(database)

        lockAndStartTransaction()

        var defs = ArrayList<String>()
        var columns = arrayOf<String>()

        defs.add(TYPE_INTEGER)
        defs.add(TYPE_VARCHAR)
        defs.add(TYPE_INTEGER)
        defs.add(TYPE_INTEGER)
        defs.add(TYPE_INTEGER)
        defs.add(TYPE_REAL)
        defs.add(TYPE_INTEGER)

        columns = arrayOf(COLUMN_VERSION, COLUMN_UUID, COLUMN_NEXT_EVENT_ID, COLUMN_NEXT_DATA_SESSION_ID, COLUMN_USER_SESSION, COLUMN_IN_APP_TIME, COLUMN_DIRTY_FLAG)
        database!!.execSQL("CREATE TABLE $GLOBAL_TABLE_NAME (${columnDefinitions(columns, defs.toTypedArray())})")

        // Writes the single Global row inside the same transaction, carrying over any uuid and
        // counters taken from migration.
        rewriteGlobalState()

        columns = EVENT_COLUMN_NAMES
        defs = arrayListOf(
                "INTEGER PRIMARY KEY",
                TYPE_VARCHAR,
                TYPE_REAL,
                TYPE_VARCHAR,
                TYPE_VARCHAR,
                TYPE_VARCHAR,
                TYPE_VARCHAR,
                "INTEGER"
        )
        var sql = "CREATE TABLE $EVENTS_TABLE_NAME (${columnDefinitions(columns, defs.toTypedArray())}"

        // New stores start with MAX_PARAMETERS pairs, named param1Name and param1Value onward.
        paramColumnCount = MAX_PARAMETERS
        for (i in 1..paramColumnCount) {
            sql += "," +
                    parameterNameColumn(i) + " " + TYPE_VARCHAR +
                    " , " +
                    parameterValueColumn(i) + " " + TYPE_VARCHAR
        }
        sql += ")"
        database!!.execSQL(sql)

        columns = arrayOf(COLUMN_STATE_GROUP, COLUMN_STATE_NAME, COLUMN_STATE, STATE_DATA_SESSION_COLUMN)

        // The key (stateGroup, name, dataSessionID) lets INSERT OR REPLACE keep one value per
        // variable per session, with session 0 as the live copy.
        database!!.execSQL("CREATE TABLE $STATE_VARIABLES_TABLE_NAME (${columnDefinitions(columns, arrayOf(TYPE_VARCHAR, TYPE_VARCHAR, TYPE_VARCHAR, TYPE_INTEGER))}, PRIMARY KEY ($COLUMN_STATE_GROUP,$COLUMN_STATE_NAME,$STATE_DATA_SESSION_COLUMN))")

        commitTransaction(false)
        database!!.close()
        val newFile = File(tempDbPath)

        if (!newFile.renameTo(File(currentDbPath))) {
            throw DPAnalyticsError("Could not move database")
        }
        // Reopened at its final path with the same password before any other method uses database.
        database = databaseFactory.openDatabase(currentDbPath, password)
        if (database == null) {
            throw DPAnalyticsError("Could not open database")
        }
        nextFlushTime = null
        stateVariableMap.clear()
        stateVariableLookup.clear()

        // Each migrated variable is written under the session number it already carries and again
        // under the current dataSessionId, and both maps are seeded with it.
        if (ENCRYPTION_ENABLED && pendingStateVariables != null) {
            for (v in pendingStateVariables!!) {
                stateVariableMap.put(v.key, v)
                stateVariableLookup.put(v.key, v)
                writeStateVariable(v)
                v.persistentId = dataSessionId
                writeStateVariable(v)
            }
            pendingStateVariables = null
        }
    }

    /**
     * 4 gives "(?,?,?,?)"; 0 gives "()".
     */
    private fun placeholders(count: Int): String {
        var result = "("
        if (count > 0) {
            result += "?"
        }
        var i = 1
        while (i < count) {
            result += ",?"
            i++
        }
        return result + ")"
    }

    /**
     * Replaces any earlier row for the same group, name and persistentId, binding the values
     * rather than splicing them into the SQL.
     */
    private fun writeStateVariable(v: StateVariable) {
        val columns = arrayOf(COLUMN_STATE_GROUP, COLUMN_STATE_NAME, COLUMN_STATE, STATE_DATA_SESSION_COLUMN)
        val stmt = database!!.compileStatement("INSERT OR REPLACE INTO $STATE_VARIABLES_TABLE_NAME (" + joinColumns(columns) + ") VALUES " + placeholders(columns.size))

        stmt.bindString(1, v.group)
        stmt.bindString(2, v.name)
        stmt.bindString(3, v.state)
        stmt.bindLong(4, v.persistentId.toLong())
        stmt.execute()
        stmt.close()
    }

    /**
     * Serializes a session as one JSON object: its number, its events, highest_priority (0 when it
     * has no events), device_upload_time, state_groups nesting state names under groups, uuid,
     * platform and analytics_version. It then writes the object XORed with the key and queues the
     * path once.
     */
    private fun writeDataSessionFile(session: DataSession) {
        val startTime = AnalyticsUtils.helpers.nowSeconds()
        val json = SimpleJSONWriter(false)

        json.beginObject()
        json.writeIntField(session.id, "data_session")
        json.beginNamedArray("events")
        var highestPriority = 0
        for (v in session.events) {
            highestPriority = Math.max(highestPriority, v.priority)
            json.beginObject()
            json.writeEscapedStringField(v.action, "action")
            json.writeEscapedStringField(v.category, "category")
            json.writeIntField(v.id, "event_id")

            val paramNames = ArrayList<String>()
            val paramValues = ArrayList<String>()

            for (p in v.parameters) {
                paramNames.add(p.name)
                paramValues.add(p.value)
            }

            json.writeStringArrayField(paramNames, "parameter_names")
            json.writeStringArrayField(paramValues, "parameter_values")
            json.writeIntField(v.priority, "priority")
            json.writeEscapedStringField(v.screen, "screen")
            json.writeEscapedStringField(v.prevScreen, "previous_screen")
            json.writeStringField(DPAnalytics.getInstance().formatDateTime(v.time), "time")
            json.endObject()
        }
        json.endArray()
        json.writeIntField(highestPriority, "highest_priority")

        json.writeStringField(DPAnalytics.getInstance().formatDateTime(timer.date), "device_upload_time")
        // LinkedHashMap keeps groups and names in the order the states were read; a repeated name
        // within a group keeps its last value.
        val stateGroups = LinkedHashMap<String, LinkedHashMap<String, String>>()
        for (v in session.states) {
            var stateGroup = stateGroups.get(v.group)
            if (stateGroup == null) {
                stateGroup = LinkedHashMap<String, String>()
                stateGroups.put(v.group, stateGroup)
            }
            stateGroup.put(v.name, v.state)
        }
        json.beginNamedObject("state_groups")
        for (group in stateGroups) {
            json.beginNamedObject(json.escape(group.key))
            for (state in group.value) {
                json.writeStringField(json.escape(state.value), json.escape(state.key))
            }
            json.endObject()
        }
        json.endObject()
        json.writeStringField(uuid!!, "uuid")
        json.writeStringField("Android", "platform")
        json.writeStringField(VERSION.toString(), "analytics_version")
        json.endObject()
        // For session 7 the name is the uuid followed by _7.a1; rewriting a session replaces the
        // file and does not queue it twice.
        var path = AnalyticsUtils.helpers.joinPath(workingFolder, uuid!! + "_" + session.id + DATA_SESSION_FILE_SUFFIX)
        FileOutputStream(path).use {
            it.write(xorBytes(json.toJson()))
        }
        if (!pendingUploadPaths.contains(path)) {
            pendingUploadPaths.add(path)
        }
        config.unused
        val endTime = AnalyticsUtils.helpers.nowSeconds()
        if (config.verboseLogs) {
            "Data session written. Took " + (endTime - startTime) + " seconds"
        }
    }

    private fun parameterNameColumn(index: Int): String {
        ExpectationChecks.checks.requireValidExp { index > 0 }
        return "param" + index + "Name"
    }
    /**
     * Cursor position of parameter n's name column: parameter 2 gives 8 + 2 = 10.
     */
    private fun parameterNameColumnIndex(index: Int): Int {
        ExpectationChecks.checks.requireValidExp { index > 0 }
        return EVENT_PARAM_NAME_BASE_INDEX + (index - 1) * 2
    }

    private fun parameterValueColumn(index: Int): String {
        ExpectationChecks.checks.requireValidExp { index > 0 }
        return "param" + index + "Value"
    }
    /**
     * The value column follows its name column: parameter 2 gives 9 + 2 = 11.
     */
    private fun parameterValueColumnIndex(index: Int): Int {
        ExpectationChecks.checks.requireValidExp { index > 0 }
        return EVENT_PARAM_VALUE_BASE_INDEX + (index - 1) * 2
    }

    /**
     * Session 0 returns the live values; any other number returns the snapshot stored under that
     * number.
     */
    private fun readStateVariables(session: Int): ArrayList<StateVariable> {
        val result = ArrayList<StateVariable>()
        val cursor = database!!.query(false, STATE_VARIABLES_TABLE_NAME, null, "$STATE_DATA_SESSION_COLUMN = $session", null, null, null, "", null)

        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val v: StateVariable = StateVariable()
                    v.persistentId = session
                    v.group = it.getString(STATE_GROUP_INDEX)
                    v.name = it.getString(STATE_NAME_INDEX)
                    v.state = it.getString(STATE_STATE_INDEX)
                    result.add(v)
                } while (it.moveToNext())
            }
        }
        return result
    }

    /**
     * Delete then insert keeps exactly one Global row. It runs inside an open transaction so the
     * counters change together with the rows they describe. userSession and inAppTime are not
     * written.
     */
    private fun rewriteGlobalState() {
        database!!.execSQL("delete from $GLOBAL_TABLE_NAME")
        val values = ContentValues()
        values.put(COLUMN_VERSION, VERSION)
        values.put(COLUMN_UUID, uuid)
        values.put(COLUMN_NEXT_EVENT_ID, eventCounter)
        values.put(COLUMN_NEXT_DATA_SESSION_ID, dataSessionId)
        values.put(COLUMN_DIRTY_FLAG, if (dirty) 1 else 0)
        database!!.insert(GLOBAL_TABLE_NAME, null, values)
    }

    /**
     * Writes one batch in a single transaction and returns true only when a FlushMarker arrived
     * while a flush time was pending. The flush time only moves later: an event at 10:00:00 with a
     * 60 s delay sets 10:01:00, and a later one at 10:00:30 with a 10 s delay leaves it at
     * 10:01:00.
     */
    private fun writeEvents(events: ArrayList<QueueItem>): Boolean {
        if (events.size == 0) {
            return false
        }
        var rewriteGlobal = false
        val startTime = AnalyticsUtils.helpers.nowSeconds()
        if (config.verboseLogs) {
            "Writing events to database: count= " + events.size
        }
        lockAndStartTransaction()

        for (evt in events) {
            var nextDelay: Double
            var eventTime: Date
            if (evt is FlushMarker) {
                if (nextFlushTime != null) {
                    rewriteGlobal = true
                }
                continue
            } else if (evt is DataEvent) {
                nextDelay = priorityDelay(evt.priority)
                eventTime = AnalyticsUtils.helpers.addSeconds(evt.time, nextDelay)
                if (nextFlushTime != null) {
                    eventTime = maxOf(nextFlushTime!!, eventTime)
                }
                nextFlushTime = eventTime
                insertEvent(evt)
            } else if (evt is StateVariable) {
                // A state equal to what was last stored is skipped entirely: no row, no event and
                // no change to the flush time.
                val previous = stateVariableMap[evt.key]
                if (previous == null || evt.state != previous.state) {
                    if (previous == null) {
                        if (config.verboseLogs) {
                            "New state Variable Added: \"" + evt.name + "\" state=\"" + evt.state + "\""
                        }
                    } else {
                        if (config.verboseLogs) {
                            "State Variable Changed: \"" + evt.name + "\" \"" + previous.state + "\" : \"" + evt.state + "\""
                        }
                    }
                    // Session 1 never gets a snapshot from newDataSession, so a persistent
                    // variable first seen there is also written under session 1; persistentId then
                    // returns to 0 for the live row written below.
                    if (previous == null && evt.persistent && dataSessionId == 1) {
                        evt.persistentId = dataSessionId
                        writeStateVariable(evt)
                        evt.persistentId = 0
                    }
                    stateVariableMap[evt.key] = evt
                    nextDelay = priorityDelay(evt.priority)
                    eventTime = AnalyticsUtils.helpers.addSeconds(evt.time, nextDelay)
                    if (nextFlushTime != null) {
                        eventTime = maxOf(nextFlushTime!!, eventTime)
                    }
                    nextFlushTime = eventTime

                    // A stored state change also becomes a State Variable / State Changed event
                    // whose parameters 1 to 3 hold group, name and new state, so it is exported
                    // like any other event.
                    val converted = DataEvent()
                    converted.category = STATE_VARIABLE
                    converted.action = STATE_CHANGED
                    converted.screen = evt.screen
                    converted.prevScreen = evt.prevScreen

                    converted.parameters.add(DPAnalyticsEvent.Parameter(1, STATE_GROUP, evt.group))
                    converted.parameters.add(DPAnalyticsEvent.Parameter(2, NAME, evt.name))
                    converted.parameters.add(DPAnalyticsEvent.Parameter(3, NEW_STATE, evt.state))

                    converted.time = evt.time
                    converted.priority = evt.priority
                    converted.sequence = evt.eventId
                    insertEvent(converted)
                    writeStateVariable(evt)
                }
            }
        }
        // Saves the advanced counters with the batch; schemaChanged makes the commit reopen the
        // database after columns were added.
        rewriteGlobalState()
        config.unused
        commitTransaction(schemaChanged)

        val endTime = AnalyticsUtils.helpers.nowSeconds()
        if (config.verboseLogs) {
            "Writing events OK: took " + (endTime - startTime) + "s"
        }
        return rewriteGlobal
    }

    /**
     * Marks the transaction successful, ends it and releases transactionLock; when
     * recreateDatabase is true, the store is first closed and reopened with the stored password.
     */
    private fun commitTransaction(recreateDatabase: Boolean) {
        ExpectationChecks.checks.requireValidExp { inTransaction }
        database!!.setTransactionSuccessful()
        database!!.endTransaction()
        if (recreateDatabase) {
            database!!.close()
            database = databaseFactory.openDatabase(currentDbPath, storedPassword())
            schemaChanged = false
        }
        inTransaction = false
        transactionLock.unlock()
    }

    /**
     * Removes an exported session's events and its state snapshot in one transaction; session.id
     * is a number spliced into the SQL.
     */
    private fun deleteDataSession(session: DataSession) {
        lockAndStartTransaction()
        database!!.execSQL("delete from " + EVENTS_TABLE_NAME + " where " + EVENT_DATA_SESSION_COLUMN + "=" + session.id)
        database!!.execSQL("delete from " + STATE_VARIABLES_TABLE_NAME + " where " + STATE_DATA_SESSION_COLUMN + "=" + session.id)
        commitTransaction(false)
    }

    /**
     * Reads every stamped event in id order and cuts the rows into sessions at each rise in
     * session number, so rows stamped 3, 3, 4 give session 3 with two events and session 4 with
     * one. Session numbers must not fall as ids rise. Each session's state snapshot is read when
     * that session is closed, and transactionLock is held so no write transaction runs during the
     * read.
     */
    private fun readPendingDataSessions() : ArrayList<DataSession> {
        transactionLock.lock()

        var currentSession = DataSession()
        var list = ArrayList<DataSession>()

        (database!!.query(false, EVENTS_TABLE_NAME, null, EVENT_DATA_SESSION_COLUMN + " > 0", null, null, null, COLUMN_ID, null)).use {
            if (it.moveToFirst()) {
                do {
                    val e = DataEvent()
                    e.id = it.getInt(EVENT_ID_INDEX)
                    e.dataSessionId = it.getInt(EVENT_DATA_SESSION_INDEX)
                    ExpectationChecks.checks.requireValidExp { e.dataSessionId >= currentSession.id }
                    // The first row starts the first session; currentSession.id is 0 only until
                    // then, since stamped rows carry numbers above 0.
                    if (currentSession.id == 0) {
                        currentSession.id = e.dataSessionId
                    } else {
                        if (e.dataSessionId > currentSession.id) {
                            currentSession.states = readStateVariables(currentSession.id)
                            list.add(currentSession)
                            currentSession = DataSession()
                            currentSession.id = e.dataSessionId
                        }
                    }
                    e.time = AnalyticsUtils.helpers.dateFromSeconds(it.getDouble(EVENT_TIME_INDEX))
                    e.category = it.getString(EVENT_CATEGORY_INDEX)
                    e.action = it.getString(EVENT_ACTION_INDEX)
                    e.screen = it.getString(EVENT_SCREEN_INDEX)
                    e.prevScreen = it.getString(EVENT_PREV_SCREEN_INDEX)
                    e.priority = it.getInt(EVENT_PRIORITY_INDEX)
                    val paramNames = ArrayList<String>()
                    val paramValues = ArrayList<String>()
                    // Empty or null names are skipped, and gaps before a present parameter are
                    // filled with empty ones so parameter n stays at position n: with only param3
                    // set, two empty parameters come before it.
                    for (index in 1..paramColumnCount) {
                        with(parameterNameColumnIndex(index)) {
                            if (!it.isNull(this)) {
                                val name = it.getString(this)
                                val value = it.getString(parameterValueColumnIndex(index))

                                if ((name!!.length) > 0) {
                                    // parameters need to be added sequentially
                                    while (e.parameters.size < (index - 1)) {
                                        e.parameters.add(DPAnalyticsEvent.Parameter(e.parameters.size + 1, "", ""))
                                    }
                                    e.parameters.add(DPAnalyticsEvent.Parameter(index, name, value))
                                }
                            }
                        }
                    }
                    currentSession.events.add(e)
                } while (it.moveToNext())
            }
        }
        // Adds the last open session; with no rows, nothing is added.
        if (currentSession.events.size > 0) {
            currentSession.states = readStateVariables(currentSession.id)
            list.add(currentSession)
        }
        // Cleared once the read is done, so later passes skip the database until newDataSession
        // stamps another session.
        pendingSession = false
        transactionLock.unlock()
        return list
    }

    /**
     * Reverses encryptedOrPlain on the value saved by createDatabase.
     */
    private fun storedPassword(): String {
        val enc = config.context!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(PREFS_PASSWORD_KEY, "")!!
        return transformString(enc)
    }

    /**
     * Base64-decodes the text, XORs byte i with key[i % 7] and reads the result as UTF-8.
     */
    private fun transformString(text: String): String {
        val enc = Base64.decode(text, Base64.NO_WRAP or Base64.NO_PADDING)
        val key = XOR_KEY
        var keyOffset = 0

        for (i in enc.indices) {
            enc[i] = (enc[i].toInt() xor key[keyOffset].toInt()).toByte()
            keyOffset++
            keyOffset %= key.size
        }
        return String(enc, Charsets.UTF_8)
    }

    /**
     * XORs the UTF-8 bytes with the cycled key and Base64-encodes them without padding or line
     * breaks; transformString undoes it.
     */
    private fun encryptedOrPlain(text: String) : String {
        val working = text.toByteArray()
        val key = XOR_KEY
        var keyOffset = 0

        for (i in working.indices) {
            working[i] = (working[i].toInt() xor key[keyOffset].toInt()).toByte()
            keyOffset++
            keyOffset %= key.size
        }
        return Base64.encodeToString(working, Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * Returns true only when a store was opened and its Global row, flush time and live state
     * variables were loaded; false sends init to createDatabase. A store found only at the older
     * path is migrated, and if migration reports false, its uuid, counters and state variables are
     * kept for createDatabase to carry over. A store that fails to open or to read is replaced by
     * a new one.
     */
    private fun openExistingDatabase() : Boolean {
        if (!File(currentDbPath).exists() && ENCRYPTION_ENABLED) {
            if (!File(oldDbPath).exists()) {
                return false
            }
            val migrator = DatabaseMigrator(config)
            if (!migrator.migrateEncryptedDatabase(oldDbPath, currentDbPath, storedPassword())) {
                uuid = migrator.uuid
                eventCounter = migrator.nextEventId
                dataSessionId = migrator.nextDataSessionId
                pendingStateVariables = ArrayList(migrator.stateVariables)
                return false
            }
        }

        try {
            try {
                database = databaseFactory.openDatabase(currentDbPath, storedPassword())
                if (database == null) {
                    throw DPAnalyticsError("Could not open database")
                }
            } catch (t: Throwable) {
                database?.close()
                return false
            }

            val version = (database!!.query(false, GLOBAL_TABLE_NAME, arrayOf(COLUMN_VERSION), null, null, null, null, null, null)).use {
                if (!it.moveToFirst()) {
                    throw DPAnalyticsError("no data in global table")
                }
                it.getInt(GLOBAL_VERSION_INDEX)
            }
            // Stores older than MIN_SUPPORTED_VERSION are discarded.
            if (version < MIN_SUPPORTED_VERSION) {
                closeAndDeleteDatabase()
                return false
            }

            if (version < VERSION) {
                reserveColumns(version)
            }
            // A newer stored version closes the store and falls out of the try to the throw at the
            // end, which init catches and reports without creating a store or starting threads.
            if (version > VERSION) {
                database?.close()
                database = null
            } else {
                database!!.query(false, GLOBAL_TABLE_NAME, columnList.split(",").toTypedArray(), null, null, null, null, null, null).use {
                    if (it.moveToFirst()) {
                        uuid = it.getString(GLOBAL_UUID_INDEX)
                        eventCounter = it.getInt(GLOBAL_COUNTER_INDEX)
                        dataSessionId = it.getInt(GLOBAL_SESSION_INDEX)
                        dirty = dirty || it.getInt(GLOBAL_DIRTY_INDEX) > 0
                    } else {
                        throw DPAnalyticsError("no data in global table")
                    }
                }

                (database!!.query(false, EVENTS_TABLE_NAME, null, null, null, null, null, null, null)).use {
                    // Two columns per parameter follow the fixed ones: 14 columns minus 8 gives 3
                    // pairs.
                    paramColumnCount = Math.max((it.columnCount - EVENT_COLUMN_NAMES.size) / 2, 0)
                    if (it.moveToFirst()) {
                        do {
                            // Recomputes the flush time from every stored row as time plus
                            // priority delay, keeping the latest, so a session left open before
                            // the last exit still closes on schedule.
                            val eventTime = AnalyticsUtils.helpers.dateFromSeconds(it.getDouble(EVENT_TIME_INDEX) + priorityDelay(it.getInt(EVENT_PRIORITY_INDEX)))
                            if (nextFlushTime == null) {
                                nextFlushTime = eventTime
                            } else {
                                nextFlushTime = maxOf(nextFlushTime!!, eventTime)
                            }
                        } while (it.moveToNext())
                    }
                }
                // Session 0 rows hold the live values, so both maps start out equal.
                val states = readStateVariables(0)
                stateVariableMap.clear()
                stateVariableLookup.clear()
                for (v in states) {
                    stateVariableMap[v.key] = v
                    stateVariableLookup[v.key] = v
                }
                return true
            }
        } catch (t: Throwable) {
            AnalyticsUtils.helpers.reportError(t, config)
            closeAndDeleteDatabase()
            return false
        }
        throw DPAnalyticsError("Analytics Library Downgraded")
    }

    private fun reserveColumns(version: Int) {
    }

    /**
     * Raises the writer thread to the top priority, and pauses uploads only when config.paused is
     * false and config.autoStart is true. The uploader is not woken; it sees the flag at its next
     * check.
     */
    fun pauseUploads() {
        writerThread?.priority = 10
        if (!config.paused && config.autoStart) {
            uploadPaused = true
        }
    }

    /**
     * Clears the pause and wakes the uploader under uploadLock so a waiting loop rechecks
     * shouldUpload, then returns the writer to its normal priority.
     */
    fun resumeUploads() {
        uploadPaused = false
        uploadLock.lock()
        timer.signal(uploadAvailable)
        uploadLock.unlock()
        writerThread?.priority = WRITER_THREAD_PRIORITY
    }

    /**
     * Missing or non-numeric state gives 0.0; values come from stateVariableLookup, so they
     * include changes not yet written.
     */
    fun getDouble(group: String, name: String): Double {
        return getString(group, name)?.toDoubleOrNull() ?:  0.0
    }

    /**
     * Missing or non-integer state gives 0, so "2.5" gives 0.
     */
    fun getInt(group: String, name: String): Int {
        return getString(group, name)?.toIntOrNull() ?:  0
    }

    fun getString(group: String, name: String): String? {
        return stateVariableLookup.get(key(group, name))?.state
    }

    fun currentDataSessionId(): Int {
        return dataSessionId
    }

    /**
     * Post-increment returns the current number, so the first event gets 1; callers hold
     * eventLock.
     */
    private fun nextEventCounter(): Int {
        return eventCounter++
    }

    private fun uuidOrEmpty(): String {
        if (uuid == null) {
            return ""
        }
        return uuid!!
    }

    /**
     * Closes the current session in one transaction: unstamped events get the current number, the
     * number advances, and every stored state is snapshotted under the new number. With
     * dataSessionId 4, rows at 0 become 4, states are written under 5, and Global then holds 5.
     * Afterwards the uploader is woken to export.
     */
    private fun newDataSession() {
        lockAndStartTransaction()
        database!!.execSQL("Update " + EVENTS_TABLE_NAME + " set " + EVENT_DATA_SESSION_COLUMN +
                " = " + dataSessionId +
                " where " + EVENT_DATA_SESSION_COLUMN + "=0")
        dataSessionId++

        for (cachedState in stateVariableMap) {
            cachedState.value.persistentId = dataSessionId
            writeStateVariable(cachedState.value)
        }
        rewriteGlobalState()

        if (config.region == "FailBeforeDataSessionCommit") {
            throw DPAnalyticsError("FailBeforeDataSessionCommit")
        }

        // Flush time is cleared so the writer then waits without a deadline until new items
        // arrive.
        pendingSession = true
        nextFlushTime = null
        commitTransaction(false)

        if (config.region == "FailAfterDataSessionCreated") {
            throw DPAnalyticsError("FailAfterDataSessionCreated")
        }

        uploadLock.lock()
        timer.signal(uploadAvailable)
        uploadLock.unlock()

        config.unused
    }

    /**
     * Adds the next name and value pair, such as param4Name and param4Value when 3 pairs exist; it
     * runs inside insertEvent's transaction.
     */
    private fun addParameterColumn() {
        paramColumnCount++
        database!!.execSQL("ALTER TABLE $EVENTS_TABLE_NAME ADD COLUMN " + parameterNameColumn(paramColumnCount) + " " + TYPE_VARCHAR)
        database!!.execSQL("ALTER TABLE $EVENTS_TABLE_NAME ADD COLUMN " + parameterValueColumn(paramColumnCount) + " " + TYPE_VARCHAR)
    }

    override fun supportsSessions(): Boolean {
        return false
    }

    /**
     * Swapped under eventLock; later writeEvents batches use the new delays, while a nextFlushTime
     * already computed is kept.
     */
    fun setPriorityTable(priorityTable: HashMap<Int, Double>) {
        eventLock.lock()
        this.priorityTable = priorityTable;
        eventLock.unlock()
    }

    /**
     * Returns -1 when a new variable has an empty state or the state equals the last recorded one.
     * Otherwise it updates stateVariableLookup at once, queues the change and returns its event
     * number. Recording ("ui","theme","dark") twice queues only the first call.
     */
    override fun recordStateVariable(group: String, name: String, state: String, screen: String, prevScreen: String, priority: Int, persist: Boolean): Int {
        val stateKey: String = key(group, name)
        var previous = stateVariableLookup.get(stateKey)

        if (previous == null && state.length == 0 || previous != null && state == previous.state) {
            return NO_CHANGE_RESULT
        }
        val v = StateVariable()
        v.group = group
        v.name = name
        v.state = state
        v.screen = screen
        v.prevScreen = prevScreen
        v.time = timer.date
        v.priority = priority
        v.persistent = persist

        jsonTracker?.recordStateIfEnabled(screen, group, name, state, persist)

        stateVariableLookup.put(stateKey, v)
        eventLock.lock()

        v.eventId = nextEventCounter()
        pendingEvents.add(v)
        timer.signal(eventAvailable)
        eventLock.unlock()
        return v.eventId
    }

    /**
     * Without FLAG_UPLOAD an event number is still used up but nothing is stored. label is stored
     * as category, category as action, and the event name as screen.
     */
    override fun recordEvent(srcEvent: DPAnalyticsEvent, prevScreen: String): Int {
        val flags = srcEvent.lifetime
        if ((flags and DPAnalytics.FLAG_UPLOAD) == 0) {
            eventLock.lock()
            try {
                return nextEventCounter()
            } finally {
                eventLock.unlock()
            }
        }

        val queueItem: DataEvent = DataEvent()

        queueItem.category = srcEvent.label
        queueItem.screen = srcEvent.eventName
        queueItem.prevScreen = prevScreen
        queueItem.action = srcEvent.category
        // Parameters arrive in sorted order; insertEvent stores each under its own index.
        queueItem.parameters = srcEvent.sortedParameters()
        queueItem.time = timer.date
        queueItem.priority = srcEvent.priority
        // Numbering and queueing happen under one lock hold, so queue order matches event numbers.
        eventLock.lock()
        queueItem.sequence = nextEventCounter()
        pendingEvents.add(queueItem)
        timer.signal(eventAvailable)
        eventLock.unlock()

        if (config.verboseLogs) {
            "Added event: category=\"" + srcEvent.label +
                    "\" action=\"" + srcEvent.category +
                    "\" screen=\"" + srcEvent.eventName +
                    "\""
        }
        return queueItem.sequence;
    }

    /**
     * Queues a marker instead of closing the session directly, so the session closes only after
     * everything queued before it is written, and only if a flush time is pending.
     */
    override fun flush() {
        eventLock.lock()
        pendingEvents.add(FlushMarker())
        timer.signal(eventAvailable)
        eventLock.unlock()
    }

    /**
     * Looper.prepare gives this thread a Looper. Each pass waits under uploadLock while
     * shouldUpload says so, then exports and uploads outside the lock so resumeUploads and
     * newDataSession can signal meanwhile. On exit it clears its flags and signals, which lets
     * stopUploader return.
     */
    private fun uploadLoop() {
        Looper.prepare()

        try {
            while (!uploadShutdown) {
                uploadLock.lock()
                if (shouldUpload()) {
                    config.unused
                    if (uploadPaused || !config.batching || lastUploadFailure == null) {
                        uploadAvailable.await()
                    } else {
                        // After a failure, the wait ends at the retry time even without a signal.
                        timer.awaitUntil(uploadAvailable, uploadRetryTime())
                    }
                }
                uploadLock.unlock()
                exportDataSessions()
                uploadPendingFiles()
            }
            if ((config.region == "FailIfAnyPendingUploads") && (pendingSession || pendingUploadPaths.size > 0)) {
                throw DPAnalyticsError("Upload was left over")
            }
        } catch (t: Throwable) {
            reportError(t)
        }
        uploadLock.lock()
        uploaderRunning = false
        uploadShutdown = false
        timer.signal(uploadAvailable)
        uploadLock.unlock()
    }

    /**
     * Waits while the queue is empty: until the flush time if one is pending, otherwise for a
     * signal. It takes the whole queue as one batch and exits only when the queue is empty and
     * shutdown was asked, so items queued before stopWriter are still written. With a flush time
     * of 10:01:00, the wait times out then, the empty batch writes nothing, and the time check
     * opens a new session.
     */
    private fun runEventWriter() {
        try {
            while (true) {
                eventLock.lock()
                if (pendingEvents.size == 0 && !writerShutdown) {
                    val nextFlushTime = nextFlushTime
                    if (nextFlushTime != null) {
                        timer.awaitUntil(eventAvailable, nextFlushTime)
                    } else {
                        eventAvailable.await()
                    }
                }
                var list = ArrayList(pendingEvents)
                pendingEvents.clear()
                eventLock.unlock()
                if (list.size == 0 && writerShutdown) {
                    break
                }
                val flag = writeEvents(list)
                // A flush marker or a passed flush time closes the session; with no flush time
                // pending, neither does.
                if (nextFlushTime != null && (flag || timer.date.after(nextFlushTime!!))) {
                    newDataSession()
                }
            }
        } catch (t: Throwable) {
            reportError(t)
        }
        eventLock.lock()
        writerRunning = false
        writerShutdown = false
        timer.signal(eventAvailable)
        eventLock.unlock()
    }

    /**
     * Calls uploader.cancel first, then sets the flag, wakes the loop and waits until it reports
     * it has stopped; if the uploader thread never started, uploaderRunning is false and this
     * returns at once.
     */
    private fun stopUploader() {
        uploader.cancel()
        uploadLock.lock()
        uploadShutdown = true
        timer.signal(uploadAvailable)
        uploadLock.unlock()
        uploadLock.lock()
        while (uploaderRunning) {
            uploadAvailable.await()
        }
        uploadLock.unlock()
    }

    /**
     * Waits for the writer to drain the queue and exit; the writer's exit signal ends this wait.
     */
    private fun stopWriter() {
        eventLock.lock()
        writerShutdown = true
        timer.signal(eventAvailable)
        eventLock.unlock()
        eventLock.lock()
        while (writerRunning) {
            eventAvailable.await()
        }
        eventLock.unlock()
    }

    /**
     * Stops the writer first so its last batch is committed, then the uploader, then closes the
     * store.
     */
    override fun shutdown() {
        stopWriter()
        stopUploader()
        if (database != null) {
            database!!.close()
            database = null
        }
        ExpectationChecks.checks.requireNonNullExp { eventLock.isHeldByCurrentThread }
        ExpectationChecks.checks.requireNonNullExp { uploadLock.isHeldByCurrentThread }
        ExpectationChecks.checks.requireNonNullExp { transactionLock.isHeldByCurrentThread }
    }
}
