/*
 * Handles a tap by recording the tapped view with the analytics object, then asking the screen
 * navigator to show a new face-a-day fragment.
 */
package unnamed;

import android.view.View;

import com.hp.babyplus.baby20.memories.faceaday.FaceADayFragment;

/** A tap on the face-a-day card: opens face-a-day. */
public final class FaceADayClickListener implements ViewClickHandler {
    public final ScreenNavigator screenNavigator;
    public final BabyPlusAnalytics babyPlusAnalytics;

    public FaceADayClickListener(ScreenNavigator screenNavigator, BabyPlusAnalytics babyPlusAnalytics) {
        this.screenNavigator = screenNavigator;
        this.babyPlusAnalytics = babyPlusAnalytics;
    }

    @Override
    public void onViewClick(View view) {
        this.babyPlusAnalytics.trackViewClick(view);
        // Runs after tracking, so the tap is already recorded even if navigation throws.
        this.screenNavigator.showFragment(FaceADayFragment.FACTORY.newInstance());
    }
}
