/*
 * Picks how much of a bitmap memory cache to drop for each memory trim event. The answer is a
 * fraction of the cache: the library's suggested ratio near the heap limit, 1.0 for four listed
 * low-memory or backgrounding events, and 0 for any other event, which is also logged as a
 * warning.
 */
package unnamed;

import com.facebook.common.memory.MemoryTrimType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapMemoryCacheTrimStrategy implements com.facebook.imagepipeline.cache.MemoryCache.CacheTrimStrategy {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    @Override
    public double getTrimRatio(MemoryTrimType trimType) {
        Intrinsics.checkNotNullParameter(trimType, "trimType");
        switch (trimType) {
            // The ratio comes from the library's own value for this trim type, not from a constant
            // here.
            case OnCloseToDalvikHeapLimit:
                return MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio();
            // These four events share one result, 1.0, which asks the cache to trim all of its
            // entries.
            case OnAppBackgrounded:
            case OnSystemMemoryCriticallyLowWhileAppInForeground:
            case OnSystemLowMemoryWhileAppInForeground:
            case OnSystemLowMemoryWhileAppInBackgroundLowSeverity:
                return 1.0d;
            // Any trim type not listed above keeps the whole cache (ratio 0) and logs a warning
            // naming the type.
            default:
                com.facebook.common.logging.FLog.w("BitmapMemoryCacheTrimStrategy", "unknown trim type: %s", trimType);
                return 0;
        }
    }
}
