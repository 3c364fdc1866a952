/*
 * Dagger factory that builds a new BabyPlusAnalytics on every get() call. It takes a Context from
 * the first provider to construct the object, then pulls a BabyDataRepository, AppPreferences,
 * MgmtDatabaseManager and UnitConverter from the other four providers and sets each one on the new
 * instance through PresenterInjector. The five providers are fixed at construction and only read,
 * so one factory can serve many calls. The object is fully wired only after all four injector
 * calls, which is why get() returns it last.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.baby20.utils.UnitConverter;
import com.philips.dbcomponent.MgmtDatabaseManager;
import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory {

    public final ValueProvider contextProvider;

    public final ValueProvider dependencyProvider;

    public final ValueProvider babyAppPreferenceProvider;

    public final ValueProvider mgmtDatabaseManagerProvider;

    public final ValueProvider unitConverterProvider;

    public AnalyticsFactory(ValueProvider contextProvider, ValueProvider dependencyProvider, ValueProvider babyAppPreferenceProvider, ValueProvider mgmtDatabaseManagerProvider, ValueProvider unitConverterProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.babyAppPreferenceProvider = babyAppPreferenceProvider;
        this.mgmtDatabaseManagerProvider = mgmtDatabaseManagerProvider;
        this.unitConverterProvider = unitConverterProvider;
    }

    public static AnalyticsFactory create(ValueProvider contextProvider, ValueProvider dependencyProvider, ValueProvider babyAppPreferenceProvider, ValueProvider mgmtDatabaseManagerProvider, ValueProvider unitConverterProvider) {
        return new AnalyticsFactory(contextProvider, dependencyProvider, babyAppPreferenceProvider, mgmtDatabaseManagerProvider, unitConverterProvider);
    }

    public static BabyPlusAnalytics createAnalytics(Context context) {
        return new BabyPlusAnalytics(context);
    }

    @Override
    public BabyPlusAnalytics get() {
        // Each provider result is cast to the type the next step needs, so a provider bound to
        // another type fails here with a ClassCastException.
        BabyPlusAnalytics analytics = createAnalytics((Context) this.contextProvider.get());
        PresenterInjector.injectBabyDataRepository(analytics, (BabyDataRepository) this.dependencyProvider.get());
        PresenterInjector.injectAppPreferences(analytics, (AppPreferences) this.babyAppPreferenceProvider.get());
        PresenterInjector.injectDatabaseManager(analytics, (MgmtDatabaseManager) this.mgmtDatabaseManagerProvider.get());
        PresenterInjector.injectUnitConverter(analytics, (UnitConverter) this.unitConverterProvider.get());
        return analytics;
    }
}
