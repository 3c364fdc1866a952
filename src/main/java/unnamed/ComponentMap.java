/*
 * Lookup of ov5 factories keyed by Class, filled through Builder.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ComponentMap implements Registry2 {

    public final Map providers;

    /**
     * Creates an {@link Registry2} using the specified map of factories.
     *
     * @see Builder
     */
    public ComponentMap(Map providers) {
        this.providers = providers;
    }

    @Override
    public ov5 get(Class type) {
        // Returns null when no factory is bound to the type.
        return (ov5) providers.get(type);
    }

    public static class Builder implements Registry2.Builder {
        public final Map providers = new HashMap(3);

        @Override
        public Registry2.Builder addBinding(Class type, ov5 factory) {
            // Passing null removes an earlier binding instead of storing null.
            if (factory == null) {
                providers.remove(type);
            } else {
                providers.put(type, factory);
            }

            return this;
        }

        @Override
        public Registry2 build() {
            // The unmodifiable map is a view of this builder's map, so later addBinding calls on
            // the same builder show up in maps already built.
            return new ComponentMap(Collections.unmodifiableMap(providers));
        }
    }
}
