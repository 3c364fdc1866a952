/*
 * Dagger factory that builds an IconsHeaderCard from three providers. create wraps the providers.
 * Each get call reads the context, the profile click handler and the data repository in that order
 * and passes them to newInstance, which constructs a new card, so no instance is cached here.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public final class ContextServiceFactory implements Factory {
    public final ValueProvider contextProvider;

    public final ValueProvider profileClickHandlerProvider;

    public final ValueProvider babyDataRepositoryProvider;

    public ContextServiceFactory(ValueProvider contextProvider, ValueProvider profileClickHandlerProvider, ValueProvider babyDataRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.profileClickHandlerProvider = profileClickHandlerProvider;
        this.babyDataRepositoryProvider = babyDataRepositoryProvider;
    }

    public static ContextServiceFactory create(ValueProvider contextProvider, ValueProvider profileClickHandlerProvider, ValueProvider babyDataRepositoryProvider) {
        return new ContextServiceFactory(contextProvider, profileClickHandlerProvider, babyDataRepositoryProvider);
    }

    public static IconsHeaderCard newInstance(Context context, ProfileClickHandler profileClickHandler, BabyDataRepository babyDataRepository) {
        return new IconsHeaderCard(context, profileClickHandler, babyDataRepository);
    }

    @Override
    public IconsHeaderCard get() {
        // The casts assume each provider yields the matching type; a wrong type fails here with
        // ClassCastException.
        return newInstance((Context) this.contextProvider.get(), (ProfileClickHandler) this.profileClickHandlerProvider.get(), (BabyDataRepository) this.babyDataRepositoryProvider.get());
    }
}
