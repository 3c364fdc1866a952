/*
 * A bar/line chart touch listener with an extra entry point that sends a touch event only to the
 * gesture detector. It does not run the listener's full touch handling.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import kotlin.jvm.internal.Intrinsics;

public final class ChartTouchHandler extends BarLineChartTouchListener {
    public ChartTouchHandler(BarLineChartBase barLineChartBase, Matrix matrix, float f) {
        super(barLineChartBase, matrix, f);
    }

    /**
     * Parents may intercept touches again because false is passed below. The event then reaches
     * only the gesture detector, so taps and flings are detected but no drag or zoom runs here.
     */
    public final void handleTouch(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "me");
        ViewParent parent = ((BarLineChartBase) this.mChart).getParent();
        // The chart has no parent while it is detached, so the request is skipped then.
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
        this.mGestureDetector.onTouchEvent(event);
    }
}
