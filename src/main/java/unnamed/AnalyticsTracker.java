package unnamed;

import android.os.Bundle;

/**
 * Where DPAnalytics hands events, screens and user properties for Firebase Analytics (set in the
 * analytics settings as the tracker).
 */
public interface AnalyticsTracker {
    void setUserProperty(String key, String value);

    void setScreen(String screenName);

    void setUserId(String userId);

    void logEvent(String eventName, Bundle values);
}
