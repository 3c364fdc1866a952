/*
 * Chooses the first onboarding screen from the stored data and the signed-in Parse user.
 * routeToStartScreen checks the repository's moment list, then its baby list, then the Parse user
 * and the pending email-verification flag. It hands the chosen fragment, or MainActivity, to the
 * screen navigator. A repository lookup that throws IllegalStateException is recorded to
 * Crashlytics and treated as empty.
 */
package com.hp.babyplus.baby20.onboarding;

import android.content.Context;

import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationFlowType;
import com.parse.ParseUser;

import java.util.Collection;

import unnamed.BabyPlusAnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppPreferences;
import unnamed.BabyDataRepository;
import unnamed.CrashlyticsKt;
import unnamed.EmailVerificationFlowFactory;
import unnamed.OnboardingBabyFragment;
import unnamed.OnboardingUserFragment;
import unnamed.ScreenNavigator;

public final class OnBoardingFlowRouter {
    public BabyDataRepository databaseManager;
    public ScreenNavigator screenNavigator;
    public final Context context;
    public final AppPreferences babyAppPreference;
    public BabyPlusAnalyticsTracker babyPlusAnalytics;

    public OnBoardingFlowRouter(BabyDataRepository babyDataRepository, ScreenNavigator screenNavigator, Context context, AppPreferences appPreferences, BabyPlusAnalyticsTracker babyPlusAnalyticsTracker) {
        Intrinsics.checkNotNullParameter(babyDataRepository, "databaseManager");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appPreferences, "babyAppPreference");
        Intrinsics.checkNotNullParameter(babyPlusAnalyticsTracker, "babyPlusAnalytics");
        databaseManager = babyDataRepository;
        this.screenNavigator = screenNavigator;
        this.context = context;
        this.babyAppPreference = appPreferences;
        this.babyPlusAnalytics = babyPlusAnalyticsTracker;
    }

    /**
     * True when getAllBabies returns a non-empty collection. An IllegalStateException is recorded
     * and gives false.
     */
    public final boolean hasProfiles() {
        boolean z;
        try {
            z = !((Collection) databaseManager.getAllBabies()).isEmpty();
        } catch (IllegalStateException e) {
            CrashlyticsKt.recordThrowable(e);
            z = false;
        }
        return z;
    }

    /**
     * Checks getMomentList, not the baby list. An IllegalStateException is recorded and gives
     * false.
     */
    public final boolean hasBabies() {
        boolean z;
        try {
            z = !((Collection) databaseManager.getMomentList()).isEmpty();
        } catch (IllegalStateException e) {
            CrashlyticsKt.recordThrowable(e);
            z = false;
        }
        return z;
    }

    /**
     * No moments and no Parse user: join fragment at level 1. No moments but a user: user fragment
     * for the login flow at level 1. Moments but no babies: baby fragment. Both present: the
     * verification check below.
     */
    public final void routeToStartScreen() {
        if (hasBabies()) {
            if (hasProfiles()) {
                // Email verification is shown only when a Parse user is signed in. With no user,
                // MainActivity starts even if the pending flag is set.
                if (ParseUser.getCurrentUser() != null && babyAppPreference.isNewUserEmailVerificationPending()) {
                    screenNavigator.showFragment(EmailVerificationFlowFactory.newInstance(EmailVerificationFlowType.OnBoardingUser, 0, true));
                } else {
                    // Starting MainActivity also finishes this activity, so onboarding is not left
                    // on the back stack.
                    screenNavigator.startActivityAndFinish(MainActivity.class);
                }
            } else {
                screenNavigator.showFragment(OnboardingBabyFragment.Companion.newInstanceDefault(OnboardingBabyFragment.Companion, 1, false, 2, null));
            }
        } else if (ParseUser.getCurrentUser() != null) {
            screenNavigator.showFragment(OnboardingUserFragment.Companion.newInstance(OnBoardingBaseFragment.Flow.LOGIN, 1));
        } else {
            screenNavigator.showFragment(OnBoardingBaseFragment.Companion.createFragment(OnBoardingBaseFragment.Flow.JOIN, 1, true));
        }
    }
}
