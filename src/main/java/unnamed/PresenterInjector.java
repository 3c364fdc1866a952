package unnamed;

import com.hp.babyplus.baby20.utils.UnitConverter;
import com.philips.dbcomponent.MgmtDatabaseManager;

/**
 * Field injectors for BabyPlusAnalyticsTracker. Each one writes a single field directly and checks
 * nothing, so passing null overwrites the field with null.
 */
public abstract class PresenterInjector {

    public static void injectBabyAppPreference(BabyPlusAnalyticsTracker instance, AppPreferences babyAppPreference) {
        instance.babyAppPreference = babyAppPreference;
    }

    public static void injectBabyDataRepository(BabyPlusAnalyticsTracker instance, BabyDataRepository databaseManager) {
        instance.databaseManager = databaseManager;
    }

    public static void injectDatabaseManager(BabyPlusAnalyticsTracker instance, MgmtDatabaseManager mgmtDatabaseManager) {
        instance.mgmtDatabaseManager = mgmtDatabaseManager;
    }

    public static void injectUnitConverter(BabyPlusAnalyticsTracker instance, UnitConverter unitConverter) {
        instance.unitConverter = unitConverter;
    }
}
