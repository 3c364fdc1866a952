/*
 * Dagger factory that builds a ScreenNavigator from an ActivityProviderModule and four providers.
 * Each get() call pulls one fresh value from every provider, casts it to the parameter type and
 * hands all four to module.createScreenNavigator. Whether repeated calls share instances depends
 * only on how those providers are scoped. A null result from the module is rejected rather than
 * returned.
 */
package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationModuleFactory implements Factory {
    public final ActivityProviderModule module;
    public final Provider navigatorProvider;
    public final Provider analyticsProvider;
    public final Provider eventingProvider;
    public final Provider preferencesProvider;

    public NavigationModuleFactory(ActivityProviderModule module, Provider navigatorProvider, Provider analyticsProvider, Provider eventingProvider, Provider preferencesProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventingProvider = eventingProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Same as the constructor; no argument is checked for null here.
     */
    public static NavigationModuleFactory create(
            ActivityProviderModule module,
            Provider navigatorProvider,
            Provider analyticsProvider,
            Provider eventingProvider,
            Provider preferencesProvider) {
        return new NavigationModuleFactory(module, navigatorProvider, analyticsProvider, eventingProvider, preferencesProvider);
    }

    public static ScreenNavigator provideScreenNavigator(ActivityProviderModule module,
                                            DialogNavigator navigator,
                                            BabyPlusScreenAnalytics analytics,
                                            RxEventing eventing,
                                            AppPreferences preferences) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null navigator.
        return (ScreenNavigator) Preconditions.checkNotNullFromProvides(module.createScreenNavigator(navigator, analytics, eventing, preferences)
        );
    }

    @Override
    public ScreenNavigator get() {
        // Provider order must match the parameter order; a provider that yields another type fails
        // here with ClassCastException.
        return NavigationModuleFactory.provideScreenNavigator(this.module,
                (DialogNavigator) this.navigatorProvider.get(),
                (BabyPlusScreenAnalytics) this.analyticsProvider.get(),
                (RxEventing) this.eventingProvider.get(),
                (AppPreferences) this.preferencesProvider.get());
    }
}
