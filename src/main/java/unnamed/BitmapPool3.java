/*
 * Counts registered bitmaps and their summed bitmapSize against fixed limits, with every counter
 * access under the instance lock. tryAddBitmap admits a bitmap only if both maxBitmapCount and
 * maxSize still hold, and removeBitmap undoes that bookkeeping. The releaser from getReleaser
 * unregisters a bitmap and then recycles it, so each added bitmap should go back through it once.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.internal.Preconditions;

public class BitmapPool3
{
    public int bitmapCount;
    public final int maxBitmapCount;
    public final int maxSize;
    public final ImageColorSpace releaser;
    public long totalSize;
    
    public BitmapPool3(final int maxBitmapCount, final int maxSize) {
        Preconditions.checkArgument(maxBitmapCount > 0);
        Preconditions.checkArgument(maxSize > 0);
        this.maxBitmapCount = maxBitmapCount;
        this.maxSize = maxSize;
        this.releaser = new ImageColorSpace() {
            @Override
            public void release(final Object o) {
                this.releaseBitmap((Bitmap)o);
            }

            public void releaseBitmap(final Bitmap bitmap) {
                try {
                    BitmapPool3.this.removeBitmap(bitmap);
                }
                finally {
                    // recycle sits in finally, so the bitmap is freed even when removeBitmap's
                    // checks throw.
                    bitmap.recycle();
                }
            }
        };
    }
    
    public synchronized void removeBitmap(final Bitmap bitmap) {
        final int bitmapSize = tv.j(bitmap);
        final int bitmapCount = this.bitmapCount;
        boolean sizeValid = true;
        // Removing with nothing registered, or with a bitmapSize above the running total, throws
        // IllegalArgumentException before either counter changes.
        Preconditions.checkArgument(bitmapCount > 0, "No bitmaps registered.");
        if (bitmapSize > this.totalSize) {
            sizeValid = false;
        }
        Preconditions.checkArgument(sizeValid, "Bitmap size bigger than the total registered size: %d, %d", bitmapSize, this.totalSize);
        this.totalSize -= bitmapSize;
        --this.bitmapCount;
    }
    
    public synchronized int getBitmapCount() {
        return this.bitmapCount;
    }
    
    public synchronized int getMaxBitmapCount() {
        return this.maxBitmapCount;
    }
    
    public synchronized int getMaxSize() {
        return this.maxSize;
    }
    
    public ImageColorSpace getReleaser() {
        return this.releaser;
    }
    
    public synchronized long getTotalSize() {
        return this.totalSize;
    }
    
    public synchronized boolean tryAddBitmap(final Bitmap bitmap) {
        final int bitmapSize = tv.j(bitmap);
        final int bitmapCount = this.bitmapCount;
        if (bitmapCount < this.maxBitmapCount) {
            final long totalSize = this.totalSize;
            // The sum is long, so it cannot overflow; e.g. maxSize 100 and totalSize 70 accept a
            // bitmapSize of 30 but refuse 31, leaving both counters untouched.
            if (totalSize + bitmapSize <= this.maxSize) {
                this.bitmapCount = bitmapCount + 1;
                this.totalSize = totalSize + bitmapSize;
                return true;
            }
        }
        return false;
    }
}
