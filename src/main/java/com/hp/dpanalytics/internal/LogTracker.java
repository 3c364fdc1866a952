/*
 * Writes one readable line to the Android log, under tag DPAnalytics at info level, for each state
 * variable change, event and flush. Event lines show the kind, silence, category, screen, action,
 * platform flags when they differ from the initial options, sorted parameters and priority.
 * Nothing is buffered or sent elsewhere.
 */
package com.hp.dpanalytics.internal;

import android.util.Log;

import com.hp.dpanalytics.DPAnalytics;
import com.hp.dpanalytics.DPAnalyticsEvent;

import java.util.ArrayList;

import unnamed.AnalyticsPlatform;
import unnamed.SdkSettings;

public final class LogTracker implements AnalyticsPlatform {
    public static final Helpers helpers = new Helpers();
    public SdkSettings config;

    public LogTracker(SdkSettings config) {
        this.config = config;
    }

    @Override
    public boolean supportsSessions() {
        return true;
    }

    @Override
    public int recordStateVariable(
            String group,
            String name,
            String state,
            String screen,
            String prevScreen,
            int priority,
            boolean silent
    ) {
        // For example: Set State Variable: group="g" name="n" state="s" screen="Home" priority=1.
        String str = "Set State Variable: group=\"" + group + "\" name=\"" + name + "\" state=\"" + state + "\" screen=\""
                + screen + "\"";
        str += " priority=" + priority;
        helpers.logMessage(str);
        return DPAnalyticsPlatformAmazon.Companion.getSuccessResult();
    }

    @Override
    public void flush() {
        helpers.logMessage("Flushing Events");
    }

    @Override
    public int recordEvent(DPAnalyticsEvent event, String prevScreen) {
        String str;
        if (event.getLocked()) {
            // Locked events are logged as screens and other events as sends, with (Silent)
            // appended for flagged ones.
            str = "Set Screen:";
        } else {
            str = "Send Event:";
        }
        if (event.getFlagged()) {
            str += "(Silent)";
        }

        str += " category=\"" + event.getLabel() + "\"";

        String eventName = event.getEventName();
        str += " screen=\"" + eventName + "\"";

        String category = event.getCategory();
        str += " action=\"" + category + "\"";

        // Platform flags are appended only when the lifetime differs from config.initialOptions.
        if (event.getLifetime() != config.initialOptions) {
            str += describePlatform(event.getLifetime());
        }

        // Parameters appear in sorted order, each as index:"name":"value", and the braces are
        // added only when there is at least one.
        ArrayList<DPAnalyticsEvent.Parameter> bundle = event.sortedParameters();
        if (!bundle.isEmpty()) {
            str += " parameters={";
        }

        for (DPAnalyticsEvent.Parameter it : bundle) {
            str += " " + it.getIndex() + ":\"" + it.getName() + "\":\"" + it.getValue() + "\"";
        }

        if (!bundle.isEmpty()) {
            str += "}";
        }

        str += " priority=" + event.getPriority();

        helpers.logMessage(str);
        // Events return the skipped result, while state variables return success.
        return DPAnalyticsPlatformAmazon.Companion.getSkippedResult();
    }

    public final String describePlatform(int lifetime) {
        String str = "  platform:[";
        // Both flags give "  platform:[|AWS||FIR|]", and neither gives "  platform:[]".
        if ((lifetime & DPAnalytics.FLAG_UPLOAD) != 0) {
            str += "|AWS|";
        }
        if ((lifetime & DPAnalytics.FLAG_TRACKING) != 0) {
            str += "|FIR|";
        }
        return str + "]";
    }

    @Override
    public void shutdown() {
    }

    public static final class Helpers {
        public Helpers() {}

        public final void logMessage(String str) {
            // String.valueOf turns a null message into the text "null" instead of passing null on.
            Log.i("DPAnalytics", String.valueOf(str));
        }
    }
}
