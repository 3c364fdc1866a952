/*
 * Abstract base with a key test and a key lookup; the marker constructor only delegates to the
 * no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ValueSelector {
    public ValueSelector(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract boolean accepts(Key key);

    public abstract Object select(Key key);

    public ValueSelector() {
    }
}
