/*
 * Drives an OpenID Connect authorization-code sign-in through the AppAuth library and turns the
 * returned ID token into a user profile. The companion create builds the AuthorizationService and
 * picks a UDIConfig by flow. startSignIn fetches the issuer's discovery document, and
 * ServiceConfigCallback stores a fresh AuthState and resumes the caller with a browser intent or
 * an error. After the browser redirects back, awaitAuthorizationResponse exchanges the code for
 * tokens and parseTokens reads identity, name, locale and marketing-consent claims from the JWT.
 * All token state lives in the AuthStateManager taken from the key-value store, and the refresh,
 * account-deletion, UUID and name-update paths read whatever state it currently holds.
 */
package com.philips.dpudicomponent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.philips.dpudicomponent.rest.apis.CustomerIdentityServiceUsers
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import unnamed.AppDispatchers
import unnamed.AuthResult
import unnamed.AuthStateManager
import unnamed.ErrorMessage
import unnamed.KeyValueStore
import unnamed.MarketingConsent
import unnamed.ScopeBuilder
import unnamed.ScopeList
import unnamed.TokenParseResult
import unnamed.UDIProfile
import unnamed.UdiUuidProvider
import unnamed.UserIdentity
import net.openid.appauth.browser.BrowserDenyList
import net.openid.appauth.browser.VersionedBrowserMatcher

/**
 * Owns the AuthorizationService and acts as its own CoroutineScope. authService is a var because
 * buildBrowserIntent disposes it and swaps in a service without the browser deny list.
 */
class UDIInterface private constructor(
    private var authService: AuthorizationService,
    private val config: UDIConfig,
    appAuthStateStore: KeyValueStore,
) : CoroutineScope {

    /**
     * Parent Job for every coroutine this scope launches.
     */
    private val coroutineScope = Job()
    /**
     * Launched work runs on AppDispatchers.mainDispatcher under that job.
     */
    override val coroutineContext: CoroutineContext get() = AppDispatchers.mainDispatcher + coroutineScope
    /**
     * Nullable, and every use goes through ?., so with a null manager reads give null and updates
     * do nothing.
     */
    private var authStateManager: AuthStateManager? = AuthStateManager.getInstance(appAuthStateStore)

    companion object {
        // The service gets a browser matcher that excludes the two versioned browser entries in
        // BrowserDenyList, so AppAuth picks another browser for the custom tab.
        fun create(
            activity: Context,
            redirectUri: Uri,
            appAuthStateStore: KeyValueStore,
            flow: ParseUDIFlow? = null
        ): UDIInterface {
            val service = AuthorizationService(
                activity,
                AppAuthConfiguration.Builder()
                    .setBrowserMatcher(BrowserDenyList(VersionedBrowserMatcher.SAMSUNG_BROWSER, VersionedBrowserMatcher.SAMSUNG_CUSTOM_TAB))
                    .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                    .build()
            )

            // Only ParseUDIFlow.MIGRATION gets the alternate config. A null flow or any other
            // value takes the default one, and both use the same service and store.
            return if (flow != null && flow == ParseUDIFlow.MIGRATION) {
                UDIInterface(
                    service,
                    UDIConfig.createAltConfig(redirectUri),
                    appAuthStateStore
                )
            } else {
                UDIInterface(
                    service,
                    UDIConfig.createConfig(redirectUri),
                    appAuthStateStore
                )
            }
        }
    }

    /**
     * Bridges AppAuth's discovery callback back into the suspended startSignIn. It resumes the
     * continuation with a redirect intent on success, or with an AuthResult carrying a
     * ParseUDIError on failure.
     */
    class ServiceConfigCallback(
        private val continuation: Continuation<AuthResult>,
        private val udiInterface: UDIInterface,
        private val flow: ParseUDIFlow,
        private val marketingOptIn: Boolean?,
        private val loginHint: String,
        private val activity: AppCompatActivity,
        private val reference: WeakReference<UdiLoginHandler?>?
    ) : AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
        override fun onFetchConfigurationCompleted(
            serviceConfig: AuthorizationServiceConfiguration?,
            ex: AuthorizationException?
        ) {
            // A discovery failure is reported to the error handler and logged when it has a
            // description. It maps to ERROR_FETCHING_ISSUER with the exception message, or an
            // empty string if there is none.
            if (ex != null) {
                ParseUdiHelper.errorHandler?.invoke(ex)
                ex.errorDescription?.let { ParseUdiHelper.logger?.invoke("UDI_PARSE_INTEGRATION", it, ex) }
                val message = ex.message ?: ""
                continuation.resume(
                    AuthResult(
                        error = ParseUDIError(
                            errorCode = ErrorCode.ERROR_FETCHING_ISSUER.errorCode,
                            errorDescription = ErrorMessage(message = message)
                        )
                    )
                )
            } else if (serviceConfig != null) {
                try {
                    // A new AuthState seeded with the fetched configuration replaces whatever the
                    // manager held, so the later token exchange starts from this sign-in's
                    // discovery data.
                    udiInterface.authStateManager?.setAuthState(AuthState(serviceConfig))
                    val request = udiInterface.createAuthorizationRequest(serviceConfig, flow, marketingOptIn, loginHint)

                    // buildBrowserIntent may replace udiInterface.authService, so the intent comes
                    // from whichever service managed to build it.
                    val intent = udiInterface.buildBrowserIntent(request, activity, flow, reference)
                    // A null intent becomes UNKNOWN_ERROR. It is also reported silently to the
                    // login handler if the weak reference still holds one.
                    if (intent != null) {
                        continuation.resume(AuthResult(redirectIntent = intent))
                    } else {
                        val error = Exception("Intent is null")
                        reference?.get()?.reportSilentError(flow, "Intent is null")
                        ParseUdiHelper.errorHandler?.invoke(error)
                        continuation.resume(
                            AuthResult(
                                error = ParseUDIError(
                                    errorCode = ErrorCode.UNKNOWN_ERROR.errorCode,
                                    errorDescription = ErrorMessage(ErrorCode.UNKNOWN_ERROR.errorCode, error.message ?: "")
                                )
                            )
                        )
                    }
                } catch (e: ActivityNotFoundException) {
                    // Reached when even the fallback service in buildBrowserIntent finds no
                    // activity for the request. The result is NO_BROWSER_FOUND with the
                    // no_app_found string resource.
                    ParseUdiHelper.errorHandler?.invoke(e)
                    continuation.resume(
                        AuthResult(
                            error = ParseUDIError(
                                errorCode = ErrorCode.NO_BROWSER_FOUND.errorCode,
                                errorDescription = ErrorMessage(R.string.no_app_found, e.message ?: "")
                            )
                        )
                    )
                } catch (t: Throwable) {
                    // Any other failure, such as one thrown while building the request, becomes
                    // UNKNOWN_ERROR carrying the throwable's message.
                    ParseUdiHelper.errorHandler?.invoke(t)
                    continuation.resume(
                        AuthResult(
                            error = ParseUDIError(
                                errorCode = ErrorCode.UNKNOWN_ERROR.errorCode,
                                errorDescription = ErrorMessage(ErrorCode.UNKNOWN_ERROR.errorCode, t.message ?: "")
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the extra query parameters for the authorization request. They are ui_locales, a
     * claims request, an optional prefill, and a hide list joined by ScopeBuilder.
     */
    internal fun buildAuthParameters(flow: ParseUDIFlow, marketingOptIn: Boolean?): MutableMap<String, String> {
        val hide = ScopeBuilder()
            .add("consent_email_marketing.opted_in")
            .add("gender")
            .add("family_name")
        // MIGRATION also hides given_name, so the hide list has four entries instead of three.
        if (flow == ParseUDIFlow.MIGRATION) {
            hide.add("given_name")
        }

        // The claims JSON asks for the same four claims in both the ID token and userinfo. Each is
        // set to null, which in the OpenID Connect claims parameter requests the claim without
        // extra constraints.
        val map = mutableMapOf(
            "ui_locales" to getUdiLocale(),
            "claims" to "{\"id_token\":{"
                    + "\"consent_email_marketing.opted_in\":null, "
                    + "\"consent_email_marketing.updated_at\":null, "
                    + "\"locale\":null,"
                    + "\"account_delete_requested_at\":null}, "
                    + "\"userinfo\":{"
                    + "\"consent_email_marketing.opted_in\":null, "
                    + "\"consent_email_marketing.updated_at\":null, "
                    + "\"locale\":null,"
                    + "\"account_delete_requested_at\":null}}",
        )
        // Only an explicit true adds prefill, while false and null both leave it out. With true
        // the value is the JSON object mapping consent_email_marketing.opted_in to the string
        // "true".
        if (marketingOptIn == true) {
            val optedIn = mapOf("consent_email_marketing.opted_in" to "true")
            val prefill = Gson().toJson(optedIn)

            map["prefill"] = prefill
        }
        map["hide"] = hide.build()
        return map
    }

    /**
     * Fire-and-forget: launches on this scope's main dispatcher and forces a refresh by passing
     * needsTokenRefresh as true.
     */
    fun performActionWithFreshTokensAsync(authStateAction: AuthState.AuthStateAction) {
        launch {
            refreshTokens(authStateAction, true)
        }
    }

    /**
     * Wraps authStateAction so the manager records the latest token response before the caller's
     * action runs. Exceptions from either step go to the error handler instead of escaping the
     * AppAuth callback.
     */
    suspend fun refreshTokens(
        authStateAction: AuthState.AuthStateAction,
        needsTokenRefresh: Boolean = false
    ) {
        // Each token is mapped to "***", so the log shows only whether it is present ("***") or
        // absent (null).
        ParseUdiHelper.logger?.invoke("UDI_PARSE_INTEGRATION", "UDIInterface accessToken before refresh ${authStateManager?.current?.accessToken?.let { "***" }}", null)
        ParseUdiHelper.logger?.invoke("UDI_PARSE_INTEGRATION", "UDIInterface refresh_Token before refresh ${authStateManager?.current?.refreshToken?.let { "***" }}", null)
        val refreshAction = AuthState.AuthStateAction { accessToken, idToken, ex ->
            ParseUdiHelper.logger?.invoke("UDI_PARSE_INTEGRATION", "UDIInterface accessToken after refresh ${authStateManager?.current?.accessToken?.let { "***" }}", null)
            ParseUdiHelper.logger?.invoke("UDI_PARSE_INTEGRATION", "UDIInterface refresh_Token after refresh ${authStateManager?.current?.refreshToken?.let { "***" }}", null)
            try {
                // Passes the state's lastTokenResponse with the callback's exception, so the
                // manager updates from the refreshed response before the action sees the tokens.
                authStateManager?.updateAfterTokenResponse(authStateManager?.current?.lastTokenResponse, ex)
                authStateAction.execute(accessToken, idToken, ex)
            } catch (e: Exception) {
                ParseUdiHelper.errorHandler?.invoke(e)
            }
        }
        // The continuation is resumed right after performActionWithFreshTokens is called, not from
        // refreshAction. So this function returns once the request has started, and the action may
        // run later.
        suspendCancellableCoroutine<Unit> { continuation ->
            authStateManager?.current?.setNeedsTokenRefresh(needsTokenRefresh)
            try {
                authStateManager?.current?.performActionWithFreshTokens(authService, refreshAction)
            } catch (e: Exception) {
                ParseUdiHelper.errorHandler?.invoke(e)
            }
            continuation.resume(Unit)
        }
    }

    private fun buildBrowserIntent(
        requestBuilder: AuthorizationRequest.Builder,
        activity: AppCompatActivity,
        flow: ParseUDIFlow,
        reference: WeakReference<UdiLoginHandler?>?
    ): Intent? {
        return try {
            authService.getAuthorizationRequestIntent(requestBuilder.build())
        } catch (e: ActivityNotFoundException) {
            // On ActivityNotFoundException the handler gets a silent report, and the current
            // service is disposed and replaced by one with no browser matcher. The same builder is
            // then built again. A second ActivityNotFoundException propagates to
            // ServiceConfigCallback.
            reference?.get()?.reportSilentError(flow, "Chrome not found, retrying with default browser")
            ParseUdiHelper.errorHandler?.invoke(Exception("Chrome not found, retrying with default browser", e))
            disposeAuthService()
            // Fall back to a service without the browser restriction
            this.authService = AuthorizationService(
                activity,
                AppAuthConfiguration.Builder()
                    .setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
                    .build()
            )
            authService.getAuthorizationRequestIntent(requestBuilder.build())
        }
    }

    /**
     * Suspends until ServiceConfigCallback resumes it, using config.issuerUrl for discovery. The
     * AuthResult holds either a redirectIntent for the caller to launch or an error.
     */
    suspend fun startSignIn(
        flow: ParseUDIFlow, marketingOptIn: Boolean?,
        loginHint: String, activity: AppCompatActivity, reference: WeakReference<UdiLoginHandler?>?
    ): AuthResult {
        return suspendCancellableCoroutine { continuation ->
            AuthorizationServiceConfiguration.fetchFromIssuer(
                config.issuerUrl,
                ServiceConfigCallback(continuation, this, flow, marketingOptIn, loginHint, activity, reference)
            )
        }
    }

    /**
     * True only when a stored ID token has a non-blank account_delete_requested_at claim. No
     * token, a missing claim or a decode error all give false.
     */
    fun isAccountDeleted(): Boolean {
        try {
            val idToken = authStateManager?.current?.idToken
            if (idToken != null) {
                val jwt = JWT(idToken)
                val accountDeleted =
                    jwt.getClaim("account_delete_requested_at").asString().orEmpty()
                return accountDeleted.isNotBlank()
            }
        } catch (e: Exception) {
            ParseUdiHelper.errorHandler?.invoke(e)
        }
        return false
    }

    /**
     * Missing claims become empty strings, so only a token that cannot be decoded reaches the
     * catch and yields ERROR_WHILE_PARSING.
     */
    private fun parseTokens(idToken: String): TokenParseResult {
        try {
            val jwt = JWT(idToken)
            val id = createUserIdentity(idToken, jwt)
            // The same locale claim feeds both udiLocale and the region lookup in
            // createUserMarketing.
            val locale = jwt.getClaim("locale").asString().orEmpty()
            val marketing = createUserMarketing(jwt, locale)
            val udiProfile = UDIProfile(
                identity = id,
                givenName = jwt.getClaim("given_name").asString().orEmpty(),
                familyName = jwt.getClaim("family_name").asString().orEmpty(),
                marketing = marketing,
                udiLocale = locale
            )
            return TokenParseResult(profile = udiProfile)
        } catch (e: Exception) {
            ParseUdiHelper.logger?.invoke(
                "UDI_PARSE_INTEGRATION", e.message ?: "", e
            )
            ParseUdiHelper.errorHandler?.invoke(e)
            return TokenParseResult(
                error = ParseUDIError(
                    errorCode = ErrorCode.ERROR_WHILE_PARSING.errorCode,
                    errorDescription = ErrorMessage(message = e.message ?: "")
                )
            )

        }
    }

    /**
     * Takes the redirect intent that AppAuth delivers after the browser step and reads either a
     * response or an exception from it.
     */
    suspend fun awaitAuthorizationResponse(intent: Intent): TokenParseResult {
        val response = AuthorizationResponse.fromIntent(intent)
        val exception = AuthorizationException.fromIntent(intent)

        // The manager is updated only when the intent carried one of the two, so an unrelated
        // intent leaves the stored state alone.
        if (response != null || exception != null) {
            authStateManager?.updateAfterAuthorization(response, exception)
        }
        return suspendCancellableCoroutine { cont ->
            if (response != null) {
                // Exchanges the code for tokens. The callback runs later, and the coroutine stays
                // suspended until handleTokenResult or resumeWithAuthError resumes it.
                authService.performTokenRequest(response.createTokenExchangeRequest()) { tokenResponse, ex ->
                    authStateManager?.updateAfterTokenResponse(tokenResponse, ex)
                    // Compared with false rather than negated, so a null manager skips this check
                    // and goes on to handleTokenResult.
                    if (authStateManager?.current?.isAuthorized == false) {
                        resumeWithAuthError(ex, cont)
                        return@performTokenRequest
                    }
                    handleTokenResult(tokenResponse?.idToken, cont)
                }
            } else {
                resumeWithAuthError(exception, cont)
            }
        }
    }

    /**
     * A missing ID token becomes TOKEN_FETCH_ERROR with the something_went_wrong string resource.
     * Otherwise the parse result, either a profile or ERROR_WHILE_PARSING, is passed through
     * unchanged.
     */
    private fun handleTokenResult(
        idToken: String?,
        cont: Continuation<TokenParseResult>
    ) {
        if (idToken != null) {
            cont.resume(parseTokens(idToken))
        } else {
            ParseUdiHelper.logger?.invoke(
                "UDI_PARSE_INTEGRATION",
                "unable fetch required tokens to SignIn..please try again..",
                null
            )
            cont.resume(
                TokenParseResult(
                    error =
                    ParseUDIError(
                        errorCode = ErrorCode.TOKEN_FETCH_ERROR.errorCode,
                        errorDescription = ErrorMessage(R.string.something_went_wrong)
                    )
                )
            )
        }
    }

    /**
     * The string from UdiUuidProvider.getUuid() is used as a locale tag. The return inside run
     * leaves getUdiLocale itself, so with the migrated flag enabled the value is ru-RU and no
     * normalizing or matching happens. Otherwise a tag that matchLocale reports as UNSUPPORTED
     * falls back to en-US.
     */
    private fun getUdiLocale(): String = UdiUuidProvider.getUuid().run {
        if (ParseUdiHelper.isMigratedFlagEnabled()) return "ru-RU"
        val udiLocale = normalizeLocale(this)
        if (UDILocaleHelper.UDILocaleMatchType.UNSUPPORTED == UDILocaleHelper.INSTANCE.matchLocale(udiLocale)) {
            "en-US"
        } else {
            udiLocale
        }
    }

    /**
     * Replaces every nb or nn substring with no before the support check. For example, nb-NO and
     * nn-NO both become no-NO.
     */
    private fun normalizeLocale(locale: String): String {
        return locale
            .replace("nb", "no")
            .replace("nn", "no")
    }

    /**
     * Errors from dispose are reported, not thrown, so buildBrowserIntent can go on to create a
     * replacement service.
     */
    fun disposeAuthService() {
        try {
            authService.dispose()
        } catch (e: Throwable) {
            ParseUdiHelper.errorHandler?.invoke(e)
        }
    }

    /**
     * Maps an AppAuth exception to a ParseUDIError that keeps the exception's own code, unlike the
     * fixed ErrorCode values used elsewhere in this class.
     */
    private fun resumeWithAuthError(ex: AuthorizationException?, continuation: Continuation<TokenParseResult>) {
        ex?.let { ex1 ->
            ex1.errorDescription?.let { ParseUdiHelper.logger?.invoke("UDI_PARSE_INTEGRATION", it, ex1) }
            ParseUdiHelper.errorHandler?.invoke(ex1)
            val message = ex1.message ?: ""
            continuation.resume(
                TokenParseResult(
                    error = ParseUDIError(
                        errorCode = ex1.code,
                        errorDescription = ErrorMessage(message = message)
                    )
                )
            )
        }
    }

    /**
     * Exposes the shared manager, which may be null.
     */
    internal fun getAuthStateManager(): AuthStateManager? = authStateManager

    internal fun getUserUuid(): String {
        return try {
            // Returns "" when there is no ID token, when parsing fails, or when the subject claim
            // is missing; it never throws.
            authStateManager?.current?.idToken?.let { idToken ->
                val parseResult = parseTokens(idToken)
                parseResult.run {
                    if (error == null) {
                        profile?.identity?.udiUuid() ?: ""
                    } else ""
                }
            } ?: ""
        } catch (e: Throwable) {
            ParseUdiHelper.errorHandler?.invoke(e)
            ""
        }
    }

    /**
     * Builds an authorization-code request to config.redirectUri with the default scope list and
     * the flow's prompt, leaving off a blank loginHint. It returns the builder rather than a built
     * request, so buildBrowserIntent can build it again after swapping services.
     */
    private fun createAuthorizationRequest(
        serviceConfig: AuthorizationServiceConfiguration,
        flow: ParseUDIFlow,
        marketingOptIn: Boolean?,
        loginHint: String,
    ): AuthorizationRequest.Builder {
        return AuthorizationRequest.Builder(
            serviceConfig,
            config.clientId,
            ResponseTypeValues.CODE,
            config.redirectUri
        )
        .setScopes(ScopeList.DEFAULT)
        .setPrompt(flow.prompt)
        .setAdditionalParameters(buildAuthParameters(flow, marketingOptIn)).also { builder ->
            if (loginHint.isNotBlank()) { builder.setLoginHint(loginHint) }
        }
    }

    /**
     * Keeps the full raw token in UserIdentity alongside the subject and email claims. Both claims
     * are empty strings when absent.
     */
    private fun createUserIdentity(token: String, jwt: JWT): UserIdentity {
        val id = jwt.subject.orEmpty()
        val email = jwt.getClaim("email").asString().orEmpty()
        return UserIdentity(token, id, email)
    }

    /**
     * Both consent claims are read as strings, so a missing claim gives an empty string. The
     * region comes from ParseUdiHelper.getLocaleRegion applied to the locale claim.
     */
    fun createUserMarketing(jwt: JWT, locale: String): MarketingConsent {
        val locGet = ParseUdiHelper.getLocaleRegion(locale)

        val optedIn = jwt.getClaim("consent_email_marketing.opted_in").asString().orEmpty()
        val optedInUpdatedAt = jwt.getClaim("consent_email_marketing.updated_at").asString().orEmpty()

        return MarketingConsent(optedIn, optedInUpdatedAt, locGet)
    }

    /**
     * Combines the value from UdiUuidProvider.getUuid() with the given marketing country through
     * UDICountryLocales.findLocale.
     */
    fun getUdiCountry(marketingCountry: String): String {
        val uuid = UdiUuidProvider.getUuid()
        return UDILocaleHelper.UDICountryLocales.findLocale(uuid, marketingCountry)
    }

    /**
     * Launches on this scope and gets tokens through refreshTokens without forcing a refresh. With
     * a usable access token, it sends a profile update to the userinfo endpoint from the stored
     * discovery document.
     */
    fun updateNameToUdi() {
        launch {
            val authStateAction = AuthState.AuthStateAction { accessToken, idToken, ex ->
                run {
                    // An empty access token with no exception does nothing, and an exception is
                    // only reported.
                    if (ex == null && !accessToken.isNullOrEmpty()) {
                        val uuid = UdiUuidProvider.getUuid()
                        // tokenFetchUrl is null when the state has no discovery document, and it
                        // is passed on as is.
                        val tokenFetchUrl =
                            authStateManager?.current?.authorizationServiceConfiguration?.discoveryDoc?.userinfoEndpoint
                        CustomerIdentityServiceUsers.setUserProfile(
                            locale = uuid,
                            accessToken = accessToken,
                            uri = tokenFetchUrl
                        )

                    } else if (ex != null) {
                        ParseUdiHelper.errorHandler?.invoke(ex)
                    }
                }
            }
            refreshTokens(authStateAction)
        }
    }

}
