package unnamed;

import android.content.Context;

import java.util.Locale;

/** The app's locale, and its language as the bundled HTML folders name it ("HTML_en"). */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static String formatLocale(Locale locale) {
        return locale.getLanguage();
    }
}
