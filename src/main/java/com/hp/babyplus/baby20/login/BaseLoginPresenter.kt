/*
 * Drives the sign-in and sign-up screens. Click handlers validate the email form, check the
 * network and cloud-backup consent, then pass an email, Facebook, Google or Philips UDI login to
 * ParseTasks, with this presenter as the callback. Once a download is under way,
 * subscribeToDownloadEvents listens for AwsEvent results on the main thread. It routes each
 * outcome to proceedAfterLogin, onDatabaseNotFound or a retry dialog. Each login path assigns
 * loginType before its request, because storeLoginType and the analytics read it later. The
 * restricted-region flag comes from geolocation callbacks registered in start, and falls back to
 * the device locale on error.
 */
package com.hp.babyplus.baby20.login

import androidx.appcompat.app.AppCompatActivity
import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableField
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.hp.babyapp.R
import com.hp.babyplus.analytics.AnalyticsStateVariables
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.RemoteDownloadHelper
import com.hp.babyplus.baby20.navigation.BaseActivity
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment
import com.hp.babyplus.baby20.onboarding.ResetPasswordContract
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationFlowType
import com.hp.babyplus.baby20.registration.ParseTasks
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.LogoutManager as LogOutUtils
import com.hp.babyplus.baby20.utils.geolocation.GeoLocationWrapper
import com.hp.babyplus.baby20.utils.EmailVerificationUtilsKt.isEmailVerified
import com.hp.babyplus.events.AwsEvent
import com.hp.babyplus.utils.FileTasks
import com.hp.ipgeolocationtool.rest.errors.GeoLocationServiceError
import com.parse.ParseUser
import com.philips.dpudicomponent.ParseUDIFlow
import com.philips.dpudicomponent.UDILauncher
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppPreferences
import unnamed.BabyDataRepository
import unnamed.BabyPlusAnalytics
import unnamed.CustomerSupportUtils
import unnamed.EmailVerificationFlowFactory as EmailVerificationFragment
import unnamed.ForgotPasswordViewModel
import unnamed.GeoLocationCallback as GeoLocationListener
import unnamed.CryptoConstants
import unnamed.LoadingDialog
import unnamed.LoginTypeProvider
import unnamed.OnboardingUserFragment
import unnamed.RxEventing
import unnamed.ScreenNavigator
import unnamed.ServerKeys
import unnamed.UdiFlowCallback
import unnamed.UserTimeRegionData
import unnamed.isNetworkConnected
import unnamed.isValidEmail
import unnamed.isValidPassword

/**
 * Subclasses supply the current flow, the loginType storage and reactions to flow changes and
 * download cancellation. This class holds the shared validation, routing and progress handling.
 */
abstract class BaseLoginPresenter(
    private val parseTasks: ParseTasks,
    val context: Context,
    private val eventing: RxEventing,
    val dialogNavigator: DialogNavigator,
    val screenNavigator: ScreenNavigator,
    private val babyAppPreference: AppPreferences,
    private val databaseManager: BabyDataRepository,
    private val remoteDownloadHelper: RemoteDownloadHelper,
    private val applicationUtils: ApplicationUtils,
    private val customerSupportUtils: CustomerSupportUtils
) : LoginView, GeoLocationListener,
    ParseTasks.LoginCallback {

    /**
     * Starts false and changes only through setRestrictedRegion, once geolocation reports a
     * country or its error fallback runs.
     */
    private var restrictedRegion = false
    var udiLauncher: UDILauncher? = null
    var udiFlowCallback: UdiFlowCallback? = null
    /**
     * Created lazily by showProgress and then reused, so showProgress, dismissProgress and
     * onLoginSucceeded's message update all act on the same dialog.
     */
    protected var progressIndicator: LoadingDialog? = null
    /**
     * Must be assigned before use, which setupGoogleSignIn does from start. loginWithGoogle reads
     * it, and calling that earlier throws UninitializedPropertyAccessException; the same applies
     * to the lateinit fields below, set by whoever builds the presenter.
     */
    lateinit var googleApiClient: GoogleApiClient
    lateinit var babyPlusAnalytics: BabyPlusAnalytics
    lateinit var logOutUtils: LogOutUtils
    lateinit var activityLauncher: ActivityLauncher
    /**
     * Picks between the first-run route and the returning-user route in both proceedAfterLogin and
     * onDatabaseNotFound.
     */
    var isFirstLogin: Boolean = true
    /**
     * Form fields bound to the views. All text fields start as empty strings rather than null, and
     * the reset-password flow starts at LOGIN until onFlowSelected replaces it.
     */
    var formState: ForgotPasswordViewModel = ForgotPasswordViewModel(
        ObservableField(""),
        ObservableField(""),
        ObservableField(""),
        ObservableField(ResetPasswordContract.ResetPasswordFlow.LOGIN)
    )
    private var currentFlow: OnBoardingBaseFragment.Flow = OnBoardingBaseFragment.Flow.LOGIN

    /**
     * Holds a LoginTypeProvider value. Every login entry point overwrites it before sending its
     * request, so storage and analytics report the method actually used.
     */
    abstract var loginType: Int

    abstract override fun getLoginFlow(): OnBoardingBaseFragment.Flow

    abstract fun onLoginFlowChanged(flow: OnBoardingBaseFragment.Flow)

    /**
     * Invoked on the main thread after the background logout that follows the user cancelling the
     * download error dialog.
     */
    abstract fun onDatabaseDownloadCancelled()

    /**
     * Reuses or creates the progress dialog, persists the login type, logs a "Succeeded"/"Signin"
     * event and switches the dialog text to the restoring-database message. Subclasses may
     * override it to add more steps.
     */
    open fun onLoginSucceeded(context: Context) {
        showProgress()
        storeLoginType()
        populateDataForAnalytics("Succeeded", "Signin")
        progressIndicator?.setMessage(context.getString(R.string.restoring_database))
        AnalyticsStateVariables.updateAll(context)
    }

    // Users from Japan or Korea are treated as a restricted region.
    fun updateRestrictedRegion(countryCode: String?) {
        // equals with ignoreCase is called on a nullable receiver, so a null code gives false. For
        // example, "jp" gives true, "US" gives false and null gives false.
        setRestrictedRegion(countryCode.equals("JP", true) || countryCode.equals("KR", true))
    }

    /**
     * Hides the dialog and clears the pending email-verification preferences before logging
     * success and navigating back.
     */
    fun completeSignIn() {
        dismissProgress()
        clearPendingSignIn()
        populateDataForAnalytics("Succeeded", "Signin")
        screenNavigator.navigateBack()
    }

    open fun setRestrictedRegion(restricted: Boolean) {
        restrictedRegion = restricted
    }

    override fun isRestrictedRegion(): Boolean {
        return restrictedRegion
    }

    fun setupGoogleSignIn() {
        // Debug builds pick the development server ID and all other builds the production one.
        val serverKey = if (ApplicationUtils.isDebugBuild()) {
            ServerKeys.GOOGLE_SERVER_ID_DEVELOPMENT
        } else {
            ServerKeys.GOOGLE_SERVER_ID_PRODUCTION
        }
        // The chosen key is decrypted at runtime, and `!!` throws if the selected constant is
        // null. The same client ID is used for both the ID token and the server auth code
        // requests.
        val serverClientId = CryptoConstants.decrypt(serverKey!!)
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(serverClientId)
            .requestServerAuthCode(serverClientId)
            .requestEmail()
            .build()
        // The client carries both the sign-in and the credentials APIs. loginWithGoogle builds its
        // intent from this client, so this setup has to run first.
        googleApiClient = GoogleApiClient.Builder(context)
            .addApi(Auth.GOOGLE_SIGN_IN_API, options)
            .addApi(Auth.CREDENTIALS_API)
            .build()
    }

    /**
     * Checks run in order and stop at the first failure: network, email format, password strength
     * (JOIN only), matching confirmation (JOIN only), then consent. For example, a JOIN with a
     * valid email but a weak password shows the alert and never reaches the confirmation check.
     */
    override fun onEmailContinueClicked() {
        if (context.isNetworkConnected()) {
            val email = formState.email.get()
            // A null email is checked as an empty string, so it fails the format test.
            if (!isValidEmail(email ?: "")) {
                Toast.makeText(context, R.string.invalid_email_error, Toast.LENGTH_LONG).show()
                return
            }
            if (getLoginFlow() == OnBoardingBaseFragment.Flow.JOIN) {
                val password = formState.password.get()
                if (!isValidPassword(password ?: "")) {
                    val message = context.getString(R.string.weak_password_policy)
                    // Non-cancelable alert whose listener overrides nothing, so pressing OK only
                    // closes it.
                    dialogNavigator.showAlertDialog(
                        R.string.alert_title,
                        message,
                        R.string.ok,
                        -1,
                        listener = object : DialogNavigator.DialogNavigationListener {},
                        cancelable = false
                    )
                    return
                }
            }
            // The comparison is exact, so a confirmation that differs only in letter case or
            // whitespace is rejected.
            if (getLoginFlow() == OnBoardingBaseFragment.Flow.JOIN &&
                formState.email.get() != formState.confirmEmail.get()
            ) {
                Toast.makeText(context, R.string.email_address_validation, Toast.LENGTH_LONG).show()
                return
            }
            // Only the JOIN flow can fail this check; LOGIN and RELOGIN always pass.
            if (!hasCloudBackupConsent()) {
                showConsentRequiredDialog()
                return
            }
            showProgress()
            loginWithEmail()
        } else {
            showNetworkError()
        }
    }

    override fun resetLoginTasks() {
        parseTasks.registerFacebookCallbacks()
    }

    /**
     * Under JOIN, a null consent counts as not given. While consent is true, each call logs an
     * "Allowed" event, so every click that reaches this check logs it again.
     */
    fun hasCloudBackupConsent(): Boolean {
        return when (getLoginFlow()) {
            OnBoardingBaseFragment.Flow.JOIN -> {
                if (formState.cloudBackupConsent.get() == true) {
                    babyPlusAnalytics.logEvent("Onboarding", "Allowed", Pair("Type", "Cloud Backup"))
                }
                formState.cloudBackupConsent.get() ?: false
            }
            OnBoardingBaseFragment.Flow.LOGIN, OnBoardingBaseFragment.Flow.RELOGIN -> true
        }
    }

    /**
     * Casts context to BabyPlusApp, so the presenter must be built with the application context or
     * this throws ClassCastException. A true result tells the caller the activity is finishing and
     * routing must stop.
     */
    fun finishActivityIfNeeded(): Boolean {
        if ((context as BabyPlusApp).shouldFinishAfterLogin(screenNavigator.activity)) {
            screenNavigator.activity.finish()
            return true
        }
        return false
    }

    override fun cancelLoginTasks() {
        parseTasks.unregisterFacebookCallbacks()
    }

    /**
     * Rewrites the current baby with the flag only when at least one birth measurement is
     * non-zero. When weight, length and head are all 0.0, nothing is written.
     */
    fun saveCurrentBaby() {
        val baby = databaseManager.getBaby(databaseManager.getBabyId())
        if (baby.birthweight != 0.0 || baby.birthlength != 0.0 || baby.birthhead != 0.0) {
            databaseManager.updateBabyWithFlag(baby, true)
        }
    }

    /**
     * Runs when the download reports no database. A first login opens the onboarding user screen
     * in the LOGIN flow, and a verified returning user pops two screens. Otherwise email
     * verification is shown without the flag that proceedAfterLogin passes.
     */
    fun onDatabaseNotFound() {
        storeLoginType()
        if (isFirstLogin) {
            screenNavigator.pushFragment(OnboardingUserFragment.newInstance(OnBoardingBaseFragment.Flow.LOGIN))
        } else if (isEmailVerified()) {
            screenNavigator.popBackStackTimes(2)
        } else {
            screenNavigator.showFragment(
                EmailVerificationFragment.newInstance(
                    EmailVerificationFlowType.OnBoardingUser,
                    screenNavigator.getContainerId(),
                    false
                )
            )
        }
    }

    fun showConsentRequiredDialog() {
        dialogNavigator.showDialogWithStringRes(
            R.string.alert_title,
            R.string.cannot_create_account_without_consent,
            R.string.ok
        )
    }

    /**
     * When applicationUtils reports true for the completed download, the user is logged out and
     * the restore-failed dialog is shown. Otherwise the compression flag is reset and normal
     * routing continues.
     */
    fun checkForParseIdMismatchAndProceed() {
        if (applicationUtils.handleDownloadCompleted(true)) {
            // The Int the logout callback delivers becomes the number of back-stack entries
            // removeLoginScreen pops.
            logOutUtils.logOutWithCallback({ removeLoginScreen(it) }, 1)
            dialogNavigator.showDatabaseRestoreFailed(customerSupportUtils)
        } else {
            FileTasks.setCompressionDone(false)
            proceedAfterLogin()
        }
    }

    /**
     * loginType changes even when the device is offline. If udiLauncher is null, the safe call
     * does nothing and no error is shown. The activity must be an AppCompatActivity for the cast.
     */
    override fun onPhilipsLoginClicked() {
        loginType = LoginTypeProvider.philipsLogin()
        if (context.isNetworkConnected()) {
            udiLauncher?.launchUdiFlow(
                ParseUDIFlow.LOGIN,
                activityContext = screenNavigator.activity as AppCompatActivity,
                loginRequestLauncher = udiFlowCallback
            )
        } else {
            dialogNavigator.showNoInternetDialog()
        }
    }

    /**
     * Empty messages are suppressed. Non-empty ones get both OK and Cancel buttons.
     */
    fun showErrorWithCancel(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            dialogNavigator.showMessageDialog(R.string.alert_title, errorMessage, R.string.ok, R.string.cancel)
        }
    }

    /**
     * Same empty-message guard as showErrorWithCancel, but with only an OK button.
     */
    fun showError(errorMessage: String) {
        if (errorMessage.isNotEmpty()) {
            dialogNavigator.showMessageDialog(R.string.alert_title, errorMessage, R.string.ok, -1)
        }
    }

    /**
     * Facebook supplies the credentials, so the request carries empty email and password. The
     * activity must be a BaseActivity.
     */
    fun loginWithFacebook() {
        loginType = LoginTypeProvider.facebookLogin()
        parseTasks.loginWithFacebook(
            screenNavigator.activity as BaseActivity,
            ParseTasks.UserLoginRequest("", "", this, true)
        )
    }

    fun showNetworkError() {
        dialogNavigator.showNoInternetDialog()
    }

    fun loginWithGoogle() {
        loginType = LoginTypeProvider.googleLogin()
        // The result listener is registered before the sign-in intent is launched, so the later
        // Google result reaches this presenter.
        parseTasks.listenForGoogleResult(this)
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
        // `!!` throws if the API returns no intent.
        activityLauncher.launchGoogleSignin(signInIntent!!)
    }

    /**
     * JOIN signs up while LOGIN and RELOGIN log in. `!!` needs both fields non-null, which the
     * initial empty strings satisfy unless a binding sets null.
     */
    fun loginWithEmail() {
        loginType = LoginTypeProvider.emailLogin()
        when (getLoginFlow()) {
            OnBoardingBaseFragment.Flow.JOIN -> {
                val email = formState.email.get()!!
                val password = formState.password.get()!!
                parseTasks.signUpWithEmail(ParseTasks.UserLoginRequest(email, password, this, true))
            }
            OnBoardingBaseFragment.Flow.LOGIN, OnBoardingBaseFragment.Flow.RELOGIN -> {
                val email = formState.email.get()!!
                val password = formState.password.get()!!
                parseTasks.loginWithEmail(ParseTasks.UserLoginRequest(email, password, this, true))
            }
        }
    }

    fun populateDataForAnalytics(result: String, action: String, errorReason: String? = null) {
        // The branches are function calls checked top to bottom, and any unmatched value is
        // reported as "Email". For example, googleLogin() with "Succeeded" and "Signin" logs
        // Type=Account, Result=Succeeded, Method=Google.
        val method = when (loginType) {
            LoginTypeProvider.googleLogin() -> "Google"
            LoginTypeProvider.facebookLogin() -> "Facebook"
            LoginTypeProvider.twitterLogin() -> "Twitter"
            LoginTypeProvider.emailLogin() -> "Email"
            LoginTypeProvider.philipsLogin() -> "Philips UDI"
            else -> "Email"
        }
        // Without an error reason, a null entry is passed to logEvent in place of the pair.
        val errorPair = if (errorReason != null) Pair("Error Reason", errorReason) else null
        babyPlusAnalytics.logEvent(
            "Onboarding",
            action,
            Pair("Type", "Account"),
            Pair("Result", result),
            Pair("Method", method),
            errorPair
        )
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    fun dismissProgress() {
        if (progressIndicator?.isShowing == true) {
            progressIndicator?.dismiss()
        }
    }

    /**
     * `!!` throws on a null user. The login type is stored and the user database updated before
     * the success handling runs.
     */
    fun onUserLoggedIn(user: ParseUser?) {
        storeLoginType()
        parseTasks.updateUserDatabase(user!!)
        onLoginSucceeded(context)
    }

    /**
     * Creates the dialog once and shows it only when hidden, so repeated calls never stack
     * dialogs.
     */
    override fun showProgress() {
        if (progressIndicator == null) {
            val message = context.getString(R.string.pleaseWait)
            progressIndicator = dialogNavigator.createLoadingDialog(message)
        }
        val dialog = progressIndicator
        if (dialog != null && !dialog.isShowing) {
            progressIndicator?.show()
        }
    }

    /**
     * Non-cancelable, so the user must choose. Retry restarts the subscription and download;
     * Cancel logs out in the background and then schedules onDatabaseDownloadCancelled on the main
     * thread.
     */
    fun showDatabaseDownloadError() {
        val message = context.getString(R.string.error_downloading_database)
        dialogNavigator.showAlertDialog(
            R.string.alert_title,
            message,
            R.string.retry,
            R.string.cancel,
            listener = object : DialogNavigator.DialogNavigationListener {
                override fun onPositive() {
                    retryDatabaseDownload()
                }

                override fun onNegative() {
                    ParseUser.logOutInBackground {
                        AndroidSchedulers.mainThread().scheduleDirect { onDatabaseDownloadCancelled() }
                    }
                }
            },
            cancelable = false
        )
    }

    /**
     * Saves the baby first. On a first login, an activity that finishes ends the routing; with no
     * active babies, onboarding starts, which requires an OnBoardingActivity. Otherwise a verified
     * user opens MainActivity, and an unverified one gets verification with the true flag. On a
     * later login, a verified user pops two screens and an unverified one gets verification
     * without the flag.
     */
    fun proceedAfterLogin() {
        saveCurrentBaby()
        if (isFirstLogin) {
            if (!finishActivityIfNeeded()) {
                if (databaseManager.activeBabies.isEmpty()) {
                    (screenNavigator.activity as OnBoardingActivity).startOnBoarding()
                } else if (isEmailVerified()) {
                    screenNavigator.startActivityAndFinish(MainActivity::class.java)
                } else {
                    screenNavigator.showFragment(
                        EmailVerificationFragment.newInstance(
                            EmailVerificationFlowType.ExistingUserSignIn,
                            screenNavigator.getContainerId(),
                            true
                        )
                    )
                }
            }
        } else if (isEmailVerified()) {
            removeLoginScreen()
        } else {
            screenNavigator.showFragment(
                EmailVerificationFragment.newInstance(
                    EmailVerificationFlowType.OnBoardingUser,
                    screenNavigator.getContainerId(),
                    false
                )
            )
        }
    }

    /**
     * Updates the reset-password flow before the subclass reacts, so both use the new flow.
     */
    override fun onFlowSelected(flow: OnBoardingBaseFragment.Flow) {
        formState.resetPasswordFlow.set(ResetPasswordContract.ResetPasswordFlow.fromFlow(flow))
        onLoginFlowChanged(flow)
    }

    override fun isLoginFlow(): Boolean {
        return getLoginFlow() == OnBoardingBaseFragment.Flow.LOGIN ||
            getLoginFlow() == OnBoardingBaseFragment.Flow.RELOGIN
    }

    /**
     * Every terminal download event calls this before routing, so later events cannot trigger a
     * second navigation.
     */
    fun unsubscribeEvents() {
        eventing.unregister(this)
        dismissProgress()
    }

    fun subscribeToDownloadEvents() {
        // The guard keeps retryDatabaseDownload from adding a second listener. Events are
        // delivered on the main thread, and anything that is not an AwsEvent is ignored.
        if (!eventing.isRegistered(1, this)) {
            eventing.register(1, this, AndroidSchedulers.mainThread()) { event ->
                if (event is AwsEvent) {
                    when (event.eventType) {
                        AwsEvent.EventType.DOWNLOAD_COMPLETED -> {
                            // Each completed download marks its own config ready. Only when
                            // consumeDefaultDbReady returns true does the presenter unsubscribe,
                            // reopen and refresh the databases, then continue, so several
                            // completions can pass without any routing.
                            remoteDownloadHelper.markDatabaseReady(event.dbConfig)
                            if (remoteDownloadHelper.consumeDefaultDbReady()) {
                                unsubscribeEvents()
                                applicationUtils.reopenMgmtDatabase()
                                applicationUtils.refreshDatabaseIfNotReady()
                                checkForParseIdMismatchAndProceed()
                            }
                        }
                        AwsEvent.EventType.DATABASE_NOT_FOUND -> {
                            unsubscribeEvents()
                            onDatabaseNotFound()
                        }
                        AwsEvent.EventType.DOWNLOAD_SKIPPED -> {
                            unsubscribeEvents()
                            checkForParseIdMismatchAndProceed()
                        }
                        AwsEvent.EventType.ERROR_DOWNLOADING_DATABASE -> {
                            unsubscribeEvents()
                            showDatabaseDownloadError()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    override fun onFacebookLoginClicked() {
        if (context.isNetworkConnected()) {
            if (!hasCloudBackupConsent()) {
                showConsentRequiredDialog()
                return
            }
            showProgress()
            loginWithFacebook()
        } else {
            showNetworkError()
        }
    }

    /**
     * Clears the pending-verification flag and resets the pending email to an empty string.
     */
    fun clearPendingSignIn() {
        babyAppPreference.clearNewUserEmailVerificationPending()
        babyAppPreference.setPendingEmail("")
    }

    /**
     * On a geolocation failure, the device locale's country decides the region instead.
     */
    override fun onGeoLocationError(
        geoLocationErrors: GeoLocationServiceError,
        userTimeRegionData: UserTimeRegionData
    ) {
        updateRestrictedRegion(Locale.getDefault().country)
    }

    /**
     * Defaults to popping two entries, the count used by both the verified path and
     * onDatabaseNotFound.
     */
    fun removeLoginScreen(count: Int = 2) {
        screenNavigator.popBackStackTimes(count)
    }

    /**
     * Sets up the Google client before registering for geolocation, whose callback is bound to the
     * activity lifecycle.
     */
    override fun start() {
        LoginView.LoginViewHelper.onStart(this)
        setupGoogleSignIn()
        GeoLocationWrapper.registerCallback(this, screenNavigator.activity.lifecycle)
    }

    /**
     * Unsubscribing here stops a pending download result from driving navigation while the screen
     * is stopped.
     */
    override fun stop() {
        LoginView.LoginViewHelper.onStop(this)
        unsubscribeEvents()
    }

    override fun onGoogleLoginClicked() {
        if (context.isNetworkConnected()) {
            if (!hasCloudBackupConsent()) {
                showConsentRequiredDialog()
                return
            }
            showProgress()
            loginWithGoogle()
        } else {
            showNetworkError()
        }
    }

    /**
     * Subscribes before starting the download so a fast result is not missed. With no current
     * user, the progress dialog shows but no download starts.
     */
    fun retryDatabaseDownload() {
        showProgress()
        subscribeToDownloadEvents()
        ParseUser.getCurrentUser()?.let {
            applicationUtils.downloadUserAndManagementDb(it, true)
        }
    }

    /**
     * Persists whatever loginType currently holds, so it must be set before any success path calls
     * this.
     */
    open fun storeLoginType() {
        babyAppPreference.setLoginType(loginType)
    }

    override fun onUserTimeRegionLoaded(userTimeRegionData: UserTimeRegionData) {
        updateRestrictedRegion(userTimeRegionData.country)
    }

    /**
     * Pairs a numeric error code with a message resource. Codes 202 and 203 share the same
     * message.
     */
    enum class AccountErrorMapping(var errorCode: Int, var errorMessage: Int) {
        EMAIL_ALREADY_TAKEN(203, R.string.signuperrormsg202_203_onboarding),
        USER_NAME_ALREADY_TAKEN(202, R.string.signuperrormsg202_203_onboarding),
        INVALID_USERNAME_OR_PASSWORD(101, R.string.loginerror),
        CONNECTION_FAILED(100, R.string.internet_connection_not_available),
        ACCOUNT_LOCKED(10001, R.string.account_locked),
        SIGN_UP_FAILED(-1, R.string.signuperrormsg)
    }
}
