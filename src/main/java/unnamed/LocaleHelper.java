/*
 * Picks the first locale of the resources' configuration.
 */
package unnamed;

import android.content.Context;
import androidx.core.os.ConfigurationCompat;
import java.util.Locale;

/** The locale the app's resources are shown in. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Locale getLocale(Context context) {
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        // An empty locale list gives null from get(0), so the JVM default locale is used instead.
        return locale != null ? locale : Locale.getDefault();
    }

    public static Locale currentLocale(Context context) {
        return getLocale(context);
    }
}
