/*
 * Sets a TemperatureTrackerFragment's application context and analytics tracker by writing
 * straight to its fields, with one static setter for each.
 */
package unnamed;

import android.content.Context;

public abstract class Injector {
    public static void injectContext(TemperatureTrackerFragment fragment, Context context) {
        fragment.appContext = context;
    }

    public static void injectDependency(TemperatureTrackerFragment fragment, BabyPlusAnalyticsTracker analyticsTracker) {
        fragment.babyPlusAnalytics = analyticsTracker;
    }
}
