package unnamed;

import android.content.Context;
import android.view.GestureDetector;

/** Minified name of GestureCompat (a = onTouchEvent). */
public class oe2 extends GestureCompat {
    public oe2(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }
}
