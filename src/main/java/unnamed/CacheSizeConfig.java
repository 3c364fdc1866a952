/*
 * Derives two byte limits from the JVM's maximum heap, stepped at 16 MiB and 32 MiB, and packs
 * them with a fixed table of power-of-two keys into a SparseRange.
 */
package unnamed;

import android.util.SparseIntArray;

public final class CacheSizeConfig {
    public static final CacheSizeConfig INSTANCE = new CacheSizeConfig();

    public static final SparseRange createCacheConfig() {
        SparseIntArray bitmapQualityMap = new SparseIntArray();
        bitmapQualityMap.put(1024, 5);
        bitmapQualityMap.put(2048, 5);
        bitmapQualityMap.put(4096, 5);
        bitmapQualityMap.put(8192, 5);
        bitmapQualityMap.put(16384, 5);
        bitmapQualityMap.put(32768, 5);
        bitmapQualityMap.put(65536, 5);
        bitmapQualityMap.put(131072, 5);
        bitmapQualityMap.put(262144, 2);
        bitmapQualityMap.put(524288, 2);
        bitmapQualityMap.put(1048576, 2);
        CacheSizeConfig config = INSTANCE;
        return new SparseRange(config.computeMaxBitmapBytes(), config.computePoolSizeBytes(), bitmapQualityMap);
    }

    public final int computePoolSizeBytes() {
        Runtime runtime = Runtime.getRuntime();
        // Capping maxMemory at Integer.MAX_VALUE keeps the int cast from wrapping on large heaps.
        int memMaxSize = (int) Math.min(runtime.maxMemory(), (long) Integer.MAX_VALUE);
        if (memMaxSize < 16777216) {
            return memMaxSize / 2;
        }
        // Dividing before multiplying avoids int overflow near the cap; a 256 MiB heap gives 192
        // MiB.
        return (memMaxSize / 4) * 3;
    }

    public final int computeMaxBitmapBytes() {
        Runtime runtime = Runtime.getRuntime();
        int memMaxSize = (int) Math.min(runtime.maxMemory(), (long) Integer.MAX_VALUE);
        if (memMaxSize < 16777216) {
            return 3145728;
        }
        // Below 16 MiB of heap this gives 3 MiB, below 32 MiB it gives 6 MiB, and otherwise 12
        // MiB.
        return memMaxSize < 33554432 ? 6291456 : 12582912;
    }
}
