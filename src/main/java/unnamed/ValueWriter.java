/*
 * Writes typed values, including null, into numbered columns. Callers close it when finished.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter extends Closeable
{
    void putNull(int columnIndex);

    void putLong(int columnIndex, long val);

    void putDouble(int columnIndex, double val);

    void putBytes(int columnIndex, byte[] val);

    void putString(int columnIndex, String val);
}
