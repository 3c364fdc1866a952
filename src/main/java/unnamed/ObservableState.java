/*
 * Keeps a value in Compose snapshot state made by mutableStateOf; getValue reads it back through
 * that state.
 */
package unnamed;

public final class ObservableState implements ValueSource2 {
    public final ValueAccessor state;

    @Override
    public Object getValue() {
        return this.state.getValue();
    }

    public ObservableState(Object value) {
        this.state = SnapshotStateKt.mutableStateOf(value, null, 2, null);
    }
}
