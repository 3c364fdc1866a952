package unnamed;

import android.content.Context;
import dagger.internal.Factory;

/**
 * A Dagger Factory that builds a LoginModelFactory from a Context provider and an AppPreferences
 * provider.
 */
public final class UnitFactory implements Factory {
    public final ValueProvider contextProvider;
    public final ValueProvider paramProvider;

    public UnitFactory(ValueProvider contextProvider, ValueProvider paramProvider) {
        this.contextProvider = contextProvider;
        this.paramProvider = paramProvider;
    }

    public static UnitFactory create(ValueProvider contextProvider, ValueProvider paramProvider) {
        return new UnitFactory(contextProvider, paramProvider);
    }

    public static LoginModelFactory newInstance(Context context, AppPreferences appPreferences) {
        return new LoginModelFactory(context, appPreferences);
    }

    @Override
    public LoginModelFactory get() {
        // Every call reads both providers again and builds a new LoginModelFactory. Providers that
        // return other types cause a ClassCastException here.
        return UnitFactory.newInstance((Context) this.contextProvider.get(), (AppPreferences) this.paramProvider.get());
    }
}
