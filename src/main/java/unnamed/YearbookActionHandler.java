/*
 * Handles a tap on the yearbook card in two steps. It first reports the tapped view to analytics,
 * then asks the navigator to show the yearbook screen; both collaborators come from the
 * constructor.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment;

/** A tap on the yearbook card: opens the yearbook. */
public final class YearbookActionHandler implements ViewClickHandler {
    public final BabyPlusAnalytics babyPlusAnalytics;
    public final ScreenNavigator screenNavigator;

    public YearbookActionHandler(ScreenNavigator screenNavigator, BabyPlusAnalytics babyPlusAnalytics) {
        this.screenNavigator = screenNavigator;
        this.babyPlusAnalytics = babyPlusAnalytics;
    }

    @Override
    public void onViewClick(View view) {
        this.babyPlusAnalytics.trackViewClick(view);
        // A new YearbookFragment is built on every tap. Tracking has already run by this point, so
        // the tap is recorded even if showing the screen throws.
        this.screenNavigator.showFragment(new YearbookFragment());
    }
}
