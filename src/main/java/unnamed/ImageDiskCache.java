/*
 * Glide disk cache factory with a default size of 262,144,000 bytes (250 × 1024 × 1024). The
 * directory comes from ImageTasks, is computed only when Glide asks for it, and is created on the
 * spot if it is missing.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.hp.babyplus.utils.ImageTasks;

import java.io.File;

public final class ImageDiskCache extends DiskLruCacheFactory {
   public ImageDiskCache(Context context) {
      this(context, "image_manager_disk_cache", 262_144_000);
   }

   // The cache name is not used; the directory comes from ImageTasks
   public ImageDiskCache(Context context, String diskCacheName, long diskCacheSize) {
      super(new DiskLruCacheFactory.CacheDirectoryGetter() {
         @Override
         public File getCacheDirectory() {
            ImageTasks imageTasks = new ImageTasks(context);
            File cacheDirectory = new File(imageTasks.getCacheDirectoryPath());
            cacheDirectory.mkdirs();
            return cacheDirectory;
         }
      }, diskCacheSize);
   }
}
