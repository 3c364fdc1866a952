/*
 * A BitmapPool that keeps nothing: get allocates a fresh bitmap each time, release recycles the
 * bitmap handed back, and trim only checks its argument.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.common.memory.MemoryTrimType;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapPoolStub implements BitmapPool {
   @Override
   public void trim(MemoryTrimType trimType) {
      Intrinsics.checkNotNullParameter(trimType, "trimType");
   }

   @Override
   public Bitmap get(int size) {
      // The bitmap is one pixel wide with height size/2 rounded up, since RGB_565 uses two bytes
      // per pixel; for size 5 the height is 3, giving 6 bytes.
      Bitmap bitmap = Bitmap.createBitmap(1, (int) Math.ceil((double) size / (double) 2), Bitmap.Config.RGB_565);
      Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
      return bitmap;
   }

   public void recycleBitmap(Bitmap value) {
      Intrinsics.checkNotNullParameter(value, "value");
      value.recycle();
   }

   @Override
   public void release(Object value) {
      this.recycleBitmap((Bitmap) value);
   }
}
