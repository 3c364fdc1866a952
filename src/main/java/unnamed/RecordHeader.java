/*
 * Holds the state of one record header: a header type fixed at construction plus a position, size,
 * total, name and finished flag that callers set and read directly or through accessors.
 */
package unnamed;

import java.io.IOException;

public class RecordHeader {

    /**
     * Final and set only by the constructor; the other fields start at 0, false or null.
     */
    public final RecordHeaderType header;

    public long position;
    public long size;
    public long total;
    public boolean finished;
    public String name;

    public RecordHeader(RecordHeaderType header) {
        this.header = header;
    }

    public boolean isFinished() {
        return finished;
    }

    public long getTotal() {
        return total;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void load(RecordHeaderType fh, RandomAccessSource buf)
            throws IOException {
    }
}
