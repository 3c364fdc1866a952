/*
 * Static Dagger helper that obtains a SoothingDataProvider from ActivityProviderModule and rejects
 * a null result. It calls createSleepingSoothingProvider, so the provider it returns always
 * carries TrackerType.SLEEPING.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.tracking.measurementparsers.DurationMeasurementParser2;
import com.hp.babyplus.baby20.utils.ActivityLauncher;
import com.hp.babyplus.cardsfeed.providers.SoothingDataProvider;
import com.hp.babyplus.cardsfeed.providers.actions.ActionsDataProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SoothingDataProviderFactory implements Factory {
    public static SoothingDataProvider createSoothingDataProvider(ActivityProviderModule activityProviderModule, Context context, ScreenNavigator screenNavigator, BabyPlusAnalyticsTracker babyPlusAnalyticsTracker, DurationMeasurementParser2 durationMeasurementParser2, TimerPreferencesManager timerPreferencesManager, RxEventing rxEventing, ActionsDataProvider actionsDataProvider, BabyDataRepository babyDataRepository, DialogNavigator dialogNavigator, NotificationScheduler notificationScheduler, ActivityLauncher activityLauncher) {
        // Preconditions.checkNotNull throws if the module method returns null. The eleven
        // arguments pass through in the module's parameter order.
        return Preconditions.checkNotNull(activityProviderModule.createSleepingSoothingProvider(context, screenNavigator, babyPlusAnalyticsTracker, durationMeasurementParser2, timerPreferencesManager, rxEventing, actionsDataProvider, babyDataRepository, dialogNavigator, notificationScheduler, activityLauncher));
    }
}
