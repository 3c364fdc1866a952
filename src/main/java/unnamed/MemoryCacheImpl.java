/*
 * Size-bounded cache of Resource values keyed by FileKey. It measures entries by resource size,
 * shrinks on a level signal and tells an optional listener about each evicted resource.
 */
package unnamed;

public class MemoryCacheImpl extends BoundedCache implements ResourceCache {
    public MemoryCacheImpl(long size) {
        super(size);
    }

    @Override
    public void getEncodedImage(int level) {
        // Levels of 40 or more empty the cache. Levels 20 to 39, and exactly 15, trim to half the
        // limit, so a limit of 100 becomes 50. Any other level changes nothing.
        if (level >= 40) {
            evictAll();
        } else if (level >= 20 || level == 15) {
            trimToSize(getSizeLimit() / 2L);
        }
    }

    @Override
    public void setOnDragListener(ResourceCache.Listener listener) {
        this.listener = listener;
    }

    @Override
    public Resource put(FileKey key, Resource value) {
        return (Resource) super.put(key, value);
    }

    @Override
    public Resource remove(FileKey key) {
        return (Resource) super.remove(key);
    }

    @Override
    public int sizeOf(Object value) {
        return getResourceSize((Resource) value);
    }

    @Override
    public void entryEvicted(Object key, Object value) {
        notifyEvicted((FileKey) key, (Resource) value);
    }

    public int getResourceSize(Resource resource) {
        return resource == null ? super.sizeOf(null) : resource.getSize();
    }

    public void notifyEvicted(FileKey fileKey, Resource resource) {
        ResourceCache.Listener resourceRemovedListener = listener;
        // Null resources and an unset listener are skipped silently.
        if (resourceRemovedListener != null && resource != null) {
            resourceRemovedListener.onResourceRemoved(resource);
        }
    }

    public ResourceCache.Listener listener;
}
