package unnamed;

import android.view.View;

import com.hp.babyplus.model.TrackerType;

/** A tap on a soothing card's weekly chart opens the Soothing tracker on that tracker's tab. */
public final class ChartActionHandler implements ViewClickHandler {
    public final ScreenNavigator screenNavigator;
    public final BabyPlusAnalytics babyPlusAnalytics;
    public final TrackerType trackerType;

    public ChartActionHandler(ScreenNavigator screenNavigator, BabyPlusAnalytics babyPlusAnalytics, TrackerType trackerType) {
        this.screenNavigator = screenNavigator;
        this.babyPlusAnalytics = babyPlusAnalytics;
        this.trackerType = trackerType;
    }

    @Override
    public void onViewClick(View view) {
        babyPlusAnalytics.trackViewClick(view);
        screenNavigator.showFragment(SoothingFragment.Companion.newInstance(trackerType, -1, false));
    }
}
