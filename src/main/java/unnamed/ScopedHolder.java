package unnamed;

public abstract class ScopedHolder {
    public static final Companion Companion = new Companion(null);
    public final sc2 scope;

    /**
     * The marker argument is ignored; this only forwards to the one-argument constructor.
     */
    public ScopedHolder(sc2 scope, DefaultConstructorMarker marker) {
        this(scope);
    }

    public ScopedHolder(sc2 scope) {
        this.scope = scope;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public final sc2 getScope() {
        return this.scope;
    }
}
