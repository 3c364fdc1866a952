/*
 * Builds an ActionsInteractor on every get() call by reading five dependencies from providers and
 * handing them, with the module, to createActionsInteractor. The static create helper builds the
 * factory, and provideActionsInteractor lets callers reach the module directly without a factory
 * instance. get() casts each provider value to its expected type, so a provider yielding the wrong
 * type fails with ClassCastException when get() runs. No result is cached here, so each get()
 * produces whatever the module returns for that call.
 */
package unnamed;

import android.content.Context;

import com.hp.babyplus.cardsfeed.providers.actions.ActionsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionsInteractorFactory implements Factory<ActionsInteractor> {
    public final ActivityProviderModule module;
    public final ValueProvider screenNavigatorProvider;
    public final ValueProvider databaseManagerProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider preferencesProvider;
    public final ValueProvider analyticsProvider;

    public ActionsInteractorFactory(ActivityProviderModule module, ValueProvider screenNavigatorProvider, ValueProvider databaseManagerProvider, ValueProvider contextProvider, ValueProvider preferencesProvider, ValueProvider analyticsProvider) {
        this.module = module;
        this.screenNavigatorProvider = screenNavigatorProvider;
        this.databaseManagerProvider = databaseManagerProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ActionsInteractorFactory create(ActivityProviderModule module, ValueProvider screenNavigatorProvider, ValueProvider databaseManagerProvider, ValueProvider contextProvider, ValueProvider preferencesProvider, ValueProvider analyticsProvider) {
        return new ActionsInteractorFactory(module, screenNavigatorProvider, databaseManagerProvider, contextProvider, preferencesProvider, analyticsProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException if the module returns null, so
     * callers never receive a null interactor from this path.
     */
    public static ActionsInteractor provideActionsInteractor(ActivityProviderModule module, ScreenNavigator navigator, BabyDataRepository databaseManager, Context context, AppPreferences preferences, BabyPlusAnalyticsTracker analytics) {
        return Preconditions.checkNotNull(module.createActionsInteractor(navigator, databaseManager, context, preferences, analytics));
    }

    @Override
    public ActionsInteractor get() {
        // Every provider is queried again on each call, and the argument order must match
        // provideActionsInteractor's parameter list.
        return provideActionsInteractor(this.module, (ScreenNavigator)this.screenNavigatorProvider.get(), (BabyDataRepository)this.databaseManagerProvider.get(), (Context)this.contextProvider.get(), (AppPreferences)this.preferencesProvider.get(), (BabyPlusAnalyticsTracker)this.analyticsProvider.get());
    }
}
