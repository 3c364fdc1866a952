/*
 * Gson model mapping the JSON array "TargetingParameters" to a mutable, nullable list of strings.
 */
package com.hp.babyplus.daryl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GAMTargetingParameters(
    @SerializedName("TargetingParameters")
    var targetingParameters: List<String>?
)
