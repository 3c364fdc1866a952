/*
 * Pool of reusable bitmaps with a soft byte budget. release adds a bitmap unless it is larger than
 * maxBitmapSize. get reuses a stored bitmap for the requested size, or allocates a new one if none
 * is stored. Trimming pops stored bitmaps until currentSize fits a target. currentSize tracks the
 * bytes held, and tracker gets a callback for each allocation, addition, reuse and eviction.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.memory.MemoryTrimType;

public class SizeLimitedBitmapPool implements BitmapPool {
   /**
    * Sum of getSize over the stored bitmaps, updated under this instance's lock.
    */
   public int currentSize;
   public final BitmapStore pool;
   public final int maxSize;
   public int maxBitmapSize;
   public final PoolStatsTracker tracker;

   public SizeLimitedBitmapPool(int maxSize, int maxBitmapSize, PoolStatsTracker tracker, MemoryTrimRegistry registry) {
      this.pool = new BitmapStoreImpl();
      this.maxSize = maxSize;
      this.maxBitmapSize = maxBitmapSize;
      this.tracker = tracker;
      if (registry != null) {
         registry.register(this);
      }

   }

   private Bitmap allocateBitmap(int size) {
      this.tracker.d(size);
      // The bitmap is one pixel wide and size pixels tall in ALPHA_8, which uses one byte per
      // pixel, so it holds size bytes.
      return Bitmap.createBitmap(1, size, Bitmap.Config.ALPHA_8);
   }

   public void addToPool(Bitmap bitmap) {
      int size = this.pool.getSize(bitmap);
      // Bitmaps larger than maxBitmapSize are neither stored nor recycled here.
      if (size <= this.maxBitmapSize) {
         this.tracker.c(size);
         this.pool.put(bitmap);
         synchronized (this) {
            this.currentSize += size;
         }
      }

   }

   @Override
   public void trim(MemoryTrimType trimType) {
      // The target keeps the untrimmed share of maxSize; with maxSize 1000 and a ratio of 0.25,
      // the pool trims to 750.
      this.trimToSize((int) (this.maxSize * (1.0D - trimType.getSuggestedTrimRatio())));
   }

   @Override
   public void release(Object value) {
      this.addToPool((Bitmap) value);
   }

   @Override
   public synchronized Bitmap get(int size) {
      int current = this.currentSize;
      int max = this.maxSize;
      // If releases pushed the pool over maxSize, trimming happens here, since addToPool never
      // trims.
      if (current > max) {
         this.trimToSize(max);
      }

      Bitmap cached = (Bitmap) this.pool.get(size);
      Bitmap result = cached;
      if (cached != null) {
         int reusedSize = this.pool.getSize(cached);
         // A reused bitmap leaves the pool, so its bytes come off currentSize.
         this.currentSize -= reusedSize;
         this.tracker.e(reusedSize);
      } else {
         result = this.allocateBitmap(size);
      }

      return result;
   }

   public final synchronized void trimToSize(int targetSize) {
      while (true) {
         // The loop stops once currentSize is at or under the target, or once pop returns null, so
         // an empty store ends it even if currentSize is off.
         if (this.currentSize > targetSize) {
            Bitmap removed = (Bitmap) this.pool.pop();
            if (removed != null) {
               int removedSize = this.pool.getSize(removed);
               this.currentSize -= removedSize;
               this.tracker.b(removedSize);
               continue;
            }
         }

         return;
      }
   }
}
