// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads.formats;

public final class AdManagerAdViewOptions {
    private AdManagerAdViewOptions() {
    }

    public static final class Builder {
        public AdManagerAdViewOptions build() {
            return new AdManagerAdViewOptions();
        }
    }
}
