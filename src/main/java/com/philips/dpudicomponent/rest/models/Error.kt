/*
 * One entry of the errors list in a failed reply; all four fields are nullable strings that the
 * shown code only logs.
 */
package com.philips.dpudicomponent.rest.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Error(
    @SerializedName("code")
    val code: String?,
    @SerializedName("id")
    val `id`: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("title")
    val title: String?
)
