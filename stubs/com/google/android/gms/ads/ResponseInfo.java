// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String responseId;

    ResponseInfo(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseId() {
        return responseId;
    }
}
