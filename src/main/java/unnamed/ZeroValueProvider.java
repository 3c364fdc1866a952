/*
 * Returns a shared zero constant for a value type, chosen by the type's id and covering boolean,
 * the numeric kinds, string and null.
 */
package unnamed;

public abstract class ZeroValueProvider {

    public static BaseNode zeroFor(ValueType type) {
        switch (type.getTypeId()) {
            case 1:
                return BooleanValue2.FALSE;
            case 2:
                return ByteValue.ZERO;
            case 3:
                return ShortValue.ZERO;
            case 4:
                return IntConstant.ZERO;
            case 5:
                return LongValue2.ZERO;
            case 6:
                return FloatValue.ZERO;
            case 7:
                return DoubleValue.ZERO;
            case 8:
                return StringValue.ZERO;
            case 9:
                return NullValue.ZERO;
        }
        // Any id outside 1 to 9 ends here, with the type's readable name in the message.
        throw new UnsupportedOperationException("no zero for type: " +
                type.toHuman());
    }
}
