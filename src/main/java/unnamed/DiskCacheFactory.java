package unnamed;

/**
 * Each call builds new storage from the settings' version, directory supplier, directory name and
 * error logger.
 */
public class DiskCacheFactory implements DiskStorageSupplier {
    @Override
    public com.facebook.cache.disk.b getDiskStorage(DiskCacheSettings config) {
        return new com.facebook.cache.disk.d(config.getVersion(), config.getDirectorySupplier(),
                config.getDirectoryName(), config.getErrorLogger());
    }
}
