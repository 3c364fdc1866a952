/*
 * Boolean value that keeps its state in the parent PrimitiveValue's integer bits as 1 for true and
 * 0 for false, and reads it back by testing for nonzero.
 */
package unnamed;

public final class BooleanValue2 extends PrimitiveValue {

    public static final BooleanValue2 FALSE = new BooleanValue2(false);
    public static final BooleanValue2 TRUE = new BooleanValue2(true);

    public BooleanValue2(boolean value) {
        super(value ? 1 : 0);
    }

    /**
     * Returns one of the two shared constants, so no new object is made; the public constructor
     * still builds fresh instances.
     */
    public static BooleanValue2 of(boolean value) {
        return value ? TRUE : FALSE;
    }

    @Override
    public String typeName() {
        return "boolean";
    }

    @Override
    public ValueType getType() {
        return ValueType.BOOLEAN;
    }

    public boolean isTrue() {
        long bits = getIntBits();
        // Any nonzero bit pattern counts as true, not only the 1 the constructor stores.
        return bits != 0;
    }

    @Override
    public String toHuman() {
        boolean value = isTrue();
        return value ? "true" : "false";
    }

    @Override
    public String toString() {
        boolean value = isTrue();
        return value ? "boolean{true}" : "boolean{false}";
    }
}
