/*
 * Dagger Factory that creates a new ProvidedInstance on every get, while the factory itself is one
 * shared instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProviderImpl implements Factory {
    public static ProviderImpl getInstance() {
        return InstanceHolder.getInstance();
    }

    public static ProvidedInstance createInstance() {
        return new ProvidedInstance();
    }

    @Override
    public ProvidedInstance get() {
        return createInstance();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which is the first
     * getInstance call.
     */
    public abstract static class InstanceHolder {
        public static final ProviderImpl INSTANCE = new ProviderImpl();

        public static ProviderImpl getInstance() {
            return INSTANCE;
        }
    }
}
