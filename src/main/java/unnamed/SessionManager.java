package unnamed;

import com.hp.dpanalytics.DPAnalytics;
import com.hp.dpanalytics.DPAnalyticsEvent;
import com.hp.dpanalytics.internal.AnalyticsUtils;
import com.hp.dpanalytics.internal.DPAnalyticsError;

/**
 * The app's calls into DPAnalytics: events (a category such as "Performance", an action such as
 * "Requested", then name/value pairs) and screens. Parameters are numbered from 1; a pair with an
 * empty or missing name is left out.
 */
public class SessionManager {
    private SdkSettings config;

    public void configure(SdkSettings config) {
        this.config = config;
    }

    /** An event with its parameters given as name, value, name, value... */
    public int logEvent(String category, String action, String... pairs) {
        DPAnalyticsEvent event = new DPAnalyticsEvent().label(category).category(action);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i] != null && !pairs[i].isEmpty()) {
                event.parameterNext(pairs[i], pairs[i + 1]);
            }
        }
        return DPAnalytics.getInstance().sendEvent(event);
    }

    /** An event that tells of a failure: it is sent, and reported as an error too. */
    public int logError(String category, String action, String... pairs) {
        int result = logEvent(category, action, pairs);
        StringBuilder message = new StringBuilder(category + " " + action);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            message.append(", ").append(pairs[i]).append(": ").append(pairs[i + 1]);
        }
        AnalyticsUtils.helpers.reportError(new DPAnalyticsError(message.toString()), config);
        return result;
    }

    /** The name some callers use for logEvent. */
    public int trackEvent(String category, String action, String... pairs) {
        return logEvent(category, action, pairs);
    }

    /** Each name keeps its position: the name at i is parameter i + 1. */
    public int trackEventWithParams(String category, String action, String[] paramNames, String[] paramValues,
            int priority, int eventType) {
        DPAnalyticsEvent event = new DPAnalyticsEvent().label(category).category(action).priority(priority)
                .lifetime(eventType);
        for (int i = 0; i < paramNames.length && i < paramValues.length; i++) {
            event.parameter(i + 1, paramNames[i], paramValues[i]);
        }
        return DPAnalytics.getInstance().sendEvent(event);
    }

    public int trackScreen(String screenTag, String screenName) {
        return trackScreenWithParams(screenTag, screenName, new String[0], new String[0]);
    }

    public int trackScreenWithParams(String screenTag, String screenName, String[] paramNames,
            String[] paramValues) {
        DPAnalyticsEvent event = new DPAnalyticsEvent().startEvent(screenName).label(screenTag);
        for (int i = 0; i < paramNames.length && i < paramValues.length; i++) {
            event.parameter(i + 1, paramNames[i], paramValues[i]);
        }
        return DPAnalytics.getInstance().sendEvent(event);
    }
}
