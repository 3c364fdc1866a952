/*
 * Extends ValueWriter with getters for a long timestamp and an int index.
 */
package unnamed;

public interface Timestamped extends ValueWriter {
    long getTimestamp();

    int getIndex();
}
