/*
 * Dagger factory that builds a SyncTimestampStore from two providers. The constructor and create
 * only store the providers. Each get() call resolves an ICMSDependency and a CmsLocaleResolver and
 * hands them to newInstance, which constructs a new store.
 */
package unnamed;

import com.hp.babyplus.injections.ICMSDependency;
import dagger.internal.Factory;

public final class ICMSDependencyFactory implements Factory {
    public ICMSDependencyFactory(ValueProvider dependencyProvider, ValueProvider helperProvider) {
        this.dependencyProvider = dependencyProvider;
        this.helperProvider = helperProvider;
    }

    public static ICMSDependencyFactory create(ValueProvider dependencyProvider, ValueProvider helperProvider) {
        return new ICMSDependencyFactory(dependencyProvider, helperProvider);
    }

    public static SyncTimestampStore newInstance(ICMSDependency dependency, CmsLocaleResolver localeResolver) {
        return new SyncTimestampStore(dependency, localeResolver);
    }

    public final ValueProvider dependencyProvider;

    public final ValueProvider helperProvider;

    @Override
    public SyncTimestampStore get() {
        // The casts depend on each provider yielding the expected type; a mismatch throws
        // ClassCastException.
        return newInstance((ICMSDependency) this.dependencyProvider.get(), (CmsLocaleResolver) this.helperProvider.get());
    }
}
