/*
 * Abstract base that wraps the provider function given at construction in a ProviderHolder and
 * leaves apply to subclasses.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValueHolder {
    public final ProviderHolder holder;

    /**
     * The marker is ignored; construction is the same as with the provider alone.
     */
    public ValueHolder(ProviderFunction provider, DefaultConstructorMarker marker) {
        this(provider);
    }

    public ValueHolder(ProviderFunction provider) {
        holder = new ProviderHolder(provider);
    }

    public abstract ValueSource2 apply(Object value, ValueSource2 source);

    public final ProviderHolder getHolder() {
        return holder;
    }
}
