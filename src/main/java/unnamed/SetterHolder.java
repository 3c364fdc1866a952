package unnamed;

import kotlin.jvm.functions.Function1;

public interface SetterHolder extends ValueReader, ValueWriter {

    public abstract Setter getSetter();

    /**
     * Adds no members of its own. It only joins ValueObserver and Function1.
     */
    public static interface Setter extends ValueObserver, Function1 {

    }
}
