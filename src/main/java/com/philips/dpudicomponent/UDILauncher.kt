/*
 * UDILauncher runs a UDI sign-in tied to an Android lifecycle. onCreate builds the UDIInterface
 * connector; launchUDIFlowWithLoginHint asks it for a sign-in Intent and starts it through the
 * caller's ActivityResultLauncher, and handleActivityResult turns the returned Intent into auth
 * data and then into a ParseUDIResult chosen by the constructor's flow. Results and view changes
 * reach the UdiLoginHandler on the scheduler dispatcher. All coroutines share one SupervisorJob,
 * whose children onDestroy cancels, and every method that reads the udiConnector property returns
 * without effect while it is still null.
 */
package com.philips.dpudicomponent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.philips.dpudicomponent.rest.apis.CustomerIdentityServiceUsers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import unnamed.AppDispatchers
import unnamed.ErrorText
import unnamed.KeyValueStore
import unnamed.UdiProfileHolder

class UDILauncher(
    private val appContext: Context?,
    private val authStateStore: KeyValueStore,
    private val parseUdiFlow: ParseUDIFlow,
    private val callbacks: UdiLoginHandler?,
    private val redirectUri: Uri
) : DefaultLifecycleObserver, CoroutineScope {
    /**
     * Built on each access from the default dispatcher and the current coroutineJob, so every
     * launch without its own dispatcher runs off the scheduler and under that job.
     */
    override val coroutineContext: CoroutineContext
        get() = AppDispatchers.defaultDispatcher + coroutineJob
    private var lifecycleOwner: LifecycleOwner? = null
    var udiConnector: UDIInterface? = null
        private set
    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings; cancelChildren in
     * onDestroy leaves this job itself active.
     */
    private var coroutineJob = SupervisorJob()

    /**
     * Runs the handler's closeView on the scheduler dispatcher without waiting, ahead of the
     * network work in handleActivityResult.
     */
    private fun showProgress() {
        launch(AppDispatchers.getScheduler()) {
            callbacks?.closeView()
        }
    }

    /**
     * Only reports a silent error through the handler and does not stop the caller, which goes on
     * to request sign-in.
     */
    fun ensureBrowserAvailable(ctx: Context, parseUdiFlow: ParseUDIFlow) {
        if (!ParseUdiHelper.isCustomTabsSupported(ctx)) {
            reportError(parseUdiFlow, "No browser Apps to Handle Custom tabs")
        }
    }

    /**
     * Fire-and-forget hand-off to the handler on the scheduler dispatcher; authData stays null for
     * most error results.
     */
    fun dispatchResult(_parseUDIResult: ParseUDIResult, authData: AuthData? = null) {
        launch(AppDispatchers.getScheduler()) {
            callbacks?.dispatchResult(_parseUDIResult, authData)
        }
    }
    fun reportError(parseUdiFlow: ParseUDIFlow, errorMessage: String) {
        callbacks?.reportSilentError(parseUdiFlow, errorMessage)
    }

    /**
     * Suspends until the connector returns its sign-in outcome, whose intent or error the launch
     * flow then reads.
     */
    suspend fun callUdiLogin(
        udiConnector: UDIInterface,
        parseUDIFlow: ParseUDIFlow,
        countryContained: Boolean?,
        additionalLoginHintEmail: String,
        lifecycleOwner: AppCompatActivity,
        weakReferenceUdiContract: WeakReference<UdiLoginHandler?>
    ) = udiConnector.startSignIn(
        parseUDIFlow,
        countryContained,
        additionalLoginHintEmail,
        lifecycleOwner,
        weakReferenceUdiContract
    )

    fun handleActivityResult(_activityResult: ActivityResult) {
        val udiConnector = udiConnector ?: return
        // Any result code other than RESULT_OK is dropped, and no result reaches the handler.
        if (_activityResult.resultCode == Activity.RESULT_OK) {
            ParseUdiHelper.logger?.invoke(
                "UDI_PARSE_INTEGRATION",
                "onActivityResult UDI flow philips called",
                null
            )
            // An OK result without data yields a generic error and stops before any coroutine is
            // launched.
            val data: Intent = _activityResult.data ?: run {
                dispatchResult(
                    ParseUDIResult.ofError(
                        parseUdiFlow, ParseUDIError(
                            errorDescription = ErrorText.Resource(R.string.something_went_wrong)
                        )
                    )
                )
                return
            }
            launch {
                ParseUdiHelper.logger?.invoke(
                    "UDI_PARSE_INTEGRATION",
                    "onActivityResult UDI flow philips called",
                    null
                )
                // Both the response and the auth data derived from it must be non-null to take the
                // success branch.
                val authorizationResponse = udiConnector.awaitAuthorizationResponse(data)
                val authData = authorizationResponse?.authData()

                if (authorizationResponse != null && authData != null) {
                    // The profile is stored before branching, so even the UNKNOWN flow leaves it
                    // set.
                    UdiProfileHolder.setProfile(authData)
                    // Chosen by the flow given to the constructor, not by the flow passed when
                    // sign-in was launched.
                    when (parseUdiFlow) {
                        ParseUDIFlow.LOGIN, ParseUDIFlow.SIGN_UP, ParseUDIFlow.MIGRATED_BUT_LEGACY_LOGIN -> {
                            showProgress()
                            // Suspends on the login call with this launcher passed in, then
                            // dispatches its result along with the auth data.
                            val result =
                                ParseUdiHelper.loginWithUdiCoroutine(authData, this@UDILauncher, parseUdiFlow)
                            dispatchResult(result, authData)
                        }
                        ParseUDIFlow.MIGRATION -> {
                            showProgress()
                            val parseUDIResult = ParseUdiHelper.linkUdiAccount(authData, this@UDILauncher)
                            dispatchResult(parseUDIResult, authData)
                        }
                        // Unknown flows produce an error result that still carries the auth data.
                        ParseUDIFlow.UNKNOWN -> {
                            dispatchResult(
                                ParseUDIResult.ofError(
                                    parseUdiFlow,
                                    ParseUDIError(
                                        errorCode = ErrorCode.UNKNOWN_FLOW.errorCode,
                                        errorDescription = ErrorText.Resource(R.string.invalid_response)
                                    )
                                ),
                                authData
                            )
                        }
                    }

                } else {
                    // Reached when the response or its auth data is null; the error is tagged
                    // AUTH_DATA_NULL and sent without auth data.
                    dispatchResult(
                        ParseUDIResult.ofError(
                            parseUdiFlow,
                            ParseUDIError(
                                errorCode = ErrorCode.AUTH_DATA_NULL.errorCode,
                                errorDescription = ErrorText.Resource(R.string.something_went_wrong)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Delegates with an empty login hint, so the email hint is the only difference from the hinted
     * variant.
     */
    fun launchUdiFlow(
        flow: ParseUDIFlow = ParseUDIFlow.LOGIN,
        countryContained: Boolean? = null,
        activityContext: AppCompatActivity,
        loginRequestLauncher: ActivityResultLauncher<Intent>?
    ) {
        launchUDIFlowWithLoginHint(
            flow,
            countryContained,
            "",
            activityContext,
            loginRequestLauncher
        )
    }

    fun launchUDIFlowWithLoginHint(
        flow: ParseUDIFlow = ParseUDIFlow.LOGIN,
        optInStateInParse: Boolean? = null,
        loginEmailHint: String = "",
        activityContext: AppCompatActivity,
        loginRequestLauncher: ActivityResultLauncher<Intent>?
    ) {
        val udiConnector = udiConnector ?: return
        launch {
            ensureBrowserAvailable(activityContext, flow)
            // The handler is wrapped in a WeakReference before it is passed to the connector.
            val loginResult = callUdiLogin(
                udiConnector,
                flow,
                optInStateInParse,
                loginEmailHint,
                activityContext,
                WeakReference(callbacks)
            )
            // Start the sign-in intent when a launcher is available; otherwise report the returned error
            loginResult?.intent()?.apply {
                // With no launcher the intent is skipped and control falls through to the error
                // check, which dispatches nothing if the result holds no error.
                if (loginRequestLauncher != null) {
                    loginRequestLauncher.launch(this);
                    // Returning here keeps an error result from also being dispatched after the
                    // intent was started.
                    return@launch
                }
            }
            // The error is tagged with the constructor's flow rather than the flow argument.
            loginResult?.error()?.run {
                dispatchResult(ParseUDIResult.ofError(parseUdiFlow, this))
            }
        }
    } //launchUDIFlowWithLoginHint

    /**
     * Sends the profile check with the country mapped by the connector; the result is not reported
     * to the handler.
     */
    fun makeMarketingOptInRemoteCall(accessToken: String, crmCountry: String) {
        val udiConnector = udiConnector ?: return
        launch {
            CustomerIdentityServiceUsers.setProfileChecked(
                udiConnector.getUdiCountry(crmCountry),
                accessToken
            )
        }
    }

    /**
     * Hands the action to the connector inside a coroutine, so the caller does not wait for the
     * token refresh.
     */
    fun performActionOnFreshToken(authStateAction: AuthState.AuthStateAction) {
        val connector = udiConnector ?: return
        launch {
            connector.performActionWithFreshTokensAsync(
                authStateAction
            )
        }
    }

    /**
     * The connector is created only when an application context was supplied; otherwise it stays
     * null and the flow methods do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {
        lifecycleOwner = owner
        udiConnector = appContext?.let { UDIInterface.create(it, redirectUri, authStateStore, parseUdiFlow) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels running work, such as pending result dispatches, but the scope stays usable
        // because the job itself is not cancelled.
        coroutineJob.cancelChildren()
        lifecycleOwner = null
    }

} //UDILauncher block end
