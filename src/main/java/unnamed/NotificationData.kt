package unnamed

import org.joda.time.DateTime

/**
 * One reminder alarm: the tracker type it belongs to, its text, the id that is also the alarm's
 * request code, when it first fires, its repeat interval in milliseconds and its title.
 */
data class NotificationData(
    val type: Int,
    val message: String,
    val id: Long,
    val startTime: DateTime,
    val interval: Long,
    val title: String
)
