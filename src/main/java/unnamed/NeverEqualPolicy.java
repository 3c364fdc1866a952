package unnamed;

/**
 * Always reports two values as unequal, even the same object.
 */
public final class NeverEqualPolicy
        implements qt5 {
    public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

    @Override
    public boolean b(Object a, Object b) {
        return false;
    }

    @Override
    public String toString() {
        return "NeverEqualPolicy";
    }
}
