package com.hp.babyplus.baby20.onboarding.emailVerification

/** The states the email-verification screen is opened in or moves through. */
enum class EmailVerificationFlowType {
    OnBoardingUser,
    ExistingUserSignIn,
    EmailVerificationSuccessful,
    EmailVerificationFailed,
    EmailVerificationFailedEmailSent
}
