package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * RandomAccess source that reads data from a byte array.
 */
public class ByteArrayRandomAccess extends RandomAccessSource {

    public byte[] data = null;
    public int position = 0;

    /**
     * Constructs a buffer with the contents of the provided InputStream
     * @param is an InputStream to read from
     * @throws IOException if there is a problem reading the input stream
     */
    public ByteArrayRandomAccess(InputStream is) throws IOException {
        try {
            // available() only sizes the first buffer, and the loop reads until end of stream. The
            // stream is closed even when reading fails.
            int bufferSize = is.available();
            ByteArrayOutputStream os = new ByteArrayOutputStream(bufferSize);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            data = os.toByteArray();
        }
        finally {
            if (is != null) {
                is.close();
            }
        }
    }

    @Override
    public InputStream asInputStream() {
        return new ByteArrayInputStream(data);
    }

    @Override
    public void seek(long position) {
        // Truncates to int and is not range-checked. A position at or past the end makes reads
        // return -1.
        this.position = (int) position;
    }

    @Override
    public int read() {
        // Masking gives 0..255, so -1 can only mean end of data.
        return position < data.length ? data[position++] & 0xff : -1;
    }

    @Override
    public int read(byte[] strbuf, int offset, int len) {
        if (position < data.length) {
            // Copies at most what remains. With 10 bytes, position 8 and len 5, two bytes are
            // copied and position becomes 10.
            int count = Math.min(len, data.length-position);
            System.arraycopy(data, position, strbuf, offset, count);
            position += count;
            return count;
        } else {
            return -1;
        }
    }

    /**
     * Reads a long (64-bit) from the source.  The long is assumed to be in big-endian
     * format in the source (that is the first byte read is the most significant byte
     * of the long)
     * @return the long read
     * @throws EOFException if 8 bytes could not be read
     */
    @Override
    public long readLong() throws EOFException {
        long ch1 = readInt();
        // The mask stops sign extension of the low half. Without it, 0xFFFFFFFF would be -1 and
        // subtract one from the high half.
        long ch2 = readInt() & 0xFFFFFFFFL;
        long ch = (ch1<<32) + ch2;
        return ch;
    }

    @Override
    public short readShort() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        // Valid bytes are never negative, so the OR is negative only if a read hit end of data.
        if ((ch1 | ch2) < 0)
            throw new EOFException();
        // Bytes 0xFF, 0xFE give -2 here and 65534 from readUnsignedShort.
        return (short)((ch1 << 8) + (ch2 << 0));
    }

    @Override
    public int readUnsignedShort() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        if ((ch1 | ch2) < 0)
            throw new EOFException();
        return (ch1 << 8) + (ch2 << 0);
    }

    public int readInt() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        int ch3 = read();
        int ch4 = read();
        if ((ch1 | ch2 | ch3 | ch4) < 0)
            throw new EOFException();
        return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
    }

    @Override
    public long getFilePointer() {
        return position;
    }

    @Override
    public void close() {
        data = null;
    }

}
