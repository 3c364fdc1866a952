/*
 * A ReleasableValue that holds a constant int. getValue returns it and release does nothing.
 */
package unnamed;

public final class FixedValue implements ReleasableValue {
    public final int value;

    public FixedValue(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void release() {
    }
}
