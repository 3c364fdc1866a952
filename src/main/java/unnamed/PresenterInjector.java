package unnamed;

import com.hp.babyplus.baby20.utils.UnitConverter;
import com.philips.dbcomponent.MgmtDatabaseManager;

/**
 * Field injectors for AnalyticsTracker2. Each one writes a single field directly and checks
 * nothing, so passing null overwrites the field with null.
 */
public abstract class PresenterInjector {

    public static void injectBabyAppPreference(AnalyticsTracker2 instance, AppPreferences babyAppPreference) {
        instance.babyAppPreference = babyAppPreference;
    }

    public static void injectBabyDataRepository(AnalyticsTracker2 instance, BabyDataRepository databaseManager) {
        instance.databaseManager = databaseManager;
    }

    public static void injectDatabaseManager(AnalyticsTracker2 instance, MgmtDatabaseManager mgmtDatabaseManager) {
        instance.mgmtDatabaseManager = mgmtDatabaseManager;
    }

    public static void injectUnitConverter(AnalyticsTracker2 instance, UnitConverter unitConverter) {
        instance.unitConverter = unitConverter;
    }
}
