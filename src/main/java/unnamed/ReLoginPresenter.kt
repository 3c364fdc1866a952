/*
 * Drives the re-login screen by keeping its state in a Compose MutableState and passing the
 * sign-in work to an OnBoardingLoginPresenter taken from the application graph. The state is
 * seeded with the factory's form and with credentials built from the stored temp object and an
 * empty password. start puts the login presenter in the RELOGIN flow, starts it and records the
 * screen with the last login type. release acts by login type; for email it copies the entered
 * credentials into the presenter's form and submits them. startTracking shows a caution dialog
 * whose positive button clears the session flags and opens the card feed, while stopTracking opens
 * reset password at flowStep + 1.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment
import com.hp.babyplus.baby20.onboarding.OnBoardingLoginPresenter
import com.hp.babyplus.baby20.onboarding.ResetPasswordContract
import com.hp.babyplus.baby20.onboarding.ResetPasswordFragment
import com.hp.babyplus.baby20.timeline.CardsFeedFragment

class ReLoginPresenter(
    val context: Context,
    reLoginDataSource: LoginModelFactory,
    private val babyAppPreference: AppPreferences,
    private val dialogNavigator: DialogNavigator,
    private val screenNavigator: ScreenNavigator,
    private val babyPlusScreenAnalytics: BabyPlusScreenAnalytics,
    private val babyPlusAnalytics: BabyPlusAnalyticsTracker
) : BaseContent(),
    ScrollListener {
    override fun release() {

        val lastLoginType = babyAppPreference.loginType
        // Login types with no branch here, Twitter among them, fall to showPasswordHint, which is
        // the same action as Google.
        when (lastLoginType) {
            LoginTypeProvider.getEmailType() -> {
                val lff = loginPresenter.formState
                val reLoginData: MutableState<ReLoginScreenState> = getSnapshot()

                val data = reLoginData.value
                // The entered email fills both the email and the username fields.
                lff.email.set(data.userInputData.email)
                lff.username.set(data.userInputData.email)
                lff.password.set(data.userInputData.password)
                lff.resetPasswordFlow.set(ResetPasswordContract.ResetPasswordFlow.RELOGIN)
                // Sent as the sign-in form's button sends it (which shows the progress itself).
                loginPresenter.onEmailContinueClicked()
            }

            LoginTypeProvider.getGoogleType() -> {
                loginPresenter.showPasswordHint()
            }

            LoginTypeProvider.getFacebookType() -> {
                loginPresenter.showLoginError()
            }

            LoginTypeProvider.getUdiType() -> {
                loginPresenter.clearErrors()
            }
            else -> loginPresenter.showPasswordHint()
        }
    }

    /**
     * Clears the invalid-session flag and overwrites the temp object with an empty string.
     */
    private fun clearLoginCredentials() {
        babyAppPreference.isInvalidSessionToken = false
        babyAppPreference.setTempObject("")
    }

    fun resetLoginPresenter() {
        loginPresenter.dismissProgress()
    }

    /**
     * Passed as 3 to ResetPasswordFragment by stopTracking.
     */
    var flowStep: Int = 2
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this state exists
     * before the init block below runs.
     */
    private val reLoginState: MutableState<ReLoginScreenState> =
        mutableStateOf(
            ReLoginScreenState(
                reLoginDataSource.buildReloginForm(),
                Credentials(babyAppPreference.tempObject, "")
            )
        )
    var loginPresenter: OnBoardingLoginPresenter

    init {
        val baseContext = context.applicationContext
        // The application context must be a BabyPlusApplication, or the cast throws
        // ClassCastException. The keyboard request is made at construction time, before start.
        val providesTempPassword = (baseContext as BabyPlusApplication).graph.getLoginPresenter()
        loginPresenter = providesTempPassword
        loginPresenter.showKeyboard()
    }

    override fun startTracking() {
        dialogNavigator.showDialogWithStringRes(R.string.caution, R.string.caution_alert_relogin_msg, R.string._continue, R.string.cancel,
                listener = object : DialogNavigator.DialogNavigationListener {

                    override fun onPositive() {
                        onReloginDismissed()
                    }
                })
    }

    override fun stopTracking() {
        screenNavigator.showFragment(ResetPasswordFragment.createFragment(babyAppPreference.tempObject, OnBoardingBaseFragment.Flow.RELOGIN, flowStep + 1))
    }

    /**
     * Returns the same state instance each time, so writes through it change the screen state.
     */
    override fun getSnapshot(): MutableState<ReLoginScreenState> {
        return reLoginState
    }

    fun onReloginDismissed() {
        babyPlusAnalytics.trackEvent("Other", "Dismissed")
        clearLoginCredentials()
        screenNavigator.showFragment(CardsFeedFragment())
    }

    override fun stop() {
        // Explicitly calls ScrollListener's implementation; BaseContent's stop is not called here.
        super<ScrollListener>.stop()
        loginPresenter.stop()
    }

    override fun start() {
        super<ScrollListener>.start()
        loginPresenter.setFlow(OnBoardingBaseFragment.Flow.RELOGIN)
        loginPresenter.start()

        val lastLoginType = babyAppPreference.loginType

        // Maps the stored type to an analytics label; any unrecognised type is reported as
        // "Google".
        val loginType = when (lastLoginType) {
            LoginTypeProvider.getEmailType() -> {
                "Email"
            }
            LoginTypeProvider.getGoogleType() -> {
                "Google"
            }
            LoginTypeProvider.getFacebookType() -> {
                "Facebook"
            }
            LoginTypeProvider.getTwitterType() -> {
                "Twitter"
            }
            LoginTypeProvider.getUdiType() -> {
                "UDI"
            }
            else -> {
                "Google"
            }
        }
        trackLoginType(loginType)
    }

    fun trackLoginType(loginType: String) {
        // Records the screen as "Relogin", with the label under the "Type" parameter.
        babyPlusScreenAnalytics.trackScreen("", "Relogin", "Type", loginType)
    }
}
