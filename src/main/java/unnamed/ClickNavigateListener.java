/*
 * When a view is clicked, logs that view to analytics and then shows a NappyFragment through the
 * screen navigator.
 */
package unnamed;

import android.view.View;

public final class ClickNavigateListener implements ViewClickHandler {
    public final BabyPlusAnalytics babyPlusAnalytics;
    public final ScreenNavigator screenNavigator;

    public ClickNavigateListener(ScreenNavigator screenNavigator, BabyPlusAnalytics babyPlusAnalytics) {
        this.screenNavigator = screenNavigator;
        this.babyPlusAnalytics = babyPlusAnalytics;
    }

    @Override
    public void onViewClick(View view) {
        this.babyPlusAnalytics.trackViewClick(view);
        // Each click creates a new fragment instance.
        this.screenNavigator.showFragment(new NappyFragment());
    }
}
