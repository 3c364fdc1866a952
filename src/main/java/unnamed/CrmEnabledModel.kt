/*
 * Holds CRM settings that Gson reads from the JSON keys named in the SerializedName annotations.
 * toString lists all four fields under the CRMEnabledModel label.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CrmEnabledModel(
    @SerializedName("ActiveDaysSinceFirstLaunch")
    val activeDaysSinceFirstLaunch: Int,
    @SerializedName("Cadence")
    val cadence: Int,
    @SerializedName("Country")
    val country: String,
    @SerializedName("CrmDfpAudience")
    val crmDfpAudience:String
) {
    override fun toString(): String {
        return "CRMEnabledModel(activeDaysSinceFirstLaunch=$activeDaysSinceFirstLaunch, cadence=$cadence, country=$country, crmDfpAudience=$crmDfpAudience)"
    }
}
