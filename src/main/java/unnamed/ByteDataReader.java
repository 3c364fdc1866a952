/*
 * Returns whatever DataBuffer.toByteArray produces for the given buffer.
 */
package unnamed;

public abstract class ByteDataReader {

    public static byte[] getBytes(DataBuffer drawData) {

        return drawData.toByteArray();
    }
}
