package com.hp.babyplus.cardsfeed.providers.actions

import com.hp.babyapp.R
import com.hp.babyplus.model.TrackerType
import org.joda.time.DateTime

/**
 * The rows of the Today feed's action cards and of the actions screen: what the row is about
 * (the trackers whose latest entry it shows), its title (a pattern for that entry's value), its
 * subtitle, the title shown while nothing is logged, its icon (none: the list's default) and
 * whether the actions screen lists it. dateTime is when the row's latest entry happened, set
 * while the time-since rows are built.
 */
enum class Action(
    val titleId: Int,
    val subTitleId: Int,
    val defaultText: Int,
    val trackerTypes: List<TrackerType>?,
    val showInExpandedView: Boolean,
    val iconId: Int? = null
) {
    FEED(R.string.action_feed_title, R.string.feeding, R.string.action_feed_default,
        listOf(TrackerType.NURSING_FEED, TrackerType.BOTTLE_FEED, TrackerType.SOLID_FEED), true),
    SLEEPING(R.string.action_sleep_title, R.string.sleeping, R.string.action_sleep_default, listOf(TrackerType.SLEEPING), true),
    NAPPY(R.string.action_nappy_title, R.string.nappy, R.string.action_nappy_default, listOf(TrackerType.NAPPY), true),
    MY_WEIGHT(R.string.action_weight_title, R.string.action_weight_subtitle, R.string.action_weight_default, listOf(TrackerType.MY_WEIGHT), true),
    TIME_SINCE_LAST_FEED(R.string.action_time_since_feed, R.string.feeding, R.string.action_feed_default,
        listOf(TrackerType.NURSING_FEED, TrackerType.BOTTLE_FEED, TrackerType.SOLID_FEED), false),
    TIME_SINCE_LAST_SLEEP(R.string.action_time_since_sleep, R.string.sleeping, R.string.action_sleep_default, listOf(TrackerType.SLEEPING), false),
    TIME_SINCE_LAST_NAPPY(R.string.action_time_since_nappy, R.string.nappy, R.string.action_nappy_default, listOf(TrackerType.NAPPY), false),
    NURSING_FEED_ACTIVE_TIMER(R.string.action_nursing_timer, R.string.action_timer_subtitle, R.string.nursing, listOf(TrackerType.NURSING_FEED), false),
    SLEEPING_ACTIVE_TIMER(R.string.action_sleep_timer, R.string.action_timer_subtitle, R.string.sleeping, listOf(TrackerType.SLEEPING), false),
    CRYING_ACTIVE_TIMER(R.string.action_crying_timer, R.string.action_timer_subtitle, R.string.crying, listOf(TrackerType.CRYING), false),
    ARE_YOU_BREASTFEEDING(R.string.action_breastfeeding_title, R.string.action_breastfeeding_subtitle, R.string.action_breastfeeding_title, null, true),
    FACE_A_DAY(R.string.face_a_day, R.string.action_face_a_day_subtitle, R.string.face_a_day, null, true),
    NEXT_MILESTONE(R.string.next_milestone, R.string.follows_object, R.string.next_milestone, null, true);

    var dateTime: DateTime? = null

    /** The running timer an active-timer row shows, set while the active-timer rows are built. */
    var timerData: unnamed.TimerData? = null
}
