/*
 * Supplies the main and small-item disk cache configurations plus an immutable map of extra
 * configuration data.
 */
package unnamed;

import com.facebook.common.internal.ImmutableMap;

/** Cache configuration. */
public interface CacheConfig {
  com.facebook.cache.disk.DiskCacheConfig getMainDiskCacheConfig();

  com.facebook.cache.disk.DiskCacheConfig getSmallItemDiskCacheConfig();

  ImmutableMap getExtraConfigData();
}
