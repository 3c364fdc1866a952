/*
 * Wraps a list of Error entries; the list itself may be null.
 */
package com.hp.ipgeolocationtool.rest.errors

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GeoLocationServiceError(
    var errors: ArrayList<Error>? = null
)
