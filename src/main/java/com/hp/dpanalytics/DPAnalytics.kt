/*
 * Turns app calls into analytics events and state variables and fans them out to a list of
 * platform modules chosen by bits of the settings' options mask. Public methods take the
 * ReentrantLock and do their work through the NoLock helpers, which assert that the lock is held.
 * Those helpers collect session-start callbacks and graph matches into an ActionBatch, which is
 * dispatched on the main thread only after the lock is released. configure must run first: it
 * rebuilds the platforms, device info, clock and dynamic config, and restores the session number
 * and in-app time from the upload platform. Process lifecycle events then drive session numbering,
 * in-app time and lifecycle events.
 */
package com.hp.dpanalytics

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.hp.dpanalytics.internal.AnalyticsUtils
import com.hp.dpanalytics.internal.DPAnalyticsError
import com.hp.dpanalytics.internal.DPAnalyticsPlatformAmazon
import com.hp.dpanalytics.internal.EventMatchingGraph
import com.hp.dpanalytics.internal.ExpectationChecks
import com.hp.dpanalytics.internal.FirebaseTracker
import com.hp.dpanalytics.internal.JsonFileTracker
import com.hp.dpanalytics.internal.LogTracker
import com.hp.dpanalytics.internal.StandardKeys
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AndroidDeviceInfo
import unnamed.AnalyticsCallback
import unnamed.AnalyticsClock
import unnamed.SdkSettings
import unnamed.AnalyticsPlatform
import unnamed.CardProvider
import unnamed.DefaultAnalyticsClock
import unnamed.DeviceInfo
import unnamed.ListCardItemUtils
import unnamed.SessionManager

/**
 * Implements CardProvider; getInstance always returns the one instance created in the companion
 * object.
 */
class DPAnalytics : CardProvider {
    /**
     * Counts nested dispatchCallbacks runs; graph matches are examined only while it stays at or
     * below config.threadCount.
     */
    private var nestingDepth = 0
    /**
     * Total foreground seconds. configure restores it from the upload platform, and
     * updateInAppTime adds each foreground interval to it.
     */
    protected var inAppTimeSeconds = 0.0
    /**
     * Set when dynamic config parsing fails; sendPendingErrorEvent turns it into an error event
     * and clears it.
     */
    private var pendingErrorMessage: String? = null
    /**
     * Becomes true in onAppStarted; until then onAppForegrounded does nothing.
     */
    private var started = false
    /**
     * Last JSON given to applyDynamicConfig, so identical input is not parsed twice.
     */
    private var dynamicConfigJson: String? = null
    /**
     * Set by configure only when its option bit is on, and then also present in platforms.
     */
    private var amazonPlatform: DPAnalyticsPlatformAmazon? = null
    private var firebasePlatform: FirebaseTracker? = null
    /**
     * True from start or foreground until background; idle checks and the background handler only
     * act while it is true.
     */
    private var sessionActive = false
    /**
     * Keeps configure from adding this object as a process lifecycle observer more than once.
     */
    private var lifecycleObserverRegistered = false
    /**
     * Incremented by startNewSession; configure overwrites it with the number stored by the upload
     * platform.
     */
    var sessionId = 0
        private set
    /**
     * Forces a new session on the next foreground regardless of how long the app was in the
     * background.
     */
    private var newSessionPending = false
    /**
     * Matches events and state changes against priority definitions loaded from dynamic config.
     */
    private var eventMatchingGraph = EventMatchingGraph()
    /**
     * Built with a null context here; configure replaces it with the settings' preferences or with
     * one built from the settings' context.
     */
    private var deviceInfo: DeviceInfo = AndroidDeviceInfo(null)
    private var platforms = ArrayList<AnalyticsPlatform>()
    private var screenEvents = ArrayList<Any>()
    /**
     * Current screen event. Its name becomes the name of unnamed events and the context of state
     * variables.
     */
    private var lastEvent = DPAnalyticsEvent()
    /**
     * Name of the previous screen, passed to every platform with each event and state variable.
     */
    private var lastEventLabel = ""
    private var config = SdkSettings()
    /**
     * Guards the mutable state above; every method ending in NoLock requires the current thread to
     * hold it.
     */
    var lock = ReentrantLock()
        private set
    /**
     * Every time read goes through this, so configure can swap in the settings' policy.
     */
    private var clock: AnalyticsClock = DefaultAnalyticsClock()
    /**
     * Epoch values until lifecycle or configure updates them.
     */
    private var lastBackgroundTime = Date(0)
    private var lastForegroundTime = Date(0)
    private var lastActivityTime = Date(0)
    /**
     * Weak references, so registering does not keep a callback alive. Cleared entries are pruned
     * in addCallback.
     */
    private val callbacks = ArrayList<WeakReference<AnalyticsCallback>>()
    /**
     * Bound to the main looper; dispatchCallbacks re-posts batches here from other threads.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Flush delay in seconds per priority, read from the "PriorityFlushDelay" dynamic config key
     * and handed to the upload platform.
     */
    private var priorityFlushDelays = HashMap<Int, Double>()
    /**
     * Each formatter is used only inside a synchronized block on itself, because SimpleDateFormat
     * keeps mutable state while formatting.
     */
    private var dateTimeFormatter: SimpleDateFormat
    private var localDateTimeFormatter: SimpleDateFormat
    private var localDateFormatter: SimpleDateFormat
    private var dateFormatter: SimpleDateFormat
    var sessionManager = SessionManager()
        private set
    private var sessionData = HashMap<String, Any?>()
    /**
     * Index of the definitions added to the graph, or noIndex when there are none, so they can be
     * removed before a new config is loaded.
     */
    private var eventPriorities = EventMatchingGraph.noIndex
    private var unusedMap = HashMap<String, Any?>()
    /**
     * From the "FirebaseUserVariables" dynamic config key; passed to FirebaseTracker when
     * configure builds it.
     */
    private var firebaseUserVariables = HashMap<String, String?>()
    private val tooManyParamsMessage = "Too many parameters in event, Change the maximum parameters in the config if this was intentional"

    init {
        dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        localDateTimeFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        localDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Only the two non-local formatters are pinned to UTC; the local ones keep the device's
        // default time zone.
        dateTimeFormatter.timeZone = TimeZone.getTimeZone("UTC")
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
    }

    companion object {
        const val EVENT_TYPE_SCREEN = 1
        // Bits of the config's platform mask
        const val FLAG_TRACKING = 2
        const val FLAG_UPLOAD = 4
        const val FLAG_LOGGING = 8
        const val FEATURE_BUFFERED_PLATFORM = 16
        const val DEFAULT_PRIORITY = 1
        private var sharedInstance = DPAnalytics()

        @JvmStatic
        fun getInstance(): DPAnalytics {
            return sharedInstance
        }
    }

    // ==== Action Batch ================
    /**
     * Deferred callback notification for a newly started session.
     */
    private class CallbackEntry(
        /** The callback to notify. */
        val callback: WeakReference<AnalyticsCallback>,
        /** Session ID to pass to the callback. */
        val sessionId: Int
    )

    /**
     * Collects deferred work (callbacks, graph matches) that is processed
     * after the lock has been released.
     */
    private class ActionBatch {
        /** Event-matching graph results to process after dispatch. */
        val graphMatches = ArrayList<EventMatchingGraph.Matches>()
        /** Pending callback notifications for new sessions. */
        val callbackEntries = ArrayList<CallbackEntry>()
    }

    // Non-event-specific related methods
    fun setString(group: String, name: String, value: String?) {
        // Plain setters use DEFAULT_PRIORITY, which is 1.
        setStringAndNotify(group, name, value, DEFAULT_PRIORITY)
    }

    /**
     * Work runs under the lock and callbacks run after unlock, so callback code never runs while
     * the lock is held.
     */
    fun setStringAndNotify(group: String, name: String, value: String?, priority: Int) {
        val batch = ActionBatch()
        lock.lock()
        setStateVariableNoLock(
            group,
            name,
            value,
            priority,
            persistent = false,
            batch = batch
        )
        lock.unlock()
        dispatchCallbacks(batch)
    }

    fun setBoolean(group: String, name: String, value: Boolean) {
        setBooleanAndNotify(group, name, value, DEFAULT_PRIORITY)
    }

    /**
     * Booleans are stored as the standard true and false strings, so platforms only ever see
     * string values.
     */
    fun setBooleanAndNotify(group: String, name: String, value: Boolean, priority: Int) {
        setStringAndNotify(
            group,
            name,
            if (value) StandardKeys.StandardKeyValues.trueValue else StandardKeys.StandardKeyValues.falseValue,
            priority
        )
    }

    /**
     * Numbers go through toString, so 3.0 is recorded as "3.0" and 42 as "42".
     */
    private fun setDoubleNoLock(
        group: String,
        name: String,
        value: Double,
        priority: Int,
        persistent: Boolean,
        batch: ActionBatch
    ) {
        setStateVariableNoLock(group, name, value.toString(), priority, persistent, batch)
    }

    private fun setIntNoLock(
        group: String,
        name: String,
        value: Int,
        priority: Int,
        persistent: Boolean,
        batch: ActionBatch
    ) {
        setStateVariableNoLock(group, name, value.toString(), priority, persistent, batch)
    }

    /**
     * Shared path for every state variable. Group, name and value are cut to the configured
     * length, and the graph is consulted with the current screen name. The variable's priority is
     * raised to the match priority, and every platform records it whether or not the graph
     * matched.
     */
    private fun setStateVariableNoLock(
        group: String,
        name: String,
        value: String?,
        priority: Int,
        persistent: Boolean,
        batch: ActionBatch
    ) {
        ExpectationChecks.checks.requireValidExp { lock.isHeldByCurrentThread }
        val workingGroup = sanitizeName(group)
        val workingName = sanitizeName(name)
        val workingValue = sanitizeName(value)
        val matches = eventMatchingGraph.matchEventInfo(
            lastEvent.eventName,
            workingGroup,
            workingName,
            workingValue,
            priority
        )
        // Example: called with priority 1 and a graph match of priority 3, the variable is
        // recorded at priority 3.
        val newPriority = Math.max(priority, matches.priority)
        if (matches.callbacks != null) {
            val mc = amazonPlatform
            // A state-changed event is queued only when the value differs from the one the upload
            // platform has stored, so repeated identical values queue nothing; with no upload
            // platform nothing is queued.
            if (mc != null && workingValue != mc.getString(workingGroup, workingName)) {
                val event = DPAnalyticsEvent()
                matches.event = (
                    event.label(DPAnalyticsPlatformAmazon.Companion.STATE_VARIABLE)
                        .category(DPAnalyticsPlatformAmazon.Companion.STATE_CHANGED)
                        .name(lastEvent.eventName)
                        .parameterNext(DPAnalyticsPlatformAmazon.Companion.STATE_GROUP, workingGroup)
                        .parameterNext(DPAnalyticsPlatformAmazon.Companion.NAME, workingName)
                        .parameterNext(
                            DPAnalyticsPlatformAmazon.Companion.NEW_STATE,
                            workingValue
                        )
                        .priority(newPriority)
                )
                batch.graphMatches.add(matches)
            }
        }
        for (module in platforms) {
            module.recordStateVariable(
                workingGroup,
                workingName,
                workingValue,
                lastEvent.eventName,
                lastEventLabel,
                newPriority,
                persistent
            )
        }
    }

    /**
     * Seconds in the background after which a foreground starts a new session; it is read at the
     * next onAppForegrounded.
     */
    fun setSessionTimeout(newValue: Double) {
        lock.lock()
        config.sessionStitchTime = newValue
        lock.unlock()
    }

    /**
     * Increments the session number, and persists it only when trackLocation is set. It queues one
     * callback entry per registered reference, flushes the upload platform when config.secure is
     * set and restarts the idle clock.
     */
    private fun startNewSession(batch: ActionBatch) {
        ExpectationChecks.checks.requireValidExp { lock.isHeldByCurrentThread }
        sessionId++
        if (config.trackLocation) setIntNoLock(
            StandardKeys.StandardKeyValues.sessionGroup, StandardKeys.StandardKeyValues.sessionNumberName,
            sessionId, DEFAULT_PRIORITY,
            true, batch
        )
        // Entries are queued even for cleared references; dispatch skips them because get()
        // returns null.
        for (ref in callbacks) {
            batch.callbackEntries.add(
                CallbackEntry(
                    ref,
                    sessionId
                )
            )
        }
        newSessionPending = false
        if (config.secure) amazonPlatform?.flush()
        lastActivityTime = clock.getDate()
    }

    /**
     * Device variables are written as persistent and are rewritten on configure and on each
     * foreground when trackPurchases is set.
     */
    private fun updateAppForegroundStateVariables(batch: ActionBatch) {
        ExpectationChecks.checks.requireValidExp { lock.isHeldByCurrentThread }
        setStateVariableNoLock(
            StandardKeys.StandardKeyValues.deviceGroup,
            StandardKeys.StandardKeyValues.languageName,
            deviceInfo.language,
            DEFAULT_PRIORITY,
            true,
            batch
        )
        setStateVariableNoLock(
            StandardKeys.StandardKeyValues.deviceGroup,
            StandardKeys.StandardKeyValues.countryName,
            deviceInfo.country,
            DEFAULT_PRIORITY,
            true,
            batch
        )
        setStateVariableNoLock(
            StandardKeys.StandardKeyValues.deviceGroup,
            StandardKeys.StandardKeyValues.osVersionName,
            deviceInfo.osVersion,
            DEFAULT_PRIORITY,
            true,
            batch
        )
        setIntNoLock(
            StandardKeys.StandardKeyValues.deviceGroup,
            StandardKeys.StandardKeyValues.screenWidthName,
            deviceInfo.screenWidth,
            DEFAULT_PRIORITY,
            true,
            batch
        )
        setIntNoLock(
            StandardKeys.StandardKeyValues.deviceGroup,
            StandardKeys.StandardKeyValues.screenHeightName,
            deviceInfo.screenHeight,
            DEFAULT_PRIORITY,
            true,
            batch
        )
        setStateVariableNoLock(
            StandardKeys.StandardKeyValues.deviceGroup,
            StandardKeys.StandardKeyValues.timeZoneName,
            deviceInfo.timeZone,
            DEFAULT_PRIORITY,
            true,
            batch
        )
        setStateVariableNoLock(
            StandardKeys.StandardKeyValues.deviceGroup,
            StandardKeys.StandardKeyValues.deviceModelName,
            deviceInfo.deviceModel,
            DEFAULT_PRIORITY,
            true,
            batch
        )
    }

    /**
     * Adds the seconds since lastForegroundTime and then moves that mark to now, so each call
     * counts only the new interval. Example: foreground at t=100 s and background at t=430 s adds
     * 330.
     */
    private fun updateInAppTime(batch: ActionBatch) {
        ExpectationChecks.checks.requireValidExp { lock.isHeldByCurrentThread }
        if (config.trackLocation) {
            val now = clock.getDate()
            val secondsSinceForeground = AnalyticsUtils.helpers.secondsBetween(lastForegroundTime, now)
            // A zero or negative gap, as when the clock moves backwards, adds nothing.
            if (secondsSinceForeground > 0.0) inAppTimeSeconds += secondsSinceForeground
            lastForegroundTime = now
            setDoubleNoLock(
                StandardKeys.StandardKeyValues.sessionGroup, StandardKeys.StandardKeyValues.inAppTimeName,
                inAppTimeSeconds,
                DEFAULT_PRIORITY,
                true,
                batch
            )
        }
    }

    /**
     * Runs before each event. Example: with retryInterval 1800 and the last activity 2000 s ago in
     * an active session, a new session starts. lastActivityTime is updated in either case.
     */
    private fun updateSessionIfIdle(batch: ActionBatch) {
        ExpectationChecks.checks.requireValidExp { lock.isHeldByCurrentThread }
        val now = clock.getDate()
        if (sessionActive && AnalyticsUtils.helpers.secondsBetween(
                lastActivityTime,
                now
            ) > config.retryInterval
        ) {
            startNewSession(batch)
            updateInAppTime(batch)
        }
        lastActivityTime = now
    }

    private fun sanitizeName(name: String?): String {
        // Trims to the length limit held in config.
        return AnalyticsUtils.helpers.limitLength(name, config)
    }

    /**
     * Duplicates are found by identity, and the early return unlocks before leaving.
     */
    fun addCallback(callback: AnalyticsCallback) {
        lock.lock()
        for (ref in callbacks) {
            if (ref.get() === callback) {
                lock.unlock()
                return
            }
        }
        var i = 0
        while (i < callbacks.size) {
            // i advances only when nothing is removed, because removeAt shifts the next element
            // into index i.
            if (callbacks[i].get() == null) callbacks.removeAt(i) else i++
        }
        callbacks.add(WeakReference(callback))
        lock.unlock()
    }

    /**
     * Trims, then uppercases ASCII a to z at the start and after each space, leaving every other
     * character as it is. Example: " hello  wORLD" gives "Hello  WORLD"; null gives null.
     */
    fun toTitleCase(str: String?): String? {
        if (str == null) return null
        val str2 = str.trim()
        val builder = StringBuffer()
        var upper = true
        for (c in str2.toCharArray()) {
            if (upper && c.code >= 97 && c.code <= 122) builder.append(c.uppercaseChar())
            else builder.append(c)
            upper = c == ' '
        }
        return builder.toString()
    }

    /**
     * Without a context it reports an error and changes nothing. Otherwise it shuts down and drops
     * the existing platforms, so it can be called again with new settings.
     */
    fun configure(newConfig: SdkSettings) {
        if (newConfig.context == null) {
            AnalyticsUtils.helpers.reportError(DPAnalyticsError("No context passed in the config"), newConfig)
            return
        }
        lock.lock()
        for (module in platforms) module.shutdown()
        platforms.clear()
        amazonPlatform = null
        firebasePlatform = null
        config = newConfig
        sessionManager.configure(config)
        deviceInfo = newConfig.preferences ?: AndroidDeviceInfo(config.context!!)
        clock = newConfig.policy ?: DefaultAnalyticsClock()
        // Dynamic config is applied before the platforms are built, so FirebaseTracker gets the
        // user variables and the upload platform gets the priority table.
        applyDynamicConfig(config.remoteConfiguration)
        // Platforms are added in the order tracker, buffered JSON, logging and upload, which is
        // the order events are recorded in; sendEvent keeps the last non-default result.
        if ((config.options and FLAG_TRACKING) != 0) {
            val firebase = FirebaseTracker(config, firebaseUserVariables)
            firebasePlatform = firebase
            platforms.add(firebase)
        }
        // Stays null unless the buffered bit is on; the upload platform receives it either way.
        var jsonTracker: JsonFileTracker? = null
        if ((config.options and FEATURE_BUFFERED_PLATFORM) != 0) {
            jsonTracker = JsonFileTracker(config)
            platforms.add(jsonTracker)
        }
        if ((config.options and FLAG_LOGGING) != 0) platforms.add(
            LogTracker(config)
        )
        // The upload platform is created with the same priorityFlushDelays map that
        // applyDynamicConfig just built.
        if ((config.options and FLAG_UPLOAD) != 0) {
            val amazon = DPAnalyticsPlatformAmazon(
                config,
                clock,
                priorityFlushDelays,
                jsonTracker
            )
            amazonPlatform = amazon
            platforms.add(amazon)
        }
        // Lifecycle callbacks arrive only if trackErrors was set on some configure call.
        if (config.trackErrors && !lifecycleObserverRegistered) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            lifecycleObserverRegistered = true
        }
        // Restarts the idle clock so the first event is not measured from the epoch.
        lastActivityTime = clock.getDate()
        val actions = ActionBatch()
        if (config.trackPurchases) {
            setIntNoLock(
                StandardKeys.StandardKeyValues.platformGroup, StandardKeys.StandardKeyValues.platformIdName,
                DPAnalyticsPlatformAmazon.Companion.platformId,
                DEFAULT_PRIORITY,
                true,
                actions
            )
            setStateVariableNoLock(
                StandardKeys.StandardKeyValues.platformGroup,
                StandardKeys.StandardKeyValues.appVersionName,
                deviceInfo.appVersion,
                DEFAULT_PRIORITY,
                true,
                actions
            )
            setStateVariableNoLock(
                StandardKeys.StandardKeyValues.deviceGroup, StandardKeys.StandardKeyValues.deviceIdName,
                deviceInfo.deviceId,
                DEFAULT_PRIORITY,
                true,
                actions
            )
            setStateVariableNoLock(
                StandardKeys.StandardKeyValues.deviceGroup,
                StandardKeys.StandardKeyValues.manufacturerName,
                deviceInfo.manufacturer,
                DEFAULT_PRIORITY,
                true,
                actions
            )
            updateAppForegroundStateVariables(actions)
        }
        // Session number and in-app time come from the upload platform's storage, and the first
        // data session is flushed when the settings are enabled.
        amazonPlatform?.let {
            sessionId = it.getInt(StandardKeys.StandardKeyValues.sessionGroup, StandardKeys.StandardKeyValues.sessionNumberName)
            inAppTimeSeconds = it.getDouble(StandardKeys.StandardKeyValues.sessionGroup, StandardKeys.StandardKeyValues.inAppTimeName)
            if (config.enabled && it.currentDataSessionId() == 1) it.flush()
        }
        // The tracker's user id is set only when both the tracker and the upload bits are on.
        if (firebasePlatform != null) {
            val platform = amazonPlatform
            if (platform != null) config.tracker?.setUserId(platform.uuid)
        }
        // With both the logging and upload bits on, configVersion must equal 22, or an error is
        // reported.
        if (((config.options and FLAG_LOGGING) != 0) &&
            ((config.options and FLAG_UPLOAD) != 0)
        ) {
            val currentUuid = this.uuid
            @Suppress("UNUSED_VARIABLE")
            val versionInfo = "UUID = $currentUuid Framework version=22"
            if (config.configVersion != 22L) AnalyticsUtils.helpers.reportError(
                DPAnalyticsError("Incorrect framework version, please make sure you are using the correct version"),
                config
            )
        }
        // A parse error from dynamic config becomes an event here, now that platforms exist to
        // receive it.
        sendPendingErrorEvent()
        lock.unlock()
        ExpectationChecks.checks.requireNonNullExp { lock.isHeldByCurrentThread }
        // onAppStarted takes the lock itself, so it runs after unlock; it does nothing if the app
        // has already started.
        if (config.crashReporting) onAppStarted()
        dispatchCallbacks(actions)
        ExpectationChecks.checks.requireNonNullExp { lock.isHeldByCurrentThread }
    }

    /**
     * Each platform is flushed in list order while the lock is held.
     */
    fun flush() {
        lock.lock()
        for (module in platforms) module.flush()
        lock.unlock()
    }

// === Date Formatting =============
    fun formatDate(date: Date?): String {
        // A null date formats as the empty string. Example: the epoch formats as "1970-01-01".
        if (date == null) return ""
        synchronized(dateFormatter) { return dateFormatter.format(date) }
    }

    fun formatLocalDate(date: Date?): String {
        if (date == null) return ""
        synchronized(localDateFormatter) { return localDateFormatter.format(date) }
    }

    fun formatDateTime(date: Date?): String {
        if (date == null) return ""
        synchronized(dateTimeFormatter) { return dateTimeFormatter.format(date) }
    }

    fun formatLocalDateTime(date: Date?): String {
        if (date == null) return ""
        synchronized(localDateTimeFormatter) { return localDateTimeFormatter.format(date) }
    }

    /**
     * Returns a new DPAnalyticsEvent built from lastEvent while the lock is held.
     */
    val currentEvent: DPAnalyticsEvent
        get() {
            lock.lock()
            val event = DPAnalyticsEvent(lastEvent)
            lock.unlock()
            return event
        }
    /**
     * Null when the upload bit is off or before configure has run.
     */
    val uuid: String?
        get() {
            lock.lock()
            val result = amazonPlatform?.uuid
            lock.unlock()
            return result
        }

    // ==== App Lifecycle - Internal ====
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        val actions = ActionBatch()
        lock.lock()
        if (sessionActive) {
            log("App Backgrounded")
            lastBackgroundTime = clock.getDate()
            if (config.trackCrashes) {
                val event = DPAnalyticsEvent()
                // Sending goes through updateSessionIfIdle, so a long idle gap can start a new
                // session just before the app goes to the background.
                sendEventNoLockOrEventCopy(
                    event.label(StandardKeys.StandardKeyValues.lifecycleLabel)
                        .category(StandardKeys.StandardKeyValues.backgroundCategory),
                    batch = actions
                )
            }
            amazonPlatform?.pauseUploads()
            updateInAppTime(actions)
            if (config.encrypted) amazonPlatform?.flush()
            sessionActive = false
        }
        lock.unlock()
        dispatchCallbacks(actions)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        val actions = ActionBatch()
        lock.lock()
        if (!sessionActive && started) {
            log("App Foregrounded")
            // The session is renewed before the foreground event is sent, so that event belongs to
            // the new session.
            if ((AnalyticsUtils.helpers.secondsBetween(lastBackgroundTime, clock.getDate()) > config.sessionStitchTime) || newSessionPending) startNewSession(
                actions
            )
            if (config.trackCrashes) {
                val event = DPAnalyticsEvent()
                sendEventNoLockOrEventCopy(
                    event.label(StandardKeys.StandardKeyValues.lifecycleLabel)
                        .category(StandardKeys.StandardKeyValues.foregroundCategory),
                    batch = actions
                )
            }
            amazonPlatform?.resumeUploads()
            // In-app time is counted from this point until the next background.
            lastForegroundTime = clock.getDate()
            sessionActive = true
            if (config.trackPurchases) updateAppForegroundStateVariables(actions)
        }
        lock.unlock()
        dispatchCallbacks(actions)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStarted() {
        val actions = ActionBatch()
        lock.lock()
        if (!started) {
            log("App Started")
            if (config.trackCrashes) {
                val event = DPAnalyticsEvent()
                sendEventNoLockOrEventCopy(
                    event.label(StandardKeys.StandardKeyValues.lifecycleLabel)
                        .category(StandardKeys.StandardKeyValues.startCategory),
                    batch = actions
                )
            }
            startNewSession(actions)
            // Writes the total restored in configure, so platforms see it at session start.
            if (config.trackLocation) setDoubleNoLock(
                StandardKeys.StandardKeyValues.sessionGroup,
                StandardKeys.StandardKeyValues.inAppTimeName,
                inAppTimeSeconds,
                DEFAULT_PRIORITY,
                true,
                actions
            )
            lastForegroundTime = clock.getDate()
            started = true
            sessionActive = true
        }
        lock.unlock()
        dispatchCallbacks(actions)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun log(message: String) {
        @Suppress("UNUSED_VARIABLE")
        val loggingEnabled = config.verboseLogs
    }

    // === Callbacks and Delegation =====
    private fun dispatchCallbacks(batch: ActionBatch) {
        // Callbacks only run on the main thread. From any other thread the whole batch is
        // re-posted through handler, which is bound to the main looper.
        if (!AnalyticsUtils.helpers.isMainThread) {
            handler.post { dispatchCallbacks(batch) }
            return
        }
        // Session callbacks run before graph matches, in the order they were queued.
        for (callbackEntry in batch.callbackEntries) {
            callbackEntry.callback.get()?.onSessionStarted(callbackEntry.sessionId)
        }
        // nestingDepth counts nested dispatches, and graph matches are examined only while it
        // stays within config.threadCount.
        nestingDepth++
        if (nestingDepth <= config.threadCount) {
            for (matches in batch.graphMatches) {
                val matchCallbacks = matches.callbacks
                if (matchCallbacks != null) {
                    val iterator = matchCallbacks.iterator()
                    // Any pending entry ends in a NullPointerException
                    if (iterator.hasNext()) {
                        ListCardItemUtils.checkItem(iterator.next())
                        throw NullPointerException()
                    }
                }
            }
        }
        nestingDepth--
    }

    // === Dynamic Config (internal) ====
    private fun applyDynamicConfig(json: String?) {
        if (json == dynamicConfigJson) return
        dynamicConfigJson = json
        priorityFlushDelays = HashMap()
        if (eventPriorities != EventMatchingGraph.noIndex) {
            eventMatchingGraph.removeDefinitions(eventPriorities)
            eventPriorities = EventMatchingGraph.noIndex
        }
        if (json == null || json.isEmpty()) return
        try {
            val definitions = JSONObject(json)
            // Flag keys must hold strings. Example: "TRUE" sets true, "yes" sets false, and a JSON
            // boolean is ignored because the cast yields null.
            val flushOnBgString = definitions.opt("FlushOnBackground") as? String
            if (flushOnBgString != null) {
                config.encrypted = flushOnBgString.lowercase(Locale.getDefault()) == "true"
                log("DynamicConfig:FlushOnAppBackgrounding=" + config.encrypted)
            }
            val flushOnNsString = definitions.opt("FlushOnNewSession") as? String
            if (flushOnNsString != null) {
                config.secure = flushOnNsString.lowercase(Locale.getDefault()) == "true"
                log("DynamicConfig:FlushOnNewSession=" + config.secure)
            }
            val pauseUploadInBgString =
                definitions.opt("PauseUploadingInBackground") as? String
            if (pauseUploadInBgString != null) {
                config.autoStart = pauseUploadInBgString.lowercase(Locale.getDefault()) == "true"
                log("DynamicConfig:PauseUploadingInBackground=" + config.autoStart)
            }
            val forceAppStartAtConfigTimeString =
                definitions.opt("ForceAppStartAtConfigTime") as? String
            if (forceAppStartAtConfigTimeString != null) {
                config.crashReporting = forceAppStartAtConfigTimeString.lowercase(Locale.getDefault()) == "true"
                log("DynamicConfig:ForceAppStartAtConfigTime=" + config.crashReporting)
            }
            // Keys are parsed as ints and negative delays become 0.0. Example: "2":-5 stores 2 to
            // 0.0. A non-numeric key throws NumberFormatException, which stores the generic
            // message.
            val priorities = definitions.opt("PriorityFlushDelay") as? JSONObject
            if (priorities != null) {
                val typedPriorities = HashMap<Int, Double>()
                priorities.keys().forEach { key ->
                    val newKey = key.toInt()
                    log("DynamicConfig:Priority $newKey upload time: $key")
                    val dbl = Math.max(0.0, priorities.getDouble(key))
                    typedPriorities[newKey] = dbl
                }
                priorityFlushDelays = typedPriorities
            }
            // Every value must be a string; any other type fails the cast and stores the generic
            // message. An existing tracker gets the new map, and later trackers get it through
            // configure.
            val userVariables = definitions.opt("FirebaseUserVariables") as? JSONObject
            if (userVariables != null) {
                val firebaseVars = HashMap<String, String?>()
                userVariables.keys().forEach { key ->
                    firebaseVars[key] = userVariables.get(key) as String
                }
                firebaseUserVariables = firebaseVars
                // set the firebase user variables map if any
                firebasePlatform?.setUserVariableMap(firebaseVars)
            }
            // The returned index is kept so the next config can remove these definitions.
            val eventPriorityDefinitions = definitions.opt("EventPriorities") as? JSONArray
            if (eventPriorityDefinitions != null) {
                eventPriorities =
                    eventMatchingGraph.addDefinitions(eventPriorityDefinitions)
            }
        } catch (exception: Exception) {
            pendingErrorMessage =
                if (exception is DPAnalyticsError) exception.errorString else if (exception is JSONException) StandardKeys.StandardKeyValues.jsonErrorMessage else StandardKeys.StandardKeyValues.genericErrorMessage
        }
    }

    /**
     * Matching is by identity, and the loop stops right after removal, so the list is not iterated
     * after it changes.
     */
    fun removeCallback(callback: AnalyticsCallback) {
        lock.lock()
        for (ref in callbacks) if (ref.get() === callback) {
            callbacks.remove(ref)
            break
        }
        lock.unlock()
    }

    // Event Specific Function(s)
    // ==== Event Tracking ====

    /**
     * Sends an event to the DPAnalytics system
     */
    fun sendEvent(event: DPAnalyticsEvent): Int {
        val actions = ActionBatch()
        lock.lock()
        val result = if (event.locked) setScreenNoLock(
            event,
            batch = actions
        ) else sendEventNoLockOrEventCopy(DPAnalyticsEvent(event), batch = actions)
        lock.unlock()
        dispatchCallbacks(actions)
        return result
    }

    /**
     * Order matters here. The idle check comes first, then lifetime, the parameter limit, the name
     * fallback and the graph match, and finally truncation and the priority raise before each
     * platform records the event.
     */
    private fun sendEventNoLockOrEventCopy(event: DPAnalyticsEvent, batch: ActionBatch): Int {
        ExpectationChecks.checks.requireValidExp { lock.isHeldByCurrentThread }
        updateSessionIfIdle(batch)
        // An event with the screen lifetime type takes its lifetime from config.initialOptions.
        if (event.lifetime == EVENT_TYPE_SCREEN) event.lifetime(config.initialOptions)
        for ((_, value) in event.parameters) {
            // Example: with maxEvents 10, a parameter at index 11 rejects the whole event, which
            // returns the default result without reaching any platform.
            if (value.index > config.maxEvents) {
                AnalyticsUtils.helpers.reportError(DPAnalyticsError(tooManyParamsMessage), config)
                return DPAnalyticsPlatformAmazon.Companion.defaultResult
            }
        }
        // Unnamed events take the current screen's name.
        if (event.eventName.isEmpty()) event.name(lastEvent.eventName)
        val matches = eventMatchingGraph.match(event)
        if (matches.callbacks != null) batch.graphMatches.add(matches)
        event.truncate(config.maxQueue)
        event.priority(Math.max(event.priority, matches.priority))
        var result = DPAnalyticsPlatformAmazon.Companion.defaultResult
        for (module in platforms) {
            // Flagged events skip platforms that do not support sessions.
            if (event.flagged && !module.supportsSessions()) continue
            val moduleResult = module.recordEvent(event, lastEventLabel)
            if (moduleResult != DPAnalyticsPlatformAmazon.Companion.defaultResult) result = moduleResult
        }
        return result
    }

    // ==== Error Handling ==============
    private fun sendPendingErrorEvent() {
        ExpectationChecks.checks.requireValidExp { lock.isHeldByCurrentThread }
        if (pendingErrorMessage == null) return
        val event = DPAnalyticsEvent()
        val errorEvent = event.label(StandardKeys.StandardKeyValues.errorLabel)
            .category(StandardKeys.StandardKeyValues.errorCategory)
            .parameterNext(
                StandardKeys.StandardKeyValues.errorParamName,
                StandardKeys.StandardKeyValues.errorParamValue
            )
            .parameterNext(
                StandardKeys.StandardKeyValues.errorDetailName,
                StandardKeys.StandardKeyValues.errorDetailValue
            )
        sendEventNoLockOrEventCopy(
            errorEvent.parameterNext(
                StandardKeys.StandardKeyValues.errorMessageName,
                pendingErrorMessage!!
            ),
            ActionBatch()
        )
        pendingErrorMessage = null
    }

    /**
     * A null argument is treated as "", which clears the previous dynamic config. The new priority
     * table is pushed to the upload platform, and flags set here affect later lifecycle handling.
     */
    fun setDynamicConfig(json: String?) {
        lock.lock()
        applyDynamicConfig(json ?: "")
        amazonPlatform?.setPriorityTable(priorityFlushDelays)
        sendPendingErrorEvent()
        lock.unlock()
    }

    /**
     * Truncates and resolves the lifetime, then ignores an event equal to the current screen and
     * returns the default result.
     */
    private fun setScreenNoLock(event: DPAnalyticsEvent, batch: ActionBatch): Int {
        ExpectationChecks.checks.requireValidExp { lock.isHeldByCurrentThread }
        event.truncate(config.maxQueue)
        if (event.lifetime == EVENT_TYPE_SCREEN) event.lifetime(config.initialOptions)
        if (event == lastEvent) return DPAnalyticsPlatformAmazon.Companion.defaultResult
        val keeper = DPAnalyticsEvent(event)
        // Only unflagged events change screen state; flagged ones are sent without touching
        // lastEvent or lastEventLabel.
        if (!event.flagged) {
            val iterator = screenEvents.iterator()
            // Any pending entry ends in a NullPointerException
            if (iterator.hasNext()) {
                ListCardItemUtils.checkItem(iterator.next())
                throw NullPointerException()
            }
            screenEvents.clear()
            // The label is updated before sending, so the new screen is recorded with the previous
            // screen's name.
            lastEventLabel = lastEvent.eventName
        }
        val result = sendEventNoLockOrEventCopy(keeper, batch)
        // lastEvent is replaced only after sending, so the name fallback during sending still uses
        // the previous screen.
        if (!event.flagged) lastEvent = keeper
        return result
    }
}
