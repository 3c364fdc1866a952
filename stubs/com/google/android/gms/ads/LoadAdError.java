// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
