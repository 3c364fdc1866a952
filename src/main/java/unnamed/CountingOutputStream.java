/*
 * Wraps a stream and counts the bytes passed through its write methods.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    public long bytesWritten = 0;
    public CountingOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        // Writes the whole range to the wrapped stream in one call. The count rises only after the
        // write returns, so a write that throws adds nothing.
        out.write(data, offset, length);
        bytesWritten += length;
    }

    @Override
    public void write(int oneByte) throws IOException {
        out.write(oneByte);
        bytesWritten += 1;
    }

    public long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public void close() throws IOException {
        out.close();
    }
}
