/*
 * Profile fields nested under data.attributes; givenName and familyName lack @SerializedName, so
 * Gson keys them by property name.
 */
package com.philips.dpudicomponent.rest.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Attributes(
    @SerializedName("consentEmailMarketing")
    val consentEmailMarketing: ConsentEmailMarketing?,
    @SerializedName("locale")
    val locale: String?,
    val givenName: String?,
    val familyName: String?
)
