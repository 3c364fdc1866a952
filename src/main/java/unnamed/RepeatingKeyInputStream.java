/*
 * Wraps an InputStream and, once that stream reports end of stream, serves a fixed byte array
 * before reporting end of stream itself. Both read paths fall back to readTrailingByte, and mark
 * and reset save and restore the position in that array together with the wrapped stream's mark.
 * Both constructor arguments must be non-null.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Once the wrapped stream is exhausted, the extra bytes are served after it.
public class RepeatingKeyInputStream extends FilterInputStream {
    /**
     * Position in trailingBytes recorded by the last mark, restored by reset.
     */
    public int markedPosition;
    public final byte[] trailingBytes;
    public int trailingPosition;

    public RepeatingKeyInputStream(InputStream inputStream, byte[] trailingBytes) {
        super(inputStream);
        if (inputStream == null) {
            throw new NullPointerException();
        }
        if (trailingBytes == null) {
            throw new NullPointerException();
        }
        this.trailingBytes = trailingBytes;
    }

    /**
     * Returns the next trailing byte as 0 to 255, or -1 once all are used; masking with 0xff turns
     * the byte -1 into 255, so it cannot be mistaken for end of stream.
     */
    public final int readTrailingByte() {
        int position = this.trailingPosition;
        byte[] bytes = this.trailingBytes;
        if (position >= bytes.length) {
            return -1;
        }
        this.trailingPosition = position + 1;
        return bytes[position] & 0xff;
    }

    @Override
    public void mark(int readlimit) {
        // When the wrapped stream cannot mark, nothing is saved, and a later reset throws.
        if (in.markSupported()) {
            super.mark(readlimit);
            this.markedPosition = this.trailingPosition;
        }
    }

    @Override
    public int read() throws IOException {
        int read = in.read();
        // The wrapped stream is asked first on every call, including calls made after it has
        // already reached end.
        return read != -1 ? read : readTrailingByte();
    }

    @Override
    public void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("mark is not supported");
        }
        in.reset();
        this.trailingPosition = this.markedPosition;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        // Trailing bytes are used only once the wrapped read returns -1; a short read is returned
        // as is, so a single call never mixes wrapped and trailing bytes.
        int read = in.read(buffer, off, len);
        if (read != -1) {
            return read;
        }
        // A zero-length request returns 0 rather than -1, even when all trailing bytes are used
        // up.
        if (len == 0) {
            return 0;
        }
        int count = 0;
        while (count < len) {
            int nextByte = readTrailingByte();
            if (nextByte == -1) {
                break;
            }
            buffer[off + count] = (byte) nextByte;
            count++;
        }
        // With 3 trailing bytes and len 8, the first call after end fills 3 bytes and returns 3;
        // the next call returns -1.
        if (count <= 0) {
            return -1;
        }
        return count;
    }
}
