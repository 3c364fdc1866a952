package unnamed;

import com.hp.babyplus.baby20.navigation.DialogNavigator;

/**
 * Each get() builds a new ScreenNavigator from the four providers. Nothing is cached here.
 */
public final class NavigationModuleFactory implements kt1 {
    public final ActivityProviderModule module;
    public final b05 navigatorProvider;
    public final b05 analyticsProvider;
    public final b05 eventingProvider;
    public final b05 preferencesProvider;

    public NavigationModuleFactory(ActivityProviderModule module, b05 navigatorProvider, b05 analyticsProvider, b05 eventingProvider, b05 preferencesProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventingProvider = eventingProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static NavigationModuleFactory create(
            ActivityProviderModule module,
            b05 navigatorProvider,
            b05 analyticsProvider,
            b05 eventingProvider,
            b05 preferencesProvider) {
        return new NavigationModuleFactory(module, navigatorProvider, analyticsProvider, eventingProvider, preferencesProvider);
    }

    /**
     * This is static so that a navigator can be built without a factory instance.
     */
    public static ScreenNavigator provideScreenNavigator(ActivityProviderModule module,
                                            DialogNavigator navigator,
                                            BabyPlusScreenAnalytics analytics,
                                            RxEventing eventing,
                                            AppPreferences preferences) {
        return (ScreenNavigator) vu4.e(module.createScreenNavigator(navigator, analytics, eventing, preferences)
        );
    }

    @Override
    public ScreenNavigator get() {
        // Every provider is queried on each call. A provider yielding another type fails the cast
        // with ClassCastException.
        return NavigationModuleFactory.provideScreenNavigator(this.module,
                (DialogNavigator) this.navigatorProvider.get(),
                (BabyPlusScreenAnalytics) this.analyticsProvider.get(),
                (RxEventing) this.eventingProvider.get(),
                (AppPreferences) this.preferencesProvider.get());
    }
}
