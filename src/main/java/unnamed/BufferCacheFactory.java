/*
 * Builds an LRU cache of pooled byte buffers weighed by each buffer's size, using the given
 * provider and trim strategy. It registers the cache with the memory trim registry before
 * returning it.
 */
package unnamed;

import com.facebook.common.memory.PooledByteBuffer;

public abstract class BufferCacheFactory {
    public static BufferCache createBufferCache(
            Provider3 inputStreamProvider,
            MemoryTrimRegistry memoryTrimRegistry,
            TrimmableCache.TrimStrategy cacheParamsSupplier
            ) {
        EntryWeigher cacheEntryWeigher = new EntryWeigher() {

            public int bufferSize(PooledByteBuffer pooledByteBuffer) {
                return pooledByteBuffer.size();
            }

            @Override
            public int sizeOf(Object obj) {
                // Every cached value is cast to PooledByteBuffer, so any other value type throws
                // ClassCastException.
                return bufferSize((PooledByteBuffer) obj);
            }

        };
        final LruBufferCache cache = new LruBufferCache(
                cacheEntryWeigher,
                cacheParamsSupplier,
                inputStreamProvider,
                null,
                false,
                false);
        memoryTrimRegistry.register(cache);
        return cache;
    }
}
