/*
 * Implements AnalyticsTracker by forwarding each call to Firebase Analytics; setUserId also sets
 * the Crashlytics user, so crash reports and analytics carry the same id.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

    public final FirebaseAnalytics analytics;
    public final FirebaseCrashlytics crashlytics;

    public FirebaseAnalyticsTracker(FirebaseAnalytics analytics, FirebaseCrashlytics crashlytics) {
        this.analytics = analytics;
        this.crashlytics = crashlytics;
    }

    @Override
    public void setUserProperty(String key, String value) {
        this.analytics.setUserProperty(key, value);
    }

    @Override
    public void setScreen(String screenName) {
        // Passes only the screen name, with no activity and no class override.
        this.analytics.setCurrentScreen(null, screenName, null);
    }

    @Override
    public void setUserId(String userId) {
        this.analytics.setUserId(userId);
        this.crashlytics.setUserId(userId);
    }

    @Override
    public void logEvent(String eventName, Bundle values) {
        this.analytics.logEvent(eventName, values);
    }

}
