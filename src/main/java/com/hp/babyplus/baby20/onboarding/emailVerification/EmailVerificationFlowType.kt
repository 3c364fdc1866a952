package com.hp.babyplus.baby20.onboarding.emailVerification

import android.view.View
import com.hp.babyapp.R

/**
 * The states the email-verification screen is opened in or moves through, with the analytics
 * screen each one is tracked as.
 */
enum class EmailVerificationFlowType(val analyticsScreenCategory: String, val analyticsScreenName: String) {
    OnBoardingUser("Onboarding", "Verify Email"),
    ExistingUserSignIn("Onboarding", "Verify Email"),
    EmailVerificationSuccessful("Onboarding", "Email Verified"),
    EmailVerificationFailed("Onboarding", "Email Verification Failed"),
    EmailVerificationFailedEmailSent("Onboarding", "Email Verification Resent");

    /** The verify prompt (before a result) shows the address, the second instruction, the resend line and the second button. */
    private val isVerifyPrompt: Boolean
        get() = this == OnBoardingUser || this == ExistingUserSignIn

    val resendEmailViewVisibility: Int
        get() = if (isVerifyPrompt) View.VISIBLE else View.GONE

    val emailAddressLayoutVisibility: Int
        get() = if (isVerifyPrompt) View.VISIBLE else View.GONE

    val messageTwoVisibility: Int
        get() = if (isVerifyPrompt) View.VISIBLE else View.GONE

    val ctaTwoVisibility: Int
        get() = if (isVerifyPrompt) View.VISIBLE else View.GONE

    /** The back (or close) button shows in every state. */
    val backButtonVisibility: Int
        get() = View.VISIBLE

    val drawable: Int
        get() = R.drawable.ic_email_round
}
