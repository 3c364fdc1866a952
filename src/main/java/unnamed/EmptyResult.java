package unnamed;

/**
 * The result of a callback that returns nothing.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
