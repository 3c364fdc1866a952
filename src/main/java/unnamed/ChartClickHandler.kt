package unnamed

import android.view.View

/**
 * A tap on mum's weight chart card: reports the feed navigation with the card's rank (the tag's
 * tenth parameter) and opens the weight screen one level deeper.
 */
class ChartClickHandler(
    private val screenNavigator: ScreenNavigator,
    private val analytics: BabyPlusAnalyticsTracker,
    databaseManager: BabyDataRepository
) : ViewClickHandler {

    override fun onViewClick(view: View) {
        analytics.trackFeedNavigation("Mum's Weight", "View", null, (view.tag as DynamicFeedScreenTag).paramValues[9].toInt())
        screenNavigator.showFragment(MyWeightFragment.newInstance(screenNavigator.getCurrentIndex() + 1, true))
    }
}
