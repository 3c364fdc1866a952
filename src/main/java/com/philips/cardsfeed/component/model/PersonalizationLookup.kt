/*
 * Holds the parsed list of feeds and lets the host pick one, but only for format version 1.
 */
package com.philips.cardsfeed.component.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import unnamed.CardsHost

@Keep
data class PersonalizationLookup(
        @SerializedName("Feeds")
        val feeds: List<Feed> = emptyList(),
        @SerializedName("FormatVersion")
        val formatVersion: String = "1"
) {
    /**
     * Any other version string, such as 2, makes the lookup return null without asking the host.
     */
    private val isSupported: Boolean
        get() = formatVersion == "1"

    fun getBestMatchingFeed(iCardsFeedDependency: CardsHost): Feed? {
        return if (isSupported) iCardsFeedDependency.findBestMatchingFeed(feeds) else null
    }
}
