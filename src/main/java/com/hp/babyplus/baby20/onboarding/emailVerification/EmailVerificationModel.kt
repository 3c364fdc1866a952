/*
 * Holds the text, button labels, link and icon that the email verification screen binds to, and
 * derives them from a shared flow-type observable. The constructor fills every field once, then
 * registers a callback so that each later change of the flow type fills them again. Each fill
 * starts from the activity behind a weak reference: it resolves string resources, resets the
 * optional fields and sets the rest for the current state. The success and failure states also
 * record a boolean verified flag in analytics each time they are applied.
 */
package com.hp.babyplus.baby20.onboarding.emailVerification

import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.EmailVerificationUtilsKt.createLinkSpan
import com.hp.dpanalytics.DPAnalytics
import com.parse.ParseUser
import unnamed.BabyPlusLogger
import unnamed.CustomerSupportUtils
import java.lang.ref.WeakReference

class EmailVerificationModel(
    var activityWeakReference: WeakReference<AppCompatActivity>,
    var emailVerificationFlowTypeObservable: ObservableField<EmailVerificationFlowType>,
    val applicationUtils: ApplicationUtils,
    val activityLauncher: ActivityLauncher,
    val customerSupportUtils: CustomerSupportUtils,
    val pageIndex: Int
) {
    var titleText = ObservableField("")
    var instructionOneText = ObservableField("")
    var instructionTwoText = ObservableField("")
    /**
     * Typed as CharSequence, not String, so it can hold the clickable link span built for the
     * support message.
     */
    var messageThreeText = ObservableField<CharSequence>(SpannableString(""))
    /**
     * Read once when the model is built, so it is not refreshed by later flow-type changes; it is
     * the empty string when there is no current Parse user.
     */
    val email: String = ParseUser.getCurrentUser()?.email ?: ""
    var primaryButtonText = ObservableField("")
    var secondaryButtonText = ObservableField("")
    var iconRes = ObservableField<Int>(R.drawable.arrow_back)

    /**
     * Fields are filled before the callback is added, so they hold the starting state's text
     * before any change arrives. ObservableField notifies only when the new value differs, so
     * setting the same flow type again does not refill or re-track.
     */
    init {
        initialiseBindings()
        emailVerificationFlowTypeObservable.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                initialiseBindings()
            }
        })
    }

    private fun initialiseBindings() {
        // If the activity has been collected, nothing is set and every field keeps its previous
        // value, including the "" defaults on first use.
        activityWeakReference.get()?.let {
            secondaryButtonText.set(it.getString(R.string.skip))
            instructionTwoText.set("")
            messageThreeText.set(SpannableString(""))
            iconRes.set(R.drawable.arrow_back)
            // Each branch sets only some fields. The second instruction, the support link and the
            // icon are reset above, so a state that does not set them shows their defaults.
            when (emailVerificationFlowTypeObservable.get()) {
                EmailVerificationFlowType.EmailVerificationSuccessful -> {
                    // Analytics fire on every application of this state, so each switch back into
                    // it records the flag again.
                    trackEmailVerified(true)
                    titleText.set(it.getString(R.string.successOnly))
                    instructionOneText.set(it.getString(R.string.verify_email_successful_message))
                    primaryButtonText.set(it.getString(R.string._continue))
                }

                EmailVerificationFlowType.EmailVerificationFailed -> {
                    trackEmailVerified(false)
                    titleText.set(it.getString(R.string.oh_something_went_wrong))
                    instructionOneText.set(it.getString(R.string.verify_email_unsuccessful_message))
                    primaryButtonText.set(it.getString(R.string.send_again))
                    iconRes.set(R.drawable.ic_close)
                }

                EmailVerificationFlowType.EmailVerificationFailedEmailSent -> {
                    trackEmailVerified(false)
                    titleText.set(it.getString(R.string.oh_something_went_wrong))
                    instructionOneText.set(it.getString(R.string.verify_email_unsuccessful_message))
                    primaryButtonText.set(it.getString(R.string.go_to_inbox))
                    iconRes.set(R.drawable.ic_close)
                }

                EmailVerificationFlowType.OnBoardingUser, EmailVerificationFlowType.ExistingUserSignIn -> {
                    titleText.set(it.getString(R.string.verify_your_account))
                    instructionOneText.set(it.getString(R.string.verify_email_instruction1))
                    instructionTwoText.set(it.getString(R.string.verify_email_instruction2))
                    // The whole support sentence becomes one link; tapping it opens support with
                    // this activity and the page index given at construction.
                    val messageThreeText =
                        createLinkSpan(it.getString(R.string.experiencing_problems)) {
                            customerSupportUtils.openSupport(it, false, pageIndex)
                        }
                    this.messageThreeText.set(messageThreeText)
                    primaryButtonText.set(it.getString(R.string.go_to_inbox))
                    secondaryButtonText.set(it.getString(R.string.already_verified))
                    iconRes.set(R.drawable.arrow_back)
                }

                else -> {
                    // A null flow type also lands here: the resets above still apply, but the
                    // title, first instruction and primary label keep whatever the previous state
                    // set.
                    BabyPlusLogger.debug("INVALId", "invalid selection")
                }
            }
        }
    }

    /**
     * Writes the verification result as a boolean under the "user" group and the "email_verified"
     * key.
     */
    private fun trackEmailVerified(isVerified: Boolean) {
        DPAnalytics.getInstance().setBoolean(
            "user",
            "email_verified",
            isVerified
        )
    }
}
