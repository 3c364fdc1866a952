/*
 * Declares one method that receives the new visibility as a boolean.
 */
package unnamed;

public interface VisibilityCallback {
    void onVisibilityChanged(boolean visible);
}
