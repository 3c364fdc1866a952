/*
 * Click handler that, on each view click, first reports the view to the analytics tracker and then
 * asks the navigator to show a feeding tracker screen set to expressing mode.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.hp.babyplus.model.TrackerType;
import kotlin.jvm.internal.Intrinsics;

public final class ExpressingClickListener implements ViewClickHandler {
    public final BabyPlusAnalyticsTracker analytics;
    public final Context context;
    public final ScreenNavigator screenNavigator;

    public ExpressingClickListener(Context context, ScreenNavigator screenNavigator, BabyPlusAnalyticsTracker babyPlusAnalytics) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(screenNavigator, "screenNavigator");
        Intrinsics.checkNotNullParameter(babyPlusAnalytics, "babyPlusAnalytics");
        this.context = context;
        this.screenNavigator = screenNavigator;
        this.analytics = babyPlusAnalytics;
    }

    public final void openExpressing() {
        // The trailing 2 and null follow Kotlin's default-argument calling form, where the mask
        // marks the integer argument as omitted so that its declared default is used instead of
        // the 0.
        this.screenNavigator.navigate(FeedingTrackerFragment.Companion.newInstanceDefault(FeedingTrackerFragment.COMPANION, TrackerType.EXPRESSING, 0, 2, null));
    }

    @Override // unnamed.ViewClickHandler
    public void onViewClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Analytics is recorded before navigating, so the click is logged even if navigation later
        // throws.
        this.analytics.trackViewClick(view);
        openExpressing();
    }
}
