/*
 * Connects the app to the geolocation service and configures it with a context, a time region
 * server name from remote config, and callbacks for analytics, network checks, error reporting and
 * logging. initialize must run before any configuration, because it sets weakContext, which
 * configuration reads. It then subscribes this object to remote config updates. When an update
 * brings a different server name, the service is reconfigured and asked for a new region. Callers
 * register lifecycle-bound callbacks and read the last region data straight from the service.
 */
package com.hp.babyplus.baby20.utils.geolocation

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyplus.application.BabyPlusApp
import com.hp.config.DPRemoteConfig
import com.hp.dpanalytics.DPAnalytics
import com.hp.ipgeolocationtool.GeoLocationService
import com.hp.ipgeolocationtool.Source
import unnamed.UserTimeRegionData

import java.lang.ref.WeakReference
import java.util.Date

import unnamed.BabyAppPreference
import unnamed.BabyPlusLogger
import unnamed.GeoLocationCallback

object GeoLocationWrapper : DPRemoteConfig.ConfigListener {
    /** The name the callers use for the object itself. */
    @JvmField
    val instance = this
    /**
     * Server name the service was last configured with; onConfigUpdated compares new values
     * against it.
     */
    private var timeRegionServerConfig = ""
    /**
     * Being lateinit, reading this before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var weakContext: WeakReference<Context>
    /**
     * Reconfiguring from onConfigUpdated passes no preference, so this becomes null after any
     * server change.
     */
    private var sharedPreference: BabyAppPreference? = null
    /**
     * Registers a geolocation callback with the geolocation service.
     *
     * @param lifeCycle androidx Lifecycle the callback is bound to.
     */
    fun registerCallback(
        geoLocationServiceCallback: GeoLocationCallback,
        lifeCycle: Lifecycle
    ) {
        GeoLocationService.addCallback(geoLocationServiceCallback, lifeCycle)
    }

    private fun errorReporter(e: Throwable) {
        try {
            logger("GeoLocationService", "reporting error ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (error: Exception) {
            // If logging or recording the original error throws, that second exception is recorded
            // instead.
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    override fun onConfigUpdated(status: Boolean) {
        val timeRegionServerName =
            DPRemoteConfig.instance.getStringOrDefault("TimeRegionServer", "")
        logger(
            "GeoLocationService:timeRegionServer",
            "status $status timeRegionServerConfig $timeRegionServerName"
        )
        // Re-initialize only when the configured time region server changed
        if (timeRegionServerConfig != timeRegionServerName) {
            // For example, a change from "" to a real name reconfigures and requests a region. The
            // name is stored only afterwards, so if configuring throws, the next update compares
            // against the old name again.
            initializeGeoLocationLib(timeRegionServerName)
            GeoLocationService.requestRegion()
            timeRegionServerConfig = timeRegionServerName
        }
    }

    /**
     * Returns the last time region data of the geolocation service.
     */
    fun getTimeRegionData(): UserTimeRegionData? {
        return GeoLocationService.lastData
    }

    private fun initializeGeoLocationLib(
        timeServerName: String,
        preference: BabyAppPreference? = null
    ) {
        sharedPreference = preference
        logger("GeoLocationService", timeServerName)
        GeoLocationService.configure(
            weakContext,
            timeServerName,
            ::sendAnalytics,
            BabyPlusApp::isNetworkAvailable,
            ::errorReporter,
            ::logger,
            true
        )
    }

    fun logger(tag: String, logString: String) {
        BabyPlusLogger.debug(tag, logString)
    }

    private fun sendAnalytics(timeRegionData: UserTimeRegionData) {
        try {
            // Only server-sourced data reaches analytics; data from any other source is ignored.
            if (timeRegionData.source == Source.SERVER) {
                DPAnalytics.getInstance().setString("location_server", "city", timeRegionData.city)
                DPAnalytics.getInstance().setString("location_server", "country", timeRegionData.country)
                DPAnalytics.getInstance().setString("location_server", "region", timeRegionData.region)
                DPAnalytics.getInstance().setString(
                    "location_server", "time_server_time",
                    DPAnalytics.getInstance().formatDateTime(timeRegionData.date)
                )
                // Logs the device clock at receipt next to the server time, so the two can be
                // compared.
                DPAnalytics.getInstance().setString(
                    "location_server",
                    "device_received_time",
                    DPAnalytics.getInstance().formatDateTime(Date())
                )
            }
        } catch (error: Exception) {
            // The exception is recorded and not rethrown, so an analytics failure does not
            // propagate into the service.
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    fun initialize(weakContext: WeakReference<Context>, sharedPreference: BabyAppPreference) {
        this.weakContext = weakContext
        // Seeding the name before subscribing means a listener call carrying the same name skips
        // reconfiguration.
        timeRegionServerConfig =
            DPRemoteConfig.instance.getStringOrDefault("TimeRegionServer", "")
        initializeGeoLocationLib(timeRegionServerConfig, sharedPreference)
        DPRemoteConfig.instance.addCallback(this, true)
    }
}
