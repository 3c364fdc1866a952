package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The application's answers to the identity helper. The application hands in its user id,
 * session token, server mode and app id as well; the helper asks for none of them, nor for a
 * language, a migration flag or the privacy-page flag, so those stay unset.
 */
public final class UdiHelperFunctions implements ParseUdiHelperFunctions {
    private final Function0 regionProvider;
    private final Function0 localeProvider;
    private final Function3 logger;
    private final Function1 errorHandler;

    public UdiHelperFunctions(Function0 userIdProvider, Function0 regionProvider, Function0 localeProvider,
                              Function3 logger, Function1 errorHandler, Function0 sessionTokenProvider,
                              Function0 parseServerModeProvider, Function0 appIdProvider) {
        this.regionProvider = regionProvider;
        this.localeProvider = localeProvider;
        this.logger = logger;
        this.errorHandler = errorHandler;
    }

    @Override
    public Function0<String> languageProvider() {
        return null;
    }

    @Override
    public Function0<String> regionProvider() {
        return regionProvider;
    }

    @Override
    public Function0<String> resLocaleProvider() {
        return localeProvider;
    }

    @Override
    public Function0<Boolean> migratedProvider() {
        return null;
    }

    @Override
    public Function1<Throwable, Unit> errorHandler() {
        return errorHandler;
    }

    @Override
    public Function3<String, String, Throwable, Unit> logger() {
        return logger;
    }

    @Override
    public Function0<Boolean> customTabsSupportedProvider() {
        return null;
    }

    @Override
    public Function0<String> localeProvider() {
        return localeProvider;
    }
}
