/*
 * Adds an onEvent callback that receives a BoundingBoxSource to the interface it extends.
 */
package unnamed;

public interface ComposeCallbackHolder extends androidx.compose.ui.b.b_2 {
    void onEvent(BoundingBoxSource source);
}
