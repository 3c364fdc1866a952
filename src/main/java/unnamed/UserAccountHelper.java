/*
 * Implements DataCenterService on top of the Parse SDK and the app's navigators: it answers
 * session and account questions from ParseUser.getCurrentUser(), shows dialogs through the
 * screenNavigator's DialogNavigator, and runs account-request flows in the background. A
 * cloud-function call chains into a refetch of the current user, and callCloudFunctionWithParams
 * first passes through cancelAccountDeletion, which for one request code saves a flag on the user
 * before refetching. Each stage reports a ParseException to the OnDeleteRequestListener unless the
 * activity is finishing, and the final fetch reports through FetchUserCallback. logOut needs
 * logOutUtils to be assigned beforehand.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;
import com.hp.babyplus.baby20.utils.LogoutManager;
import com.hp.babyplus.baby20.utils.SpannableTextProcessor;
import com.parse.FunctionCallback;
import com.parse.LogOutCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.philips.dpudicomponent.ParseUdiHelper;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class UserAccountHelper implements DataCenterService {
    /**
     * Empty body used as logOut's LogOutCallback, so any ParseException from logging out is
     * dropped.
     */
    public static final void ignoreException(ParseException parseException) {
    }

    /**
     * Assigned from outside this class; until it is set, getLogOutUtils throws, so logOut fails
     * after it has already shown its progress dialog.
     */
    public LogoutManager logOutUtils;
    /**
     * Holds the dialog most recently created by logOut; each call replaces it.
     */
    public LoadingDialog progressDialog;
    public final ParseTasks parseTasks;
    public final ScreenNavigator screenNavigator;
    public final SpannableTextProcessor spannableProcessor;

    /**
     * All three collaborators must be non-null; checkNotNullParameter throws otherwise.
     */
    public UserAccountHelper(ScreenNavigator screenNavigator, SpannableTextProcessor spannableTextProcessor, ParseTasks parseTasks) {
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(spannableTextProcessor, "spannableTextProcessor");
        Intrinsics.checkNotNullParameter(parseTasks, "parseTasks");
        this.screenNavigator = screenNavigator;
        this.spannableProcessor = spannableTextProcessor;
        this.parseTasks = parseTasks;
    }

    @Override
    public boolean isBabyPlusEnabled() {
        // The result depends only on network availability at call time.
        return BabyPlusApp.isNetworkAvailable();
    }

    @Override
    public void openCardsFeed(FragmentActivity fragmentActivity) {
        // Navigates to a freshly created CardsFeedFragment on every call, going through
        // screenNavigator rather than the given activity.
        this.screenNavigator.navigateTo(new CardsFeedFragment());
    }

    @Override
    public boolean isDeviceConnected() {
        return ParseUdiHelper.INSTANCE.isUdiMigrated();
    }

    @Override
    public void showConfirmDialog(FragmentActivity activity, String title, String message, String positivebtntext, String negativeBtnText, DialogInterface.OnClickListener positiveCallback, DialogInterface.OnClickListener negativeCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(positivebtntext, "positivebtntext");
        Intrinsics.checkNotNullParameter(negativeBtnText, "negativeBtnText");
        // The two click listeners are not null-checked and are handed to showTwoButtonDialog as
        // given.
        this.screenNavigator.getDialogNavigator().showTwoButtonDialog(title, message, positivebtntext, negativeBtnText, positiveCallback, negativeCallback, false);
    }

    @Override
    public void callCloudFunction(String requestCode, OnDeleteRequestListener callback, FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(requestCode, "requestCode");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Starts the cloud function with an empty parameter map; the result string is ignored, and
        // the callback only hears of success after onFunctionResult refetches the current user.
        ParseCloud.callFunctionInBackground(requestCode, new HashMap(), new FunctionCallback<String>() {
            @Override
            public void done(String result, ParseException e) {
                UserAccountHelper.onFunctionResult(UserAccountHelper.this, callback, activity, result, e);
            }
        });
    }

    @Override
    public void showRequestFailed(FragmentActivity activity, String failureMessage) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(failureMessage, "failureMessage");
        // A new DialogCallbackAdapter is passed for the button events, so they fall through to
        // DialogNavigationListener's default handling.
        this.screenNavigator.getDialogNavigator().showAlertDialog(R.string.request_failed, failureMessage, R.string.ok_i_understand, -1, -1, new DialogCallbackAdapter(), null, false, false);
    }

    /**
     * Runs in the Parse callback: success moves on to fetchCurrentUser, an error goes to
     * callback.onError, and an error that arrives after the activity has started finishing is
     * dropped.
     */
    public static final void onFunctionResult(UserAccountHelper helper, OnDeleteRequestListener callback, FragmentActivity activity, String result, ParseException e) {
        Intrinsics.checkNotNullParameter(helper, "");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (e == null) {
            helper.fetchCurrentUser(callback, activity);
        } else if (!activity.isFinishing()) {
            callback.onError(e);
        }
    }

    @Override
    public void callCloudFunctionWithParams(String requestCode, OnDeleteRequestListener callback, FragmentActivity activity, HashMap params) {
        Intrinsics.checkNotNullParameter(requestCode, "requestCode");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(params, "params");
        // The request code is captured so onFunctionResultWithParams can pass it to
        // cancelAccountDeletion, which decides whether a save comes before the refetch.
        ParseCloud.callFunctionInBackground(requestCode, params, new FunctionCallback<String>() {
            @Override
            public void done(String result, ParseException e) {
                UserAccountHelper.onFunctionResultWithParams(UserAccountHelper.this, callback, activity, requestCode, result, e);
            }
        });
    }

    @Override
    public void showAccountDialog(FragmentActivity activity, FragmentManager supportFragmentManager) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
        // Shows the no-internet dialog with a no-op listener; activity and supportFragmentManager
        // are only null-checked.
        this.screenNavigator.getDialogNavigator().showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
    }

    @Override
    public void setDeleteDescription(TextView tvDeleteDesc, String text) {
        Intrinsics.checkNotNullParameter(tvDeleteDesc, "tvDeleteDesc");
        // Null text leaves the TextView unchanged.
        if (text != null) {
            this.spannableProcessor.applyLinkSpans(tvDeleteDesc, 1, false, R.color.colorPrimary, text, 2);
        }
    }

    @Override
    public boolean isLoggedIn() {
        // True whenever Parse holds a cached current user; no server check is made.
        return ParseUser.getCurrentUser() != null;
    }

    /**
     * Same gating as onFunctionResult, except that success continues to cancelAccountDeletion with
     * the original request code instead of fetching directly.
     */
    public static final void onFunctionResultWithParams(UserAccountHelper helper, OnDeleteRequestListener callback, FragmentActivity activity, String requestCode, String result, ParseException e) {
        Intrinsics.checkNotNullParameter(helper, "");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(requestCode, "$requestCode");
        if (e == null) {
            helper.cancelAccountDeletion(callback, activity, requestCode);
        } else if (!activity.isFinishing()) {
            callback.onError(e);
        }
    }

    /**
     * Lateinit-style getter: it throws UninitializedPropertyAccessException when logOutUtils is
     * null, so the trailing return null is never reached.
     */
    public final LogoutManager getLogOutUtils() {
        LogoutManager logoutManager = this.logOutUtils;
        if (logoutManager != null) {
            return logoutManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logOutUtils");
        return null;
    }

    @Override
    public void logOut(FragmentActivity activity) {
        // A null activity makes logOut do nothing at all: no dialog is shown and no logout starts.
        if (activity != null) {
            DialogNavigator dialogNavigator = this.screenNavigator.getDialogNavigator();
            String pleaseWait = activity.getString(R.string.pleaseWait);
            Intrinsics.checkNotNullExpressionValue(pleaseWait, "getString(...)");
            // The localized please-wait text feeds the message dialog, which is kept in
            // progressDialog and shown before the logout starts.
            this.progressDialog = dialogNavigator.createMessageDialog(pleaseWait);
            LoadingDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.show();
            }
            this.getLogOutUtils().startLogout(activity, new LogOutCallback() {
                @Override
                public void done(ParseException parseException) {
                    UserAccountHelper.ignoreException(parseException);
                }
            }, true);
        }
    }

    @Override
    public boolean getOptInValue(String optInDB) {
        Intrinsics.checkNotNullParameter(optInDB, "");
        ParseObject currentUser = ParseUser.getCurrentUser();
        // With no current user the opt-in reads as false; otherwise the user's boolean field named
        // by optInDB decides.
        return currentUser != null ? currentUser.getBoolean(optInDB) : false;
    }

    @Override
    public boolean isInvalidSessionError(Exception e) {
        Intrinsics.checkNotNullParameter(e, "");
        ParseException e2 = null;
        // Any exception that is not a ParseException yields false, and a ParseException counts
        // only when its code is 209.
        if (e instanceof ParseException) {
            e2 = (ParseException) e;
        }
        return e2 != null && e2.getCode() == 209;
    }

    @Override
    public boolean isAccountDeleted() {
        ParseObject currentUser = ParseUser.getCurrentUser();
        // No current user gives false, as does a user whose isDeleteAccount field is false.
        if (currentUser != null) {
            return currentUser.getBoolean("isDeleteAccount");
        }
        return false;
    }

    /**
     * Last stage of every request flow here; when there is no current user, nothing is fetched and
     * the callback is never called.
     */
    public void fetchCurrentUser(OnDeleteRequestListener callback, FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(activity, "activity");
        ParseObject currentUser = ParseUser.getCurrentUser();
        if (currentUser != null) {
            // FetchUserCallback receives the refreshed user and reports to the listener unless the
            // activity is finishing.
            currentUser.fetchInBackground(new FetchUserCallback(activity, callback));
        }
    }

    public void cancelAccountDeletion(OnDeleteRequestListener callback, FragmentActivity activity, String requestCode) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(requestCode, "requestCode");
        // Only the CancelAppDataDeletion code saves to the user first, and any other code goes
        // straight to fetchCurrentUser. For example, CancelAppDataDeletion with a logged-in user
        // puts true, saves, and then onSaveComplete refetches; with no user there is neither a
        // save nor a callback.
        if (Intrinsics.areEqual("CancelAppDataDeletion", requestCode)) {
            ParseUser currentUser = ParseUser.getCurrentUser();
            if (currentUser != null) {
                currentUser.put("", true);
                currentUser.saveInBackground(new SaveCallback() {
                    @Override
                    public void done(ParseException parseException) {
                        UserAccountHelper.onSaveComplete(UserAccountHelper.this, callback, activity, parseException);
                    }
                });
            }
        } else {
            fetchCurrentUser(callback, activity);
        }
    }

    /**
     * Runs after the save: success refetches the user, and failure is reported unless the activity
     * is finishing.
     */
    public static final void onSaveComplete(UserAccountHelper userAccountHelper, OnDeleteRequestListener callback, FragmentActivity activity, ParseException parseException) {
        Intrinsics.checkNotNullParameter(userAccountHelper, "");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (parseException == null) {
            userAccountHelper.fetchCurrentUser(callback, activity);
        } else if (!activity.isFinishing()) {
            callback.onError(parseException);
        }
    }
}
