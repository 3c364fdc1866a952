/*
 * Declares a reset, a limit check for a single float value, and a float progress reading.
 */
package unnamed;

public interface FloatValueTracker {
    void reset();

    boolean isWithinLimit(float value);

    float getProgress();
}
