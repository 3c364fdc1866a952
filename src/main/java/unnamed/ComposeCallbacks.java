/*
 * Compose modifier element interface that adds one onUpdate callback receiving a Releasable.
 */
package unnamed;

public interface ComposeCallbacks extends androidx.compose.ui.Modifier.Element {
    void onUpdate(Releasable releasable);
}
