/*
 * Contract for a progress display that reports a duration and can be updated, reset and dismissed.
 */
package unnamed;

public interface ProgressController {
    long getDuration();
    void updateProgress(long levelProgress, long newProgress, float highestProgress);
    void reset();
    void dismiss();
}
