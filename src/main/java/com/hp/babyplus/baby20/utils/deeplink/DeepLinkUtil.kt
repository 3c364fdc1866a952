/*
 * Routes deep-link URLs to app screens. navigate parses the URL and declines to route while a
 * consent, re-login, force-update or policy-update screen is on top, or while no active babies
 * exist. Otherwise it dispatches by path to CMS content, a named section or an email-verification
 * popup, tracks links that were routed, and records thrown exceptions to Crashlytics. Section
 * links match the last path segment case-insensitively and hand off to DeepLinkRouter.
 * Verification popups show a wait dialog, refresh the current Parse user in the background, then
 * update or open the verification screen on a coroutine.
 */
package com.hp.babyplus.baby20.utils.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hp.babyapp.R
import com.hp.babyplus.baby20.ForceUpdateFragment
import com.hp.babyplus.baby20.PolicyUpdateFragment
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationFlowType
import com.hp.babyplus.baby20.registration.ParseTasks
import com.hp.babyplus.baby20.tracking.health.UserFlow
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.model.TrackerType
import com.parse.ParseException
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.BabyDataRepository
import unnamed.CloudConsentFragment
import unnamed.DeepLinkRouter
import unnamed.EmailVerificationFlowFactory
import unnamed.LoadingDialog
import unnamed.ReLoginFragment
import unnamed.ScreenNavigator

class DeepLinkUtil(
    private val context: Context,
    private val applicationUtils: ApplicationUtils,
    private val navigationHelper: DeepLinkRouter,
    private val screenNavigator: ScreenNavigator,
    private val dialogNavigator: DialogNavigator,
    private val babyRoomDatabaseManager: BabyDataRepository
) {

    /**
     * Origin of the latest routed navigate call, assigned before dispatch so the FAQ, privacy and
     * terms branches pass the current value to openGuideOrUpsell.
     */
    private var navigationOrigin = 1

    fun navigate(
        url: String,
        navigationOrigin: Int = 1,
        flow: UserFlow? = null,
        soundIntentExtras: Bundle? = null
    ) {
        val deepLinkUri = Uri.parse(url).buildUpon().build()
        when {
            // The blocked check runs before the signed-out check, and either one only tracks the
            // link with its reason, leaving navigationOrigin unchanged.
            isNavigationBlocked() -> navigationHelper.trackDeepLink(deepLinkUri, "Cannot Navigate Away")
            isUserSignedOut() -> navigationHelper.trackDeepLink(deepLinkUri, "User Signed Out")
            else -> {
                this.navigationOrigin = navigationOrigin
                try {
                    val navigation =
                        when {
                            // Paths are tested by substring in this order, so a path containing
                            // both "content" and "section" goes to the CMS handler;
                            // "/section/Diary" reaches handleSectionLink.
                            deepLinkUri?.path?.contains("content") == true -> navigationHelper.handleCmsLink(deepLinkUri)
                            deepLinkUri?.path?.contains("section") == true -> {
                                handleSectionLink(
                                    deepLinkUri,
                                    flow,
                                    soundIntentExtras
                                )
                            }
                            deepLinkUri?.path?.contains("popup/VerificationSuccessful") == true ||
                                deepLinkUri?.path?.contains("popup/VerificationUnsuccessful") == true ->
                                handleVerificationPopup(
                                    deepLinkUri.path ?: "")
                            else -> {
                                navigationHelper.showDeepLinkError(deepLinkUri, "No Path Available")
                                // Returning here skips the tracking below because the error has
                                // already been reported.
                                return
                            }
                        }
                    // Handlers return false when they showed an error instead of routing, so only
                    // routed links are tracked.
                    if (navigation) {
                        navigationHelper.trackDeepLink(deepLinkUri, null)
                    }
                } catch (exception: Exception) {
                    // Any exception thrown by a handler is recorded and shown as a "Broken Link"
                    // error rather than propagated.
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    navigationHelper.showDeepLinkError(deepLinkUri, "Broken Link")
                }
            }
        }
    }

    fun handleRemotePushDeepLink(remotePushDeepExtras: Bundle) {
        // Reads the "DeepLink" extra; a missing or empty value is ignored, anything else is routed
        // with the default origin 1 and no flow or sound extras.
        val deepLink = remotePushDeepExtras.getString("DeepLink")
        deepLink?.run {
            if (isNotEmpty()) {
                navigate(this)
            }
        }
    }

    /**
     * Lowercases for case-insensitive matching; null becomes "".
     */
    private fun normalize(s: String?) = s?.lowercase() ?: ""

    fun isActionLink(link: String) = link.startsWith("action://")

    /**
     * Routing is refused when any of these four screens is the top screen.
     */
    private fun isNavigationBlocked() =
        screenNavigator.isSameAsTop(CloudConsentFragment()) || screenNavigator.isSameAsTop(ReLoginFragment()) ||
            screenNavigator.isSameAsTop(
                ForceUpdateFragment()
            ) || screenNavigator.isSameAsTop(PolicyUpdateFragment())

    /**
     * A null or empty active-baby list counts as signed out.
     */
    private fun isUserSignedOut() = babyRoomDatabaseManager.getActiveBabies().isNullOrEmpty()

    private fun handleSectionLink(
        deepLinkUri: Uri,
        flow: UserFlow?,
        soundIntentExtras: Bundle? = null
    ): Boolean {
        // For "/section/FACEADAY" the segment becomes "faceaday", matching normalize("FaceADay");
        // a null segment stays null, matches no branch and falls to the error case.
        val path = deepLinkUri.lastPathSegment?.let { normalize(it) }
        when (path) {
            // Shortcuts to Dashboard
            normalize("Today") -> {
                navigationHelper.openCardsFeed()
                return true
            }

            // Shortcuts to Trackers
            normalize("Health") -> return navigationHelper.openTemperatureOrMedication(deepLinkUri)

            normalize("Nappy") -> {
                navigationHelper.openSoothing(deepLinkUri)
                return true
            }

            normalize("Growth") -> {
                navigationHelper.openGrowth(deepLinkUri)
                return true
            }

            normalize("Soothing") -> {
                navigationHelper.openSleepOrCrying(deepLinkUri)
                return true
            }

            normalize("Diary") -> {
                navigationHelper.openDiary(deepLinkUri)
                return true
            }

            normalize("MumsWeight") -> {
                navigationHelper.openStatus(deepLinkUri)
                return true
            }

            normalize("Feeding") -> {
                navigationHelper.openFeeding(deepLinkUri)
                return true
            }

            normalize("FaceADay") -> {
                // Returns true even when the tracker is absent, so navigate tracks the link
                // although nothing opened.
                if (babyRoomDatabaseManager.hasTracker(TrackerType.FACE_A_DAY)) {
                    navigationHelper.openFaceADay(deepLinkUri)
                }
                return true
            }

            normalize("Moments") -> {
                navigationHelper.openMemories()
                return true
            }

            normalize("MileStones") -> {
                navigationHelper.openMilestones(deepLinkUri)
                return true
            }

            normalize("Yearbook") -> {
                if (babyRoomDatabaseManager.hasTracker(TrackerType.YEARBOOK)) {
                    navigationHelper.openYearbookDeepLink(deepLinkUri)
                }
                return true
            }

            normalize("Teeth") -> {
                navigationHelper.openTeethDeepLink(deepLinkUri)
                return true
            }

            normalize("Appointments") -> {
                navigationHelper.openAppointments(deepLinkUri)
                return true
            }

            // Shortcuts to Help
            normalize("Questions") -> {
                navigationHelper.openDefault()
                return true
            }

            normalize("FAQ") -> {
                navigationHelper.openGuideOrUpsell(
                    R.string.faqs,
                    applicationUtils.formatStaticHtmlUrl(ApplicationUtils.StaticHtmlContentType.FAQ),
                    navigationOrigin
                )
                return true
            }

            normalize("PrivacyPolicy") -> {
                val url = context.getString(R.string.url_privacy_policy)
                navigationHelper.openGuideOrUpsell(R.string.privacy_policy, url, navigationOrigin)
                return true
            }

            normalize("PrivacyPolicyCookieNotice") -> {
                // Appends a fragment anchor to the privacy policy URL so the cookie notice section
                // is targeted.
                val url = context.getString(R.string.url_privacy_policy) + "#cookie_notice"
                navigationHelper.openGuideOrUpsell(R.string.privacy_policy, url, navigationOrigin)
                return true
            }


            normalize("Terms") -> {
                val url = context.getString(R.string.url_terms_of_use_elua)
                navigationHelper.openGuideOrUpsell(R.string.term_of_use, url, navigationOrigin)
                return true
            }

            normalize("Sounds") -> {
                navigationHelper.openSoundLibrary(deepLinkUri)
                return true
            }
            normalize("AudioPlayer") -> {
                // The extras come straight from navigate and may be null.
                navigationHelper.openSoundFromBundle(soundIntentExtras)
                return true
            }
            else -> {
                // Falls through to return false, so navigate does not track this link.
                navigationHelper.showDeepLinkError(deepLinkUri, "No Path Available")
            }
        }
        return false
    }

    private fun handleVerificationPopup(deepLinkPath: String): Boolean {
        // Defaults to failed; only a path containing "popup/VerificationSuccessful" switches to
        // successful.
        var emailVerifyFlowType = EmailVerificationFlowType.EmailVerificationFailed
        if (deepLinkPath.contains("popup/VerificationSuccessful")) {
            emailVerifyFlowType = EmailVerificationFlowType.EmailVerificationSuccessful
        }

        val progressDialog = dialogNavigator.createMessageDialog(context.getString(R.string.pleaseWait))
        progressDialog.show()
        // With no current user the dialog is dismissed at once and nothing else happens, yet true
        // is still returned so the link is tracked; otherwise the callback receives this instance
        // to reach screenNavigator.
        ParseUser.getCurrentUser()?.fetchInBackground<ParseUser> { parseUser, e ->
            onEmailVerificationFetched(progressDialog, emailVerifyFlowType, this, parseUser, e)
        } ?: progressDialog.dismiss()
        return true
    }

    companion object {
        private fun onEmailVerificationFetched(
            progressDialog: LoadingDialog,
            emailVerificationFlowType: EmailVerificationFlowType,
            deepLinkUtil: DeepLinkUtil,
            parseUser: ParseUser?,
            e: ParseException?,
        ) {
            // Each callback launches on a new scope using the app scheduler; dismissal and screen
            // updates run there, and exceptions are recorded instead of rethrown.
            CoroutineScope(AppDispatchers.getScheduler()).launch {
                run {
                    try {
                        progressDialog.dismiss()
                        processEmailVerification(emailVerificationFlowType, deepLinkUtil, parseUser, e)
                    } catch (exception: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
            }
        }

        private fun processEmailVerification(
            emailVerificationFlowType: EmailVerificationFlowType,
            deepLinkUtil: DeepLinkUtil,
            parseUser: ParseUser?,
            e: ParseException?,
        ) {
            var emailVerifyFlowType = emailVerificationFlowType
            // A fetch error or a false EMAIL_VERIFIED field downgrades the result to failed, so a
            // successful popup can become failed but a failed one never becomes successful.
            if (e != null ||
                !parseUser!!.getBoolean(ParseTasks.ParseUserFields.EMAIL_VERIFIED.fieldName)
            ) {
                emailVerifyFlowType = EmailVerificationFlowType.EmailVerificationFailed
            }
            val currentFragment = deepLinkUtil.screenNavigator.getCurrentFragment()
            // If the verification screen is already current it is updated in place rather than a
            // second one being pushed.
            if (currentFragment is EmailVerificationFlowFactory) {
                currentFragment.updateFlowType(emailVerifyFlowType)
            } else {
                deepLinkUtil.screenNavigator.navigateTo(
                    EmailVerificationFlowFactory.newInstance(
                        emailVerifyFlowType
                    )
                )
            }
        }
    }
}
