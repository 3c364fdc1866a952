// Stand-in for the old support library's GestureDetectorCompat, which no registry here serves: the
// served CompactCalendarView (3.0.0) builds one and hands it its touches. It hands both on to
// androidx's GestureDetectorCompat.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureDetectorCompat {
    private final androidx.core.view.GestureDetectorCompat detector;

    public GestureDetectorCompat(Context context, GestureDetector.OnGestureListener listener) {
        detector = new androidx.core.view.GestureDetectorCompat(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
