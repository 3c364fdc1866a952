/*
 * Describes a scroll animation source whose offsets derive from a start value and progress, with
 * suspend-style lookups for frames and positions.
 */
package unnamed;

public interface ScrollAnimationSource {
    int getStartValue();
    boolean isEnabled();
    int getProgress();
    Dimensions getSource();
    default float getBaseOffset() {
        // Example: start 20 and progress 2 give 20 + 1000 = 1020; getAdjustedOffset adds 100 more
        // when enabled.
        return getStartValue() + (getProgress() * 500);
    }
    default float getAdjustedOffset() {
        return isEnabled() ?
                getBaseOffset() + 100 :
                getBaseOffset();
    }
    Object getFrame(int imageIndex, kotlin.coroutines.Continuation continuation);
    Object getPosition(float frame, kotlin.coroutines.Continuation continuation);
}
