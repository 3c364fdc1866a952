/*
 * An int constant value whose instances are shared through a small cache keyed by value.
 */
package unnamed;

/**
 * Integer constant value.
 */
public final class IntConstant extends PrimitiveValue {
    /**
     * Must be declared before the named constants, because their of calls run during static
     * initialization and need the array to exist already.
     */
    public static final IntConstant[] CACHE = new IntConstant[511];
    public static final IntConstant NEG_ONE = IntConstant.of(-1);
    public static final IntConstant ZERO = IntConstant.of(0);
    public static final IntConstant ONE = IntConstant.of(1);
    public static final IntConstant TWO = IntConstant.of(2);
    public static final IntConstant THREE = IntConstant.of(3);
    public static final IntConstant FOUR = IntConstant.of(4);
    public static final IntConstant FIVE = IntConstant.of(5);

    public static IntConstant of(int val) {
        IntConstant[] cache = CACHE;
        // Clearing the sign bit makes the slot non-negative. For example, -1 becomes 2147483647,
        // which goes to slot 15, and 511 and 0 share slot 0.
        int index = (val & 0x7fffffff) % cache.length;
        IntConstant c = cache[index];
        if (c != null && c.intValue() == val) {
            return c;
        }
        // A colliding value overwrites the slot, so two of calls with the same value do not always
        // return the same instance.
        return cache[index] = new IntConstant(val);
    }

    public IntConstant(int val) {
        super(val);
    }

    @Override
    public String typeName() {
        return "int";
    }

    @Override
    public ValueType getType() {
        return ValueType.INT;
    }

    public int intValue() {
        return getRawValue();
    }

    @Override
    public String toHuman() {
        return Integer.toString(getRawValue());
    }

    @Override
    public String toString() {
        int value = getRawValue();
        // Shows the raw value in hex and in decimal.
        return "int{0x" + HexFormatter.toHex(value) + " / " + value + "}";
    }
}
