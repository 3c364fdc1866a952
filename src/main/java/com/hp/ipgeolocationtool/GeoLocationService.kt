/*
 * Fetches the user's country, region, city and server time from a configured HTTP endpoint and
 * broadcasts the result to weakly held callbacks. configure parses a JSON server config and
 * registers the object with the process lifecycle, so each app foreground triggers requestRegion.
 * The asynchronous OkHttp response goes through handleResponse, which fills a UserTimeRegionData
 * from the JSON body's country and from response headers named by the config's path fields;
 * publishResult then caches it in lastData and notifies callbacks. Failures reach callbacks as
 * GeoLocationServiceError objects, and when offline, or on errors in debugMode, the cached or
 * locale/SIM-derived fallback is published. The callback list is guarded by synchronizing on
 * itself.
 */
package com.hp.ipgeolocationtool

import android.content.Context
import android.telephony.TelephonyManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.hp.ipgeolocationtool.rest.CountryConfig
import com.hp.ipgeolocationtool.rest.errors.Error
import com.hp.ipgeolocationtool.rest.errors.GeoLocationServiceError
import com.hp.ipgeolocationtool.timeregion.TimeRegionServer

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import unnamed.CardProvider
import kotlin.Function2
import unnamed.GeoLocationServiceCallback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import androidx.lifecycle.LifecycleOwner
import unnamed.UserTimeRegionData

object GeoLocationService : CardProvider {
    /**
     * When set and returning false, requestRegion skips the network call and publishes fallback
     * data instead.
     */
    var networkAvailabilityCheck: (() -> Boolean)? = null
    var analyticsSender: ((UserTimeRegionData) -> Unit)? = null
    /**
     * Only configure sets this; useFallback reads it when no lastData exists yet.
     */
    lateinit var weakContext: WeakReference<Context>
    var errorReporter: ((Throwable) -> Unit)? = null
    private var logger: Function2<String, String, Unit>? = null
    var debugMode: Boolean = false
    var timeRegionServer: TimeRegionServer? = null
    /**
     * Keeps repeated configure calls from adding the process lifecycle observer more than once.
     */
    var lifecycleObserverAttached = false

    /**
     * Built by resolveFallbackData on first need and reused afterwards, so later locale or SIM
     * changes are not picked up.
     */
    lateinit var fallbackUserTimeRegionData: UserTimeRegionData
    /**
     * Most recent published result; it is replayed to new callbacks and preferred over the
     * locale/SIM fallback.
     */
    var lastData: UserTimeRegionData? = null
    var timeRegionServerConfig = ""
    /**
     * Callbacks are held weakly so they can be garbage collected; every dispatch iterates a copy
     * taken under the lock, so a callback may add or remove entries while being notified.
     */
    var callbacks = ArrayList<WeakReference<GeoLocationServiceCallback>>()

    fun removeCallback(geoLocationServiceCallback: GeoLocationServiceCallback) {
        synchronized(callbacks) {
            // Matching uses ==, so the callback's equals decides; entries whose referent was
            // collected return null and are left in the list.
            callbacks.removeAll { it.get() == geoLocationServiceCallback }
        }
    }

    private fun reportError(e: Throwable) {
        errorReporter?.invoke(e)
    }

    /**
     * OkHttp invokes both methods on its background thread, so callbacks are notified off the main
     * thread.
     */
    class RequestCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            logger?.invoke("GeoLocationService", "OnFailure" + e)
            handleError(e)
        }

        override fun onResponse(call: Call, response: Response) {
            try {
                // handleResponse catches Exception itself, so this catch only sees Errors or
                // failures thrown from inside that handler.
                handleResponse(response)
            } catch (e: Throwable) {
                GeoLocationService.reportError(e)
                handleError(e)
            }
        }
    }

    fun requestRegion() {
        try {
            // Without network, publish the cached or fallback data instead
            networkAvailabilityCheck?.let { isNetworkAvailable ->
                if (!isNetworkAvailable.invoke()) {
                    useFallback()
                    return
                }
            }
            // Seconds from the server config, truncated through Double (2.7 becomes 2); defaults
            // to 3 when no server or timeout is configured.
            val referenceTimeout = timeRegionServer?.timeout?.toDouble()?.toLong() ?: 3L
            val timeout = TimeUnit.SECONDS
            // A new client without a response cache is built per request, so every call reaches
            // the server.
            val client = OkHttpClient.Builder()
                .cache(null)
                .readTimeout(referenceTimeout, timeout)
                .connectTimeout(referenceTimeout, timeout)
                .writeTimeout(referenceTimeout, timeout)

            // Without a parsed server config no request is made and no callback is notified.
            timeRegionServer?.let { regionServer ->
                val requestBuilder = Request.Builder().url(regionServer.uRL ?: "")
                addHeaders(requestBuilder)
                logger?.invoke("GeoLocationService", "Making call")
                // Enqueued through Firebase Performance so the call is traced; the result arrives
                // later in RequestCallback.
                FirebasePerfOkHttpClient.enqueue(
                    client.build().newCall(requestBuilder.build()),
                    RequestCallback()
                )
            } ?: run {
                logger?.invoke("GeoLocationService", "failure")
            }
        } catch (e: Throwable) {
            reportError(e)
        }
    }

    fun configure(
        weakContext: WeakReference<Context>,
        timeRegionServerConfig: String,
        sendAnalytics: (UserTimeRegionData) -> Unit,
        isNetworkAvailable: () -> Boolean,
        errorReporter: (Throwable) -> Unit,
        logger: Function2<String, String, Unit>,
        debugMode: Boolean
    ) {
        this.weakContext = weakContext
        analyticsSender = sendAnalytics
        this.errorReporter = errorReporter
        networkAvailabilityCheck = isNetworkAvailable
        logger.also {
            // The qualified name is needed because the parameter shadows the private property.
            GeoLocationService.logger = logger
        }
        this.debugMode = debugMode
        this.timeRegionServerConfig = timeRegionServerConfig
        try {
            // A parse failure leaves the previous timeRegionServer in place and skips observer
            // registration; the error goes to the supplied reporter.
            timeRegionServer =
                Gson().fromJson(timeRegionServerConfig, TimeRegionServer::class.java)
            if (!lifecycleObserverAttached) {
                // The lifecycle replays events up to its current state to new observers, so
                // onAppForegrounded can fire at once if the app is already started.
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
                lifecycleObserverAttached = true
            }
        } catch (e: Throwable) {
            errorReporter.invoke(e)
        }
    }

    fun addCallback(
        geoLocationServiceCallback: GeoLocationServiceCallback,
        lifeCycle: Lifecycle
    ) {
        // Give the last cached result
        lastData?.apply {
            // The cached result is delivered synchronously on the caller's thread before the
            // callback is registered.
            geoLocationServiceCallback.onSuccess(this)
        }
        // onRequesterDestroyed can only remove the callback when the lifecycle owner itself
        // implements GeoLocationServiceCallback.
        lifeCycle.addObserver(this)
        synchronized(callbacks) {
            callbacks.add(WeakReference(geoLocationServiceCallback))
        }
    }

    /**
     * The cast filters out ON_START from per-caller lifecycles added in addCallback; only the
     * process owner triggers a request.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded(who: LifecycleOwner) {
        (who as? ProcessLifecycleOwner)?.let {
            requestRegion()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onRequesterDestroyed(who: LifecycleOwner) {
        (who as? GeoLocationServiceCallback)?.let { callback ->
            removeCallback(callback)
        }
    }

    private fun addHeaders(requestBuilder: Request.Builder) {
        timeRegionServer?.apply {
            // Missing header values are sent as empty strings rather than omitted.
            requestBuilder.addHeader("Api-Key", requestHeaders?.apiKey ?: "")
                .addHeader("Api-Version", requestHeaders?.apiVersion ?: "")
                .addHeader("Accept", "application/json")
        }
    }

    private fun handleResponse(wd: Response) {
        // Kept outside the try so the catch message can include the raw body.
        var s: String? = ""
        try {
            s = wd.body?.string()
            // Analyze Response
            val data = Gson().fromJson(s, CountryConfig::class.java)

            // Fields not found in the body or headers keep the defaults of UserTimeRegionData.
            val result = UserTimeRegionData(Source.SERVER)
            if (wd.isSuccessful) {
                applyCountryConfig(data, result)
                applyLocationData(wd, result)
                publishResult(result)
            } else {
                val serviceError = Gson().fromJson(s, GeoLocationServiceError::class.java)
                handleServerError(serviceError, s)
            }
        } catch (e: Exception) {
            // Any failure here, including malformed JSON, goes through handleError with the raw
            // body in the message.
            handleError(Exception("Exception in handleResponse $s", e))
        }
    }

    private fun applyLocationData(
        wd: Response,
        result: UserTimeRegionData
    ) {
        wd.headers.let { headers ->
            applyCity(headers, result)
            applyServerRegion(headers, result)
            applyServerTimestamp(headers, result)
        }
    }

    private fun applyCountryConfig(
        data: CountryConfig,
        result: UserTimeRegionData
    ) {
        applyCountry(data, result)
    }

    /**
     * Only meta.country of the body is used; when it is absent, the result's country is left
     * unchanged.
     */
    private fun applyCountry(data: CountryConfig, result: UserTimeRegionData) =
        data.meta?.country?.let {
            result.country = it
            logMessage("serverCountry", result.country)
        }

    private fun applyServerRegion(headers: Headers, result: UserTimeRegionData) {
        timeRegionServer?.let { server ->
            result.region = readLookupValue(headers, server.regionPath)
            logMessage("serverRegion", result.region)
        }
    }

    private fun applyServerTimestamp(headers: Headers, result: UserTimeRegionData) {
        timeRegionServer?.let { server ->
            try {
                // The header value is read as Unix seconds and scaled to milliseconds, so 5
                // becomes 5000; a non-numeric value throws and is reported without failing the
                // response.
                server.timestampPath?.substringAfterLast("/")?.let {
                    headers.get(it)?.let { address ->
                        val timestamp = address.toLong() * 1000
                        result.date = Date(timestamp)
                        logMessage("serverTimestamp", "" + timestamp)
                    }
                }
            } catch (e: Throwable) {
                reportError(e)
            } ?: run {
                reportError(Exception("null date by server"))
            }
        }
    }

    private fun applyCity(headers: Headers, result: UserTimeRegionData) {
        timeRegionServer?.let { server ->
            result.city = readLookupValue(headers, server.cityPath)
            logMessage("serverCity", result.city)
        }
    }

    /**
     * Returns "" for a null path, a missing header or any exception, never null.
     */
    private fun readLookupValue(headers: Headers, path: String?): String {
        var r = ""
        try {
            path?.substringAfterLast("/")?.let { regionKey ->
                headers.get(regionKey)?.also {
                    r = it
                }
            }
        } catch (e: Throwable) {
        }
        return r
    }

    private fun logMessage(key: String, value: String) {
        logger?.invoke("GeoLocationService", key + " " + value + " ")
    }

    private fun handleError(e: Throwable) {
        try {
            // In debugMode callbacks get onError and then fallback data; otherwise they get only
            // onError.
            if (debugMode) {
                handleErrorWithFallback(e)
            } else {
                reportGenericError(e)
            }
        } catch (e: Exception) {
            errorReporter?.invoke(e)
        }
    }

    private fun handleServerError(
        serviceError: GeoLocationServiceError,
        s: String?
    ) {
        // The raw body goes into the message, while serviceError carries the parsed details to
        // callbacks.
        val error = Exception("Server Error$s")
        if (debugMode) {
            serverErrorWithFallback(serviceError, error)
        } else {
            notifyCallbacksError(serviceError, error)
        }
    }

    private fun serverErrorWithFallback(
        serviceError: GeoLocationServiceError,
        error: Exception
    ) {
        // Callbacks get onError first, then onSuccess with cached or fallback data.
        notifyCallbacksError(serviceError, error)
        useFallback()
    }

    // Reports the error, then publishes the cached or fallback data
    private fun handleErrorWithFallback(e: Throwable) {
        reportGenericError(e)
        useFallback()
    }

    private fun useFallback() {
        try {
            lastData?.let {
                publishResult(it)
            } ?: run {
                // An unset weakContext throws here and ends in the catch below.
                publishResult(resolveFallbackData(weakContext))
            }
        } catch (e: Throwable) {
            reportError(e)
            reportGenericError(Exception("Generic Failure in fallback"))
        }
    }

    private fun reportGenericError(e: Throwable) {
        // Any throwable is wrapped in the service error shape with id and code "-1", so callbacks
        // always receive one format.
        val fabricError = GeoLocationServiceError()
        val error = Error()
        error.id = "-1"
        error.code = "-1"
        error.title = e.message
        error.status = e.localizedMessage
        fabricError.errors = ArrayList()
        fabricError.errors?.add(error)
        notifyCallbacksError(fabricError, e)
    }

    private fun notifyCallbacksError(
        fabricError: GeoLocationServiceError,
        e: Throwable
    ) {
        // The error is also reported with the JSON-serialized error object as its message and the
        // original throwable as cause.
        reportError(Exception(Gson().toJson(fabricError), e))
        synchronized(callbacks) { ArrayList(callbacks) }.forEach {
            // onError receives a fresh SERVER-sourced object, not lastData.
            it.get()?.onError(
                fabricError,
                UserTimeRegionData(Source.SERVER)
            )
        }
    }

    private fun publishResult(result: UserTimeRegionData) {
        logger?.invoke("GeoLocationService", result.toString())
        // Send to Analytics
        analyticsSender?.invoke(result)
        // lastData is updated before dispatch, so callbacks added afterwards receive this value
        // through the replay in addCallback.
        lastData = result
        synchronized(callbacks) { ArrayList(callbacks) }.forEach {
            it.get()?.onSuccess(result)
        }
    }

    private fun resolveFallbackData(weakContext: WeakReference<Context>): UserTimeRegionData {
        // Once built, the fallback is returned as is on every later call.
        if (::fallbackUserTimeRegionData.isInitialized) return fallbackUserTimeRegionData
        try {
            fallbackUserTimeRegionData = UserTimeRegionData(Source.SYSTEM_LOCALE)
            fallbackUserTimeRegionData.country = getSystemCountry()
            // Replaces the locale country with the SIM country when one is present. simCountryIso
            // is lower-case, while Locale country is upper-case.
            applySimCountry(weakContext)
        } catch (e: Throwable) {
            // When the SIM lookup throws, the country falls back to the locale value on the same
            // object.
            try {
                fallbackUserTimeRegionData.apply {
                    country = getSystemCountry()
                }
            } catch (e: Throwable) {
            }
        }
        return fallbackUserTimeRegionData
    }

    private fun applySimCountry(weakContext: WeakReference<Context>) {
        // A collected context makes this cast throw, which resolveFallbackData catches.
        val manager = weakContext.get()?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simCountry = manager.simCountryIso
        // With no SIM country the locale country and SYSTEM_LOCALE source stay.
        if (simCountry.isNullOrEmpty()) return
        fallbackUserTimeRegionData.source = Source.SIMCARD
        fallbackUserTimeRegionData.country = simCountry
    }

    /**
     * For example "US" for an en_US locale, and empty when the locale has no country.
     */
    private fun getSystemCountry(): String =
        Locale.getDefault().country
}
