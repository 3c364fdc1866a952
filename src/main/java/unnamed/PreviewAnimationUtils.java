/*
 * Shared constants and a time conversion for preview animations.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class PreviewAnimationUtils {

    public static final List IGNORE_TRANSITIONS = CollectionsKt.listOf("TransformOriginInterruptionHandling");

    /**
     * Rounds up to whole milliseconds: 1 ns gives 1, 1,000,000 gives 1, and 1,000,001 gives 2.
     */
    public static final long ceilNanosToMillis(long nanos) {
        return (nanos + 999999) / 1000000;
    }
}
