/*
 * Converts color spaces between Compose and the Android platform, in both directions, by
 * delegating to Compose's own conversion functions.
 */
package unnamed;

import android.graphics.ColorSpace;

public abstract class ColorSpaceConverter {
   public static final ColorSpace toAndroidColorSpace(androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace) {
      return androidx.compose.ui.graphics.AndroidColorSpace_androidKt.toAndroidColorSpace(colorSpace);
   }

   public static final androidx.compose.ui.graphics.colorspace.ColorSpace fromAndroidColorSpace(ColorSpace colorSpace) {
      return androidx.compose.ui.graphics.AndroidColorSpace_androidKt.toComposeColorSpace(colorSpace);
   }
}
