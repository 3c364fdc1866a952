/*
 * Reads an array record's header. load takes the element value type and element count from the
 * header reader, keeps the source for later element reads, and marks the record finished.
 */
package unnamed;

import java.io.IOException;

public class ArrayDeserializer extends RecordHeader {
    public RandomAccessSource listener;
    public ValueType valueType;
    public int size;
    public int index = 0;
    public ArrayElement elements[];

    public ArrayDeserializer(RecordHeaderType h) {
        super(h);
    }

    @Override
    public void load(RecordHeaderType h, RandomAccessSource listener) throws IOException {
        valueType = h.readValueType();
        size = h.readSize();
        // For a size of 5000 or more the array is not allocated and elements stays null; a
        // negative size passes the check and makes the allocation throw
        // NegativeArraySizeException.
        if (size < 5000) elements = new ArrayElement[size];
        this.listener = listener;
        finished = true;
    }
}
