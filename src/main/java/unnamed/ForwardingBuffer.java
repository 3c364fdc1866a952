/*
 * Wraps another BufferedByteSource and passes every call straight to it, with the same arguments
 * and its result unchanged. The wrapper keeps no state of its own besides the delegate, so
 * position, marks and size all live in the delegate. Subclasses override only the calls they want
 * to change.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * A {@link BufferedByteSource} which forwards all its method calls to another {@code BufferedByteSource}.
 */
public abstract class ForwardingBuffer implements BufferedByteSource {

    /** Constructor for use by subclasses. */
    public ForwardingBuffer(BufferedByteSource buf) {
        // A null argument throws NullPointerException with the message "buf", so no other method
        // needs its own null check.
        delegate = Preconditions.checkNotNull(buf, "buf");
    }

    /** The backing delegate buffer. */
    public final BufferedByteSource delegate;

    @Override
    public BufferedByteSource peek(int offset) {
        // The delegate's source is returned unwrapped, so calls on it do not pass through any
        // subclass overrides.
        return delegate.peek(offset);
    }

    @Override
    public void flushBuffer() {
        delegate.flushBuffer();
    }

    @Override
    public void writeTo(OutputStream out, int nBytes) throws IOException {
        delegate.writeTo(out, nBytes);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public void readByteBuffer(ByteBuffer dst) {
        delegate.readByteBuffer(dst);
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public int readUnsignedByte() {
        return delegate.readUnsignedByte();
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    @Override
    public void skipBytes(int count) {
        delegate.skipBytes(count);
    }

    @Override public String toString() {
        // Prints the class's simple name and the delegate, for example Sub{delegate=...}.
        return MoreObjects.toStringHelper(this)
                .add("delegate", delegate)
                .toString();
    }

    @Override
    public void readBytes(byte[] dst, int offset, int count) {
        delegate.readBytes(dst, offset, count);
    }
}
