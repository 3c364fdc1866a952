/*
 * Settings for one time-region server, filled by Gson from capitalised JSON keys: its URL, headers
 * and timeout, plus path strings for city, country, region and timestamp.
 */
package com.hp.ipgeolocationtool.timeregion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Enabled and Timeout stay strings; uRL alone is var.
 */
@Keep
data class TimeRegionServer(
    @SerializedName("CityPath")
    val cityPath: String? = null,
    @SerializedName("CountryPath")
    val countryPath: String? = null,
    @SerializedName("Enabled")
    val enabled: String? = null,
    @SerializedName("RegionPath")
    val regionPath: String? = null,
    @SerializedName("RequestHeaders")
    val requestHeaders: RequestHeaders? = null,
    @SerializedName("Timeout")
    val timeout: String? = null,
    @SerializedName("TimestampPath")
    val timestampPath: String? = null,
    @SerializedName("URL")
    var uRL: String? = null
)
