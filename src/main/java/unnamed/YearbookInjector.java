/*
 * Static setters that each write one dependency straight into a YearbookFragment field, with no
 * null check. They cover the application context, application utilities, the analytics tracker
 * (stored by injectSettings in babyPlusAnalytics), the data repository, the dialog navigator and
 * the unit converter. Because each call touches only its own field, the calls are independent of
 * one another and may run in any order.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.UnitConverter;

public abstract class YearbookInjector {
    public static void injectContext(YearbookFragment yearbookFragment, Context context) {
        yearbookFragment.appContext = context;
    }

    public static void injectApplicationUtils(YearbookFragment yearbookFragment, ApplicationUtils applicationUtils) {
        yearbookFragment.applicationUtils = applicationUtils;
    }

    public static void injectSettings(YearbookFragment yearbookFragment, BabyPlusAnalyticsTracker analyticsTracker) {
        yearbookFragment.babyPlusAnalytics = analyticsTracker;
    }

    public static void injectDatabaseManager(YearbookFragment yearbookFragment, BabyDataRepository babyDataRepository) {
        yearbookFragment.databaseManager = babyDataRepository;
    }

    public static void injectNavigator(YearbookFragment yearbookFragment, DialogNavigator dialogNavigator) {
        yearbookFragment.dialogNavigator = dialogNavigator;
    }

    public static void injectUnitConverter(YearbookFragment yearbookFragment, UnitConverter unitConverter) {
        yearbookFragment.unitConverter = unitConverter;
    }
}
