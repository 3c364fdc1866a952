/*
 * Wraps another RandomAccessSource and forwards seek, length, stream and read calls to it. close
 * does nothing, so callers can pass this view around while the delegate stays open for its owner.
 * Position is shared: seeking or reading through the wrapper also moves the delegate's position.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class DelegatingSeekableInput extends RandomAccessSource {
    public final RandomAccessSource delegate;

    public DelegatingSeekableInput(RandomAccessSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        // Leaves the delegate open.
    }

    @Override
    public void seek(long position) throws IOException {
        delegate.seek(position);
    }

    @Override
    public long getLength() throws IOException {
        return delegate.getLength();
    }

    /**
     * Returns the delegate's own stream directly rather than one scoped to this wrapper.
     */
    @Override
    public InputStream openInputStream() throws FileNotFoundException {
        return delegate.openInputStream();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        return delegate.read(b, off, len);
    }

    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    @Override
    public int readInt() throws IOException {
        return delegate.readInt();
    }

    @Override
    public long readLong() throws IOException {
        return delegate.readLong();
    }

    @Override
    public short readShort() throws IOException {
        return delegate.readShort();
    }

}
