/*
 * Static setters that write dependencies straight into a TrackingHistoryPresenter's fields, each
 * call replacing what the field held. Values are stored as given with no checks: a null presenter
 * throws NullPointerException, while a null value is simply stored.
 */
package unnamed;

import com.hp.babyplus.baby20.tracking.history.TrackingHistoryPresenter;
import com.hp.babyplus.baby20.utils.MomentListFilter;

public abstract class HistoryFieldSetters {
    public static void setMomentListFilter(TrackingHistoryPresenter trackingHistoryPresenter, MomentListFilter momentListFilter) {
        trackingHistoryPresenter.momentListFilter = momentListFilter;
    }

    public static void setBabyAppPreferences(TrackingHistoryPresenter trackingHistoryPresenter, AppPreferences appPreferences) {
        trackingHistoryPresenter.babyAppPreference = appPreferences;
    }

    public static void setSimpleListAdapter(TrackingHistoryPresenter trackingHistoryPresenter, LabelSource labelSource) {
        trackingHistoryPresenter.simpleListAdapter = labelSource;
    }

    public static void setBabyPlusAnalytics(TrackingHistoryPresenter trackingHistoryPresenter, BabyPlusAnalyticsTracker babyPlusAnalyticsTracker) {
        trackingHistoryPresenter.babyPlusAnalytics = babyPlusAnalyticsTracker;
    }
}
