/*
 * Drives the update-required popup. shouldShowPopup decides whether it appears, goToStore opens
 * the Play Store, and dismissPopup closes it, guarded by MainActivity's deferral flag. The event
 * type starts as HARD_FORCE_UPDATE and must be switched to SOFT_FORCE_UPDATE through setEventType
 * before the popup can show. Each dismissal increments a count kept in AppPreferences, and that
 * stored count limits how many times the soft popup is offered.
 */
package com.hp.babyplus.baby20;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationBarView;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.registration.ParseTasks;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.events.ForceUpdateEvent;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityMainBinding;
import unnamed.BabyPlusAnalyticsTracker;
import unnamed.AppPreferences;
import unnamed.BabyPlusScreenAnalytics;
import unnamed.ScreenNavigator;

public final class ForceUpdatePresenter implements ForceUpdateScreen {
    public final AppPreferences babyAppPreference;
    public final BabyPlusScreenAnalytics babyPlusScreensAnalytics;

    /**
     * Defaults to HARD_FORCE_UPDATE, for which shouldShowPopup always returns false. A caller must
     * set SOFT_FORCE_UPDATE to enable the popup.
     */
    public ForceUpdateEvent.EventType eventType = ForceUpdateEvent.EventType.HARD_FORCE_UPDATE;
    public final ParseTasks parseTasks;
    public final ScreenNavigator screenNavigator;

    public ForceUpdatePresenter(AppPreferences babyAppPreference, BabyPlusScreenAnalytics babyPlusScreensAnalytics, ParseTasks parseTasks, ScreenNavigator screenNavigator) {
        Intrinsics.checkNotNullParameter(babyAppPreference, "babyAppPreference");
        Intrinsics.checkNotNullParameter(babyPlusScreensAnalytics, "babyPlusScreensAnalytics");
        Intrinsics.checkNotNullParameter(parseTasks, "parseTasks");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        this.babyAppPreference = babyAppPreference;
        this.babyPlusScreensAnalytics = babyPlusScreensAnalytics;
        this.parseTasks = parseTasks;
        this.screenNavigator = screenNavigator;
    }

    @Override // com.hp.babyplus.baby20.ForceUpdateScreen
    public void dismissPopup() {
        MainActivity.Companion companion = MainActivity.Companion;
        if (companion.isForceUpdateDeferred()) {
            return;
        }
        this.screenNavigator.popBackStackImmediate();
        companion.setForceUpdateDeferred(true);
        this.babyAppPreference.incrementForcedUpdateDialogDismissCount();
        this.parseTasks.checkPrivacyNotice();
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(this.babyPlusScreensAnalytics.getBabyPlusAnalytics(), "Popup", "Dismissed", new Pair("Type", "Soft Forced Upgrade"), null, null, null, null, null, null, null, null, 0, 4088, null);
        // Selects the Today tab in the bottom navigation. This is skipped when the current
        // activity is not a MainActivity or its binding is not yet available.
        AppCompatActivity activity = this.screenNavigator.getActivity2();
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        NavigationBarView bottomNavigation = null;
        if (mainActivity != null) {
            ActivityMainBinding binding = mainActivity.getBinding();
            if (binding != null) {
                bottomNavigation = binding.bottomNavigation;
            }
        }
        if (bottomNavigation != null) {
            bottomNavigation.setSelectedItemId(R.id.today);
        }
    }

    @Override // com.hp.babyplus.baby20.ForceUpdateScreen
    public void goToStore() {
        ApplicationUtils.Companion.openPlayStore(this.screenNavigator.getActivity2());
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(this.babyPlusScreensAnalytics.getBabyPlusAnalytics(), "Popup", "Clicked", new Pair("Type", "Go to Store"), null, null, null, null, null, null, null, null, 0, 4088, null);
    }

    public final AppPreferences getBabyAppPreference() {
        return this.babyAppPreference;
    }

    @Override // com.hp.babyplus.baby20.ForceUpdateScreen
    public ForceUpdateEvent.EventType getEventType() {
        return this.eventType;
    }

    @Override // com.hp.babyplus.baby20.ForceUpdateScreen
    public boolean shouldShowPopup() {
        // For example, with SOFT_FORCE_UPDATE, dismiss counts 0 and 1 show the popup, while 2 or
        // more hide it. Any other event type hides it whatever the count.
        return this.babyAppPreference.getForcedUpdateDialogDismissCount() < 2 && getEventType() == ForceUpdateEvent.EventType.SOFT_FORCE_UPDATE;
    }

    @Override // com.hp.babyplus.baby20.ForceUpdateScreen
    public void setEventType(ForceUpdateEvent.EventType eventType) {
        Intrinsics.checkNotNullParameter(eventType, "<set-?>");
        this.eventType = eventType;
    }

    @Override
    public void start() {
        ForceUpdateScreen.ForceUpdateDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        ForceUpdateScreen.ForceUpdateDefaults.stopLifecycle(this);
    }
}
