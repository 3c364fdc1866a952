/*
 * A Compose State that holds one fixed boolean and returns it boxed from getValue.
 */
package unnamed;

public final class BooleanValue implements androidx.compose.runtime.State {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }
}
