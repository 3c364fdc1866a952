/*
 * Builds the help-center address for the support page: a locale path, an optional ticket-form
 * segment, then a query of numeric field ids paired with user, device, app and experiment values.
 * buildSupportUrl drives the whole flow and calls loginTypeName, experimentValues and
 * zendeskLocale for three of those values, reading stored preferences, the current Parse user and
 * analytics helpers along the way.
 */
package com.hp.pregnancy.customerSupport

import android.content.Context
import android.os.Build

import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.geolocation.GeoLocationWrapper
import com.hp.config.ExperimentConfig
import com.hp.customerSupport.ZendeskConstants
import com.hp.dpanalytics.DPAnalytics
import com.parse.ParseUser

import java.util.Date
import java.util.Locale

import unnamed.AppPreferences
import unnamed.CustomerSupportInterface
import unnamed.LoginTypeProvider

class CustomerSupportInterfaceImpl(private val applicationUtils: ApplicationUtils, private val babyAppPreference: AppPreferences) : CustomerSupportInterface {

    /**
     * Builds the help-center URL for the current locale. For a new request it opens the ticket form;
     * the ticket fields are prefilled with user, device and app details.
     */
    override fun buildSupportUrl(context: Context, newRequest: Boolean): String {
        val supportURL = StringBuilder()
        supportURL.append("https://support.example/hc/").append(zendeskLocale())

        if (newRequest) {
            supportURL.append("/").append("requests/new")
        }

        supportURL.append("?")

        if (newRequest) {
            // Each appended value ends with &tf_, which becomes the prefix of the next field id;
            // the last value has none.
            supportURL.append("ticket_form_id=").append(16701286198941L).append("&tf_")
        }

        // User details
        val currentUser = ParseUser.getCurrentUser()
        // Without a signed-in user or a creation time the field is still sent, with an empty
        // value.
        val createTime = if (currentUser != null && currentUser.createdAt != null) {
            DPAnalytics.getInstance().formatDate(currentUser.createdAt)
        } else ""

        supportURL.append(14108730694173L).append("=").append(createTime).append("&tf_")
        supportURL.append(14103173519773L).append("=").append(loginTypeName()).append("&tf_")
        supportURL.append(14383610997789L).append("=").append(applicationUtils.getAppVersionInfo().first).append("&tf_")
        supportURL.append(14108722458397L).append("=").append(GeoLocationWrapper.instance.getTimeRegionData()?.country).append("&tf_")
        supportURL.append(18256541365277L).append("=").append("Android").append("&tf_")
        supportURL.append(14108737006877L).append("=").append("${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}").append("&tf_")
        supportURL.append(14108735030685L).append("=").append(experimentValues()).append("&tf_")
        val firstInstallTime = babyAppPreference.getFirstTimeInstallDate()
        // A stored -1 marks an unknown install date, and then this field is left out entirely.
        if (firstInstallTime != -1L) {
            supportURL.append(14108644136989L).append("=").append(DPAnalytics.getInstance().formatDate(Date(firstInstallTime))).append("&tf_")
        }
        // Whether a user is signed in goes as true or false, and the analytics id comes last.
        supportURL.append(14383606394781L).append("=").append(Build.VERSION.RELEASE).append("&tf_")
                .append(14108844145181L).append("=").append(ParseUser.getCurrentUser() != null).append("&tf_")
                .append(12277548838941L).append("=").append(DPAnalytics.getInstance().uuid)

        // Only spaces are escaped, so a device string such as Maker Model arrives as
        // Maker%20Model.
        return supportURL.toString().replace(" ", "%20")
    }

    fun loginTypeName(): String {
        val loginType = babyAppPreference.getLoginType()
        // Any stored value matching none of the five login types, including no login at all,
        // reports Join Later.
        return when (loginType) {
            LoginTypeProvider.emailLoginType() -> "Email"
            LoginTypeProvider.facebookLoginType() -> "Facebook"
            LoginTypeProvider.twitterLoginType() -> "Twitter"
            LoginTypeProvider.googleLoginType() -> "Google"
            LoginTypeProvider.udiLoginType() -> "UDI"
            else -> "Join Later"
        }
    }

    fun experimentValues(): String {
        val sb = StringBuilder()
        val instance = ExperimentConfig()
        // The listener is empty, so the experiments are read right after load returns.
        instance.load {
            /* Listener not required */
        }

        val stringId = instance.experiments

        // For values a, empty and b the builder holds ,a,b and the result is a,b; with no
        // non-empty values it is an empty string.
        stringId.forEach {
            if ((it.second as String).isNotEmpty()) {
                sb.append(",${it.second}")
            }
        }

        // Drop the leading separator
        return sb.toString().replaceFirst(",", "")
    }

    fun zendeskLocale(): String {
        var locale = Locale.getDefault().language
        // Only English is passed through the locale mapping; a language such as fr is returned as
        // is.
        if (locale.equals("en")) {
            locale = ZendeskConstants.LocaleTypes.Companion().toZendeskLocale(locale)
        }
        return locale
    }
}
