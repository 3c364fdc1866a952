/*
 * Abstract base that stores one Function2 given at construction and exposes it through getScope.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class ScopedHolder {
    public static final Companion Companion = new Companion(null);
    public final Function2 scope;

    /**
     * The marker parameter is ignored, and the call forwards to the plain constructor.
     */
    public ScopedHolder(Function2 scope, DefaultConstructorMarker marker) {
        this(scope);
    }

    public ScopedHolder(Function2 scope) {
        this.scope = scope;
    }

    /**
     * Only constructors are shown here.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public final Function2 getScope() {
        return this.scope;
    }
}
