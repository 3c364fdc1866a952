/*
 * Static setters that write dependencies into fields of a TakeSurveyFragment. setHandler fills
 * geoLocationHelper and setOwner fills dialogHelper, each with the argument object as given.
 */
package unnamed;

public abstract class InjectionSetters {
    public static void setHandler(TakeSurveyFragment takeSurveyFragment, com.hp.babyplus.baby20.utils.geolocation.GeoLocationWrapper appPreferences) {
        takeSurveyFragment.geoLocationHelper = appPreferences;
    }

    public static void setOwner(TakeSurveyFragment takeSurveyFragment, BabyPlusAnalyticsTracker analyticsTracker) {
        takeSurveyFragment.dialogHelper = analyticsTracker;
    }
}
