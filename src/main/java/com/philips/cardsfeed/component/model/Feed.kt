/*
 * Describes one feed entry read by Gson: a feed file name, its remote config key and its targeting
 * rules.
 */
package com.philips.cardsfeed.component.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Feed(
        @SerializedName("FeedFile")
        val feedFile: String,
        @SerializedName("RemoteConfigKey")
        val remoteConfigKey: String,
        @SerializedName("Targeting")
        val targeting: Targeting
)
