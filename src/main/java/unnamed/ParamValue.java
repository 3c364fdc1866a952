/*
 * Immutable pair of a parameter's string value and whether it is enabled.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParamValue {
    public final boolean enabled;
    public final String value;

    public ParamValue(String paramValue, boolean enabled) {
        Intrinsics.checkNotNullParameter(paramValue, "paramValue");
        this.value = paramValue;
        this.enabled = enabled;
    }

    /**
     * Defaults constructor: mask bit 1 replaces the value with an empty string, and bit 2 forces
     * enabled to false. For example, mask 3 yields ("", false) whatever was passed.
     */
    public ParamValue(String value, boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : value, (mask & 2) != 0 ? false : enabled);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getValue() {
        return this.value;
    }
}
