package unnamed

import android.content.Context
import org.joda.time.LocalDateTime

/** "Today, 10:30", "Yesterday", ... or the date in [pattern]; see TimeFormattingKt.formatRelativeDate. */
fun Long.formatRelativeDate(context: Context, showTime: Boolean, pattern: String): String =
    TimeFormattingKt.formatRelativeDate(this, context, showTime, pattern)

fun LocalDateTime.formatDayAndDate(): String = TimeFormattingKt.formatDayAndDate(this)
