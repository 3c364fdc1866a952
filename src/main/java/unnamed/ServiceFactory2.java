package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.utils.UnitConverter;

/**
 * All three providers are resolved on every get, so each call invokes the module's factory method
 * again.
 */
public final class ServiceFactory2 implements Factory {

    public final Provider2 contextProvider;
    public final Provider2 databaseManagerProvider;
    public final ActivityProviderModule module;
    public final Provider2 unitConverterProvider;

    public ServiceFactory2(ActivityProviderModule module, Provider2 contextProvider, Provider2 databaseManagerProvider, Provider2 unitConverterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.unitConverterProvider = unitConverterProvider;
    }

    @Override
    public ActionTextFormatter get() {
        return provideService(this.module, (Context) this.contextProvider.get(), (BabyDataRepository) this.databaseManagerProvider.get(), (UnitConverter) this.unitConverterProvider.get());
    }

    public static ServiceFactory2 create(ActivityProviderModule module, Provider2 contextProvider, Provider2 databaseManagerProvider, Provider2 unitConverterProvider) {
        return new ServiceFactory2(module, contextProvider, databaseManagerProvider, unitConverterProvider);
    }

    public static ActionTextFormatter provideService(ActivityProviderModule instance, Context context, BabyDataRepository databaseManager, UnitConverter unitConverter) {
        // Fails when the module returns null instead of passing the null on.
        return (ActionTextFormatter) Checks.checkNotNull(instance.createActionsTitleSubtitleHelper(context, databaseManager, unitConverter));
    }
}
