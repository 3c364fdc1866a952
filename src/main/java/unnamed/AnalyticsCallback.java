package unnamed;

/** Told by DPAnalytics when a new analytics session starts. */
public interface AnalyticsCallback {
    void onSessionStarted(int sessionId);
}
