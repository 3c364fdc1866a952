package unnamed;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * One ad served for a feed placement: a native custom-format ad or a banner view (the other is
 * null), and whether its one-pixel and viewable impressions were already recorded.
 */
public final class NativeAdWrapper {
    public final NativeCustomFormatAd nativeAd;
    public final AdManagerAdView adView;
    public boolean onePixelSent;
    public boolean viewableImpressed;

    public NativeAdWrapper(NativeCustomFormatAd nativeAd, AdManagerAdView adView) {
        this.nativeAd = nativeAd;
        this.adView = adView;
    }

    // Default-arguments form: bit 1 of the mask leaves out the native ad, bit 2 the banner view.
    public NativeAdWrapper(NativeCustomFormatAd nativeAd, AdManagerAdView adView, int mask, Object marker) {
        this((mask & 1) != 0 ? null : nativeAd, (mask & 2) != 0 ? null : adView);
    }

    public NativeCustomFormatAd getNativeAd() {
        return nativeAd;
    }

    /** The native ad, under the names the ad card and its texts read it. */
    public NativeCustomFormatAd getCustomFormatAd() {
        return nativeAd;
    }

    public NativeCustomFormatAd getAd() {
        return nativeAd;
    }

    public AdManagerAdView getAdView() {
        return adView;
    }

    public boolean isOnePixelSent() {
        return onePixelSent;
    }

    public void setOnePixelSent(boolean onePixelSent) {
        this.onePixelSent = onePixelSent;
    }

    public boolean isViewableImpressed() {
        return viewableImpressed;
    }

    public void setViewableImpressed(boolean viewableImpressed) {
        this.viewableImpressed = viewableImpressed;
    }
}
