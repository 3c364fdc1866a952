package unnamed;

/**
 * Adds onUpdate to androidx.compose.ui.b.b_2.
 */
public interface ComposeCallbacks extends androidx.compose.ui.b.b_2 {
    void onUpdate(Releasable releasable);
}
