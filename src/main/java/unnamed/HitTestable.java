/*
 * Contract for an item that keeps state for a Compose Path, tests a touch point against a path,
 * and reports a length.
 */
package unnamed;

public interface HitTestable {
    void setState(androidx.compose.ui.graphics.Path path, boolean target);

    boolean hitTest(float touchX, float touchY, androidx.compose.ui.graphics.Path path, boolean selected);

    float getLength();
}
