/*
 * Drives the onboarding login screen on top of BaseLoginPresenter, taking results from Parse login
 * tasks and from the UDI sign-in component. It keeps the current flow, which starts as LOGIN, and
 * the chosen login method. On a UDI success or a user save it branches on the flow: LOGIN
 * continues into the normal login path and RELOGIN completes sign-in. Failures are mapped by error
 * code to localized messages, shown as dialogs, and reported to analytics as Failed. Progress is
 * shown when a task starts and dismissed on cancel and on the error callbacks.
 */
package com.hp.babyplus.baby20.onboarding;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.hp.babyapp.R;
import com.hp.babyplus.analytics.AnalyticsStateVariables;
import com.hp.babyplus.baby20.RemoteDownloadHelper;
import com.hp.babyplus.baby20.login.BaseLoginPresenter;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.SpannableTextProcessor;
import com.hp.dpanalytics.DPAnalytics;
import com.parse.ParseUser;
import com.philips.dpudicomponent.ParseUDICallback;
import com.philips.dpudicomponent.ParseUDIError;
import com.philips.dpudicomponent.ParseUDIResult;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UdiUser;

import kotlin.Pair;

import unnamed.UserAccountHelper;
import unnamed.BabyPlusAnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.BabyDataRepository;
import unnamed.BabyPlusLogger;
import unnamed.CustomerSupportLauncher;
import unnamed.RxEventing;
import unnamed.ScreenNavigator;

public final class OnBoardingLoginPresenter extends BaseLoginPresenter implements ParseTasks.LoginCallback, ParseUDICallback {
    /**
     * Set to LOGIN by the constructor and replaced by onLoginFlowChanged; getFlow and getLoginFlow
     * both return it.
     */
    public OnBoardingBaseFragment.Flow flow;
    /**
     * Written by setLoginType and read back by getLoginType; it is 0 until set.
     */
    public int loginMethod;
    public final CustomerSupportLauncher customerSupport;
    public UserAccountHelper accountHelper;
    public final SpannableTextProcessor spannableProcessor;

    public OnBoardingLoginPresenter(Context context, ParseTasks parseTasks, ScreenNavigator screenNavigator, DialogNavigator dialogNavigator, RxEventing eventing, AppPreferences preferences, SpannableTextProcessor spannableTextProcessor, BabyDataRepository databaseManager, RemoteDownloadHelper remoteDownloadHelper, ApplicationUtils applicationUtils, CustomerSupportLauncher customerSupportUtils) {
        // The superclass receives all the shared collaborators; only the text processor and the
        // support launcher are also kept here.
        super(parseTasks, context, eventing, dialogNavigator, screenNavigator, preferences, databaseManager, remoteDownloadHelper, applicationUtils, customerSupportUtils);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parseTasks, "parseTasks");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(dialogNavigator, "dialogNavigator");
        Intrinsics.checkNotNullParameter(eventing, "eventing");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(spannableTextProcessor, "spannableTextProcessor");
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(remoteDownloadHelper, "remoteDownloadHelper");
        Intrinsics.checkNotNullParameter(applicationUtils, "applicationUtils");
        Intrinsics.checkNotNullParameter(customerSupportUtils, "customerSupportUtils");
        spannableProcessor = spannableTextProcessor;
        customerSupport = customerSupportUtils;

        this.flow = OnBoardingBaseFragment.Flow.LOGIN;
    }

    /**
     * Static helpers like this one are the targets of the dialog button lambdas in onFailure.
     */
    public static final void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Records a Contact Us click in analytics, then opens support from the navigator's activity
     * with the next screen index, the current index plus one.
     */
    public static final void onContactUsClicked(OnBoardingLoginPresenter onBoardingLoginPresenter, DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(onBoardingLoginPresenter, "this$0");
        onBoardingLoginPresenter.getBabyPlusAnalytics().trackEventWithPairs("Onboarding", "Clicked", new Pair("Type", "Contact Us"));
        CustomerSupportLauncher.openSupport$default(onBoardingLoginPresenter.customerSupport, onBoardingLoginPresenter.getScreenNavigator().getActivity2(), false, onBoardingLoginPresenter.getScreenNavigator().getCurrentIndex() + 1, 2, null);
    }

    /**
     * Handles registration failures, reported as Register. An email or user name already taken
     * gets its own message, and a connection failure shows the text it was given. Any other code
     * gets the generic sign-up-failed message. Every branch shows a dialog with a cancel option.
     */
    @Override
    public void onLoginFailed(int errorCode, String str) {
        Intrinsics.checkNotNullParameter(str, "localizedErrorMessage");
        String string;
        dismissProgress();
        AccountErrorMapping accountErrorMapping = AccountErrorMapping.EMAIL_ALREADY_TAKEN;
        // A code is matched by comparing it with each mapping's code in turn. For example, a code
        // equal to EMAIL_ALREADY_TAKEN's code resolves that mapping's message resource.
        if (errorCode == accountErrorMapping.getErrorCode()) {
            string = getContext().getString(accountErrorMapping.getErrorMessage());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showErrorWithCancel(string);
        } else if (errorCode == AccountErrorMapping.USER_NAME_ALREADY_TAKEN.getErrorCode()) {
            string = getContext().getString(AccountErrorMapping.USER_NAME_ALREADY_TAKEN.getErrorMessage());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showErrorWithCancel(string);
        } else if (errorCode == AccountErrorMapping.CONNECTION_FAILED.getErrorCode()) {
            showErrorWithCancel(str);
        } else {
            string = getContext().getString(AccountErrorMapping.SIGN_UP_FAILED.getErrorMessage());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showErrorWithCancel(string);
        }
        // Analytics receives the raw message passed in, even when a mapped message was shown.
        populateDataForAnalytics("Failed", "Register", str);
    }

    @Override
    public void onSuccess(ParseUDIResult parseUDIResult, UdiUser udiUser, boolean z) {
        Intrinsics.checkNotNullParameter(parseUDIResult, "parseUDIResult");
        // LOGIN passes the current Parse user to onUserLoggedIn, and RELOGIN completes sign-in.
        // Any other flow, such as JOIN, only writes a debug log.
        switch (getFlow()) {
            case LOGIN:
                onUserLoggedIn(ParseUser.getCurrentUser());
                break;
            case RELOGIN:
                completeSignIn();
                break;
            default:
                BabyPlusLogger.debug("loginOrJoin", "Invalid type");
                break;
        }
    }

    @Override
    public void onLoginFlowChanged(OnBoardingBaseFragment.Flow data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.flow = data;
    }

    @Override
    public void onFailure(ParseUDIResult parseUDIResult, String errorMessage) {
        Intrinsics.checkNotNullParameter(parseUDIResult, "parseUDIResult");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // Analytics gets the error's display message, or null when there is no error object. The
        // dialog below appears only when an error object exists, so a failure without one is
        // reported but shows nothing.
        ParseUDIError trackedError = parseUDIResult.getParseUDIError();
        populateDataForAnalytics("Failed", "Signin", trackedError != null ? trackedError.getDisplayMessage(getContext()) : null);
        ParseUDIError error = parseUDIResult.getParseUDIError();
        if (error != null) {
            DialogNavigator dialogNavigator = getDialogNavigator();
            String string = getContext().getString(R.string.alert_dilaog_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String s2 = error.resolveErrorText(getContext());
            String string2 = getContext().getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            String string3 = getContext().getString(R.string.contact_us);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            OnBoardingLoginPresenter reference = this;
            // OK dismisses the dialog; Contact Us records the click and opens support.
            dialogNavigator.showTwoButtonDialog(string, s2, string2, string3, (dialogInterface, i) -> dismissDialog(dialogInterface, i), (dialogInterface2, i2) -> onContactUsClicked(reference, dialogInterface2, i2), false);
        }
    }

    @Override
    public void onCancelled() {
        dismissProgress();
    }

    /**
     * Pops the current screen. Only on a first login does it then show a fresh login onboarding
     * fragment at level 1.
     */
    @Override
    public void onDatabaseDownloadCancelled() {
        getScreenNavigator().popBackStack();
        if (isFirstLogin()) {
            getScreenNavigator().showFragment(OnBoardingBaseFragment.Companion.createFragment(OnBoardingBaseFragment.Flow.LOGIN, 1, true));
        }
    }

    @Override
    public void onStart() {
        showProgress();
    }

    /**
     * Registration success, in order: unsubscribe from events, log the user's fields, report
     * Succeeded for Register, store the login type, run onDatabaseNotFound, and send the login
     * state to analytics.
     */
    @Override
    public void onLoggedIn(ParseUser parseUser) {
        Intrinsics.checkNotNullParameter(parseUser, "user");
        unsubscribeEvents();
        BabyPlusLogger.info("UserOnboarding", "firstName " + parseUser.getString("firstName") + " email " + parseUser.getEmail() + " " + parseUser.getUsername() + " " + parseUser.getString("lastName"));
        populateDataForAnalytics("Succeeded", "Register", null);
        storeLoginType();
        onDatabaseNotFound();
        AnalyticsStateVariables.Companion.sendLoginState(getContext());
    }

    @Override
    public OnBoardingBaseFragment.Flow getFlow() {
        return flow;
    }

    @Override
    public OnBoardingBaseFragment.Flow getLoginFlow() {
        return flow;
    }

    @Override
    public int getLoginType() {
        return loginMethod;
    }

    @Override
    public void navigateNext() {
        // Opens the reset-password screen with the email currently in the form, the current flow,
        // and the next screen index.
        getScreenNavigator().showFragment(ResetPasswordFragment.Companion.createFragment(getFormState().getEmail().get(), getFlow(), getScreenNavigator().getCurrentIndex() + 1));
    }

    @Override
    public void onRedirect(ParseUDIResult parseUDIResult, String str) {
        Intrinsics.checkNotNullParameter(parseUDIResult, "parseUDIResult");
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        // A redirect is reported as a silent UDI failure only when an error object is present;
        // otherwise nothing happens.
        if (parseUDIResult.getParseUDIError() != null) {
            DPAnalytics.getInstance().getSessionManager().logEvent("Onboarding", "UDISilentError", "Type", "Account", "Result", "Failed", "Error Reason", str);
        }
    }

    @Override
    public void start() {
        // The base start runs before the download-event subscription.
        super.start();
        subscribeToDownloadEvents();
    }

    @Override
    public void setupField(TextView textView) {
        // A null view is ignored; otherwise the privacy notice link is applied in the primary
        // color.
        if (textView != null) {
            this.spannableProcessor.setLinkText(textView, 1, false, R.color.colorPrimary, R.string.privacy_notice, 2);
        }
    }

    @Override
    public void onUserSaved(ParseUser parseUser) {
        Intrinsics.checkNotNullParameter(parseUser, "user");
        // Same branching as onSuccess, except LOGIN calls onLoginSucceeded with the context. Any
        // other flow only writes a debug log.
        switch (getFlow()) {
            case LOGIN:
                onLoginSucceeded(getContext());
                break;
            case RELOGIN:
                completeSignIn();
                break;
            default:
                BabyPlusLogger.debug("loginOrJoin", "");
                break;
        }
    }

    @Override
    public void setLoginType(int data) {
        this.loginMethod = data;
    }

    /**
     * Handles sign-in failures, reported as Signin. Invalid credentials and a locked account get
     * mapped messages through showError, and any other code shows the given text with a cancel
     * option.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        String string;
        Intrinsics.checkNotNullParameter(errorMessage, "localizedErrorMessage");
        dismissProgress();
        if (errorCode == AccountErrorMapping.INVALID_USERNAME_OR_PASSWORD.getErrorCode()) {
            string = getContext().getString(AccountErrorMapping.INVALID_USERNAME_OR_PASSWORD.getErrorMessage());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showError(string);
        } else if (errorCode == AccountErrorMapping.ACCOUNT_LOCKED.getErrorCode()) {
            string = getContext().getString(AccountErrorMapping.ACCOUNT_LOCKED.getErrorMessage());
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showError(string);
        } else {
            showErrorWithCancel(errorMessage);
        }
        populateDataForAnalytics("Failed", "Signin", errorMessage);
    }
}
