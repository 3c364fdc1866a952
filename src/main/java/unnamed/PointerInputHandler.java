/*
 * Callback contract for pointer input. Implementers must handle events and cancellation, while the
 * defaults report inactive and no drag, and route both onReset and onInterrupted to onCancel.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerEvent;

public interface PointerInputHandler extends ModifierNodeProvider {
    public void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds);

    public void onCancel();

    default boolean isActive() {
        return false;
    }

    default void onReset() {
        this.onCancel();
    }

    default boolean isDragEnabled() {
        return false;
    }

    default void onInterrupted() {
        this.onCancel();
    }
}
