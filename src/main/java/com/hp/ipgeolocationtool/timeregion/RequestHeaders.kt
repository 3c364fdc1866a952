/*
 * Gson maps the JSON keys Api-Key and Api-Version onto these two nullable strings.
 */
package com.hp.ipgeolocationtool.timeregion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestHeaders(
    @SerializedName("Api-Key")
    val apiKey: String? = null,
    @SerializedName("Api-Version")
    val apiVersion: String? = null
)
