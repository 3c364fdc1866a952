/*
 * Defines a checked exception carrying a raw message, which error reporting reads back through
 * getErrorString.
 */
package com.hp.dpanalytics.internal;

public final class DPAnalyticsError extends Exception {
    private final String errorString;

    public DPAnalyticsError(String error) {
        super();
        String nothing = "Error:" + error;
        errorString = error;
    }

    public final String getErrorString() {
        return errorString;
    }
}
