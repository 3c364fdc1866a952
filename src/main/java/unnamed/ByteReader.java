/*
 * Reads unsigned bytes and big-endian integers in sequence from a byte array, leaving the rest to
 * subclasses. One position cursor is shared by all reads and can be moved with setPosition.
 */
package unnamed;

import java.io.EOFException;

public abstract class ByteReader {
    public byte[] data;
    public int position = 0;

    public ByteReader(byte[] bytes) {
        this.data = bytes;
    }

    public int getPosition() {
        return position;
    }

    public boolean hasRemaining() {
        return position < data.length;
    }

    public int getLength() {
        return data.length;
    }

    /**
     * Outside the array the access throws, which is caught and turned into -1 without advancing
     * position; callers test for a negative result.
     */
    public final int readUnsignedByte() {
        try {
            int value = data[position] & 0xff;
            position++;
            return value;
        } catch (RuntimeException re) {
            return -1;
        }
    }

    public byte[] readBytes(int length) throws EOFException {
        // Checks the remaining length first, so a short array throws before anything is copied or
        // position moves.
        if (data.length - position < length) {
            throw new EOFException();
        }
        byte[] bytes = new byte[length];
        System.arraycopy(data, position, bytes, 0, length);
        position += length;
        return bytes;
    }

    public int readInt() throws EOFException {
        int a = readUnsignedByte();
        int b = readUnsignedByte();
        int c = readUnsignedByte();
        int d = readUnsignedByte();
        if ((a | b | c | d) < 0) {
            throw new EOFException();
        }
        // Combines the four bytes high first: 0x01 0x02 0x03 0x04 gives 0x01020304.
        return (a << 24) | (b << 16) | (c << 8) | d;
    }

    public short readShort() throws EOFException {
        // The cast sign-extends, so bytes 0xFF 0xFE become -2.
        return (short) readUnsignedShort();
    }

    public int readByte() throws EOFException {
        int b = readUnsignedByte();
        if (b < 0) {
            throw new EOFException();
        }
        return b;
    }

    public int readUnsignedShort() throws EOFException {
        int a = readUnsignedByte();
        int b = readUnsignedByte();
        if ((a | b) < 0) {
            throw new EOFException();
        }
        return (a << 8) | b;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
