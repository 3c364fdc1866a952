package com.philips.dpudicomponent.rest.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The user profile read from the customer-identity service; the access token and locale are set
 * after parsing.
 */
@Keep
data class UDIProfile(
    @SerializedName("givenName")
    val givenName: String? = null,
    var accessToken: String? = null,
    var locale: String? = null
)
