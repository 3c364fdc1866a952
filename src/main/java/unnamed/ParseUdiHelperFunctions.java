package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * What the identity (UDI) helper asks of the app: the user's language, region and locale, the
 * migration and privacy-page flags, and where to report errors and log lines. A null function
 * means the app gives no value.
 */
public interface ParseUdiHelperFunctions {
    Function0<String> languageProvider();

    Function0<String> regionProvider();

    Function0<String> resLocaleProvider();

    Function0<Boolean> migratedProvider();

    Function1<Throwable, Unit> errorHandler();

    Function3<String, String, Throwable, Unit> logger();

    Function0<Boolean> customTabsSupportedProvider();

    Function0<String> localeProvider();
}
