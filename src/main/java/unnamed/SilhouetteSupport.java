package unnamed;

import android.view.View;

/**
 * Stand-in for the support flow of the Silhouette companion product (a device and its own app),
 * which this tree does not hold: the Today feed's Silhouette support card is handed this, and its
 * "Watch now" button and card tap lead nowhere.
 */
public final class SilhouetteSupport implements SilhouetteSupportCardInteractor {
    @Override
    public void start() {
    }

    @Override
    public void onViewClick(View v) {
        start();
    }
}
