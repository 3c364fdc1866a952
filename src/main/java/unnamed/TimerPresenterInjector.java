/*
 * Static helpers that each write one dependency straight into a field of a TimerPresenter. Each
 * helper touches a different field, so call order does not matter. Calling one again overwrites
 * the earlier value, and no helper checks for null.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.tracking.timer.TimerPresenter;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.baby20.utils.DateTimePickerHelper;

public abstract class TimerPresenterInjector {
   public static void injectActivityLauncher(TimerPresenter target, ActivityLauncher activityLauncher) {
      target.activityLauncher = activityLauncher;
   }

   public static void injectAnalytics(TimerPresenter target, BabyPlusAnalyticsTracker appAnalytics) {
      target.babyPlusAnalytics = appAnalytics;
   }

   public static void injectContext(TimerPresenter target, Context context) {
      target.context = context;
   }

   /**
    * A BabyDataRepository is stored in the field named databaseManager.
    */
   public static void injectDatabaseManager(TimerPresenter target, BabyDataRepository databaseManager) {
      target.databaseManager = databaseManager;
   }

   /**
    * Despite the method name, the value is a DateTimePickerHelper and goes into the
    * dateTimePickerHelper field.
    */
   public static void injectTimerHelper(TimerPresenter target, DateTimePickerHelper timerHelper) {
      target.dateTimePickerHelper = timerHelper;
   }

   public static void injectDialogNavigator(TimerPresenter target, DialogNavigator dialogNavigator) {
      target.dialogNavigator = dialogNavigator;
   }

   public static void injectNotificationHandler(TimerPresenter target, NotificationHandler notificationHandler) {
      target.notificationHandler = notificationHandler;
   }

   public static void injectRxEventing(TimerPresenter target, RxEventing rxEventing) {
      target.rxEventing = rxEventing;
   }

   public static void injectScreenNavigator(TimerPresenter target, ScreenNavigator screenNavigator) {
      target.screenNavigator = screenNavigator;
   }

   public static void injectTimerPreferencesManager(TimerPresenter target, TimerPreferencesManager timerPreferencesManager) {
      target.timerPreferencesManager = timerPreferencesManager;
   }
}
