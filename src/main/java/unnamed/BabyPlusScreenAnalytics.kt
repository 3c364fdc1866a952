package unnamed

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The screens' analytics: screen views (with their name-value parameters) over the app's
 * analytics, which also stays at hand for the events the screens send.
 */
class BabyPlusScreenAnalytics(val babyPlusAnalytics: BabyPlusAnalyticsTracker, val context: Context) {

    val tracker: BabyPlusAnalyticsTracker
        get() = babyPlusAnalytics

    val analyticsTracker: BabyPlusAnalyticsTracker
        get() = babyPlusAnalytics

    /** A screen's view under its class's simple name (its tag is looked up from that name). */
    fun trackFragment(fragment: Fragment) {
        babyPlusAnalytics.trackScreenView("", fragment.javaClass.simpleName)
    }

    /** The same as trackFragment, under the name the menus use. */
    fun logScreenView(fragment: Fragment) = trackFragment(fragment)

    /** A screen view with one parameter. */
    fun logScreenView(screenTag: String?, screenName: String, paramName: String, paramValue: String) =
        trackScreen(screenTag ?: "", screenName, paramName, paramValue)

    /** A screen view with the screen's parameters. */
    fun logScreen(screen: AnalyticsScreen) =
        trackScreen("", screen.name, *screen.params.flatMap { listOf(it.first, it.second) }.toTypedArray())

    /** A screen view named for a screen class that is shown under another name. */
    fun logScreenClass(screenClass: Class<*>, screenName: String) = trackScreen("", screenName)

    /** A screen view; params are parameter names and values, in turns. */
    fun trackScreen(screenTag: String, screenName: String, vararg params: String?) {
        val names = params.filterIndexed { i, _ -> i % 2 == 0 }.map { it ?: "" }
        val values = params.filterIndexed { i, _ -> i % 2 == 1 }.map { it ?: "" }
        if (names.isEmpty()) {
            babyPlusAnalytics.trackScreenView(screenTag, screenName)
        } else {
            babyPlusAnalytics.trackScreenViewWithParams(screenTag, screenName, names.toTypedArray(), values.toTypedArray())
        }
    }
}
