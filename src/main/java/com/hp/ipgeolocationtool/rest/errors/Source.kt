/*
 * Names the parameter tied to an Error, or null when absent.
 */
package com.hp.ipgeolocationtool.rest.errors

import androidx.annotation.Keep

@Keep
data class Source(
    val parameter: String? = null
)
