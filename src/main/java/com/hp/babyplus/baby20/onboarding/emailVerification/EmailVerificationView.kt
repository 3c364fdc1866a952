package com.hp.babyplus.baby20.onboarding.emailVerification

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hp.babyplus.baby20.Lifecycle2

/**
 * What the email-verification screen asks of its presenter (EmailVerificationPresenter); start and
 * stop are the screen's lifecycle hooks, empty unless the presenter adds to them.
 */
interface EmailVerificationView : Lifecycle2 {
    var model: EmailVerificationModel

    override fun start() {}

    override fun stop() {}

    fun showVerifyPrompt()

    fun showVerificationResult()

    fun setResendEnabled(value: Boolean)

    fun showLoading()

    fun linkifyText(activity: FragmentActivity?, textView: TextView?, str: String?)
}
