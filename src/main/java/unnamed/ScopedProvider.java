package unnamed;

import dagger.internal.Preconditions;

/**
 * A {@link ValueProvider} that calls its delegate only once and returns the cached result
 * from every later {@link #get()}.
 */
public final class ScopedProvider<T> implements ValueProvider<T> {

    /**
     * A sentinel distinct from every provided value, so a null result is cached too.
     */
    public static final Object uninitialized = new Object();

    public volatile ValueProvider<T> provider;
    public volatile Object instance = uninitialized;

    public ScopedProvider(ValueProvider<T> delegate) {
        this.provider = delegate;
    }

    /**
     * Wraps {@code delegate} in a {@link ScopedProvider} so that it only gets called once.
     * {@code delegate} is released after the first get.
     *
     * @param delegate the original provider
     * @param <T> the type {@code delegate} provides
     * @return a scoped provider wrapping {@code delegate} (or the parameter
     *      if it is already scoped)
     */
    public static <T> ValueProvider<T> of(ValueProvider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // An already scoped delegate is returned as is, so no second wrapper is added.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }

        return new ScopedProvider<>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Double-checked read: the volatile field lets calls after the first skip the lock.
        Object result = instance;
        if (result == uninitialized) {
            synchronized (this) {
                result = instance;
                if (result == uninitialized) {
                    // The delegate may re-enter get on this thread; checkRecursion rejects a
                    // nested result that differs.
                    result = provider.get();
                    instance = checkRecursion(instance, result);
                    // Only allowed because instance is already set, so later calls never reach
                    // provider.
                    provider = null;  // drop the reference to the delegate
                }
            }
        }
        return (T) result;
    }

    /**
     * Fails if a reentrant call already stored a different result.
     */
    public static Object checkRecursion(Object t1, Object t2) {
        if (!(t1 == uninitialized || t1 == t2)) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + t1 + " & " + t2 + ". This is likely due to a circular dependency.");
        }
        return t2;
    }
}
