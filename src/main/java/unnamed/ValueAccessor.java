/*
 * Compose State whose value can also be replaced through setValue.
 */
package unnamed;

public interface ValueAccessor extends androidx.compose.runtime.State {
    @Override
    Object getValue();

    void setValue(Object value);
}
