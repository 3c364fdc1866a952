package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import androidx.core.view.GestureDetectorCompat;

/** The name the decompiled callers give androidx GestureDetectorCompat (final, so wrapped); hands each touch on to it. */
public class GestureCompat {
    private final GestureDetectorCompat detector;

    public GestureCompat(Context context, GestureDetector.OnGestureListener listener) {
        this.detector = new GestureDetectorCompat(context, listener);
    }

    public boolean onTouch(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public boolean a(MotionEvent event) {
        return onTouch(event);
    }
}
