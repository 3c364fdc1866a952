/*
 * Static setters that write dependencies directly into four public fields of an AddChildScreen.
 * Each call overwrites whatever value the field held before, and no null check is made.
 */
package unnamed;

import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import com.hp.babyplus.daryl.DarylManager;

public abstract class MemberInjectors {
    /**
     * Each method touches a single field, so the calls are independent of one another and can run
     * in any order.
     */
    public static void injectAnalytics(AddChildScreen addChildScreen, BabyPlusAnalyticsTracker analytics) {
        addChildScreen.analytics = analytics;
    }

    public static void injectDarylManager(AddChildScreen addChildScreen, DarylManager darylManager) {
        addChildScreen.darylManager = darylManager;
    }

    public static void injectDatabaseManager(AddChildScreen addChildScreen, BabyDataRepository databaseManager) {
        addChildScreen.databaseManager = databaseManager;
    }

    public static void injectEventBusWrapper(AddChildScreen addChildScreen, EventBusWrapper eventBusWrapper) {
        addChildScreen.eventBusWrapper = eventBusWrapper;
    }
}
