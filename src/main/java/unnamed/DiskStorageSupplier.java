/*
 * Single-method factory that yields a Fresco DiskStorage for a given disk-cache configuration.
 */
package unnamed;

public interface DiskStorageSupplier {
    com.facebook.cache.disk.DiskStorage getDiskStorage(com.facebook.cache.disk.DiskCacheConfig cacheConfigurationParams);
}
