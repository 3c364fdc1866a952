/*
 * Base OutputStream for writers that expose their bytes as a PooledByteBuffer along with a byte
 * count.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PooledByteBufferStream extends OutputStream
{
    @Override
    public void close() {
        // Any IOException from the superclass close is rethrown unchecked through
        // Throwables.propagate, so callers need not declare it.
        try {
            super.close();
            return;
        }
        catch (IOException ex) {
            com.facebook.common.internal.Throwables.propagate(ex);
        }
    }
    
    public abstract PooledByteBuffer getPooledBuffer();
    
    public abstract int size();
}
