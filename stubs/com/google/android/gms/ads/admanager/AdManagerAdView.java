// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.ResponseInfo;

public final class AdManagerAdView extends FrameLayout {
    private String adUnitId;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Nothing was loaded into this view, so there is no response. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
