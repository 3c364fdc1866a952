/*
 * Holds one survey's settings, decoded by Gson from a JSON string in remote config. Each field is
 * bound to a capitalised JSON key. parse returns a config only when decoding succeeds and
 * isSurveyComplete accepts the result. Otherwise it returns null, and failures other than blank
 * input are reported to Crashlytics.
 */
package com.hp.babyplus.baby20.surveymanager

import androidx.annotation.Keep
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.hp.config.DPRemoteConfig
import unnamed.SurveyConfigKt.isSurveyComplete

@Keep
data class SurveyConfig(
    @SerializedName("BabysSex") val babysSex: List<String>?,
    @SerializedName("ButtonText") val buttonText: String?,
    @SerializedName("DaysSinceLastSurvey") val daysSinceLastSurvey: Int = 30,
    @SerializedName("DaysWaitAfterMaybeLater") val daysWaitAfterMaybeLater: Int = 1,
    @SerializedName("Image") val image: String?,
    @SerializedName("LaunchesBeforeFirst") val launchesBeforeFirst: Int = 5,
    @SerializedName("MaxAppLaunchDate") val maxAppLaunchDate: String?,
    @SerializedName("MaxAppVersion") val maxAppVersion: String?,
    @SerializedName("MaxMaybeLaters") val maxMaybeLaters: Int = 1,
    @SerializedName("MaxWeek") val maxWeek: Int = 0,
    @SerializedName("MinAppLaunchDate") val minAppLaunchDate: String?,
    @SerializedName("MinAppVersion") val minAppVersion: String?,
    @SerializedName("MinWeek") val minWeek: Int = 0,
    @SerializedName("PopupText") val popupText: String?,
    @SerializedName("Relationship") val relationship: List<String>?,
    @SerializedName("SurveyConsent") val surveyConsent: String?,
    @SerializedName("WaitAfterResume") val waitAfterResume: Int = 60,
    @SerializedName("SurveyLink") val surveyLink: String?,
    @SerializedName("ExitLink") val exitLink: String?
) {
    companion object {
        private val gson = Gson()

        /**
         * The key is built from the id, so surveyId 3 reads "Survey3". A missing key falls back to
         * the given default, and blank input gives null.
         */
        fun fromRemoteConfig(surveyId: Int): SurveyConfig? {
            val raw = DPRemoteConfig.getInstance().getStringOrDefault("Survey$surveyId", "")
            return parse(raw)
        }

        fun parse(json: String?): SurveyConfig? {
            // Null, empty or whitespace-only input returns null without any report.
            if (json.isNullOrBlank()) return null
            return try {
                val config = gson.fromJson(json, SurveyConfig::class.java)
                // fromJson can return null, for example for the JSON literal null. That case and
                // an incomplete config are both reported with one fixed message.
                if (config == null || !isSurveyComplete(config)) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable("SurveyManager: Few (or all) of the fields SurveyLink, ExitLink and SurveyConsent is missing.")
                    )
                    null
                } else {
                    config
                }
            } catch (e: Exception) {
                // Any decoding exception, such as malformed JSON, is recorded and turned into
                // null, so callers never see a throw.
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
    }
}
