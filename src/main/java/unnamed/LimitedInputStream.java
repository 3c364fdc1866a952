package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * After mark(n), caps reads and skips at n bytes until reset(). With no mark, or after reset, it
 * passes everything through.
 */
public class LimitedInputStream extends FilterInputStream {

    /**
     * UNDEFINED_REMAINING means there is no cap; zero means the cap is used up.
     */
    public int remaining = UNDEFINED_REMAINING;

    public LimitedInputStream(InputStream is) {
        super(is);
    }

    @Override
    public int read() throws IOException {
        if (clampToRemaining(1) == -1) return -1;
        int data = super.read();
        consumeRemaining(1);
        return data;
    }

    @Override
    public int read(byte buffer[], int offset, int count) throws IOException {
        // Clamp the number of bytes to prevent this from moving forward when exhausted.
        count = (int) clampToRemaining(count);
        // Example: after mark(100) and 60 bytes read, a 64-byte request reads at most 40, and the
        // next request returns -1.
        if (count == -1) return -1;
        int result = super.read(buffer, offset, count);
        consumeRemaining(result);
        return result;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        byteCount = clampToRemaining(byteCount);
        // When the cap is used up, skip reports 0 bytes rather than -1.
        if (byteCount == -1) return 0;
        long result = super.skip(byteCount);
        consumeRemaining(result);
        return result;
    }

    private static final int UNDEFINED_REMAINING = Integer.MIN_VALUE;

    /** Clamp `byteCount` to the `remaining` stored value, or return -1 if nothing remains. */
    public final long clampToRemaining(long byteCount) {
        if (remaining == 0) return -1;
        if (remaining == UNDEFINED_REMAINING) return byteCount;
        if (byteCount > remaining) return remaining;
        return byteCount;
    }

    @Override
    public int available() throws IOException {

        if (remaining == UNDEFINED_REMAINING)
            return super.available();

        return Math.min(remaining, super.available());
    }

    /**
     * Consume bytes after a read or skip. This method does not throw if 'count'
     * is less than the number of bytes remaining to allow for reads & skips where exactly
     * 'count' bytes are not returned.
     */
    public final void consumeRemaining(long count) {
        // A -1 end-of-stream result leaves the count unchanged.
        if (remaining == UNDEFINED_REMAINING || count == -1)
            return ;
        remaining -= count;
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        remaining = readlimit;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        remaining = UNDEFINED_REMAINING;
    }
}
