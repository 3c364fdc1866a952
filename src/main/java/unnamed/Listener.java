/*
 * A callback interface with one method for start and one for stop.
 */
package unnamed;

public interface Listener {

    void onStart();

    void onStop();
}
