/*
 * Implements a Factory whose get returns the value fixed at construction; of rejects a null
 * instance through Preconditions.checkNotNull, while EMPTY holds null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidedValue implements Factory  {
    public final Object value;
    public static final ProvidedValue EMPTY = new ProvidedValue(null);

    public ProvidedValue(Object value) {
        this.value = value;
    }

    /**
     * Wraps whatever Preconditions.checkNotNull returns for the instance.
     */
    public static Factory of(Object instance) {
        return new ProvidedValue(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return value;
    }

}
