// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
