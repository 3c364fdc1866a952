/*
 * Wraps each bitmap in a WeakReference, so the returned reference does not keep the bitmap from
 * being garbage-collected.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class WeakBitmapReferenceFactory extends BitmapReferenceFactory {
    public WeakBitmapReferenceFactory() {
    }

    @Override
    public Reference createReference(Bitmap object) {
        return new WeakReference<>(object);
    }
}
