/*
 * Contract for a reset action and for reading an enabled flag, a position, a selected index and an
 * item count.
 */
package unnamed;

public interface ListAdapterCallbacks {
    void reset();

    boolean isEnabled();

    int getPosition();

    int getSelectedIndex();

    int getItemCount();
}
