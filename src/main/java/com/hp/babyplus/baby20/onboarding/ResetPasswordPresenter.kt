/*
 * Keeps the reset-password form in a ForgotPasswordViewModel of observable fields and serves both
 * as the screen's view contract and as the ParseTasks login callback. showFlow and showMessage
 * write into those fields. showResetForm reads the email back, checks it, and sends the request
 * with this presenter as the callback, so onComplete closes the screen.
 */
package com.hp.babyplus.baby20.onboarding

import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.registration.ParseTasks
import unnamed.ForgotPasswordViewModel
import unnamed.ScreenNavigator
import unnamed.isNetworkConnected
import unnamed.isValidEmail

/**
 * The reset-password screen: the email to send the reset link to, and the request to the account
 * server once the button is pressed. When the server has taken it, the screen is left.
 */
class ResetPasswordPresenter(
    private val context: Context,
    private val parseTasks: ParseTasks,
    private val screenNavigator: ScreenNavigator,
    private val dialogNavigator: DialogNavigator
) : ResetPasswordView, ParseTasks.LoginCallback {

    /**
     * The three text fields start empty, and the flow starts at LOGIN until showFlow replaces it.
     */
    val viewModel = ForgotPasswordViewModel(
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(ResetPasswordContract.ResetPasswordFlow.LOGIN)
    )

    override fun showFlow(flow: ResetPasswordContract.ResetPasswordFlow) {
        viewModel.resetPasswordFlow.set(flow)
    }

    override fun showMessage(message: String) {
        viewModel.email.set(message)
    }

    override fun showResetForm() {
        // A null email becomes "", which then fails the format check instead of throwing.
        val email = viewModel.email.get() ?: ""
        // Connectivity is checked before the email format, so an offline user sees the no-internet
        // dialog even for a bad address.
        if (!context.isNetworkConnected()) {
            dialogNavigator.showNoInternetDialog()
        } else if (!isValidEmail(email)) {
            Toast.makeText(context, R.string.invalid_email_error, Toast.LENGTH_LONG).show()
        } else {
            // The request carries an empty second field and passes this presenter as its callback,
            // which is how onComplete gets reached.
            parseTasks.requestPasswordReset(ParseTasks.UserLoginRequest(email, "", this, false))
        }
    }

    override fun onComplete() {
        Toast.makeText(context, R.string.email_sent, Toast.LENGTH_LONG).show()
        screenNavigator.navigateBack()
    }
}
