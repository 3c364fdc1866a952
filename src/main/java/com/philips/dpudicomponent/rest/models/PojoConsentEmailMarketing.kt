package com.philips.dpudicomponent.rest.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PojoConsentEmailMarketing(
    @SerializedName("data")
    val `data`: Data?
) {

    /**
     * Both names default to null, and Gson then leaves them out of the JSON. Example:
     * getUserProfile(false, "de_DE") sends only optedIn false, the locale and type "user".
     */
    companion object {
        /**
         * get the json object with gives attributes
         * @param isConsent A boolean of  user consent or not
         * @param locale A string of the locale of user information end point.
         * @param firstName A string of the first name of user information.
         * @param lastName A string of the last name of user information.
         */

        fun getUserProfile(
            isConsent: Boolean,
            locale: String,
            firstName: String? = null,
            lastName: String? = null,
        ) = PojoConsentEmailMarketing(
            data = Data(
                attributes = Attributes(
                    consentEmailMarketing = ConsentEmailMarketing(optedIn = isConsent),
                    locale = locale,
                    givenName = firstName,
                    familyName = lastName

                ), type = "user"
            )
        )
    }
}
