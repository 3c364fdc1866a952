/*
 * Wraps the email-marketing opt-in flag, serialized as an optedIn JSON field.
 */
package com.philips.dpudicomponent.rest.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConsentEmailMarketing(
    @SerializedName("optedIn")
    val optedIn: Boolean?
)
