/*
 * Static setters that assign each dependency straight into a RootCheckPresenter field, one setter
 * per field. None of them checks for null, so a null argument is stored as is, and each call
 * overwrites any earlier value.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;

public abstract class RootCheckPresenterInjector {
    public static void setBabyAppPreference(RootCheckPresenter instance, AppPreferences babyAppPreference) {
        instance.babyAppPreference = babyAppPreference;
    }

    public static void setBabyPlusAnalytics(RootCheckPresenter instance, BabyPlusAnalyticsTracker analytics) {
        instance.babyPlusAnalytics = analytics;
    }

    public static void setDialogNavigator(RootCheckPresenter instance, DialogNavigator dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }

    public static void setMemoriesUseCases(RootCheckPresenter instance, MemoriesUseCases memoriesUseCases) {
        instance.memoriesUseCases = memoriesUseCases;
    }
}
