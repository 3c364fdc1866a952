/*
 * Static helpers that each write one collaborator into a public field of a NotificationReceiver.
 * Nothing is checked, so a null is stored as given.
 */
package unnamed;

import com.hp.babyplus.baby20.notification.NotificationReceiver;

public abstract class NotificationReceiverInjector {

    /**
     * Despite the method name, this sets the analytics tracker field.
     */
    public static void injectPreferences(NotificationReceiver notificationReceiver, BabyPlusAnalyticsTracker babyPlusAnalyticsTracker) {
        notificationReceiver.babyPlusAnalytics = babyPlusAnalyticsTracker;
    }

    public static void injectRepository(NotificationReceiver notificationReceiver, NotificationHandler notificationScheduler) {
        notificationReceiver.notificationHandler = notificationScheduler;
    }

    public static void injectStorage(NotificationReceiver notificationReceiver, RxEventing rxEventing) {
        notificationReceiver.rxEventing = rxEventing;
    }

    /**
     * Despite the method name, this sets the timerPreferencesManager field.
     */
    public static void injectScheduler(NotificationReceiver notificationReceiver, TimerPreferencesManager timerPreferencesManager) {
        notificationReceiver.timerPreferencesManager = timerPreferencesManager;
    }


}
