/*
 * Reads display text and a colour for a DfpModel's native custom-format ad. getNativeAdText
 * follows the wrapper, then the ad, then the asset text for the key. The two text getters call it
 * with fixed asset keys.
 */
package unnamed;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class NativeAdTextKt {
    public static final String getNativeAdText(DfpModel dfpModel, String key) {
        NativeCustomFormatAd ad;
        CharSequence text;
        Intrinsics.checkNotNullParameter(dfpModel, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        NativeAdWrapper adWrapper = dfpModel.getAdWrapper();
        // A null at any step of the chain short-circuits to the empty string, so callers never
        // receive null.
        if (adWrapper == null || (ad = adWrapper.getAd()) == null || (text = ad.getText(key)) == null) {
            text = "";
        }
        return text.toString();
    }

    public static final String getCallToActionText(DfpModel dfpModel) {
        Intrinsics.checkNotNullParameter(dfpModel, "<this>");
        return getNativeAdText(dfpModel, "Calltoaction2");
    }

    public static final String getLinkText(DfpModel dfpModel) {
        Intrinsics.checkNotNullParameter(dfpModel, "<this>");
        return getNativeAdText(dfpModel, "Link2");
    }

    public static final String getAdvertiserName(DfpModel dfpModel) {
        Intrinsics.checkNotNullParameter(dfpModel, "<this>");
        // A blank custom palette (empty or whitespace only) falls back to the model's default
        // palette. Either string goes through withAlpha with the same argument, 12.
        if (!StringsKt.isBlank(dfpModel.getCustomPalette())) {
            return ColorAlphaHelper.INSTANCE.withAlpha(dfpModel.getCustomPalette(), 12);
        }
        return ColorAlphaHelper.INSTANCE.withAlpha(DfpModel.Companion.getDefaultPalette(), 12);
    }
}
