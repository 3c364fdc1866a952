/*
 * Adds a single onClose callback to PointerInputHandler.
 */
package unnamed;

public interface DialogCloseListener extends PointerInputHandler {
    void onClose();
}
