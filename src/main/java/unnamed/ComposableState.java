/*
 * Holds one value for a single key in a cell, and reads or writes it only when the caller passes
 * that exact Key instance.
 */
package unnamed;

public final class ComposableState extends ValueSelector {
    public final Key key;
    public final ValueAccessor stateCell;

    public ComposableState(Key key) {
        super(null);
        this.key = key;
        this.stateCell = rt5.i(null, null, 2, null);
    }

    @Override
    public boolean accepts(Key key) {
        // Compares by reference, so a Key that is equal but is a different object is not accepted.
        return key == this.key;
    }

    @Override
    public Object select(Key key) {
        // This is the same identity check as accepts, but a key that does not match throws
        // IllegalStateException instead of returning null.
        if (!(key == this.key)) {
            throw new IllegalStateException("Check failed.");
        } else {
            Object it = this.getCurrentValue();
            if (it == null) {
                return null;
            } else {
                return it;
            }
        }
    }

    public final Object getCurrentValue() {
        return this.stateCell.getValue();
    }

    public void setValue(Key key, Object value) {
        // Writes fail the same way as reads when the key is not this instance, so the cell can
        // only change through the owning key.
        if (!(key == this.key)) {
            throw new IllegalStateException("Check failed.");
        } else {
            this.setCurrentValue(value);
        }
    }

    public final void setCurrentValue(Object value) {
        this.stateCell.setValue(value);
    }
}
