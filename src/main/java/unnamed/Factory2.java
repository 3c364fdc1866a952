package unnamed;

public abstract class Factory2 {
    /**
     * Builds a new DefaultProvider on every call. No instance is shared.
     */
    public static final Provider3 create() {
        return new DefaultProvider();
    }
}
