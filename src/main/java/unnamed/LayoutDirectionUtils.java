/*
 * Returns a locale's layout direction through TextUtils: 0 for left-to-right, 1 for right-to-left.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LayoutDirectionUtils {
   public static int getLayoutDirection(Locale locale) {
      return TextUtils.getLayoutDirectionFromLocale(locale);
   }
}
