/*
 * Static setters that inject a preferences store, a screen analytics object and a navigator into a
 * BaseFilteredFragment by writing its fields directly.
 */
package unnamed;

public abstract class BaseFilteredFragmentSetters {

  public static void setSession(BaseFilteredFragment instance, AppPreferences session) {
    instance.babyAppPreference = session;
  }

  public static void setCallback(BaseFilteredFragment instance, BabyPlusScreenAnalytics callback) {
    instance.babyPlusScreensAnalytics = callback;
  }

  public static void setCredentials(BaseFilteredFragment instance, ScreenNavigator credentials) {
    instance.screenNavigator = credentials;
  }
}
