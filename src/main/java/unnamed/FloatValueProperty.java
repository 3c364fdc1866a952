/*
 * Bridges a primitive float property to the boxed value interfaces. getValue boxes getFloatValue,
 * and setValue unboxes any Number through setFloat into setFloatValue, so a value that is not a
 * Number throws ClassCastException.
 */
package unnamed;

public interface FloatValueProperty extends ValueSource, ValueAccessor {

    @Override
    float getFloatValue();

    void setFloatValue(float value);

    default void setFloat(float value) {
        this.setFloatValue(value);
    }

    @Override
    default Float getValue() {
        return this.getFloatValue();
    }

    @Override
    default void setValue(Object value) {
        this.setFloat(((Number) value).floatValue());
    }
}
