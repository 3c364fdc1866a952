/*
 * Injects three dependencies into a NursingTimerFragment from outside it: each static method
 * writes one of its fields directly, with no null check and no other effect.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;

public abstract class DialogHostSetters {
    public static void setBabyPlusAnalytics(NursingTimerFragment owner, BabyPlusAnalyticsTracker babyPlusAnalyticsTracker) {
        owner.babyPlusAnalytics = babyPlusAnalyticsTracker;
    }

    public static void setDialogNavigator(NursingTimerFragment owner, DialogNavigator dialogNavigator) {
        owner.dialogNavigator = dialogNavigator;
    }

    public static void setEventing(NursingTimerFragment owner, RxEventing rxEventing) {
        owner.rxEventing = rxEventing;
    }
}
