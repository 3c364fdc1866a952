/*
 * Wraps one bitmap together with a closeable reference that owns its release, plus the rotation
 * angle, EXIF orientation and quality data reported for it. One constructor builds a new reference
 * from a raw bitmap and a releaser. The other keeps the non-null result of calling B on a given
 * reference and reads the bitmap from it. Closing detaches the reference under the object's lock
 * and then closes it, so a second close finds nothing to release. Width and height come back
 * swapped when the image is turned a quarter turn or has EXIF orientation 5 or 7.
 */
package unnamed;

import android.graphics.Bitmap;
import com.facebook.common.internal.Preconditions;

/**
 * Closeable image which encapsulates a regular bitmap.
 */
public class CloseableStaticBitmap extends CloseableImage2 implements ImageInfo2 {

  /**
   * Set to null on detach, so width and height read as 0 once the image is closed.
   */
  public volatile Bitmap bitmap;
  public CloseableReference closeableReference;
  public final QualityInfo qualityInfo;
  public final int rotationAngle;
  public final int exifOrientation;
  public static boolean debugEnabled;

  public CloseableStaticBitmap(
    Bitmap bitmap,
    ResourceReleaser resourceReleaser,
    QualityInfo qualityInfo,
    int rotationAngle,
    int exifOrientation) {
    this.bitmap = (Bitmap) Preconditions.checkNotNull(bitmap);
    // The new reference pairs the bitmap with the releaser, and both must be non-null.
    this.closeableReference = CloseableReference.of(this.bitmap, (ResourceReleaser) Preconditions.checkNotNull(resourceReleaser));

    this.qualityInfo = qualityInfo;
    this.rotationAngle = rotationAngle;
    this.exifOrientation = exifOrientation;
  }

  public CloseableStaticBitmap(
    CloseableReference bitmapReference,
    QualityInfo qualityInfo,
    int rotationAngle,
    int exifOrientation) {
    this.closeableReference = (CloseableReference) Preconditions.checkNotNull(bitmapReference.B());
    this.bitmap = (Bitmap) this.closeableReference.get();
    this.qualityInfo = qualityInfo;
    this.rotationAngle = rotationAngle;
    this.exifOrientation = exifOrientation;
  }

  /**
   * Gets the underlying bitmap.
   */
  @Override
  public Bitmap getUnderlyingBitmap() {
    return this.bitmap;
  }

  /** Copies out and nulls the CloseableReference to the underlying Bitmap. */
  public final synchronized CloseableReference detachCloseableReference() {
    // Synchronized, so only the first caller gets the live reference and every later call gets
    // null.
    CloseableReference result;
    result = this.closeableReference;
    this.closeableReference = null;
    this.bitmap = null;
    return result;
  }

  @Override
  public int getSizeInBytes() {
    return BitmapUtil.getSizeInBytes(bitmap);
  }

  @Override
  public void close() {
    // Closing the reference outside the lock is enough, because detaching already handed it to
    // just this caller.
    CloseableReference reference = detachCloseableReference();
    if (reference != null) {
      reference.close();
    }
  }

  @Override
  public synchronized boolean isClosed() {
    // Closed means the reference has been detached; the bitmap field is cleared at the same time.
    return this.closeableReference == null;
  }

  @Override
  public int getWidth() {
    // Example: a 100x200 bitmap at rotation 90 gives 90 % 180 = 90, so this returns the height,
    // 200; at rotation 180 it returns 100.
    if (rotationAngle % 180 == 0
        && exifOrientation != 5 && exifOrientation != 7) {
      return getBitmapWidth(bitmap);
    }
    return getBitmapHeight(bitmap);
  }

  @Override
  public int getHeight() {
    if (rotationAngle % 180 == 0
        && exifOrientation != 5 && exifOrientation != 7) {
      return getBitmapHeight(bitmap);
    }
    return getBitmapWidth(bitmap);
  }

  @Override
  public int getRotationAngle() {
    return rotationAngle;
  }

  @Override
  public int getExifOrientation() {
    return exifOrientation;
  }

  @Override
  public QualityInfo getQualityInfo() {
    return qualityInfo;
  }

  public static int getBitmapHeight(Bitmap bitmap) {
    return bitmap == null ? 0 : bitmap.getHeight();
  }

  public static int getBitmapWidth(Bitmap bitmap) {
    return bitmap == null ? 0 : bitmap.getWidth();
  }

  public static boolean isDebugEnabled() {
    return debugEnabled;
  }

}
