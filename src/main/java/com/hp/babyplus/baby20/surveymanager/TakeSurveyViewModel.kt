/*
 * Serializable survey prompt data (link, consent text, image, popup and button text), with every
 * field defaulting to an empty string.
 */
package com.hp.babyplus.baby20.surveymanager

import java.io.Serializable

data class TakeSurveyViewModel(
        val surveyLink: String = "",
        val surveyConsentText : String = "",
        val image: String = "",
        val popupText: String = "",
        val buttonText : String = ""
) : Serializable
