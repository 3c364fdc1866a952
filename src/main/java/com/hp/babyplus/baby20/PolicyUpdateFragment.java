/*
 * Full-screen privacy policy update screen with the toolbar, bottom navigation and action button
 * hidden. The update date arrives in the fragment arguments through Companion.newInstance. It is
 * saved to AppPreferences when the user continues, or opens the policy while online, and each of
 * these actions then logs a Support click event. The fragment binds itself as the layout's view
 * model and serves as its own presenter and view, and its dependencies are injected in createView.
 */
package com.hp.babyplus.baby20;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.hp.babyapp.R;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;

import kotlin.Pair;

import unnamed.BabyPlusAnalyticsTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppPreferences;
import unnamed.AppSubComponent;
import unnamed.BackHandlingFragment;
import unnamed.ChartBase;
import unnamed.PolicyUpdateLayoutBinding;
import unnamed.MvpFragment;
import unnamed.ScreenNavigator;
import unnamed.AnalyticsScreen;
import unnamed.WebViewFragment;
import androidx.databinding.DataBindingUtil;

public final class PolicyUpdateFragment extends MvpFragment<Lifecycle2, ChartBase> implements ChartBase, Lifecycle2, BackHandlingFragment {

    public Context appContext;

    public AppPreferences babyAppPreference;

    public BabyPlusAnalyticsTracker babyPlusAnalytics;

    public DialogNavigator dialogNavigator;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the date string under KEY_POLICY_UPDATE_DATE, the key getPolicyUpdateDate reads
         * back. A fragment built with the bare constructor has no arguments, so its saved date
         * falls back to an empty string.
         */
        public final PolicyUpdateFragment newInstance(String policyUpdateDateString) {
            Intrinsics.checkNotNullParameter(policyUpdateDateString, "policyUpdateDateString");
            PolicyUpdateFragment policyUpdateFragment = new PolicyUpdateFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_POLICY_UPDATE_DATE", policyUpdateDateString);
            policyUpdateFragment.setArguments(bundle);
            return policyUpdateFragment;
        }
    }

    @Override
    public int getActionButtonVisibility() {
        // The same value is used for the toolbar and the bottom navigation.
        return View.GONE;
    }

    @Override
    public int getToolbarVisibility() {
        return View.GONE;
    }

    @Override
    public int getBottomNavigationVisibility() {
        return View.GONE;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        // Gives the layout this fragment as its view model. This is skipped when bind returns
        // null.
        PolicyUpdateLayoutBinding binding = DataBindingUtil.bind(inflatedView);
        if (binding != null) {
            binding.setViewModel(this);
        }
    }

    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public ChartBase createView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.injectPolicyUpdateFragment(this);
        return this;
    }

    @Override
    public int getTitleRes() {
        return R.string.app_name;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_policy_update;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    /**
     * This getter and the three below throw UninitializedPropertyAccessException if their field is
     * still unset when called.
     */
    public final Context getAppContext() {
        Context context = this.appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public final AppPreferences getBabyAppPreference() {
        AppPreferences appPreferences = this.babyAppPreference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyAppPreference");
        return null;
    }

    public final BabyPlusAnalyticsTracker getBabyPlusAnalytics() {
        BabyPlusAnalyticsTracker analyticsTracker = this.babyPlusAnalytics;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
        return null;
    }

    public final DialogNavigator getDialogNavigator() {
        DialogNavigator navigator = this.dialogNavigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogNavigator");
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, with an empty list of screen properties.
        getBabyPlusScreensAnalytics().logScreen(new AnalyticsScreen("Privacy Policy Update", kotlin.collections.CollectionsKt.emptyList()));
    }

    /**
     * Returns the stored date, or an empty string when there are no arguments or the key is absent
     * or mapped to null.
     */
    public final String getPolicyUpdateDate() {
        BaseBundle arguments = getArguments();
        String string = "";
        if (arguments != null) {
            String string2 = arguments.getString("KEY_POLICY_UPDATE_DATE", "");
            if (string2 != null) {
                string = string2;
            }
        }
        return string;
    }

    /**
     * Without a network connection nothing is saved or tracked, and only the no-internet dialog is
     * shown with a no-op listener. When online, the date is saved before the click is logged. The
     * policy URL from resources then opens in a WebViewFragment titled with the privacy policy
     * string.
     */
    public final void openPrivacyPolicy() {
        if (BabyPlusApp.isNetworkAvailable()) {
            saveUpdateDate();
            trackSupportClick("Review It");
            ScreenNavigator screenNavigator = getScreenNavigator();
            WebViewFragment.Companion companion = WebViewFragment.Companion;
            String string = getAppContext().getString(R.string.url_privacy_policy);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            screenNavigator.showFragment(companion.newInstance(R.string.privacy_policy, string, 1, false, null));
            return;
        }
        getDialogNavigator().showNoInternetDialog(DialogNavigator.Companion.createNoOpListener());
    }

    public final void saveUpdateDate() {
        // Overwrites the last privacy notice date in preferences with this fragment's date.
        getBabyAppPreference().setLastPrivacyNoticeDate(getPolicyUpdateDate());
    }

    /**
     * Unlike openPrivacyPolicy, this has no network check: it always saves the date, logs the
     * click and then navigates to a new CardsFeedFragment.
     */
    public final void continueToFeed() {
        saveUpdateDate();
        trackSupportClick("Continue");
        getScreenNavigator().navigateTo(new CardsFeedFragment());
    }

    /**
     * Logs category Support and action Clicked, with the button label as the Type value, for
     * example Continue or Review It.
     */
    public final void trackSupportClick(String buttonClicked) {
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(getBabyPlusAnalytics(), "Support", "Clicked", new Pair("Type", buttonClicked), null, null, null, null, null, null, null, null, 0, 4088, null);
    }

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }
}
