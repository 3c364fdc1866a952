/*
 * Builds a new DynamicDefaultDiskStorage on every call from the config's version, base directory
 * supplier, directory name and cache error logger.
 */
package unnamed;

public class DiskCacheFactory implements DiskStorageSupplier {
    @Override
    public com.facebook.cache.disk.DiskStorage getDiskStorage(com.facebook.cache.disk.DiskCacheConfig config) {
        return new com.facebook.cache.disk.DynamicDefaultDiskStorage(config.getVersion(), config.getBaseDirectoryPathSupplier(),
                config.getBaseDirectoryName(), config.getCacheErrorLogger());
    }
}
