package unnamed;

/**
 * Sends an analytics event with up to four named parameters.
 */
public interface EventTracker {
    void trackEvent(String category, String action, String param1Name, String param1Value,
                    String param2Name, String param2Value, String param3Name, String param3Value,
                    String param4Name, String param4Value);
}
