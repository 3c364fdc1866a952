/*
 * Wraps a long as a NumberValue tagged "long" and ValueType.LONG; toHuman prints plain decimal,
 * while toString shows hex and decimal together.
 */
package unnamed;

public final class LongValue2 extends NumberValue {

    /**
     * of always builds a new object, so these two constants are the only shared instances.
     */
    public static final LongValue2 ZERO = of(0L);

    public static final LongValue2 ONE = of(1L);

    public LongValue2(long value) {
        super(value);
    }

    public static LongValue2 of(long value) {
        return new LongValue2(value);
    }

    @Override
    public String getTypeName() {
        return "long";
    }

    @Override
    public ValueType getType() {
        return ValueType.LONG;
    }

    @Override
    public String toHuman() {
        return Long.toString(getValue());
    }

    @Override
    public String toString() {
        return "long{0x" + HexFormatter.toHex(getValue()) + " / " + getValue() + '}';
    }
}
