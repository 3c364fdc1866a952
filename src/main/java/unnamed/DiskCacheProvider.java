/*
 * Declares one getter returning an instance of type e from the com.facebook.cache.disk package.
 */
package unnamed;

import com.facebook.cache.disk.e;

public interface DiskCacheProvider {
    e get();
}
