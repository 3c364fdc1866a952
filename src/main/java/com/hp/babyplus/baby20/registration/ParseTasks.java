/*
 * Handles sign-in and account sync against a Parse backend: email, Facebook and Google logins,
 * sign-up, password reset, refreshing the current user, and writing profile, version and consent
 * fields back to it. Successful logins lead to completeLogin or downloadDatabaseForUser, which
 * fetch AWS credentials before downloading databases, and each outcome is reported through a
 * LoginCallback. The Facebook flow keeps state between calls. registerFacebookCallbacks must run
 * first to create callbackManager. loginWithFacebook then stores pendingLoginRequest, which the
 * registered callbacks and loginParseWithFacebook read later. refreshUser fetches the user, and
 * handleUserRefresh then shows account-deletion or consent screens, or starts a database upload or
 * download that posts AwsEvent objects through rxEventing. Errors passed to handleParseError, or
 * saved by saveUserFields without a callback, go through isInvalidSessionError, which logs the
 * user out on an invalid session.
 */
package com.hp.babyplus.baby20.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.LoggingBehavior;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.hp.babyplus.baby20.login.BaseLoginPresenter;
import com.hp.babyplus.baby20.navigation.BaseActivity;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.events.AwsEvent;
import com.hp.babyplus.events.DBConfig;
import com.hp.babyplus.events.ForceUpdateEvent;
import com.hp.babyplus.events.InvalidTokenEvent;
import com.hp.babyplus.utils.FileTasks;
import com.hp.config.DPRemoteConfig;
import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;
import com.parse.facebook.ParseFacebookUtils;
import com.philips.dbcomponent.MgmtDatabaseManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.AwsCredentials;
import unnamed.BabyProfile;
import unnamed.BabyDataRepository;
import unnamed.BabyInfo;
import unnamed.BabyPlusLogger;
import com.facebook.CallbackManager;
import unnamed.CloudConsentFragment;
import unnamed.CrashlyticsKt;
import unnamed.DataCenterHolder;
import unnamed.DataCenterService;
import unnamed.DeleteAccountFragment;
import unnamed.Event;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import unnamed.IntentResult;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import unnamed.PasswordValidator;
import unnamed.PrivacyNoticeEvent;
import unnamed.RxEventing;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScreenNavigator;
import kotlin.Unit;

public final class ParseTasks {
    public static final Companion Companion = new Companion();
    /**
     * screenNavigator through awsCredentials are not set by the constructor; they must be assigned
     * before any method that reads them through their getters runs, or those calls hit a null
     * reference.
     */
    public ScreenNavigator screenNavigator;
    public ApplicationUtils applicationUtils;
    public MgmtDatabaseManager mgmtDatabaseManager;
    public BabyDataRepository babyRoomDatabaseManager;
    public AwsCredentials awsCredentials;
    /**
     * Set while a refreshUser fetch is in flight so that repeated refresh calls are ignored. It is
     * cleared first thing in the fetch callback, and a logout request bypasses it.
     */
    public boolean isRefreshing;
    /**
     * Created by registerFacebookCallbacks; while it is null, loginWithFacebook stores the request
     * but never starts the Facebook login.
     */
    public CallbackManager callbackManager;
    /**
     * Request of the latest loginWithFacebook call. The Facebook callbacks and
     * loginParseWithFacebook read its callback and download flag later, so a second login started
     * before the first finishes replaces it for both.
     */
    public UserLoginRequest pendingLoginRequest;
    public final ParseConsentTasks parseConsentTasks;
    public final RxEventing rxEventing;
    public final Context context;
    public final AppPreferences babyAppPreference;
    public final FileTasks fileTasks;

    public ParseTasks(ParseConsentTasks parseConsentTasks, RxEventing rxEventing, Context context,
            AppPreferences babyAppPreference, FileTasks fileTasks) {
        this.parseConsentTasks = parseConsentTasks;
        this.rxEventing = rxEventing;
        this.context = context;
        this.babyAppPreference = babyAppPreference;
        this.fileTasks = fileTasks;
    }

    /**
     * Called when Facebook Access Token is retreived to fetch the Facebook Profile
     **/
    public final void requestFacebookProfile(UserLoginRequest userLoginRequest) {
        AccessToken.Companion accessTokens = AccessToken.Companion;
        // Without a current access token nothing is requested and the request's callback is never
        // invoked.
        if (accessTokens.getCurrentAccessToken() != null) {
            FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);

            GraphRequest request = GraphRequest.Companion.newMeRequest(accessTokens.getCurrentAccessToken(),
                    (obj, response) -> {
                        // A missing email falls back to an empty string, which is then saved as
                        // the user's email.
                        String email = obj != null ? obj.optString("email") : null;
                        if (email == null) {
                            email = "";
                        }
                        String fullName = obj != null ? obj.optString("name") : null;
                        // Splitting on single spaces with limit -1 keeps empty pieces, so a first
                        // piece always exists. 'Ann Marie Lee' gives first name 'Ann' and last
                        // name 'Marie', and the third word is dropped; a missing name gives '' for
                        // both.
                        ListIterator<String> iterator =
                                Arrays.asList((fullName == null ? "" : fullName).split(" ", -1)).listIterator();
                        String firstName = iterator.next();
                        String lastName = iterator.hasNext() ? iterator.next() : "";
                        // The new request carries the Facebook email as username and keeps the
                        // original password, callback and download flag; saveUserProfile then
                        // writes these to the current Parse user.
                        UserLoginRequest loginRequest = new UserLoginRequest(
                                email,
                                userLoginRequest.getPassword(),
                                userLoginRequest.getCallback(),
                                userLoginRequest.getShouldDownloadDB()
                        );
                        saveUserProfile(loginRequest, firstName, lastName);
                    });

            Bundle parameters = new Bundle();
            // Fields requested from the Graph API; only email and name are read by the callback
            // above.
            parameters.putString("fields", "id,name,email,gender,picture.width(800).height(800),location");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    public final ApplicationUtils getApplicationUtils() {
        return applicationUtils;
    }

    public final AwsCredentials getAwsCredentials() {
        return awsCredentials;
    }

    public final BabyDataRepository getBabyRoomDatabaseManager() {
        return babyRoomDatabaseManager;
    }

    /**
     * Returns the stored privacy notice date, storing the given date first if none is stored.
     */
    public final String resolveStoredDate(String newDate) {
        // On the first call the stored value is blank, so the given date is saved and returned
        // unchanged; checkPrivacyNotice therefore sees two equal dates and posts no event that
        // time.
        String date = babyAppPreference.getLastPrivacyNoticeDate();
        if (date.trim().isEmpty()) {
            babyAppPreference.setLastPrivacyNoticeDate(newDate);
        } else {
            newDate = date;
        }
        return newDate;
    }

    public final MgmtDatabaseManager getMgmtDatabaseManager() {
        return mgmtDatabaseManager;
    }

    public final ScreenNavigator getScreenNavigator() {
        return screenNavigator;
    }

    public final void updateUserDatabase(ParseUser user) {
        // Records the user in ApplicationUtils before either download starts. When the management
        // database is not available only the user database is downloaded; otherwise both are, with
        // the flag false, whereas downloadDatabaseForUser passes true.
        getApplicationUtils().updateCurrentUser(user);
        if (!getMgmtDatabaseManager().isDatabaseAvailable()) {
            getApplicationUtils().downloadUserDb(user);
        } else {
            getApplicationUtils().downloadUserAndManagementDb(user, false);
        }
    }

    /**
     * Called when Google Sign in results are retreived.
     */
    public final void handleGoogleSignInResult(Intent intent, LoginCallback callback) {
        //Obtain the success result wrapper for the specified signed in user
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);

        // A failed or missing result returns silently and leaves the callback uncalled.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            // The body holds the id token and account id and is passed to Parse's 'google' auth
            // provider.
            Map<String, String> body = new HashMap<>();
            String idToken = account != null ? account.getIdToken() : null;
            body.put("id_token", idToken);
            body.put("id", account.getId());

            ParseUser.logInWithInBackground("google", body).onSuccess(task -> {
                ParseUser parseUser = task.getResult();
                // isNew is read from the logged-in user before becomeInBackground switches the
                // session. It decides below whether the email is written and which callback fires.
                boolean isNew = parseUser.isNew();
                if (task.isCompleted()) {
                    // Makes the returned session the current one, so later calls to
                    // ParseUser.getCurrentUser, such as in saveUserFields, act on this user.
                    ParseUser.becomeInBackground(parseUser.getSessionToken(), (LogInCallback) (user, e) -> {
                        if (e == null) {
                            HashMap<ParseUserFields, Object> map = new HashMap<>();
                            String displayName = account.getDisplayName();
                            // Same split as the Facebook path: 'Ann Marie Lee' stores FIRST_NAME
                            // 'Ann' and LAST_NAME 'Marie'. A single-word or missing display name
                            // puts no LAST_NAME key, so a last name already on the server stays,
                            // and the first name becomes '' when missing.
                            ListIterator<String> fullName = displayName != null
                                    ? Arrays.asList(displayName.split(" ", -1)).listIterator()
                                    : null;
                            String firstName;
                            if (fullName == null || (firstName = fullName.next()) == null) {
                                firstName = "";
                            }
                            if (fullName != null && fullName.hasNext()) {
                                map.put(ParseUserFields.LAST_NAME, fullName.next());
                            }
                            map.put(ParseUserFields.FIRST_NAME, firstName);
                            // Email is written only for new accounts, so an existing user's server
                            // email is not overwritten; String.valueOf turns a null email into the
                            // text 'null'.
                            if (isNew) {
                                map.put(ParseUserFields.EMAIL, String.valueOf(account.getEmail()));
                            }
                            saveGoogleUserFields(map, user, callback, isNew);
                        } else {
                            // A failed session switch is reported as a Fetch-flow error.
                            handleParseError(e, InvalidTokenEvent.ParseFlow.Fetch, callback);
                        }
                    });
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Called when a Parse Error is returned from the Server.
     * If the error code is due to an invalid session token, send an InvalidTokenEvent.
     * Otherwise, the error callback is responded to with the appropriate values.
     */
    public final void handleParseError(ParseException exception, InvalidTokenEvent.ParseFlow parseFlow,
            LoginCallback callback) {
        // An invalid session takes priority. isInvalidSessionError has already logged the user
        // out, the event with id 22 carries the flow, and the callback is not called. Any other
        // error reaches only a non-null callback, so callers that pass null drop it.
        if (isInvalidSessionError(exception)) {
            rxEventing.post(22, new InvalidTokenEvent(parseFlow));
        } else if (callback != null) {
            String localizedMessage = exception.getLocalizedMessage();
            callback.onError(exception.getCode(), localizedMessage == null ? "" : localizedMessage);
        }
    }

    /**
     * Called when a User is retreived from the server.
     *
     * If a Baby Profile list is provided, the list is formatted and stored back to the parse server.
     *
     * If an Aws Event Type is determined, the subsequent Rx event should be sent.
     */
    public final void handleUserRefresh(RefreshUserRequest refreshUserRequest, ParseUser user) {
        // The branches are checked in order, and only the last one touches baby profiles or
        // databases; a logout request always falls through to it. canSyncUser is true only when a
        // current user exists and ApplicationUtils.isAccountFlagged returns true for it, and then
        // a delete-account screen is shown instead of syncing.
        if (!refreshUserRequest.getLogoutRequested() && canSyncUser()) {
            // A UDI login whose account ApplicationUtils reports as deleted gets the UDI deletion
            // screen. Any other flagged account gets the general screen, which is told whether the
            // data-center service reports deletion (false when no service is registered).
            if (babyAppPreference.getLoginType() == AppConstants.getUdiLoginType()
                    && getApplicationUtils().isAccountDeleted(context)) {
                // Show UDI delete account screen
                getScreenNavigator().navigateTo(DeleteAccountFragment.Companion.newUdiDeletionInstance());
            } else {
                DataCenterService dataCenterDependencies = DataCenterHolder.INSTANCE.getDataCenterDependencies();
                getScreenNavigator().navigateTo(DeleteAccountFragment.Companion.newInstance(true,
                        dataCenterDependencies != null ? dataCenterDependencies.isAccountDeleted() : false));
            }
        } else if (!refreshUserRequest.getLogoutRequested() && !isCloudConsentGiven()) {
            // cloud consent was not given, hence showing the cloud consent again
            getScreenNavigator().showFragment(new CloudConsentFragment());
        } else {
            // Profiles are saved before the database step; a null list is skipped inside
            // saveBabyProfileList.
            saveBabyProfileList(refreshUserRequest.getBabyProfileList());
            AwsEvent.EventType eventType = refreshUserRequest.getEventType();
            // With no event type, only the profile save happens.
            if (eventType == null) {
                return;
            }
            // Event types other than UPLOAD and DOWNLOAD are ignored here.
            switch (eventType) {
                case UPLOAD:
                    uploadDatabases(refreshUserRequest, user);
                    break;
                case DOWNLOAD:
                    updateUserDatabase(user);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Uploads Management and User Database after compressing them.
     */
    public final void uploadDatabases(RefreshUserRequest refreshUserRequest, ParseUser user) {
        // Each of the two databases produces at most one event. It is an upload event (id 2)
        // carrying the file, or an UPLOAD_COMPLETED event (id 1) with no file when there is
        // nothing to send. When the file cannot be produced, there is only a Crashlytics log and
        // no event.
        DBConfig userDBConfig = getApplicationUtils().getDbConfig2();
        if (new File(fileTasks.getUserDbPath()).exists()) {
            // User Database exists
            File userDatabase = fileTasks.compressUserDB();
            if (userDatabase != null) {
                // The request's event type is forwarded, defaulting to UPLOAD when the request has
                // none.
                AwsEvent.EventType eventType = refreshUserRequest.getEventType();
                rxEventing.post(2, new AwsEvent(
                        eventType == null ? AwsEvent.EventType.UPLOAD : eventType,
                        user.getObjectId(),
                        userDBConfig,
                        userDatabase
                ));
            } else {
                FirebaseCrashlytics.getInstance().log("Error while compressing User Database for uploading to S3");
            }
        } else {
            rxEventing.post(1, new AwsEvent(
                    AwsEvent.EventType.UPLOAD_COMPLETED, user.getObjectId(), userDBConfig, null
            ));
        }

        // Check Management Module Database
        DBConfig managementDBConfig = getApplicationUtils().getMgmtDbConfig();
        // The management database is sent only when it exists and either a logout is under way or
        // ApplicationUtils says a sync is due. Otherwise an UPLOAD_COMPLETED event is posted so
        // listeners still get a result for it.
        if (getMgmtDatabaseManager().isDatabaseAvailable()
                && (refreshUserRequest.getLogoutRequested()
                || getApplicationUtils().isMgmtSyncDue())) {
            // This file is sent as MgmtDatabaseManager returns it; unlike the user database, no
            // compression step is applied to it here.
            File managementDatabase = MgmtDatabaseManager.Companion.getDatabaseFile(context,
                    MgmtDatabaseManager.Application.Baby);
            if (managementDatabase != null) {
                AwsEvent.EventType eventType = refreshUserRequest.getEventType();
                rxEventing.post(2, new AwsEvent(
                        eventType == null ? AwsEvent.EventType.UPLOAD : eventType,
                        user.getObjectId(),
                        managementDBConfig,
                        managementDatabase
                ));
            } else {
                FirebaseCrashlytics.getInstance()
                        .log("Error while compressing Management Database for uploading to S3");
            }
        } else {
            rxEventing.post(1, new AwsEvent(
                    AwsEvent.EventType.UPLOAD_COMPLETED, user.getObjectId(), managementDBConfig, null
            ));
        }
    }

    /**
     * Checks the current user against the application state; false when there is no user.
     */
    public final boolean canSyncUser() {
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            return getApplicationUtils().isAccountFlagged(user, context);
        }
        return false;
    }

    public final boolean isCloudConsentGiven() {
        return parseConsentTasks.isConsentGiven(ParseConsentTasks.CONSENT_TYPE.CLOUD_STORAGE);
    }

    /**
     * Checks for an invalid session exception and logs it out.
     */
    public final boolean isInvalidSessionError(ParseException exception) {
        // Codes 209 and 251 are the only ones treated as an invalid session; a null exception
        // returns false.
        if (exception != null && (exception.getCode() == 209 || exception.getCode() == 251)) {
            BabyPlusLogger.errorWithDetail("Invalid Session Token", "Parse", "Exception code: " + exception.getCode());
            if (ParseUser.getCurrentUser() != null) {
                if (ParseUser.getCurrentUser().getEmail() != null) {
                    // The email and the invalid-session flag are stored before logOut clears the
                    // current user, so they can still be read afterwards.
                    babyAppPreference.setTempObject(ParseUser.getCurrentUser().getEmail());
                }
                babyAppPreference.setInvalidSessionToken(true);
            }
            // Logout happens even when no user is cached, and the method returns true either way.
            ParseUser.logOut();
            return true;
        }
        return false;
    }

    /**
     * Logs in a user with the given credentials from Facebook
     **/
    public final void loginWithFacebook(BaseActivity activity, UserLoginRequest userLoginRequest) {
        // Asks for public profile and email read permissions; the email feeds
        // requestFacebookProfile for new users.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("public_profile");
        permissions.add("email");

        // Stored before the login starts so the registered Facebook callbacks can answer it. It is
        // stored even when callbackManager is null and no login follows.
        pendingLoginRequest = userLoginRequest;
        CallbackManager callback = callbackManager;
        if (callback != null) {
            LoginManager.Companion.getInstance().logInWithReadPermissions(activity, callback, permissions);
        }
    }

    /**
     * Authenticates the user onto the parse server.
     */
    public final void loginParseWithFacebook(AccessToken accessToken) {
        // Three outcomes. A new Parse user goes on to fetch the Facebook profile, whose save later
        // reports onLoggedIn. An existing user starts the database download and reports
        // onUserSaved. No user reports onError with code -1 and the error text or ''. With no
        // pending request, nothing is reported.
        ParseFacebookUtils.logInInBackground(accessToken, (LogInCallback) (user, err) -> {
            if (user != null && user.isNew()) {
                UserLoginRequest request = pendingLoginRequest;
                if (request != null) {
                    requestFacebookProfile(request);
                }
            } else if (user != null) {
                UserLoginRequest request = pendingLoginRequest;
                if (request != null) {
                    // The download flag comes from the pending request; credentials are fetched
                    // first inside downloadDatabaseForUser.
                    downloadDatabaseForUser(user, request.getShouldDownloadDB());
                }
                UserLoginRequest callbackRequest = pendingLoginRequest;
                if (callbackRequest != null) {
                    LoginCallback callback = callbackRequest.getCallback();
                    if (callback != null) {
                        callback.onUserSaved(user);
                    }
                }
            } else {
                String errorMessage = "";
                if (err != null) {
                    String localizedMessage = err.getLocalizedMessage();
                    if (localizedMessage != null) {
                        errorMessage = localizedMessage;
                    }
                }
                UserLoginRequest request = pendingLoginRequest;
                if (request != null) {
                    LoginCallback callback = request.getCallback();
                    if (callback != null) {
                        callback.onError(-1, errorMessage);
                    }
                }
            }
        });
    }

    /**
     * Logs in a user with the given credentials to the parse server.
     **/
    public final void loginWithEmail(UserLoginRequest userLoginRequest) {
        ParseUser.logInInBackground(userLoginRequest.getUsername(), userLoginRequest.getPassword(),
                (LogInCallback) (user, e) -> {
                    if (e == null) {
                        completeLogin(userLoginRequest, user);
                    } else {
                        String username = userLoginRequest.getUsername();
                        String lowercaseUsername = userLoginRequest.getUsername().toLowerCase(Locale.ROOT);
                        // Retries with a lowercased username only for error code 101, and only
                        // when the typed name does not contain its own lowercase form, which holds
                        // when it has uppercase letters. 'Ann' does not contain 'ann', so it is
                        // retried; 'ann' goes straight to reportLoginError.
                        if (!username.contains(lowercaseUsername) && e.getCode() == 101) {
                            loginWithLowercaseEmail(userLoginRequest);
                        } else {
                            reportLoginError(e, userLoginRequest.getCallback());
                        }
                    }
                });
    }

    /**
     * Responds to a Login result with the appropriate values if the login was a failure.
     */
    public final void reportLoginError(ParseException exception, LoginCallback callback) {
        // Stored AWS credentials are cleared on every failure, before the callback runs.
        AwsCredentials.clearCredentials(getAwsCredentials(), null, 1, null);
        String message = exception.getMessage();
        // Any message containing 'locked' is reported with the ACCOUNT_LOCKED code instead of the
        // Parse code, keeping the localized text.
        if (message != null && message.contains("locked")) {
            if (callback != null) {
                callback.onError(
                        BaseLoginPresenter.AccountErrorMapping.ACCOUNT_LOCKED.getErrorCode(),
                        exception.getLocalizedMessage()
                );
            }
        } else if (callback != null) {
            callback.onError(exception.getCode(), exception.getLocalizedMessage());
        }
    }

    /**
     * Initiates the download of the databases and notifies callback of login progress.
     */
    public final void completeLogin(UserLoginRequest userLoginRequest, ParseUser user) {
        // The download runs only after an asynchronous credential fetch, so onUserSaved does not
        // wait for it.
        downloadDatabaseForUser(user, userLoginRequest.getShouldDownloadDB());
        LoginCallback callback = userLoginRequest.getCallback();
        if (callback != null) {
            callback.onUserSaved(user);
        }
    }

    /**
     * Logs in a user with a lowercase email address if the expected email in all uppercase/undetermined case cannot be found.
     */
    public final void loginWithLowercaseEmail(UserLoginRequest userLoginRequest) {
        // A failure here is final: it goes to reportLoginError with no further retry.
        String lowercaseUsername = userLoginRequest.getUsername().toLowerCase(Locale.ROOT);
        ParseUser.logInInBackground(lowercaseUsername, userLoginRequest.getPassword(),
                (LogInCallback) (user, e) -> {
                    if (e == null) {
                        completeLogin(userLoginRequest, user);
                    } else {
                        reportLoginError(e, userLoginRequest.getCallback());
                    }
                });
    }

    public final void refreshUser(RefreshUserRequest refreshUserRequest) {
        // Skipped while another refresh is running unless a logout is requested. With no current
        // user nothing happens and isRefreshing stays as it was.
        if (!isRefreshing || refreshUserRequest.getLogoutRequested()) {
            // refresh the parse user
            ParseUser parseCurrentUser = ParseUser.getCurrentUser();
            if (parseCurrentUser != null) {
                isRefreshing = true;
                parseCurrentUser.fetchInBackground((GetCallback<ParseUser>) (user, e) -> {
                    // Cleared before any branch so that an error does not leave later refreshes
                    // blocked.
                    isRefreshing = false;
                    if (e == null) {
                        // On success the order is: object id handed to the baby repository, then
                        // onRefreshed, then the AWS credential fetch. handleUserRefresh runs in
                        // that fetch's callback whatever its result or error.
                        getBabyRoomDatabaseManager().sendParseId(user.getObjectId());
                        LoginCallback callback = refreshUserRequest.getCallback();
                        if (callback != null) {
                            callback.onRefreshed();
                        }
                        getAwsCredentials().fetchCredentials(
                                (FunctionCallback<Unit>) (result, error) -> handleUserRefresh(refreshUserRequest, user));
                    } else {
                        // No callback is passed, so only an invalid session has an effect here;
                        // other fetch errors are dropped.
                        handleParseError(e, InvalidTokenEvent.ParseFlow.Fetch, null);
                    }
                });
            }
        }
    }

    public final void registerFacebookCallbacks() {
        // Before calling for ParseLogin, add callbacks to listen to response of ParseFacebookUtils
        callbackManager = CallbackManager.Factory.create();
        LoginManager.Companion.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                UserLoginRequest request = pendingLoginRequest;
                if (request != null) {
                    LoginCallback callback = request.getCallback();
                    if (callback != null) {
                        // Cancellation and Facebook errors both report code -1 to the pending
                        // request's callback.
                        callback.onError(-1, "Cancelled");
                    }
                }
            }

            @Override
            public void onError(FacebookException error) {
                String errorMessage = error.getLocalizedMessage();
                if (errorMessage == null) {
                    errorMessage = "";
                }
                UserLoginRequest request = pendingLoginRequest;
                if (request != null) {
                    LoginCallback callback = request.getCallback();
                    if (callback != null) {
                        callback.onError(-1, errorMessage);
                    }
                }
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // Setting the token as current lets requestFacebookProfile find it when a new
                // Parse user is created.
                AccessToken.Companion.setCurrentAccessToken(accessToken);
                loginParseWithFacebook(accessToken);
            }
        });
    }

    public final void listenForGoogleResult(LoginCallback callback) {
        Scheduler scheduler = Schedulers.io();
        // Listens on event id 9769 on the IO scheduler. The listener unregisters after the first
        // event it receives, IntentResult or not, so each call handles at most one result;
        // unregisterEventing removes every registration this object holds.
        rxEventing.register(9769, this, scheduler, received -> {
            Event event = received;
            if (event instanceof IntentResult) {
                handleGoogleSignInResult(((IntentResult) event).getIntent(), callback);
            }
            unregisterEventing();
        });
    }

    /**
     * Saves the user profile to the parse server.
     **/
    public final void saveUserProfile(UserLoginRequest userLoginRequest, String firstName, String lastName) {
        // Writes email, first name and last name to the current user; with no current user nothing
        // is saved and the callback is never called. Success reports onLoggedIn, and failure
        // reports onLoginFailed with the code and the text or ''.
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            parseUser.put(ParseUserFields.EMAIL.getFieldName(), userLoginRequest.getUsername());
            parseUser.put(ParseUserFields.FIRST_NAME.getFieldName(), firstName);
            parseUser.put(ParseUserFields.LAST_NAME.getFieldName(), lastName);

            parseUser.saveInBackground((SaveCallback) parseException -> {
                LoginCallback callback = userLoginRequest.getCallback();
                if (parseException == null) {
                    if (callback != null) {
                        callback.onLoggedIn(parseUser);
                    }
                } else if (callback != null) {
                    String localizedMessage = parseException.getLocalizedMessage();
                    callback.onLoginFailed(parseException.getCode(), localizedMessage == null ? "" : localizedMessage);
                }
            });
        }
    }

    /**
     * Requests for password reset on the parse server.
     */
    public final void requestPasswordReset(UserLoginRequest userLoginRequest) {
        // The lowercase username is tried first. If that fails and the typed name has uppercase
        // letters, the typed name is tried, and onComplete fires only if that succeeds; otherwise
        // no callback runs at all. If the typed name was already lowercase, onComplete fires after
        // a failure just as on success.
        String lowercaseUsername = userLoginRequest.getUsername().toLowerCase(Locale.ROOT);
        ParseUser.requestPasswordResetInBackground(lowercaseUsername, (RequestPasswordResetCallback) e -> {
            if (e != null) {
                String username = userLoginRequest.getUsername();
                if (!username.equals(userLoginRequest.getUsername().toLowerCase(Locale.ROOT))) {
                    ParseUser.requestPasswordResetInBackground(userLoginRequest.getUsername(),
                            (RequestPasswordResetCallback) exception -> {
                                if (exception == null) {
                                    // Email sent to user
                                    LoginCallback callback = userLoginRequest.getCallback();
                                    if (callback != null) {
                                        callback.onComplete();
                                    }
                                }
                            });
                    // The return keeps the retry path from also reaching the onComplete below.
                    return;
                }
            }
            LoginCallback callback = userLoginRequest.getCallback();
            if (callback != null) {
                callback.onComplete();
            }
        });
    }

    public final void signUpWithEmail(UserLoginRequest userLoginRequest) {
        // Create new parse user
        ParseUser user = new ParseUser();
        // Username and email are both the lowercased input, which matches the lowercase retry in
        // loginWithEmail and in password reset.
        user.setUsername(userLoginRequest.getUsername().toLowerCase(Locale.ROOT));
        user.setPassword(userLoginRequest.getPassword());
        user.setEmail(userLoginRequest.getUsername().toLowerCase(Locale.ROOT));

        // New accounts are created with cloud-storage consent set to true and with the device's
        // default locale text.
        parseConsentTasks.putConsentFields(ParseConsentTasks.CONSENT_TYPE.CLOUD_STORAGE, true, user);
        user.put(ParseUserFields.LOCALE.getFieldName(), Locale.getDefault().toString());

        user.signUpInBackground((SignUpCallback) e -> {
            LoginCallback callback = userLoginRequest.getCallback();
            if (e == null) {
                if (callback != null) {
                    // Reports onLoggedIn on success; no database download is started here.
                    callback.onLoggedIn(user);
                }
            } else if (callback != null) {
                callback.onLoginFailed(e.getCode(), e.getLocalizedMessage());
            }
        });
    }

    public final void unregisterEventing() {
        rxEventing.unregister(this);
    }

    public final void unregisterFacebookCallbacks() {
        LoginManager.Companion.getInstance().unregisterCallback(callbackManager);
    }

    /**
     * Saves the baby's profile to the parse server based on the baby's information
     *
     * @param babyInfo   a BabyInfo object containing the baby's name, birthdate and gender.
     * @param childCount The baby's child count
     */
    public final void saveBabyProfile(BabyInfo babyInfo, int childCount) {
        // Overwrites the baby fields with the given values and saves without a callback, so save
        // errors are not reported. Does nothing without a current user.
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            parseUser.put(ParseUserFields.BABY_NAME.getFieldName(), babyInfo.getName());
            parseUser.put(ParseUserFields.BABY_DOB.getFieldName(), babyInfo.getBirthdate());
            parseUser.put(ParseUserFields.GENDER.getFieldName(), babyInfo.getGender());
            parseUser.put(ParseUserFields.CHILD_COUNT.getFieldName(), childCount);

            parseUser.saveInBackground();
        }
    }

    public final void updMinVersions() {
        // Raises both platforms' hard minimum version fields to at least 4, each through its own
        // background save.
        checkMinVersion(ParseUserFields.HARD_MIN_VERSION_ANDROID, 4);
        checkMinVersion(ParseUserFields.HARD_MIN_VERSION_IOS, 4);
    }

    /**
     * Saves birth date, name and gender of the list of babies to Parse server
     *
     * @param babies a list of babies object containing the babies' details like name, gender and birth date.
     */
    public final void saveBabyProfileList(List<BabyProfile> babies) {
        if (babies == null) {
            return;
        }
        // Builds three parallel '|'-separated strings, and the separator is skipped after the last
        // entry. Profiles Mia and Leo give names 'Mia|Leo', with genders joined the same way and
        // birth dates as yyyy/MM/dd in the default locale. An empty list saves three empty strings
        // and a count of 0.
        int index = 0;
        String names = "";
        String birthDates = "";
        String genders = "";
        for (BabyProfile baby : babies) {
            try {
                String separateKeyValue = index >= 0 && index < babies.size() - 1 ? "|" : "";
                names = names + baby.getName() + separateKeyValue;
                genders = genders + baby.getGender() + separateKeyValue;
                String date = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        .format(new Date((long) baby.getBirthdate()));
                birthDates = birthDates + date + separateKeyValue;
                index++;
            } catch (Exception exception) {
                // Any failure aborts the whole save, so no partial list is written.
                FirebaseCrashlytics.getInstance().recordException(exception);
                return;
            }
        }
        // BabyInfo's birth date holds the joined string; saveBabyProfile receives the list size as
        // the child count.
        BabyInfo babyInfo = new BabyInfo();
        babyInfo.setName(names);
        babyInfo.setBirthdate(birthDates);
        babyInfo.setGender(genders);
        saveBabyProfile(babyInfo, babies.size());
    }

    /**
     * Writes base as a string when the field is missing or parses below base: '3' with base 4
     * becomes '4', while '5' is left alone. A non-numeric value is recorded to Crashlytics and
     * left unchanged.
     */
    public final void checkMinVersion(ParseUserFields key, int base) {
        ParseUser parseUser = ParseUser.getCurrentUser();
        String versionString = parseUser != null ? parseUser.getString(key.getFieldName()) : null;
        if (versionString != null) {
            try {
                if (Integer.parseInt(versionString) < base) {
                    putUserField(key, String.valueOf(base));
                }
            } catch (Exception ex) {
                CrashlyticsKt.recordThrowable(ex);
            }
        } else {
            putUserField(key, String.valueOf(base));
        }
    }

    /**
     * Sends exactly one event: CONFLICTING_UPDATE when the Android field parses above 4, or else
     * NO_UPDATE_REQUIRED. The second also covers no user, no field and a non-numeric value.
     */
    public final void checkForceUpdate() {
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            Object versionString = parseUser.get(ParseUserFields.HARD_MIN_VERSION_ANDROID.getFieldName());
            if (versionString != null) {
                try {
                    // The field is cast to String, which matches how checkMinVersion writes it.
                    int version = Integer.parseInt((String) versionString);
                    if (version > 4) {
                        rxEventing.send(new ForceUpdateEvent(ForceUpdateEvent.EventType.CONFLICTING_UPDATE));
                        return;
                    }
                } catch (NumberFormatException ex) {
                    CrashlyticsKt.recordThrowable(ex);
                }
            }
        }
        rxEventing.send(new ForceUpdateEvent(ForceUpdateEvent.EventType.NO_UPDATE_REQUIRED));
    }

    public final void putUserField(ParseUserFields userfield, Object value) {
        HashMap<ParseUserFields, Object> map = new HashMap<>();
        map.put(userfield, value);
        saveUserFields(map, null);
    }

    public final void checkAppVersion() {
        // Clears the stop-sync flag and raises the stored minimum versions before comparing, so
        // checkForceUpdate reads the value just put on the local user.
        babyAppPreference.setStopDatabaseSync(false);
        updMinVersions();

        DPRemoteConfig.InstanceHolder remoteConfig = DPRemoteConfig.Companion;
        String hardMinimumAppVersion = remoteConfig.getInstance().getStringOrDefault("HardMinimumAppVersionAndroid", "");
        String softMinimumAppVersion = remoteConfig.getInstance().getStringOrDefault("SoftMinimumAppVersionAndroid", "");
        // Only the text before the first hyphen of the version name is compared.
        String currentBabyAppVersion = ((CharSequence) getApplicationUtils().getAppVersionInfo().getFirst())
                .toString().split("-", -1)[0];

        // The hard minimum is checked before the soft one, and each branch ends in exactly one
        // ForceUpdateEvent.
        if (PasswordValidator.isVersionLower(currentBabyAppVersion, hardMinimumAppVersion)) {
            rxEventing.send(new ForceUpdateEvent(ForceUpdateEvent.EventType.HARD_FORCE_UPDATE));
        } else if (PasswordValidator.isVersionLower(currentBabyAppVersion, softMinimumAppVersion)) {
            rxEventing.send(new ForceUpdateEvent(ForceUpdateEvent.EventType.SOFT_FORCE_UPDATE));
        } else {
            checkForceUpdate();
        }
    }

    /**
     * Updates various fields to the parse server.
     **/
    public final void saveUserFields(HashMap<ParseUserFields, ?> parseUserFieldMap, SaveCallback saveCallback) {
        // Every entry is written under its field name. With no current user nothing is saved and a
        // given callback is never invoked.
        ParseUser userFieldParse = ParseUser.getCurrentUser();
        if (userFieldParse != null) {
            // Set values for keys of Parse User class to update it
            for (Map.Entry<ParseUserFields, ?> entry : parseUserFieldMap.entrySet()) {
                userFieldParse.put(entry.getKey().getFieldName(), entry.getValue());
            }

            if (saveCallback != null) {
                userFieldParse.saveInBackground(saveCallback);
            } else {
                // Without a caller callback, only invalid-session errors are acted on; all other
                // save errors are ignored.
                userFieldParse.saveInBackground((SaveCallback) e -> {
                    if (isInvalidSessionError(e)) {
                        handleParseError(e, InvalidTokenEvent.ParseFlow.Save, null);
                    }
                });
            }
        }
    }

    public final void checkPrivacyNotice() {
        // Compares the remote-config notice date with the stored one, both parsed as yyyyMMdd, and
        // posts a PrivacyNoticeEvent only when the remote date is strictly later. The first run
        // stores the remote date, so no event follows it. Parse failures are recorded and send no
        // event.
        String lastUpdatedDate = DPRemoteConfig.Companion.getInstance().getStringOrDefault("PrivacyNoticeDate", "20190101");
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            Date currentDate = dateFormat.parse(lastUpdatedDate);
            Date storedDate = dateFormat.parse(resolveStoredDate(lastUpdatedDate));

            if (currentDate != null && currentDate.after(storedDate)) {
                rxEventing.send(new PrivacyNoticeEvent(lastUpdatedDate));
            }
        } catch (Exception e) {
            CrashlyticsKt.recordThrowable(e);
        }
    }

    /**
     * Called when a Parse User is created and returns
     * User data to be stored on the server.
     */
    public final void downloadDatabaseForUser(ParseUser user, boolean shouldDownloadDB) {
        // Credentials are fetched every time, but the callback ignores their result and error, and
        // with shouldDownloadDB false nothing more happens.
        BabyPlusLogger.debug("*****", "downloadDatabaseForExistingUsers shouldDownloadDB " + shouldDownloadDB);
        // Initiate DB fetch & sync
        getAwsCredentials().fetchCredentials((FunctionCallback<Unit>) (result, e) -> {
            // After AWS credentials is success now it is ready for the DB Download
            if (shouldDownloadDB) {
                getApplicationUtils().downloadUserAndManagementDb(user, true);
                // LAST_ACTIVE is stored as a Date after the download starts, through
                // putUserField's save without a callback.
                putUserField(ParseUserFields.LAST_ACTIVE, new Date(System.currentTimeMillis()));
            }
        });
    }

    public final void saveGoogleUserFields(HashMap<ParseUserFields, Object> parseUserFieldMap, ParseUser user,
            LoginCallback callback, boolean isNew) {
        // Chains two saves: the name and email fields first, then cloud-storage consent set to
        // true. After both succeed, an existing user starts the database download and gets
        // onUserSaved, and a new user gets onLoggedIn. A consent failure reports onError(-1, ''),
        // and a field-save failure goes through handleParseError and then logs the user out.
        saveUserFields(parseUserFieldMap, (SaveCallback) e -> {
            if (e == null) {
                parseConsentTasks.saveConsentForUser(user, ParseConsentTasks.CONSENT_TYPE.CLOUD_STORAGE, true,
                        (SaveCallback) consentError -> {
                            if (consentError == null) {
                                if (!isNew) {
                                    downloadDatabaseForUser(user, true);
                                    if (callback != null) {
                                        callback.onUserSaved(user);
                                    }
                                } else if (callback != null) {
                                    callback.onLoggedIn(user);
                                }
                            } else if (callback != null) {
                                callback.onError(-1, "");
                            }
                        });
            } else {
                handleParseError(e, InvalidTokenEvent.ParseFlow.Fetch, callback);
                ParseUser.logOut();
            }
        });
    }

    public static final class Companion {
        public Companion() {}
    }

    /**
     * Every method has an empty default, so implementers override only the outcomes they handle;
     * calls in this class skip null callbacks.
     */
    public interface LoginCallback {
        default void onLoginFailed(int errorCode, String localizedErrorMessage) {}

        default void onRefreshed() {}

        default void onLoggedIn(ParseUser user) {}

        default void onUserSaved(ParseUser user) {}

        default void onComplete() {}

        default void onError(int errorCode, String localizedErrorMessage) {}
    }

    /**
     * Each constant maps to the key used on the Parse user object. Because enum constants are
     * shared, setFieldName changes the key for every later use of that constant across the app.
     */
    public enum ParseUserFields {
        FIRST_NAME("firstName"),
        LAST_NAME("lastName"),
        RELATIONSHIP("relationship"),
        GENDER("allBBGender"),
        EMAIL("email"),
        ACCOUNT_EMAIL("account_email"),
        PICTURE_URL("pictureURL"),
        ACCOUNT_TYPE("account_type"),
        LAST_ACTIVE("lastActive"),
        HARD_MIN_VERSION_IOS("hardMinVersioniOS"),
        HARD_MIN_VERSION_ANDROID("hardMinVersionAndroid"),
        BABY_NAME("allBBNames"),
        BABY_DOB("allBBDOB"),
        CHILD_COUNT("numOfChild"),
        EMAIL_VERIFIED("emailVerified"),
        ASK_VERIFY_DATE("askVerifyDate"),
        LOCALE("locale");

        private String fieldName;

        ParseUserFields(String fieldName) {
            this.fieldName = fieldName;
        }

        public final String getFieldName() {
            return fieldName;
        }

        public final void setFieldName(String value) {
            fieldName = value;
        }
    }

    /**
     * Input for refreshUser. The event type chooses upload or download, the list is saved as baby
     * fields, logoutRequested bypasses the refresh guard and the screen checks, and the callback
     * receives onRefreshed.
     */
    public static final class RefreshUserRequest {
        public final AwsEvent.EventType eventType;
        public final List<BabyProfile> babyProfileList;
        public final boolean logoutRequested;
        public final LoginCallback callback;

        public RefreshUserRequest(AwsEvent.EventType eventType, List<BabyProfile> babyProfileList, boolean logoutRequested,
                LoginCallback callback) {
            this.eventType = eventType;
            this.babyProfileList = babyProfileList;
            this.logoutRequested = logoutRequested;
            this.callback = callback;
        }

        public RefreshUserRequest(AwsEvent.EventType eventType, List<BabyProfile> babyProfileList, boolean logoutRequested,
                LoginCallback callback, int defaultsMask, DefaultConstructorMarker marker) {
            // Each set bit in defaultsMask replaces its argument: 2 gives a null list, 4 gives
            // false for logout, and 8 gives a null callback. Mask 6 therefore keeps the given
            // event type and callback, with a null list and no logout.
            this(eventType,
                    (defaultsMask & 2) != 0 ? null : babyProfileList,
                    (defaultsMask & 4) != 0 ? false : logoutRequested,
                    (defaultsMask & 8) != 0 ? null : callback);
        }

        public final List<BabyProfile> getBabyProfileList() {
            return babyProfileList;
        }

        public final LoginCallback getCallback() {
            return callback;
        }

        public final AwsEvent.EventType getEventType() {
            return eventType;
        }

        public final boolean getLogoutRequested() {
            return logoutRequested;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefreshUserRequest)) {
                return false;
            }
            RefreshUserRequest request = (RefreshUserRequest) other;
            if (eventType != request.eventType) {
                return false;
            }
            if (!Objects.equals(babyProfileList, request.babyProfileList)) {
                return false;
            }
            if (logoutRequested != request.logoutRequested) {
                return false;
            }
            return Objects.equals(callback, request.callback);
        }

        @Override
        public int hashCode() {
            // Combines the same four fields that equals compares, multiplying by 31 between them,
            // with null fields counting as 0.
            int result = (eventType == null ? 0 : eventType.hashCode()) * 31;
            result = ((result + (babyProfileList == null ? 0 : babyProfileList.hashCode())) * 31
                    + Boolean.hashCode(logoutRequested)) * 31;
            return result + (callback != null ? callback.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "RefreshUserRequest(eventType=" + eventType + ", babyProfileList=" + babyProfileList
                    + ", logoutRequested=" + logoutRequested + ", callback=" + callback + ")";
        }
    }

    /**
     * Carries the credentials, the callback and whether databases are downloaded after login; the
     * callback is the only mutable field.
     */
    public static final class UserLoginRequest {
        public final String username;
        public final String password;
        public LoginCallback callback;
        public final boolean shouldDownloadDB;

        public UserLoginRequest(String username, String password, LoginCallback callback, boolean shouldDownloadDB) {
            this.username = username;
            this.password = password;
            this.callback = callback;
            this.shouldDownloadDB = shouldDownloadDB;
        }

        public UserLoginRequest(String username, String password, LoginCallback callback, boolean shouldDownloadDB,
                int defaultsMask, DefaultConstructorMarker marker) {
            // Bits 1 and 2 default username and password to '', bit 4 sets the callback to null,
            // and bit 8 sets shouldDownloadDB to true. Mask 12 keeps the credentials, drops the
            // callback and downloads.
            this((defaultsMask & 1) != 0 ? "" : username,
                    (defaultsMask & 2) != 0 ? "" : password,
                    (defaultsMask & 4) != 0 ? null : callback,
                    (defaultsMask & 8) != 0 ? true : shouldDownloadDB);
        }

        public final LoginCallback getCallback() {
            return callback;
        }

        public final String getPassword() {
            return password;
        }

        public final boolean getShouldDownloadDB() {
            return shouldDownloadDB;
        }

        public final String getUsername() {
            return username;
        }

        /**
         * loginParseWithFacebook reads the callback from pendingLoginRequest only when its answer
         * arrives, so a callback swapped in before then is the one that gets called.
         */
        public final void setCallback(LoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserLoginRequest)) {
                return false;
            }
            UserLoginRequest request = (UserLoginRequest) other;
            if (!Objects.equals(username, request.username)) {
                return false;
            }
            if (!Objects.equals(password, request.password)) {
                return false;
            }
            if (!Objects.equals(callback, request.callback)) {
                return false;
            }
            return shouldDownloadDB == request.shouldDownloadDB;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares.
            int result = (username.hashCode() * 31 + password.hashCode()) * 31;
            return (result + (callback == null ? 0 : callback.hashCode())) * 31 + Boolean.hashCode(shouldDownloadDB);
        }

        @Override
        public String toString() {
            return "UserLoginRequest(username=" + username + ", password=" + password + ", callback=" + callback
                    + ", shouldDownloadDB=" + shouldDownloadDB + ")";
        }
    }
}
