package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * A [VelocityScroller] estimates velocities from [MotionEvent]s and hands the limited
 * velocity to a [FloatValueTracker].
 *
 * @property context A [Context] used to look up the [ViewConfiguration]
 * @property config The [FloatValueTracker] that receives the velocity
 * @property limitsProvider Provider for the scroll limits, see [computeScrollLimits].
 * @property velocityProvider Provider for the velocity, see [computeTrackerVelocity].
 */
public class VelocityScroller {
    public final FloatValueTracker config;
    public final Context context;
    public int lastAxis;
    public int lastDeviceId;
    public int lastSource;
    public final ScrollLimitsProvider limitsProvider;
    public final int[] scrollLimits;
    public float velocity;
    public VelocityTracker velocityTracker;
    public final VelocityProvider velocityProvider;

    /**
     * Resolves the limits per peripheral, which is determined by device id, source and axis
     */
    public interface ScrollLimitsProvider {

        /**
         * Computes the limits used for scrolling.
         *
         * @param context Android context
         * @param scrollLimits An [IntArray] receiving the minimum and maximum limits used during scrolling
         * @param motionEvent A representation of the current movement of a motion/pointer, such as a finger press
         * @param axis A desired axis to return the velocity for
         */
        void computeLimits(Context context, int[] scrollLimits, MotionEvent motionEvent, int axis);
    }

    public interface VelocityProvider {

        /**
         * Computes the velocity used for scrolling.
         *
         * @param velocityTracker A [VelocityTracker] used to compute velocity
         * @param motionEvent A representation of the current movement of a motion/pointer, such as a finger press
         * @param axis A desired axis to return the velocity for
         */
        float computeVelocity(VelocityTracker velocityTracker, MotionEvent motionEvent, int axis);
    }

    public VelocityScroller(Context context, FloatValueTracker floatValueTracker) {
        this(context, floatValueTracker, (context2, iArr, motionEvent, i) -> {
            computeScrollLimits(context2, iArr, motionEvent, i);
        }, (tracker, motionEvent, i) -> computeTrackerVelocity(tracker, motionEvent, i));
    }

    public VelocityScroller(Context context, FloatValueTracker floatValueTracker, ScrollLimitsProvider limitsProvider, VelocityProvider velocityProvider) {
        // The -1 values make the first event never match, so limits are always computed on it.
        lastAxis = -1;
        lastSource = -1;
        lastDeviceId = -1;
        // Slot 0 is the minimum and slot 1 the maximum. A minimum of Integer.MAX_VALUE means
        // flinging is off, and onMotionEvent then frees the tracker.
        scrollLimits = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        config = floatValueTracker;
        this.limitsProvider = limitsProvider;
        this.velocityProvider = velocityProvider;
    }

    /**
     * Computes the scroll limits as a minimum and maximum, taken from the [ViewConfiguration]
     */
    public static void computeScrollLimits(Context context, int[] iArr, MotionEvent motionEvent, int i) {
        // Limits depend on device id, axis and source, matching the key updateTracking compares.
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        iArr[0] = ScrollConfigs.minFling(context, viewConfiguration, motionEvent.getDeviceId(), i, motionEvent.getSource());
        iArr[1] = ScrollConfigs.maxFling(context, viewConfiguration, motionEvent.getDeviceId(), i, motionEvent.getSource());
    }

    /**
     * Compute velocity based on the given motion event.
     */
    public static float computeTrackerVelocity(VelocityTracker velocityTracker, MotionEvent motionEvent, int i) {
        js6.a(velocityTracker, motionEvent);
        js6.b(velocityTracker, 1000);
        return js6.d(velocityTracker, i);
    }

    /**
     * Recomputes limits and returns true only when source, device or axis differ from the previous
     * call. The new triple is always recorded.
     */
    public final boolean updateTracking(MotionEvent motionEvent, int i) {
        boolean z;
        int source = motionEvent.getSource();
        int deviceId = motionEvent.getDeviceId();
        if (lastSource == source && lastDeviceId == deviceId && lastAxis == i) {
            z = false;
        } else {
            limitsProvider.computeLimits(context, scrollLimits, motionEvent, i);
            z = true;
        }
        lastSource = source;
        lastDeviceId = deviceId;
        lastAxis = i;
        return z;
    }

    public final float getVelocity(MotionEvent motionEvent, int i) {
        // Created lazily because onMotionEvent recycles and clears it while flinging is off; the
        // next event obtains a fresh one.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityProvider.computeVelocity(velocityTracker, motionEvent, i);
    }

    /**
     * Computes the velocity of the current movement of the motion/pointer.
     *
     * It also recomputes the scroll limits if the device, source or axis have changed.
     */
    public void onMotionEvent(MotionEvent motionEvent, int i) {
        boolean updateTracking = updateTracking(motionEvent, i);
        int[] iArr = scrollLimits;
        // Limits say flinging is off for this peripheral, so the tracker is released and velocity
        // keeps its old value.
        if (iArr[0] == Integer.MAX_VALUE) {
            VelocityTracker velocityTracker = this.velocityTracker;
            if (velocityTracker == null) {
                return;
            }
            velocityTracker.recycle();
            this.velocityTracker = null;
            return;
        }
        // The raw velocity is scaled by the tracker's current progress before any limit applies.
        float progress = getVelocity(motionEvent, i) * config.getProgress();
        float signum = Math.signum(progress);
        // The tracker resets on a new peripheral or a direction flip. A zero velocity never counts
        // as a flip.
        if (updateTracking || (signum != Math.signum(velocity) && signum != 0.0f)) {
            config.reset();
        }
        // Below the minimum the event is ignored, and velocity keeps its previous value.
        if (Math.abs(progress) < iArr[0]) {
            return;
        }
        int i2 = iArr[1];
        // Clamped to [-max, max]; with max 8000, 9500 becomes 8000 and -9500 becomes -8000.
        float max = Math.max(-i2, Math.min(progress, i2));
        // A value the tracker rejects is stored as 0 rather than dropped.
        velocity = config.isWithinLimit(max) ? max : 0.0f;
    }
}
