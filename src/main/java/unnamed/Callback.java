/*
 * Event listener contract: implementers must handle onEvent, while onTick(long) does nothing
 * unless overridden.
 */
package unnamed;

public interface Callback extends ModifierNodeProvider {
    void onEvent(BoundingBoxSource event);

    default void onTick(final long n) {
    }
}
