/*
 * Drives the email verification screen as its view contract. It owns the flow-type observable and
 * hands it to the model it builds, so every flowType.set here also rewrites the bound text through
 * the model's callback. The action methods each branch on the current flow type: they open the
 * mail app, resend the verification email, refetch the user to confirm verification, or log out to
 * restart sign-up. Parse callbacks return through companion functions that receive the presenter
 * explicitly and then move the flow type or navigate. isMainFlow decides whether finishing or
 * restarting leaves through MainActivity and onboarding, or by popping the back stack.
 */
package com.hp.babyplus.baby20.onboarding.emailVerification

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import com.hp.babyapp.R
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment
import com.hp.babyplus.baby20.registration.ParseTasks
import com.hp.babyplus.baby20.timeline.CardsFeedFragment
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.SpannableTextProcessor
import com.hp.babyplus.baby20.utils.EmailVerificationUtilsKt.createLinkSpan
import com.hp.babyplus.baby20.utils.EmailVerificationUtilsKt.isEmailVerified
import com.hp.babyplus.baby20.utils.EmailVerificationUtilsKt.openEmailApp
import com.hp.babyplus.baby20.utils.EmailVerificationUtilsKt.sendVerificationEmail
import com.parse.FunctionCallback
import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseUser
import unnamed.ActivityRestarter
import unnamed.BabyAppPreference
import unnamed.BabyPlusAnalytics
import unnamed.BabyPlusLogger
import unnamed.CustomerSupportUtils
import unnamed.LoadingDialog
import unnamed.ScreenNavigator
import java.lang.ref.WeakReference

class EmailVerificationPresenter(
    private val context: Context,
    private val screenNavigator: ScreenNavigator,
    val dialogNavigator: DialogNavigator,
    val applicationUtils: ApplicationUtils,
    val babyAppPreference: BabyAppPreference,
    val babyPlusAnalytics: BabyPlusAnalytics,
    val spannableTextProcessor: SpannableTextProcessor,
    val parseTasks: ParseTasks,
    val activityLauncher: ActivityLauncher,
    val customerSupportUtils: CustomerSupportUtils
) : EmailVerificationView {

    /**
     * Created lazily on the first showProgressDialog call and reused afterwards; it stays null
     * until then.
     */
    var progressDialog: LoadingDialog? = null
    /**
     * Read only when flowType below is built, so assigning it later does not change the live
     * state.
     */
    var initialFlowType = EmailVerificationFlowType.OnBoardingUser // default
    var flowType = ObservableField(initialFlowType)
    /**
     * Built during construction, so the activity and the navigator index are captured once. The
     * page index is the current index plus one, so index 2 gives page 3 for the support link.
     */
    override var model =
        EmailVerificationModel(
            WeakReference(screenNavigator.activity),
            flowType,
            applicationUtils,
            activityLauncher,
            customerSupportUtils,
            screenNavigator.getCurrentIndex() + 1
        )
    /**
     * Changed only through setResendEnabled. True means finishing starts MainActivity; false means
     * finishing pops two entries off the back stack.
     */
    var isMainFlow = true

    /**
     * The pending-verification flag is cleared before navigating, so the verification screen is
     * not shown again after leaving.
     */
    private fun finishOnboarding() {
        babyAppPreference.clearNewUserEmailVerificationPending()
        if (isMainFlow) {
            screenNavigator.startActivityAndFinish(MainActivity::class.java)
        } else {
            screenNavigator.popBackStackTimes(2)
        }
    }

    /**
     * The same action means something different per state: go to inbox while waiting, continue
     * after success, resend after failure, and go to inbox once the resend has gone out.
     */
    override fun showVerifyPrompt() {
        when (flowType.get()) {
            EmailVerificationFlowType.OnBoardingUser, EmailVerificationFlowType.ExistingUserSignIn -> {
                openEmailApp(screenNavigator.activity)
                babyPlusAnalytics.trackEvent(
                    "Onboarding", "Clicked", "Type" to "Go to Inbox"
                )
            }

            EmailVerificationFlowType.EmailVerificationSuccessful -> {
                babyAppPreference.clearNewUserEmailVerificationPending()
                // Inside MainActivity only the feed fragment is swapped in. From any other
                // activity, MainActivity is started and the current one is finished.
                if (screenNavigator.activity is MainActivity) {
                    screenNavigator.navigateTo(CardsFeedFragment())
                } else {
                    screenNavigator.startActivityAndFinish(MainActivity::class.java)
                }
            }

            EmailVerificationFlowType.EmailVerificationFailed -> {
                // The send result comes back through onEmailSentResult. On success it moves the
                // state to FailedEmailSent, so the model relabels the button to go to inbox. The
                // analytics event below is logged right away, before that result arrives.
                sendVerificationEmail(FunctionCallback<String?> {
                        result, e ->
                    onEmailSentResult(
                        this,
                        result,
                        e
                    )
                })
                babyPlusAnalytics.logEvent("Popup", "Clicked")
            }

            EmailVerificationFlowType.EmailVerificationFailedEmailSent -> {
                openEmailApp(screenNavigator.activity)
                babyPlusAnalytics.logEvent("Popup", "Clicked")
            }

            else -> {
                BabyPlusLogger.debug("INVALId", "invalid selection")
            }
        }
    }

    private fun openContactUs(activity: FragmentActivity?) {
        babyPlusAnalytics.trackEvent("Onboarding", "Clicked", "Type" to "Contact Us")
        customerSupportUtils.openSupport(activity, false, screenNavigator.getCurrentIndex() + 1)
    }

    /**
     * Acts only in the two waiting states and does nothing in the others. The Already Verified
     * event is tracked even when there is no current user and so no fetch is made.
     */
    override fun showVerificationResult() {
        when (flowType.get()) {
            EmailVerificationFlowType.OnBoardingUser, EmailVerificationFlowType.ExistingUserSignIn -> {
                ParseUser.getCurrentUser()
                    ?.fetchInBackground(GetCallback<ParseUser> { parseUser, e ->
                        checkEmailVerified(this, parseUser, e)
                    })
                babyPlusAnalytics.trackEvent(
                    "Onboarding", "Clicked", "Type" to "Already Verified"
                )
            }
            else -> {}
        }
    }

    /**
     * The isShowing check stops a second show when the dialog is already visible, so repeated
     * calls leave one dialog on screen.
     */
    fun showProgressDialog() {
        if (progressDialog == null) {
            val message = context.getString(R.string.pleaseWait)
            progressDialog = dialogNavigator.createMessageDialog(message)
        }
        if (progressDialog?.isShowing == false) {
            progressDialog?.show()
        }
    }

    /**
     * The value is stored as isMainFlow, which steers both finishOnboarding and the branch taken
     * after a restart logout.
     */
    override fun setResendEnabled(value: Boolean) {
        isMainFlow = value
    }

    /**
     * In the waiting states, this asks to confirm restarting sign-up and then logs the user out.
     * In the failed states, it rechecks verification and either leaves the screen or goes back to
     * the waiting state.
     */
    override fun showLoading() {
        when (flowType.get()) {
            EmailVerificationFlowType.OnBoardingUser, EmailVerificationFlowType.ExistingUserSignIn -> {
                dialogNavigator.showDialogWithStringRes(
                    R.string.alert, R.string.restart_signup_message, R.string.yes_i_am_sure, R.string.cancel,
                    listener = object : DialogNavigator.DialogNavigationListener {
                        override fun onPositive() {
                            super.onPositive()
                            showProgressDialog()
                            // The progress dialog is dismissed whatever the outcome. A null
                            // exception means the logout succeeded, and only then is local user
                            // data cleared.
                            ParseUser.logOutInBackground {
                                dismissProgressDialog()
                                if (it == null) {
                                    babyAppPreference.clearNewUserEmailVerificationPending()
                                    applicationUtils.clearUserAndMgmtDb()
                                    if (isMainFlow) {
                                        applicationUtils.clearSyncPreferences()
                                        // Read when logout completes: OnBoardingUser restarts the
                                        // JOIN flow and ExistingUserSignIn restarts LOGIN.
                                        val flow = if (flowType.get() == EmailVerificationFlowType.OnBoardingUser) {
                                                OnBoardingBaseFragment.Flow.JOIN
                                            } else {
                                                OnBoardingBaseFragment.Flow.LOGIN
                                            }
                                        (screenNavigator.activity as? MainActivity)?.let {
                                            ActivityRestarter.restart(it)
                                            screenNavigator.startNewTaskAndFinish(OnBoardingActivity::class.java)
                                        } ?: screenNavigator.navigateTo(
                                            OnBoardingBaseFragment.createFragment(flow)
                                        )
                                    } else {
                                        screenNavigator.popBackStack()
                                    }
                                } else {
                                    dialogNavigator.showDialogWithStringRes(R.string.alert_dilaog_title, R.string.something_went_wrong, R.string.ok)
                                }
                            }
                            // Tracked as soon as the user confirms, before the logout result is
                            // known.
                            babyPlusAnalytics.trackEvent("Onboarding", "Clicked", "Type" to "Restart")
                        }
                    }
                )
            }

            EmailVerificationFlowType.EmailVerificationFailed, EmailVerificationFlowType.EmailVerificationFailedEmailSent -> {
                if (isEmailVerified()) {
                    if (screenNavigator.activity is MainActivity) {
                        screenNavigator.navigateTo(CardsFeedFragment())
                    } else {
                        screenNavigator.startActivityAndFinish(MainActivity::class.java)
                    }
                } else {
                    // Still unverified, so the state returns to OnBoardingUser and the model shows
                    // the verify instructions and support link again.
                    flowType.set(EmailVerificationFlowType.OnBoardingUser)
                }
            }

            else -> {
                BabyPlusLogger.debug(EmailVerificationPresenter::class.java.simpleName, "Invalid type")
            }
        }
    }

    /**
     * The screen view is tracked with the current flow type's analytics names and is skipped when
     * the flow type is null.
     */
    override fun start() {
        super.start()
        flowType.get()?.let {
            babyPlusAnalytics.trackScreenView(
                it.analyticsScreenCategory,
                it.analyticsScreenName
            )
        }
    }

    override fun stop() {
        super.stop()
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    fun dismissProgressDialog() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    /**
     * The whole text, taken from str or else from the view, becomes one link whose tap action
     * depends on the view id. Other ids get a link that does nothing, and blank text leaves the
     * view untouched.
     */
    override fun linkifyText(activity: FragmentActivity?, textView: TextView?, str: String?) {
        textView?.let { view ->
            val text = str ?: view.text
            val spannableString = createLinkSpan(text.toString()) {
                when (view.id) {
                    R.id.email_verification_message_three -> {
                        openContactUs(activity)
                    }

                    R.id.receive_email_failed -> {
                        // This resend only shows a toast; unlike onEmailSentResult it leaves the
                        // flow type unchanged.
                        sendVerificationEmail(FunctionCallback<Any?> { _, e ->
                            if (e == null) {
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.email_sent),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.failed_to_send_email),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        })
                        babyPlusAnalytics.trackEvent("Onboarding", "Clicked", "Type" to "Resend")
                    }
                }
            }
            if (text.isNotBlank()) {
                // The support message keeps the span that the model binds to it, but it still gets
                // LinkMovementMethod below, which makes its link respond to taps.
                if (view.id != R.id.email_verification_message_three) {
                    view.text = spannableString
                }
                view.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    companion object {

        /**
         * Only the exception is checked; the returned result string is not read.
         */
        fun onEmailSentResult(
            presenter: EmailVerificationPresenter,
            result: String?,
            e: ParseException?
        ) {
            if (e == null) {
                Toast.makeText(
                    presenter.context, presenter.context.getString(R.string.email_sent),
                    Toast.LENGTH_LONG
                ).show()
                presenter.flowType.set(EmailVerificationFlowType.EmailVerificationFailedEmailSent)
            } else {
                Toast.makeText(
                    presenter.context,
                    presenter.context.getString(R.string.failed_to_send_email),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Called after the user refetch. When the fetch succeeds, isEmailVerified() decides
         * between finishing onboarding and a not-verified toast; a fetch error shows the generic
         * alert instead.
         */
        fun checkEmailVerified(
            presenter: EmailVerificationPresenter,
            parseUser: ParseUser?,
            e: ParseException?
        ) {
            if (e == null) {
                if (isEmailVerified()) {
                    presenter.finishOnboarding()
                } else {
                    Toast.makeText(
                        presenter.context,
                        presenter.context.getText(R.string.email_not_verified),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                presenter.dialogNavigator.showDialogWithStringRes(
                    R.string.alert_dilaog_title,
                    R.string.something_went_wrong,
                    R.string.ok
                )
            }
        }
    }
}
