/*
 * Stores the given analytics tracker into the fragment's babyPlusAnalytics field.
 */
package unnamed;

public abstract class FieldAssigner {
    public static void assign(
            WebViewFragment fragment,
            BabyPlusAnalyticsTracker analytics) {
        fragment.babyPlusAnalytics = analytics;
    }
}
