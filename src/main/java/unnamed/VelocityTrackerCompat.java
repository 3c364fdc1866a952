/*
 * Lets VelocityTracker report axes beyond X and Y on releases before API 34. Below 34, addMovement
 * also feeds rotary-encoder events into a per-tracker ks6 held in a weak, synchronized map.
 * computeVelocity passes the same units and cap to that state, and getVelocity asks it for any
 * axis other than X and Y. From API 34 on, getVelocity reads every axis from the platform through
 * the Api34 holder.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import androidx.core.view.InputDeviceCompat;
import androidx.core.view.MotionEventCompat;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class VelocityTrackerCompat {
    /**
     * Weak keys let an entry drop once its tracker is otherwise unreachable. The synchronized
     * wrapper serializes each single map call.
     */
    public static Map<VelocityTracker, ks6> trackers = Collections.synchronizedMap(
            new WeakHashMap<VelocityTracker, ks6>());

    public static void addMovement(VelocityTracker velocityTracker, MotionEvent event) {
        velocityTracker.addMovement(event);

        // From API 34 the platform tracks these axes itself, so no extra state is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return;
        }

        // Only rotary-encoder events get the extra state. Other sources rely on the platform
        // tracker alone.
        if (event.getSource() == InputDeviceCompat.SOURCE_ROTARY_ENCODER) {
            if (!trackers.containsKey(velocityTracker)) {
                trackers.put(velocityTracker, new ks6());
            }
            ks6 data = trackers.get(velocityTracker);
            data.a(event);
        }
    }

    public static void computeVelocity(VelocityTracker velocityTracker, int units) {
        // A Float.MAX_VALUE cap puts no practical limit on the computed velocity.
        computeVelocity(velocityTracker, units, Float.MAX_VALUE);
    }

    public static void computeVelocity(VelocityTracker velocityTracker, int units, float maxVelocity) {
        velocityTracker.computeCurrentVelocity(units, maxVelocity);

        // Null when no rotary event was ever added for this tracker, in which case only the
        // platform computes.
        ks6 trackerState = getTrackerState(velocityTracker);
        if (trackerState != null) {
            trackerState.c(units, maxVelocity);
        }
    }

    public static float getVelocity(VelocityTracker velocityTracker, int axis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return Api34.getAxisVelocityApi(velocityTracker, axis);
        } else {
            // X and Y come from the platform tracker, so only other axes need the extra state.
            if (axis == MotionEventCompat.AXIS_X) {
                return velocityTracker.getXVelocity();
            } else if (axis == MotionEventCompat.AXIS_Y) {
                return velocityTracker.getYVelocity();
            } else {
                ks6 trackerState = getTrackerState(velocityTracker);
                if (trackerState != null) {
                    return trackerState.d(axis);
                }
            }
            // An axis with no stored state reads as zero velocity.
            return 0;
        }
    }

    public static ks6 getTrackerState(VelocityTracker velocityTracker) {
        return trackers.get(velocityTracker);
    }

    @RequiresApi(34)
    public abstract static class Api34 {

        @DoNotInline
        public static float getAxisVelocityApi(VelocityTracker velocityTracker, int axis) {
            return velocityTracker.getAxisVelocity(axis);
        }

        @DoNotInline
        public static float getAxisVelocityForPointer(VelocityTracker velocityTracker, int axis, int pointerId) {
            return velocityTracker.getAxisVelocity(axis, pointerId);
        }

        @DoNotInline
        public static boolean isAxisSupportedApi(VelocityTracker velocityTracker, int axis) {
            return velocityTracker.isAxisSupported(axis);
        }
    }
}
