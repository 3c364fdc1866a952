// Stand-in for the Google Mobile Ads API (no registry serves it): there is no ad service, so every load fails.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

import java.util.List;

public interface NativeCustomFormatAd {
    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    String getCustomFormatId();

    MediaContent getMediaContent();

    List<String> getAvailableAssetNames();

    void recordImpression();

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }
}
