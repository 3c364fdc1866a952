/*
 * Supplies summary lists by SummaryTypes, optionally recomputed for a new range from previous
 * summaries and the old range. It also follows the Lifecycle2 lifecycle.
 */
package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;

import java.util.List;

import kotlin.Pair;

public interface SummaryDataSource extends Lifecycle2 {

    List getSummaries(SummaryTypes type);

    List getSummariesForRange(
            final List previousSummaries,
            final SummaryTypes type,
            final Pair newRange,
            final Pair oldRange);

    /**
     * register starts and unregister stops the source's lifecycle through the Lifecycle2 defaults.
     */
    public static abstract class SummaryDataSourceHelper {
        public static void register(SummaryDataSource summaryDataSource) {
            Lifecycle2.LifecycleDefaults.startLifecycle(summaryDataSource);
        }

        public static void unregister(SummaryDataSource summaryDataSource) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(summaryDataSource);
        }
    }
}
