/*
 * Static setters each write one dependency into the matching field of a BaseTimerFragment, so code
 * outside the fragment can supply the analytics tracker, RxEventing and NotificationScheduler.
 */
package unnamed;

public abstract class FieldSetters {
    public static void setBabyPlusAnalytics(BaseTimerFragment baseTimerFragment, BabyPlusAnalyticsTracker babyPlusAnalytics) {
        baseTimerFragment.babyPlusAnalytics = babyPlusAnalytics;
    }

    public static void setRxEventing(BaseTimerFragment baseTimerFragment, RxEventing rxEventing) {
        baseTimerFragment.rxEventing = rxEventing;
    }

    public static void setAppComponentHolder(BaseTimerFragment baseTimerFragment, NotificationScheduler appComponentHolder) {
        baseTimerFragment.appComponentHolder = appComponentHolder;
    }
}
