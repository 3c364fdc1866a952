/*
 * Contract for building Fresco PooledByteBuffer objects from a stream or a byte array, with sized
 * variants keyed by a log2 minimum bucket size, and for reaching a PooledByteBufferStream.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.InputStream;

public interface PooledByteBufferFactory {

    PooledByteBuffer newByteBuffer(InputStream inputStream) throws IOException;

    PooledByteBuffer newSizedByteBuffer(InputStream inputStream, int log2MinBucketSize) throws IOException;

    PooledByteBuffer wrapBytes(byte[] bytes);

    PooledByteBufferStream getPool();

    PooledByteBufferStream getPoolForSize(int log2MinBucketSize);

}
