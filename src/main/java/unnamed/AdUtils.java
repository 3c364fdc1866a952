package unnamed;

import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Part of the ads stand-in (ads never fill here): the values DarylManager logs for an ad. The ad
 * unit id is logged as it is ("" for none); a banner view (AdManagerAdView) is logged as a banner.
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static String formatAdUnitId(String adUnitId) {
        return adUnitId != null ? adUnitId : "";
    }

    public static String getAdType(AdManagerAdView adView) {
        return "Banner";
    }
}
