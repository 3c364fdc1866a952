/*
 * Hands out newly created bitmaps sized to a byte count and tracks them in an identity set until
 * released, when they are recycled; trim requests change nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.memory.MemoryTrimType;

import java.util.Set;

public final class BitmapPool4 implements hv {
  public final Set<Bitmap> liveBitmaps = ConcurrentSets.newIdentitySet();

  @Override
  public void a(Object value) {
    recycleBitmap((Bitmap) value);
  }

  @Override
  public void d(MemoryTrimType trimType) { }

  @Override
  public Bitmap get(int valueInBytes) {
    // RGB_565 uses two bytes per pixel, so a 1-pixel-wide column of ceil(n/2) rows holds at least
    // n bytes: a request for 5 bytes gives 3 rows, or 6 bytes.
    final Bitmap bitmap = Bitmap.createBitmap(1, (int) Math.ceil((double) valueInBytes / 2), Bitmap.Config.RGB_565);
    liveBitmaps.add(bitmap);
    return bitmap;
  }

  public void recycleBitmap(final Bitmap value) {
    liveBitmaps.remove(value);
    value.recycle();
  }
}
