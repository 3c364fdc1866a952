/*
 * Connects a UDI sign-in to a Parse user through Kotlin coroutines. A caller suspends in
 * loginWithUdiCoroutine or linkUdiAccount. The Parse background task then ends in
 * LoginContinuation or LinkAccountContinuation, and after a successful link
 * LinkAccountContinuation chains into the same login. On success the code copies consent, CRM and
 * name data onto the user, then runs a chain of saveInBackground callbacks that ends by resuming
 * the suspended continuation with a ParseUDIResult. Providers injected through setHelperFunctions
 * supply language, region, locale, logging and error reporting, so setHelperFunctions must run
 * before any consent data is written.
 */
package com.philips.dpudicomponent

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import com.parse.ParseException
import com.parse.ParseUser
import bolts.Continuation
import bolts.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import net.openid.appauth.AuthorizationException
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import unnamed.AuthUrls
import unnamed.ConsentInfo
import unnamed.CrmKeys
import unnamed.DateFormats
import unnamed.ErrorMessage
import unnamed.ParseKeys
import unnamed.ParseUdiHelperFunctions
import unnamed.UdiUserInfo
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Helper class that manages Parse userLogin and signup integration with UDI.
 */
object ParseUdiHelper {

    //<editor-fold desc="HELPER FUNCTIONS">
    var languageProvider: (() -> String?)? = null
    var regionProvider: (() -> String?)? = null
    /**
     * Unlike the nullable providers, reading this before setHelperFunctions throws; setCrmInfo
     * catches that, so the locale is not written.
     */
    private lateinit var getLocaleFromResConfig: () -> String
    var migratedProvider: (() -> Boolean)? = null
    var errorHandler: ((Throwable) -> Unit)? = null
    var logger: ((String, String, Throwable?) -> Unit)? = null
    /**
     * Kept private so only setHelperFunctions can replace it; launchCustomTab reads it to choose
     * the privacy page over the login page.
     */
    private var customTabsSupportedProvider: (() -> Boolean)? = null
    var localeProvider: (() -> String)? = null

    /**
     * External helper function allowing for dependency injection by the implementing product.
     */
    fun setHelperFunctions(parseUdiHelperFunctions: ParseUdiHelperFunctions) {
        // Every field is replaced on each call, so a later call overrides all providers at once.
        languageProvider = parseUdiHelperFunctions.languageProvider()
        regionProvider = parseUdiHelperFunctions.regionProvider()
        getLocaleFromResConfig = parseUdiHelperFunctions.resLocaleProvider()
        migratedProvider = parseUdiHelperFunctions.migratedProvider()
        errorHandler = parseUdiHelperFunctions.errorHandler()
        logger = parseUdiHelperFunctions.logger()
        customTabsSupportedProvider = parseUdiHelperFunctions.customTabsSupportedProvider()
        localeProvider = parseUdiHelperFunctions.localeProvider()
    }
    //</editor-fold>

    private fun getUdiUuid(udiUserInfo: UdiUserInfo): String {
        // Returns "" both when the account or its uuid is null and when reading them throws, so
        // callers can always pass the result into a ParseUDIError.
        return try {
            udiUserInfo.account()?.udiUuid() ?: ""
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Auth data handed to Parse under the "udi" provider for both login and linking; unlike the
     * id, the token is read without a guard, so a failure there reaches the caller.
     */
    private fun buildUserInfoMap(udiUserInfo: UdiUserInfo): MutableMap<String, String> =
        mutableMapOf(
            "token" to udiUserInfo.account().token(),
            "id" to getUdiUuid(udiUserInfo),
        )

    /**
     * Takes the part after the first separator, preferring "-": "en-US" and "en_US" both give
     * "US", and "zh-Hant-TW" gives "Hant". A locale with no separator, such as "en", fails at
     * index 1 and returns "".
     */
    fun getLocaleRegion(udiLocale: String): String {
        var returnVal = ""
        try {
            returnVal = if (udiLocale.contains("-")) {
                val splitLocale = udiLocale.split("-")
                splitLocale[1]
            } else {
                val splitLocale = udiLocale.split("_")
                splitLocale[1]
            }
        } catch (e: Throwable) {
        }
        return returnVal
    }

    fun getCustomTabsSupportedProvider(): (() -> Boolean)? {
        return customTabsSupportedProvider
    }

    /**
     * True when at least one browser that opens http links also offers the custom-tabs service.
     * Errors go to errorHandler, and the result then covers only the browsers checked before the
     * failure.
     */
    fun isCustomTabsSupported(context: Context): Boolean {
        val resultList = ArrayList<ResolveInfo>()
        try {
            val pm: PackageManager = context.packageManager
            // A bare http URI is enough to match every browsable activity that handles web links.
            val uriForCustomTab = Uri.fromParts("http", "", null)
            val actvIntent =
                Intent().setAction(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                    .setData(uriForCustomTab)
            val resolveIntent = pm.queryIntentActivities(actvIntent, 0)
            for (resolveInfo in resolveIntent) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(resolveInfo.activityInfo.packageName)
                if (pm.resolveService(serviceIntent, 0) != null) {
                    resultList.add(resolveInfo)
                }
            }
        } catch (e: Throwable) {
            errorHandler?.invoke(e)
        }
        return resultList.isNotEmpty()
    }

    /**
     * Reads the flag that processUdiResponse sets; false when nobody is signed in to Parse.
     */
    fun isUdiMigrated(): Boolean {
        return if (ParseUser.getCurrentUser() != null) {
            ParseUser.getCurrentUser().getBoolean("udiMigrated")
        } else {
            false
        }
    }

    /**
     * False when no provider was injected.
     */
    fun isMigratedFlagEnabled(): Boolean = migratedProvider?.invoke() ?: false

    /**
     * Launches the UDI page in a custom tab.
     * @return true if custom tabs are supported.
     */
    fun launchCustomTab(activity: FragmentActivity): Boolean {
        // Returns false without launching anything when no custom-tabs browser exists, leaving the
        // caller to pick another path.
        if (isCustomTabsSupported(activity)) {
            val customTabIntent = CustomTabsIntent.Builder().build()

            // True from the provider opens the privacy URI; false or no provider opens the login
            // URI.
            if (customTabsSupportedProvider != null && customTabsSupportedProvider!!.invoke()) {
                customTabIntent.launchUrl(activity, AuthUrls.INSTANCE.getPrivacyUri())
            } else {
                customTabIntent.launchUrl(activity, AuthUrls.LOGIN_URI)
            }
            return true
        }
        return false
    }

    /**
     * Starts the Parse login with the UDI auth data; the outcome arrives only through
     * LoginContinuation, which resumes the given continuation.
     */
    private fun loginWithUdi(
        udiUserInfo: UdiUserInfo,
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        launcher: UDILauncher
    ) {
        val backgroundTask = ParseUser.logInWithInBackground(
            "udi",
            buildUserInfoMap(udiUserInfo)
        )
        backgroundTask.continueWith(
            LoginContinuation(
                backgroundTask,
                continuation,
                flow,
                udiUserInfo,
                launcher
            )
        )
    }

    suspend fun loginWithUdiCoroutine(
        udiUserInfo: UdiUserInfo,
        launcher: UDILauncher,
        flow: ParseUDIFlow
    ): ParseUDIResult {
        // Suspends until an error or save callback resumes the continuation; this entry does not
        // set loginInProgress, though LoginContinuation clears it.
        return suspendCancellableCoroutine { continuation ->
            loginWithUdi(udiUserInfo, continuation, flow, launcher)
        }
    }

    /**
     * Bolts callback for the login task; it carries everything the result handlers need because
     * the callback itself receives only the task.
     */
    class LoginContinuation(
        val task: Task<ParseUser>,
        val continuation: CancellableContinuation<ParseUDIResult>,
        val flow: ParseUDIFlow,
        val udiUserInfo: UdiUserInfo,
        val launcher: UDILauncher
    ) : Continuation<ParseUser, Void?> {

        override fun then(task: Task<ParseUser>): Void? {
            // A cancelled or faulted task resumes with INVALID_LOGIN_OR_SIGNUP and the Parse error
            // text, or "" when there is none.
            if (task.isCancelled || task.isFaulted) {
                loginInProgress = false
                this.task.error?.let { errorHandler?.invoke(it) }
                continuation.resume(
                    ParseUDIResult.ofError(
                        flow,
                        ParseUDIError(
                            ErrorCode.INVALID_LOGIN_OR_SIGNUP.errorCode, errorDescription = ErrorMessage(
                                message = task.error?.message ?: ""
                            ),
                            udiUuid = getUdiUuid(udiUserInfo)
                        )
                    )
                )
                return null
            }

            // The task succeeded here, so result is the signed-in user.
            val user = task.result

            // MIGRATION, the flow linkUdiAccount uses, pushes the name to UDI and syncs by locale;
            // every other flow takes the consent comparison path.
            if (flow == ParseUDIFlow.MIGRATION) {
                processMigrationResult(user, udiUserInfo, continuation, launcher)
            } else {
                processLoginResult(user, udiUserInfo, launcher, continuation, flow)
            }
            // Cleared as soon as the handlers return, which happens once their background saves
            // are queued, not when those saves finish.
            loginInProgress = false
            return null
        }

    }

    suspend fun linkUdiAccount(udiUserInfo: UdiUserInfo, launcher: UDILauncher): ParseUDIResult =
        suspendCancellableCoroutine { continuation ->
            val flow = ParseUDIFlow.MIGRATION
            // Only one link or login runs at a time; a call made while one runs ends at once with
            // an error. The flag set here is cleared by LinkAccountContinuation on failure, or by
            // LoginContinuation once the chained login has finished.
            if (!loginInProgress) {
                loginInProgress = true
                // Links UDI to the user already signed in to Parse; on success
                // LinkAccountContinuation logs in with the same auth data in the MIGRATION flow.
                ParseUser.getCurrentUser()
                    .linkWithInBackground("udi", buildUserInfoMap(udiUserInfo))
                    .continueWith(
                        LinkAccountContinuation(
                            continuation,
                            flow,
                            udiUserInfo,
                            launcher
                        )
                    )
            } else {
                // Busy case: resumes at once with the generic message and the UDI uuid, and makes
                // no Parse call.
                continuation.resume(
                    ParseUDIResult.ofError(
                        flow,
                        ParseUDIError(
                            ErrorCode.INVALID_LOGIN_OR_SIGNUP.errorCode,
                            errorDescription = ErrorMessage(R.string.something_went_wrong),
                            udiUuid = getUdiUuid(udiUserInfo)
                        )
                    )
                )
            }

        }

    /**
     * Parses strictly with the given Joda pattern; a mismatch throws, which parseConsentDate
     * relies on to try its fallback pattern.
     */
    fun parseDateTime2(format: String, dateStr: String): DateTime {
        val isoFmt: DateTimeFormatter = DateTimeFormat.forPattern(format)
        return isoFmt.parseDateTime(dateStr)
    }

    private fun processLoginResult(
        user: ParseUser,
        udiUserInfo: UdiUserInfo,
        launcher: UDILauncher,
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow
    ) {
        // Consent and CRM fields are put on the user first, so the saves started by
        // processUdiResponse write them too.
        resolveConsentState(user, udiUserInfo, launcher)
        processUdiResponse(user, udiUserInfo, continuation, flow)
    }

    /**
     * Handles the link task; on success it hands over to loginWithUdi, so LoginContinuation ends
     * up resuming the same continuation.
     */
    class LinkAccountContinuation(
        private val continuation: CancellableContinuation<ParseUDIResult>,
        private val flow: ParseUDIFlow,
        private val udiUserInfo: UdiUserInfo,
        private val launcher: UDILauncher
    ) : Continuation<Void, Unit?> {
        override fun then(task: Task<Void>): Unit? {
            if (task.isCancelled || task.isFaulted) {
                // Non-Parse errors are wrapped with INVALID_LOGIN_OR_SIGNUP so error.code always
                // has a value for the result.
                val error = task.error as? ParseException
                    ?: ParseException(ErrorCode.INVALID_LOGIN_OR_SIGNUP.errorCode, task.error?.message ?: "")
                loginInProgress = false
                val message = ErrorMessage(R.string.something_went_wrong)
                // Swaps in a specific message for AUTH_ALREADY_USED and EMAIL_ALREADY_TAKEN; any
                // other code keeps the generic text.
                applyEmailErrorMessage(error, message)
                continuation.resume(
                    ParseUDIResult.ofError(
                        flow,
                        ParseUDIError(
                            error.code,
                            errorDescription = message,
                            udiUuid = getUdiUuid(udiUserInfo)
                        )
                    )
                )
                return null
            }
            loginWithUdi(
                udiUserInfo = udiUserInfo,
                continuation = continuation,
                flow = flow,
                launcher = launcher
            )
            // The flag stays set here; LoginContinuation clears it once the chained login ends.
            return Unit
        }
    }

    private fun processMigrationResult(
        user: ParseUser,
        udiUserInfo: UdiUserInfo,
        continuation: CancellableContinuation<ParseUDIResult>,
        launcher: UDILauncher
    ) {
        // Pushes the name to UDI through the launcher's connector before the CRM sync; without a
        // launcher or connector nothing happens.
        dismissUdiScreen(launcher)
        syncUserInfo(user, udiUserInfo, launcher)
        processUdiResponse(user, udiUserInfo, continuation, ParseUDIFlow.MIGRATION)
    }

    /**
     * Marks the user migrated, then picks a save chain by whether Parse created the user and by
     * flow; each chain ends by resuming the continuation.
     */
    fun processUdiResponse(
        user: ParseUser,
        udiUserInfo: UdiUserInfo,
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow
    ) {
        logger?.invoke(
            "UDI_PARSE_INTEGRATION",
            "parseUdi " +
                    "${flow.prompt} " + flow.name + "  marketintOptInResponse "
                    + "${udiUserInfo.consent().consentDate()}  " + "${udiUserInfo.consent().marketingOptIn()}",
            null
        )

        val uudiUuid = getUdiUuid(udiUserInfo)
        // Put before any branch so that every save chain below persists it.
        user.put("udiMigrated", true)
        if (user.isNew) {
            //Save other user's info into their profile.
            user.put(
                ParseKeys.KEY_FIRST_NAME,
                udiUserInfo.firstName()
            )
            user.put(
                ParseKeys.KEY_LAST_NAME,
                udiUserInfo.lastName()
            )
            // New users: MIGRATION always sets the email after a first save, whether that save
            // succeeded or not; login-type flows overwrite the email; an unknown flow resumes with
            // UNKNOWN_FLOW and saves nothing.
            when (flow) {
                ParseUDIFlow.MIGRATION -> saveEmailForUser(user, udiUserInfo, continuation, flow, isNew = true)
                ParseUDIFlow.LOGIN, ParseUDIFlow.SIGN_UP, ParseUDIFlow.MIGRATED_BUT_LEGACY_LOGIN -> saveUserInfo(user, udiUserInfo, continuation, flow)
                else -> continuation.resume(
                    ParseUDIResult.ofError(
                        flow,
                        ParseUDIError(
                            ErrorCode.UNKNOWN_FLOW.errorCode,
                            errorDescription = ErrorMessage(R.string.something_went_wrong),
                            udiUuid = uudiUuid
                        )
                    )
                )
            }
        } else {
            // Existing users: MIGRATION fills the email only when it is blank, and other flows
            // save once and report success whatever the save result.
            if (flow == ParseUDIFlow.MIGRATION) {
                saveEmailForUser(user, udiUserInfo, continuation, flow)
            } else {
                user.saveInBackground {
                    handleSaveCompleted(continuation, flow, it)
                }
            }
        }
    }

    //<editor-fold desc="NON SUSPEND HELPER FUNCTION">
    private fun dismissUdiScreen(launcher: UDILauncher?) {
        launcher?.udiConnector?.updateNameToUdi()
    }

    /**
     * Copies consent and locale data onto the user, and any exception stops the remaining puts and
     * goes to errorHandler. With save false, the default, the values wait for the save made in
     * processUdiResponse.
     */
    private fun setCrmInfo(currentUser: ParseUser, udiUserInfo: UdiUserInfo, save: Boolean = false) {
        try {
            val tk = udiUserInfo.consent()
            // Matches "true" ignoring case: "TRUE" gives true, and anything else, "yes" included,
            // gives false.
            val marketingOptInBool = tk.marketingOptIn().lowercase(Locale.getDefault()).toBoolean()
            logger?.invoke(
                "UDI_PARSE_INTEGRATION",
                "SetCrmInfo called state $marketingOptInBool",
                null
            )
            currentUser.put(
                CrmKeys.marketingOptIn,
                marketingOptInBool
            )

            // Consent Date sync to Parse
            saveConsentTimestamp(tk, currentUser)

            currentUser.put(
                CrmKeys.language,
                languageProvider?.invoke() ?: ""
            )
            currentUser.put(
                CrmKeys.region,
                regionProvider?.invoke() ?: ""
            )
            currentUser.put(
                CrmKeys.locale,
                getLocaleFromResConfig()
            )
            if (save) {
                currentUser.saveInBackground()
            }
        } catch (e: Throwable) {
            errorHandler?.invoke(e)
        }
    }

    private fun syncUserInfo(
        user: ParseUser,
        udiUserInfo: UdiUserInfo,
        launcher: UDILauncher?
    ) {
        // Preferred locales take the UDI consent as it is; other locales go through the opt-in
        // comparison in alignMarketingConsent.
        if (UDILocaleHelper.INSTANCE.isPreferredLocale(udiUserInfo.locale()))
            setCrmInfo(user, udiUserInfo)
        else
            alignMarketingConsent(
                udiUserInfo = udiUserInfo,
                launcher = launcher,
                user
            )
    }

    /**
     * An unparseable date is reported and replaced by the start of today, so consentDate is always
     * written.
     */
    private fun saveConsentTimestamp(tk: ConsentInfo, user: ParseUser) {
        try {
            val jodaTime = parseConsentDate(tk)
            user.put(CrmKeys.consentDate, jodaTime.toDate())
        } catch (e: Throwable) {
            errorHandler?.invoke(e)
            user.put(
                CrmKeys.consentDate,
                DateTime.now().withTimeAtStartOfDay().toDate()
            )
        }
    }

    /**
     * Changes the given message in place; any other code leaves it unchanged.
     */
    private fun applyEmailErrorMessage(e: ParseException, message: ErrorMessage) {
        when (e.code) {
            ErrorCode.AUTH_ALREADY_USED.errorCode ->
                message.setMessageRes(R.string.auth_already_used_error_message)
            ErrorCode.EMAIL_ALREADY_TAKEN.errorCode -> message.setMessageRes(R.string.email_username_already_used_error_message)
        }
    }

    /**
     * Only a user whose Parse opt-in is already true gets compared with UDI; otherwise the UDI
     * values are copied over.
     */
    private fun resolveConsentState(
        user: ParseUser,
        udiUserInfo: UdiUserInfo,
        launcher: UDILauncher?
    ) {
        if (user.has(CrmKeys.marketingOptIn) &&
            user.getBoolean(CrmKeys.marketingOptIn)
        )
            alignMarketingConsent(
                udiUserInfo = udiUserInfo,
                launcher = launcher,
                user
            )
        else
            setCrmInfo(user, udiUserInfo)
    }

    private fun alignMarketingConsent(
        udiUserInfo: UdiUserInfo,
        launcher: UDILauncher?,
        user: ParseUser
    ) {
        if (user.has(CrmKeys.marketingOptIn) &&
            user.getBoolean(CrmKeys.marketingOptIn)
        ) {
            // Parse opt-in true but UDI not exactly "true" (case-sensitive, so "TRUE" lands here):
            // a fresh token is requested and the opt-in is sent to the remote service through the
            // launcher.
            if (user.getBoolean(CrmKeys.marketingOptIn) && "true" != udiUserInfo.consent().marketingOptIn()) {
                launcher?.performActionOnFreshToken { accessToken, token, errorFromCallback ->
                    onMarketingAuthResult(launcher, user, accessToken, token, errorFromCallback)
                }
            } else if (user.getBoolean(CrmKeys.marketingOptIn)
                && udiUserInfo.consent().marketingOptIn() == "true"
            ) {
                // Both sides opted in, so only the consent date is moved, and only forward.
                try {
                    val jodaTime = parseConsentDate(udiUserInfo.consent())
                    updateConsentDate(user, jodaTime)
                } catch (e: Throwable) {
                    errorHandler?.invoke(e)
                }
            } else {
                logger?.invoke(
                    "UDI_PARSE_INTEGRATION",
                    "ParseUdiHelper alignMarketingConsentOnParseAndUDI marketing optin in Invalid state",
                    null
                )
            }
        } else {
            // No Parse opt-in: the UDI values are copied here without a save.
            try {
                setCrmInfo(user, udiUserInfo)
            } catch (e: Throwable) {
                errorHandler?.invoke(e)
            }
        }
    }

    /**
     * Resumes success when e is null and the exception result otherwise; handleEmailSaveResult
     * passes the original email error, so a recovered email failure still reports that error.
     */
    private fun failLogin(
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        e: ParseException?
    ) {
        if (e == null) {
            continuation.resume(
                ParseUDIResult.ofSuccess(
                    flow
                )
            )
        } else {
            continuation.resume(
                ParseUDIResult.ofException(
                    flow,
                    e
                )
            )
        }
    }

    /**
     * Tries the primary pattern, reports its failure, then tries the fallback; if that also fails,
     * the exception reaches the caller, which catches it.
     */
    private fun parseConsentDate(tk: ConsentInfo): DateTime {
        val consentDate = tk.consentDate()
        return try {
            parseDateTime2(
                DateFormats.primaryPattern(),
                consentDate
            )
        } catch (t: Throwable) {
            errorHandler?.invoke(t)
            parseDateTime2(
                DateFormats.fallbackPattern(),
                consentDate
            )
        }
    }

    private fun onMarketingAuthResult(
        launcher: UDILauncher,
        currentUser: ParseUser,
        accessToken: String?,
        tokenType: String?,
        errorFromCallback: AuthorizationException?
    ) {
        // Stops here only when the error could be handed to the error handler.
        if (errorFromCallback != null) {
            errorHandler?.invoke(errorFromCallback)?.let { return }
        }
        // Logs only whether a token arrived, never the token itself.
        logger?.invoke(
            "UDI_PARSE_INTEGRATION",
            "accessToken received ${accessToken != null}",
            null
        )
        // With a null or blank token nothing is sent and no error is raised.
        if (!accessToken.isNullOrBlank()) {
            logger?.invoke(
                "UDI_PARSE_INTEGRATION",
                "making marketrinOptin with token",
                null
            )
            // Uses the language that setCrmInfo stored on the user, or "" when it is absent.
            launcher.makeMarketingOptInRemoteCall(
                accessToken,
                currentUser.getString(CrmKeys.language)
                    ?: ""
            )
        }
    }

    /**
     * Returns "" when the account or email cannot be read, so the stored email can end up blank.
     */
    fun getLowercaseEmail(udiUserInfo: UdiUserInfo): String {
        return try {
            udiUserInfo.account().email().lowercase(Locale.getDefault())
        } catch (e: Exception) {
            ""
        }
    }
    //</editor-fold>

    private fun handleEmailSaveError(
        e: ParseException,
        currentUser: ParseUser,
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        udiUuid: String
    ) {
        // Falls back to an empty email when saving the email failed.
        logger?.invoke(
            "UDI_PARSE_INTEGRATION",
            "Unable to save email",
            e
        )
        // Reports the first error, then clears the email so the user can still be saved.
        errorHandler?.invoke(Exception("Unable to save email setting to empty email", e))
        currentUser.email = ""
        currentUser.saveInBackground {
            handleEmailSaveResult(continuation, flow, e, udiUuid, it)
        }
    }

    /**
     * Replaces consentDate only with a strictly later date, and saveEventually queues the write
     * even while offline. Joda reads a null date as now, so a missing consentDate is compared with
     * the current time.
     */
    private fun updateConsentDate(user: ParseUser, jodaTimeNew: DateTime) {
        val jodaTimeOld = DateTime(user.getDate(CrmKeys.consentDate))
        if (jodaTimeNew.isAfter(jodaTimeOld)) {
            user.put(CrmKeys.consentDate, jodaTimeNew.toDate())
            user.saveEventually { ignoreSaveError(it) }
        }
    }

    /**
     * Discards the saveEventually error.
     */
    private fun ignoreSaveError(e: ParseException?) {
    }

    private fun handleEmailSaveResult(
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        e: ParseException?,
        udiUuid: String,
        saveError: ParseException?
    ) {
        // The empty-email save succeeded, so the original error goes through failLogin; if that
        // save also failed, the second error is reported instead.
        if (saveError == null) {
            failLogin(continuation, flow, e)
        } else {
            continuation.resume(
                ParseUDIResult.ofError(
                    flow,
                    ParseUDIError(
                        saveError.code,
                        errorDescription = ErrorMessage(message = saveError.message ?: ""),
                        udiUuid = udiUuid
                    )
                )
            )
        }
    }

    /**
     * it is the error from saving the email; success resumes, failure moves to the empty-email
     * fallback.
     */
    private fun handleEmailSaved(currentUser: ParseUser, continuation: CancellableContinuation<ParseUDIResult>, flow: ParseUDIFlow, udiUserInfo: UdiUserInfo, it: ParseException?) {
        if (it != null)
            handleEmailSaveError(it, currentUser, continuation, flow, getUdiUuid(udiUserInfo))
        else
            continuation.resume(ParseUDIResult.ofSuccess(flow))
    }

    /**
     * Shared by every call on the singleton; linkUdiAccount sets it and both continuations clear
     * it.
     */
    private var loginInProgress = false

    /**
     * Always resumes success; the save error is not looked at.
     */
    private fun handleSaveCompleted(
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        @Suppress("UNUSED_PARAMETER") e: ParseException?
    ) {
        continuation.resume(ParseUDIResult.ofSuccess(flow))
    }

    /**
     * The first save's error e is not checked, and the email save runs either way; an existing
     * user keeps a non-blank email.
     */
    private fun handleUserSaved(
        isNew: Boolean,
        currentUser: ParseUser,
        udiUserInfo: UdiUserInfo,
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        e: ParseException?
    ) {
        // Setting the email to lowercase value.
        if (isNew || currentUser.email.isNullOrBlank()) {
            currentUser.email = getLowercaseEmail(udiUserInfo)
        }
        currentUser.saveInBackground {
            handleEmailSaved(currentUser, continuation, flow, udiUserInfo, it)
        }
    }

    /**
     * First save of the MIGRATION chain; the email is set afterwards in handleUserSaved.
     */
    private fun saveEmailForUser(
        user: ParseUser,
        udiUserInfo: UdiUserInfo,
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        isNew: Boolean = false
    ) {
        user.saveInBackground { handleUserSaved(isNew, user, udiUserInfo, continuation, flow, it) }
    }

    private fun saveUserInfo(
        user: ParseUser,
        udiUserInfo: UdiUserInfo,
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow
    ) {
        // Same two-step pattern for login-type flows, except that afterSaveUserInfo overwrites the
        // email even when one is set.
        user.saveInBackground { afterSaveUserInfo(udiUserInfo, user, continuation, flow, it) }
    }

    private fun afterSaveUserInfo(
        udiUserInfo: UdiUserInfo,
        currentUser:ParseUser,
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        e: ParseException?
    ) {
        // The first save's error e is not checked here either.
        val uuiUuid = getUdiUuid(udiUserInfo)
        // Setting the email to lowercase value.
        currentUser.email = getLowercaseEmail(udiUserInfo)
        currentUser.saveInBackground {
            completeEmailSave(continuation, flow, uuiUuid, it)
        }
    }

    private fun completeEmailSave(
        continuation: CancellableContinuation<ParseUDIResult>,
        flow: ParseUDIFlow,
        uuiUuid: String,
        e: ParseException?
    ) {
        if (e == null) {
            continuation.resume(
                ParseUDIResult.ofSuccess(
                    flow
                )
            )
        } else {
            // Only EMAIL_ALREADY_TAKEN gets a resource message; other errors carry the Parse text,
            // or "" when it has none.
            if (e.code == ErrorCode.EMAIL_ALREADY_TAKEN.errorCode) {
                val message = ErrorMessage(message = e.message ?: "")
                applyEmailErrorMessage(e, message)
                continuation.resume(
                    ParseUDIResult.ofError(
                        flow,
                        ParseUDIError(
                            e.code,
                            errorDescription = message,
                            udiUuid = uuiUuid
                        )
                    )
                )
            } else {
                continuation.resume(
                    ParseUDIResult.ofError(
                        flow, ParseUDIError(
                            e.code, errorDescription = ErrorMessage(message = e.message ?: ""), udiUuid = uuiUuid
                        )
                    ))
            }
        }
    }

}
