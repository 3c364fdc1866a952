/*
 * Wraps another InputStream and passes reads, skip, mark, reset and close straight to it. Only
 * available() answers on its own, with the length given at construction.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BoundedInputStream extends InputStream {
    public final InputStream stream;
    public final int length;

    /**
     * Takes the wrapped stream as it is, with no null check. Closing this object closes that
     * stream too.
     */
    public BoundedInputStream(InputStream str, int len) {
        stream = str;
        length = len;
    }

    // ---------------------------------------------------
    // InputStream implementation
    // ---------------------------------------------------

    @Override
    public int available() {
        // Returns the constructor's length on every call and never lowers it as bytes are read;
        // for example it gives 100 both before and after 40 bytes are consumed.
        return length;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int x) {
        // mark and reset work only as far as the wrapped stream's markSupported() allows.
        stream.mark(x);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }

    @Override
    public int read(byte[] b) throws IOException {
        return stream.read(b);
    }

    @Override
    public int read(byte[] b, int ofs, int len) throws IOException {
        return stream.read(b, ofs, len);
    }

    @Override
    public void reset() throws IOException {
        stream.reset();
    }

    @Override
    public long skip(long skip) throws IOException {
        return stream.skip(skip);
    }
}
