/*
 * Factory that builds an ActionTextFormatter for injection. Each get pulls a Context, a
 * BabyDataRepository and a UnitConverter from the three stored providers and passes them to the
 * module's createActionsTitleSubtitleHelper. create is a static shortcut for the constructor.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.utils.UnitConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Factory {

    public final Factory contextProvider;
    public final Factory databaseManagerProvider;
    public final ActivityProviderModule module;
    public final Factory unitConverterProvider;

    public ServiceFactory2(ActivityProviderModule module, Factory contextProvider, Factory databaseManagerProvider, Factory unitConverterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.unitConverterProvider = unitConverterProvider;
    }

    @Override
    public ActionTextFormatter get() {
        // No caching here: every call fetches from all three providers and asks the module for a
        // new formatter.
        return provideService(this.module, (Context) this.contextProvider.get(), (BabyDataRepository) this.databaseManagerProvider.get(), (UnitConverter) this.unitConverterProvider.get());
    }

    public static ServiceFactory2 create(ActivityProviderModule module, Factory contextProvider, Factory databaseManagerProvider, Factory unitConverterProvider) {
        return new ServiceFactory2(module, contextProvider, databaseManagerProvider, unitConverterProvider);
    }

    public static ActionTextFormatter provideService(ActivityProviderModule instance, Context context, BabyDataRepository databaseManager, UnitConverter unitConverter) {
        // Preconditions.checkNotNull throws a NullPointerException if the module returns null, so
        // get never yields null.
        return (ActionTextFormatter) Preconditions.checkNotNull(instance.createActionsTitleSubtitleHelper(context, databaseManager, unitConverter));
    }
}
