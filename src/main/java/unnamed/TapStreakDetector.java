/*
 * Each pointer event's first change is compared with the stored previous change. The streak grows
 * when both the time gap and the distance are small, otherwise it restarts at 1, and the current
 * change becomes the new reference.
 */
package unnamed;

import androidx.compose.ui.input.pointer.c;

/**
 * Counts consecutive taps that land close to each other in both time and position.
 */
public final class TapStreakDetector {

    public final TapTimingConfig config;
    public int streakCount;
    public PointerChange lastPoint;

    public TapStreakDetector(TapTimingConfig config) {
        this.config = config;
    }

    public final int getStreakCount() {
        return this.streakCount;
    }

    public final void onPointerEvent(c event) {
        PointerChange previous = this.lastPoint;
        // Only the change at index 0 is read, so the event must hold at least one change.
        PointerChange current = (PointerChange) event.c().get(0);
        // Example: with a 300 ms timeout, taps at 100 ms and 250 ms that are 20 units apart give a
        // streak of 2.
        if (previous != null && isWithinTime(previous, current) && isWithinDistance(previous, current)) {
            this.streakCount++;
        } else {
            this.streakCount = 1;
        }
        this.lastPoint = current;
    }

    public final boolean isWithinTime(PointerChange previous, PointerChange current) {
        long timeGap = current.getUptimeMillis() - previous.getUptimeMillis();
        return timeGap < this.config.getTapTimeoutMillis();
    }

    public final boolean isWithinDistance(PointerChange previous, PointerChange current) {
        // The distance limit is fixed at 100 position units, independent of config.
        return OffsetMath.getDistance(OffsetMath.minus(current.getPosition(), previous.getPosition())) < 100.0;
    }
}
