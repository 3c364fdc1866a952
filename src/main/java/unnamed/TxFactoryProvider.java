/*
 * Dagger factory that builds a new MomentSaver on each get, pulling a DatabaseClient and an
 * RxEventing from the two providers. The static create and newInstance build the factory and the
 * saver directly.
 */
package unnamed;

import dagger.internal.Factory;

public final class TxFactoryProvider implements Factory {
    public final ValueProvider rxEventingProvider;
    public final ValueProvider databaseClientProvider;

    public TxFactoryProvider(ValueProvider databaseClientProvider, ValueProvider rxEventingProvider) {
        this.databaseClientProvider = databaseClientProvider;
        this.rxEventingProvider = rxEventingProvider;
    }

    public static TxFactoryProvider create(ValueProvider databaseClientProvider, ValueProvider rxEventingProvider) {
        return new TxFactoryProvider(databaseClientProvider, rxEventingProvider);
    }

    public static MomentSaver newInstance(DatabaseClient databaseClient, RxEventing rxEventing) {
        return new MomentSaver(databaseClient, rxEventing);
    }

    @Override
    public MomentSaver get() {
        // The constructor takes the database provider first; each get calls both providers again,
        // and a value of another type fails its cast.
        return newInstance((DatabaseClient) this.databaseClientProvider.get(), (RxEventing) this.rxEventingProvider.get());
    }
}
