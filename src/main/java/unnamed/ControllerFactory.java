/*
 * Static factory that builds a new DiaryListController on each call from a context, an analytics
 * tracker and a baby data repository.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;

public abstract class ControllerFactory implements Factory {
    public static DiaryListController create(
            Context context,
            BabyPlusAnalyticsTracker analyticsTracker,
            BabyDataRepository babyDataRepository) {
        return new DiaryListController(context, analyticsTracker, babyDataRepository);
    }
}
