/*
 * Drives a re-login screen. start registers this presenter for screen actions and records an
 * analytics event naming the stored login type, and stop unregisters it, so the two must be
 * paired. Cancelling opens the onboarding fragment in its re-login flow at the index after the
 * current one. Saving first shows a caution dialog, and only its positive button reaches
 * showDetails, which clears the invalid-session state and opens the cards feed.
 */
package unnamed;

import android.content.Context;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;
import com.hp.babyplus.baby20.utils.LogoutManager;

import kotlin.Pair;

public final class ReloginPresenter implements VaccineFragmentActions {

    public final Context context;
    public final AppPreferences babyAppPreference;
    public final ScreenNavigator screenNavigator;
    public final LogoutManager logOutUtils;
    public final DialogNavigator dialogNavigator;
    public final BabyPlusScreenAnalytics analytics;

    public ReloginPresenter(Context context, AppPreferences babyAppPreference, ScreenNavigator screenNavigator, LogoutManager logOutUtils, DialogNavigator dialogNavigator, BabyPlusScreenAnalytics babyPlusScreenAnalytics) {
        this.context = context;
        this.babyAppPreference = babyAppPreference;
        this.screenNavigator = screenNavigator;
        this.logOutUtils = logOutUtils;
        this.dialogNavigator = dialogNavigator;
        this.analytics = babyPlusScreenAnalytics;
    }

    /**
     * Ends the re-login state that ParseTasks.isInvalidSessionError set: clears the invalid-session
     * flag and sets the remembered email to an empty string, not null.
     */
    private void clearLoginState() {
        babyAppPreference.setInvalidSessionToken(false);
        babyAppPreference.setTempObject("");
    }

    @Override
    public void onCancel() {
        // Passes the navigator's current index plus one, so onboarding opens as the next step in
        // the stack.
        screenNavigator.showFragment(OnBoardingBaseFragment.Companion.createFragment(OnBoardingBaseFragment.Flow.RELOGIN, screenNavigator.getCurrentIndex() + 1, false));
    }

    @Override
    public void onSave() {
        // 208 is the bit mask of the arguments left at their defaults
        dialogNavigator.showDialogWithStringRes(R.string.caution, R.string.caution_alert_msg, R.string.i_understand, R.string.cancel, -1, new DialogNavigator.DialogNavigationListener() {
            @Override
            public void onPositive() {
                // Only onPositive calls showDetails; any other way out of the dialog leaves the
                // login state and screen unchanged.
                ReloginPresenter.this.showDetails();
            }

        }, null, false);
    }

    @Override
    public void start() {
        VaccineFragmentActions.ActionsHelper.registerActions(this);
        // Maps the stored login type to an analytics label, for example the Google type to
        // "Google". A type matching none of the four providers sends an empty string.
        int loginType = babyAppPreference.getLoginType();
        String str = "";
        if (loginType == LoginTypeProvider.getEmailLoginType()) {
            str = "Email";
        } else if (loginType == LoginTypeProvider.getGoogleLoginType()) {
            str = "Google";
        } else if (loginType == LoginTypeProvider.getFacebookLoginType()) {
            str = "Facebook";
        } else if (loginType == LoginTypeProvider.getTwitterLoginType()) {
            str = "Twitter";
        }
        trackReloginEvent(str);
    }

    public final void trackReloginEvent(String sso) {
        // Sent with an empty first argument, "Relogin" as the screen, and a "Type" property
        // carrying the label.
        this.analytics.trackScreen("", "Relogin", "Type", sso);
    }

    @Override
    public void showDetails() {
        // Clears the state before navigating, so the feed fragment is created with the
        // invalid-session flag already false.
        clearLoginState();
        screenNavigator.showFragment(new CardsFeedFragment());
    }

    @Override
    public void stop() {
        // Counterpart of the registration in start; without this call the presenter stays
        // registered after the screen stops.
        VaccineFragmentActions.ActionsHelper.unregisterActions(this);
    }
}
