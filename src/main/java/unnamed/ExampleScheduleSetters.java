/*
 * Static setters that assign analytics, unit-conversion and data-repository dependencies directly
 * into an ExampleSchedule's fields, one field per call.
 */
package unnamed;

import com.hp.babyplus.baby20.tracking.history.ExampleSchedule;
import com.hp.babyplus.baby20.utils.UnitConverter;

public abstract class ExampleScheduleSetters {

    public static void setAnalytics(ExampleSchedule schedule, BabyPlusAnalyticsTracker analytics) {
        schedule.babyPlusAnalytics = analytics;
    }

    public static void setUnitConverter(ExampleSchedule schedule, UnitConverter unitConverter) {
        schedule.unitConverter = unitConverter;
    }

    public static void setRepository(ExampleSchedule schedule, BabyDataRepository repository) {
        // The repository is stored in the field named databaseManager.
        schedule.databaseManager = repository;
    }
}
