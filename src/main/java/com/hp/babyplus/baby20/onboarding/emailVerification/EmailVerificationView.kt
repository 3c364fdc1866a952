package com.hp.babyplus.baby20.onboarding.emailVerification

import android.widget.TextView
import androidx.fragment.app.FragmentActivity

/** What the email-verification screen asks of its presenter (EmailVerificationPresenter). */
interface EmailVerificationView {
    var model: EmailVerificationModel

    fun start() {}

    fun stop() {}

    fun showVerifyPrompt()

    fun showVerificationResult()

    fun setResendEnabled(value: Boolean)

    fun showLoading()

    fun linkifyText(activity: FragmentActivity?, textView: TextView?, str: String?)
}
