package unnamed;

import com.facebook.common.internal.ImmutableMap;

/** Cache configuration. */
public interface CacheConfig {
  /**
   * The main and small-item disk caches are configured separately.
   */
  DiskCacheSettings getMainDiskCacheConfig();

  DiskCacheSettings getSmallItemDiskCacheConfig();

  ImmutableMap getExtraConfigData();
}
