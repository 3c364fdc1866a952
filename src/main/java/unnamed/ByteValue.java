package unnamed;

/**
 * Instances of this class represent primitive {@code byte} values.
 */
public final class ByteValue extends PrimitiveValue {
    /** non-null; instance for {@code (byte) 0} */
    public static final ByteValue ZERO = ByteValue.of((byte) 0);

    /**
     * Returns an instance of this class for the given value.
     * 
     * @param value
     *            the value
     * @return an appropriately-constructed instance
     */
    public static ByteValue of(byte value) {
        // Each call allocates a new instance, so comparisons should not rely on identity.
        return new ByteValue(value);
    }

    /**
     * Constructs an instance.
     * 
     * @param value
     *            the value
     */
    public ByteValue(byte value) {
        super(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTypeName() {
        return "byte";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ValueType getType() {
        return ValueType.BYTE;
    }

    /**
     * @return the value in decimal string form
     */
    @Override
    public String toHuman() {
        return Integer.toString(getIntValue());
    }

    /**
     * @return the value in string form
     */
    @Override
    public String toString() {
        // Shows the value in both forms, hex from HexFormatter and then decimal.
        int e = getIntValue();
        return "byte{0x" + HexFormatter.byteToHex(e) + " / " + e + '}';
    }
}
