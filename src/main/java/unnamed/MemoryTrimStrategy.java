/*
 * Maps each memory trim event to the share of the native memory cache to drop. It drops nothing
 * near the Dalvik heap limit and everything on backgrounding and the listed low-memory events. Any
 * other type logs a warning and drops nothing.
 */
package unnamed;

import com.facebook.common.memory.MemoryTrimType;

/** Memory trim strategy for native memory cache. */
public class MemoryTrimStrategy implements com.facebook.imagepipeline.cache.MemoryCache.CacheTrimStrategy {
  @Override
  public double getTrimRatio(MemoryTrimType trimType) {
    switch (trimType) {
      case OnCloseToDalvikHeapLimit:
        return 0d;
      case OnAppBackgrounded:
      case OnSystemMemoryCriticallyLowWhileAppInForeground:
      case OnSystemLowMemoryWhileAppInForeground:
      case OnSystemLowMemoryWhileAppInBackgroundLowSeverity:
        return 1d;
      default:
        com.facebook.common.logging.FLog.w("NativeMemoryCacheTrimStrategy", "unknown trim type: %s", trimType);
        return 0d;
    }
  }
}
