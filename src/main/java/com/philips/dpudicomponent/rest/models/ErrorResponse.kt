/*
 * Body of a non-success reply, parsed by both callbacks to log or report it.
 */
package com.philips.dpudicomponent.rest.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ErrorResponse(
    @SerializedName("errors")
    val errors: List<Error>?
)
