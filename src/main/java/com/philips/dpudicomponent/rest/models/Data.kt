/*
 * The data object of the request body, which pairs the attributes with a type string such as user.
 */
package com.philips.dpudicomponent.rest.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("attributes")
    val attributes: Attributes?,
    @SerializedName("type")
    val type: String?
)
