/*
 * Holds a long value; the boxed getValue and setValue pass through the primitive accessors.
 */
package unnamed;

public interface MutableLongValue extends ValueHolder, ValueAccessor {
    @Override
    long getPrimitiveValue();

    @Override
    default Long getValue() {
        return getPrimitiveValue();
    }

    void setPrimitiveValue(long value);

    default void setLongValue(long value) {
        setPrimitiveValue(value);
    }

    @Override
    default void setValue(Object value) {
        // Any Number is narrowed with longValue, so 2.9 becomes 2; a non-Number throws
        // ClassCastException and null throws NullPointerException.
        setLongValue(((Number) value).longValue());
    }
}
