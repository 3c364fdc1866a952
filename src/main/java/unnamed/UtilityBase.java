/*
 * An abstract base class whose Kotlin marker constructor simply calls the no-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UtilityBase {
    public UtilityBase(DefaultConstructorMarker marker) {
        this();
    }

    public UtilityBase() {
    }
}
