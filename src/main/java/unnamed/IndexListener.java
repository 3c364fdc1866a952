/*
 * Receives the new index each time an index changes.
 */
package unnamed;

public interface IndexListener {
    void onIndexChanged(int index);
}
