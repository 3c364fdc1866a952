package unnamed

import java.util.Locale

/**
 * Throws ClassCastException if the platform locale is not a LocaleWrapper.
 */
fun TextLocale.toLocale(): Locale = (getPlatformLocale() as LocaleWrapper).getLocale()
