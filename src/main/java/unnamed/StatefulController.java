/*
 * Exposes a count, a refresh action and a settable state callback.
 */
package unnamed;

public interface StatefulController {

    int getCount();

    void refresh();

    void setCallback(StateCallback callback);
}
