package unnamed;

import com.hp.dpanalytics.DPAnalyticsEvent;

/**
 * One destination of DPAnalytics (the log, Firebase, a JSON file, the uploaded store). The int
 * results are event numbers or DPAnalyticsPlatformAmazon's result codes.
 */
public interface AnalyticsPlatform {
    /** Whether silent (flagged) events go to this platform too. */
    boolean supportsSessions();

    int recordStateVariable(String group, String name, String state, String screen, String prevScreen,
            int priority, boolean silent);

    int recordEvent(DPAnalyticsEvent event, String prevScreen);

    void flush();

    void shutdown();
}
