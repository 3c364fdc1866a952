/*
 * One error entry of a service error reply; every field defaults to null.
 */
package com.hp.ipgeolocationtool.rest.errors

import androidx.annotation.Keep

@Keep
data class Error(
    var code: String? = null,
    var id: String? = null,
    var source: Source? = null,
    var status: String? = null,
    var title: String? = null
)
