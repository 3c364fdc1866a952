/*
 * Declares writes of single shorts and ints, of short, int and long arrays, of raw bytes, and of
 * fixed groups of two to five shorts.
 */
package unnamed;

public interface PrimitiveWriter extends DataSink {
    void writeShort(short s);

    void writeShortArray(short[] sArr);

    void writeShortPair(short s, short s2);
    void writeLongArray(long[] j);

    void write(byte[] bArr);

    void writeIntArray(int[] iArr);

    void writeShorts3(short s, short s2, short s3);

    void writeInt(int i);

    void writeShorts4(short s, short s2, short s3, short s4);

    void writeShorts5(short s, short s2, short s3, short s4, short s5);
}
