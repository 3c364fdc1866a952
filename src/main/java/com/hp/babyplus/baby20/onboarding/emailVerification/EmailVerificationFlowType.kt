package com.hp.babyplus.baby20.onboarding.emailVerification

/**
 * The states the email-verification screen is opened in or moves through, with the analytics
 * screen each one is tracked as.
 */
enum class EmailVerificationFlowType(val analyticsScreenCategory: String, val analyticsScreenName: String) {
    OnBoardingUser("Onboarding", "Verify Email"),
    ExistingUserSignIn("Onboarding", "Verify Email"),
    EmailVerificationSuccessful("Onboarding", "Email Verified"),
    EmailVerificationFailed("Onboarding", "Email Verification Failed"),
    EmailVerificationFailedEmailSent("Onboarding", "Email Verification Resent")
}
