/*
 * A RecordHeader subclass that only passes its header type to RecordHeader.
 */
package unnamed;

public class StatefulWrapper extends RecordHeader {
    public StatefulWrapper(RecordHeaderType recordHeaderType) {
        super(recordHeaderType);
    }
}
