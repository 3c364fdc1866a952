// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
