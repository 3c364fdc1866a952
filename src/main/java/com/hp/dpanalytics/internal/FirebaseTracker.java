/*
 * Converts names to underscore form and enforces a 40-character name limit before anything reaches
 * the tracker. Locked events are sent as screen views under a Viewed_ prefix, and other events are
 * logged under their category, with the label prefixed when it is non-empty. A state variable
 * becomes a user property only when its name is a key in userVariableMap, and overlong names go
 * through AnalyticsUtils.helpers.reportError.
 */
package com.hp.dpanalytics.internal;

import android.os.Bundle;

import com.hp.dpanalytics.DPAnalytics;
import com.hp.dpanalytics.DPAnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsPlatform;
import unnamed.SdkSettings;

/**
 * Forwards events and mapped state variables to config.tracker; events must have the
 * FLAG_TRACKING bit in their lifetime.
 */
public final class FirebaseTracker implements AnalyticsPlatform {

    public final int maxNameLength = 40;
    public HashMap<String, String> userVariableMap = new HashMap<>();
    public SdkSettings config;

    /**
     * A missing tracker is reported, but the instance is still built; later sends check the
     * tracker and do nothing without it.
     */
    public FirebaseTracker(SdkSettings config, HashMap<String, String> stateVariableToUserVariableMap) {
        this.config = config;
        if (config.tracker == null) {
            DPAnalyticsError error = new DPAnalyticsError("firebaseInjector needs to be set in config to use firebase analytics");
            AnalyticsUtils.helpers.reportError(error, this.config);
        }
        this.userVariableMap = stateVariableToUserVariableMap;
    }

    @Override
    public boolean supportsSessions() {
        return false;
    }

    @Override
    public int recordStateVariable(String group, String name, String state, String screen, String prevScreen, int priority,
                                   boolean silent) {
        // The lookup uses the variable name only and ignores group. Unmapped names are dropped
        // while still returning success.
        String variable = userVariableMap.get(name);
        if (variable != null) {
            if (config.tracker != null) {
                config.tracker.setUserProperty(variable, state);
            }
        }
        return DPAnalyticsPlatformAmazon.Companion.getSuccessResult();
    }

    @Override
    public void flush() {
    }

    @Override
    public int recordEvent(DPAnalyticsEvent event, String prevScreen) {
        // Events without the FLAG_TRACKING bit in their lifetime are skipped before any other
        // check.
        if ((event.getLifetime() & DPAnalytics.FLAG_TRACKING) == 0) {
            return DPAnalyticsPlatformAmazon.Companion.getSkippedResult();
        }
        if (config.tracker == null) {
            return DPAnalyticsPlatformAmazon.Companion.getSkippedResult();
        }

        if (event.getLocked()) {
            if (config.tracker == null) {
                return DPAnalyticsPlatformAmazon.Companion.getSkippedResult();
            }
            // The event name "Home Page" gives "Viewed_Home_Page", 16 characters; when the
            // prefixed name passes 40 characters it is reported and nothing is sent.
            String eventName = event.getEventName().replace(' ', '_');
            String viewedEventName = "Viewed_" + eventName;
            if (viewedEventName.length() > maxNameLength) {
                reportEventNameTooLong(viewedEventName);
                return DPAnalyticsPlatformAmazon.Companion.getSkippedResult();
            }

            // The screen name is the label, an underscore and the event name, with spaces
            // replaced; its length is not checked.
            String screenName = event.getLabel() + "_" + event.getEventName();
            screenName = screenName.replace(' ', '_');

            Bundle eventParams = buildBundle(viewedEventName, event.getParameters());

            if (config.verboseLogs) {
                LogTracker.helpers.logMessage("Firebase screen " + eventName);
                logBundle(eventParams);
            }
            config.tracker.setScreen(screenName);
            config.tracker.logEvent(viewedEventName, eventParams);
        } else {
            String eventName = event.getCategory();
            // Label "Main" and category "Tap Button" give "Main_Tap_Button"; an empty label leaves
            // just the category.
            if (!event.getLabel().isEmpty()) {
                eventName = event.getLabel() + "_" + event.getCategory();
            }
            eventName = eventName.replace(' ', '_');
            // Unlike screen views, an overlong action name is reported and the event is still
            // logged.
            if (eventName.length() > maxNameLength) {
                reportEventNameTooLong(eventName);
            }
            Bundle eventParams = buildBundle(eventName, event.getParameters());
            if (config.verboseLogs) {
                LogTracker.helpers.logMessage("Firebase event " + eventName);
                logBundle(eventParams);
            }
            config.tracker.logEvent(eventName, eventParams);
        }
        // Both branches return the skipped result, even after logging to the tracker.
        return DPAnalyticsPlatformAmazon.Companion.getSkippedResult();
    }

    public final void logBundle(Bundle eventData) {
        if (eventData == null) return;
        for (String key : eventData.keySet()) {
            LogTracker.helpers.logMessage("key=" + key + " value=" + eventData.get(key));
        }
    }

    public final void reportEventNameTooLong(String eventName) {
        DPAnalyticsError error = new DPAnalyticsError("Event name too long for firebase:" + eventName);
        AnalyticsUtils.helpers.reportError(error, config);
    }

    public final void reportParamNameTooLong(String eventName, String paramName) {
        DPAnalyticsError error = new DPAnalyticsError("Param name too long for firebase:" + paramName + " event was " + eventName);
        AnalyticsUtils.helpers.reportError(error, config);
    }

    public final void setUserVariableMap(HashMap<String, String> stateVariableToUserVariableMap) {
        userVariableMap = stateVariableToUserVariableMap;
    }

    public final Bundle buildBundle(String eventName, HashMap<Integer, DPAnalyticsEvent.Parameter> paramBundle) {
        Bundle bundle = new Bundle();
        for (Map.Entry<Integer, DPAnalyticsEvent.Parameter> param : paramBundle.entrySet()) {
            // Replacing spaces keeps the length, so checking before the replacement is equivalent.
            // Overlong parameters are left out of the bundle and reported with the event name.
            // Names that become the same key after replacement overwrite each other, and the later
            // one in map iteration wins.
            if (param.getValue().getName().length() > maxNameLength) {
                reportParamNameTooLong(eventName, param.getValue().getName());
            } else {
                String name = param.getValue().getName().replace(' ', '_');
                bundle.putString(name, param.getValue().getValue());
            }
        }
        return bundle;
    }

    @Override
    public void shutdown() {
    }
}
