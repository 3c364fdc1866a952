/*
 * Immutable pair of a text label and a long timestamp.
 */
package unnamed;

public final class NamedTimestamp {
    public final String text;
    public final long timestamp;

    public NamedTimestamp(String text, long timestamp) {
        this.text = text;
        this.timestamp = timestamp;
    }
}
