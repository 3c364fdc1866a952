/*
 * Declares a closeable byte source supporting positioned peeks, bulk and unsigned single-byte
 * reads, skipping, size, optional mark and reset, and copying into a ByteBuffer or an
 * OutputStream.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public interface BufferedByteSource extends Closeable {

    BufferedByteSource peek(int position);

    void readBytes(byte[] out, int offset, int count);

    int readUnsignedByte();

    void skipBytes(int count);

    int size();

    boolean markSupported();

    void reset();

    @Override
    void close();

    void readByteBuffer(ByteBuffer out);

    void flushBuffer();

    void writeTo(OutputStream outputStream, int count) throws IOException;
}
