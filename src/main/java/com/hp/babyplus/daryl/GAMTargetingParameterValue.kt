/*
 * Gson model holding one nullable string read from the JSON key "Value".
 */
package com.hp.babyplus.daryl

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class GAMTargetingParameterValue(
    @SerializedName("Value")
    val value: String?
)
