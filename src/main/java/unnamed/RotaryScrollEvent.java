/*
 * Immutable value for one rotary scroll input: vertical and horizontal pixel deltas, an uptime
 * timestamp and the id of the source device. Two events are equal only when all four fields match
 * exactly, and hashCode and toString cover the same four fields.
 */
package unnamed;

public final class RotaryScrollEvent {
    /**
     * The vertical scroll delta in pixels.
     */
    public final float verticalScrollPixels;

    /**
     * The horizontal scroll delta in pixels.
     */
    public final float horizontalScrollPixels;

    /**
     * The time of the event (system uptime).
     */
    public final long uptimeMillis;

    /**
     * The ID of the device that produced the event.
     */
    public final int deviceId;

    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, long uptimeMillis, int deviceId) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RotaryScrollEvent) {
            RotaryScrollEvent other = (RotaryScrollEvent) o;
            // Floats are compared with primitive ==, with no tolerance, so deltas must match
            // exactly.
            if (other.verticalScrollPixels == this.verticalScrollPixels && other.horizontalScrollPixels == this.horizontalScrollPixels && other.uptimeMillis == this.uptimeMillis && other.deviceId == this.deviceId) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Starting at 0 makes the first term just Float.hashCode(verticalScrollPixels). Each later
        // field is mixed in by multiplying by 31, in declaration order.
        int result = 0;
        result = 31 * result + Float.hashCode(this.verticalScrollPixels);
        result = 31 * result + Float.hashCode(this.horizontalScrollPixels);
        result = 31 * result + Long.hashCode(this.uptimeMillis);
        result = 31 * result + Integer.hashCode(this.deviceId);
        return result;
    }

    @Override
    public String toString() {
        // Fields are separated by commas with no spaces, for example
        // "RotaryScrollEvent(verticalScrollPixels=1.0,horizontalScrollPixels=0.0,uptimeMillis=5,deviceId=2)".
        return "RotaryScrollEvent(verticalScrollPixels=" + this.verticalScrollPixels + ",horizontalScrollPixels=" + this.horizontalScrollPixels + ",uptimeMillis=" + this.uptimeMillis + ",deviceId=" + this.deviceId + ')';
    }
}
