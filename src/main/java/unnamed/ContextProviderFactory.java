/*
 * Dagger factory that builds a NotificationScheduler from three providers. Each get call reads the
 * context, repository and preferences providers, casts their values to Context, BabyDataRepository
 * and AppPreferences, and passes them to newInstance, which constructs a new scheduler every time.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextProviderFactory implements Factory {
    public final ValueProvider contextProvider;
    public final ValueProvider repositoryProvider;
    public final ValueProvider preferencesProvider;

    public ContextProviderFactory(
            ValueProvider contextProvider,
            ValueProvider repositoryProvider,
            ValueProvider preferencesProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public NotificationScheduler get() {
        // A provider returning a value of another type makes its cast throw ClassCastException.
        return newInstance(
                (Context) this.contextProvider.get(),
                (BabyDataRepository) this.repositoryProvider.get(),
                (AppPreferences) this.preferencesProvider.get());
    }

    /**
     * Only stores the providers; none of them is read until get is called.
     */
    public static ContextProviderFactory create(
            ValueProvider contextProvider,
            ValueProvider repositoryProvider,
            ValueProvider preferencesProvider) {
        return new ContextProviderFactory(contextProvider, repositoryProvider, preferencesProvider);
    }

    public static NotificationScheduler newInstance(
            Context context,
            BabyDataRepository repository,
            AppPreferences preferences) {
        return new NotificationScheduler(context, repository, preferences);
    }
}
