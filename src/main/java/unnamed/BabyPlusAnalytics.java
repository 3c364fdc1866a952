package unnamed;

import com.hp.dpanalytics.DPAnalytics;

/**
 * The app's analytics as its services use it (implemented by AnalyticsTracker2, over DPAnalytics
 * and Firebase Analytics).
 */
public interface BabyPlusAnalytics extends EventTracker {
    /** Resumes the analytics session when the app comes back to the foreground. */
    default void resumeSession() {
        DPAnalytics.getInstance().onAppForegrounded();
    }
}
