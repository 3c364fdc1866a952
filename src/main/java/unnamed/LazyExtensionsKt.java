/*
 * Thin wrappers over kotlin.LazyKt.lazy that take a ProviderFunction initializer, with or without
 * an explicit LazyThreadSafetyMode.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public abstract class LazyExtensionsKt extends BaseEmptyAdapter {
    public static LazyValue lazy(ProviderFunction initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    public static LazyValue lazyWithMode(LazyThreadSafetyMode mode, ProviderFunction initializer) {
        return kotlin.LazyKt.lazy(mode, initializer);
    }
}
