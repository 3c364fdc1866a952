/*
 * Exposes an ad wrapper and ad text. The helper returns the text, or a default when it is null or
 * blank, and reports video only when wrapper, custom format ad and media content are all present
 * and the media has video.
 */
package unnamed;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import kotlin.text.StringsKt;

public interface NativeAdHolder {

  NativeAdWrapper getAdWrapper();

  String getAdText();

  abstract class NativeAdHelper {

    public static String getTextOrDefault(NativeAdHolder holder) {
      String value = holder.getAdText();
      return value == null || StringsKt.isBlank(value) ? AdTextDefaults.DEFAULT.getValue() : value;
    }

    public static boolean hasVideo(NativeAdHolder holder) {
      NativeAdWrapper adWrapper = holder.getAdWrapper();
      if (adWrapper != null) {
        NativeCustomFormatAd customFormatAd = adWrapper.getCustomFormatAd();
        if (customFormatAd != null) {
          MediaContent mediaContent = customFormatAd.getMediaContent();
          if (mediaContent != null) {
            return mediaContent.hasVideoContent();
          }
        }
      }
      return false;
    }
  }
}
