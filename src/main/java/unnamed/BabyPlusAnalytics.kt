package unnamed

import android.view.View

/**
 * The app's analytics as its services use it (implemented by BabyPlusAnalyticsTracker, over DPAnalytics
 * and Firebase Analytics). Events carry named string parameters; empty values are not sent.
 */
interface BabyPlusAnalytics : EventTracker {
    fun trackEventWithMap(category: String, action: String, hashMap: LinkedHashMap<*, *>?, eventType: Int)

    fun trackEventWithParams(category: String, action: String, paramNames: Array<String>, paramValues: Array<String>, eventType: Int)

    fun trackScreenView(screenTag: String, screenName: String)

    fun trackViewClick(view: View)

    /** A feed card's navigation event: its type, an optional key and value, and the card's feed rank. */
    fun trackFeedNavigation(trackerName: String, key: String? = null, value: String? = null, badgeCount: Int)

    /** A tap on a feed card is that card's feed navigation event. */
    fun trackCardClick(trackerName: String, badgeCount: Int) = trackFeedNavigation(trackerName, null, null, badgeCount)

    /** The Today feed's navigation event, carrying the feed's id. */
    fun createFeedEvent(feedId: String): com.hp.dpanalytics.DPAnalyticsEvent

    fun setBooleanUserProperty(group: String, stateVariableName: String, value: Boolean)

    /** Resumes the analytics session when the app comes back to the foreground. */
    fun resumeSession()

    /** When the app was first launched, in milliseconds since the epoch. */
    fun getFirstLaunchTime(): Long

    // The forms the callers use: parameters as name-value pairs, in order, of the default type.
    fun trackEventWithMap(category: String, action: String, params: Map<String, Any?>) =
        trackEventWithMap(category, action, LinkedHashMap(params.mapValues { it.value?.toString() ?: "" }), 0)

    fun trackEventWithPairs(category: String, action: String, vararg params: Pair<String, Any?>?) =
        trackEventWithMap(category, action, params.filterNotNull().toMap())

    /** The form with named parameters (the face-a-day movie presenter's). */
    fun trackEventWithPairs(category: String, label: String, pair0: Pair<String, Any?>, pair1: Pair<String, Any?>, pair2: Pair<String, Any?>,
                            pair3: Pair<String, Any?>, pair4: Pair<String, Any?>, pair5: Pair<String, Any?>) =
        trackEventWithMap(category, label, mapOf(pair0, pair1, pair2, pair3, pair4, pair5))

    fun trackEvent(category: String, action: String, vararg params: Pair<String, Any?>?) =
        trackEventWithMap(category, action, params.filterNotNull().toMap())

    fun logEvent(category: String, action: String, vararg params: Pair<String, Any?>?) =
        trackEventWithMap(category, action, params.filterNotNull().toMap())

    fun trackPairs(category: String, action: String, vararg params: Pair<String, Any?>) =
        trackEventWithMap(category, action, params.toMap())

    fun trackWithPairs(category: String, action: String, vararg params: Pair<String, Any?>) =
        trackEventWithMap(category, action, params.toMap())

    fun trackEventWithParams(category: String, action: String, vararg params: Pair<String, Any?>) =
        trackEventWithMap(category, action, params.toMap())

    fun trackEventWithParams(category: String, action: String, paramNames: Array<String>, paramValues: Array<String>) =
        trackEventWithParams(category, action, paramNames, paramValues, 0)
}
