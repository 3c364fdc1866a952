package unnamed

import android.content.Context

/**
 * Durations as the trackers show them: whole minutes as hours and minutes ("1h 5m", or "1 hr 5 min"
 * when not [short]). An Int is a count of minutes, a Long one of milliseconds (a started minute counts).
 */
object TimeFormatter {

    @JvmStatic
    fun formatMinutes(minutes: Int, context: Context, short: Boolean): String {
        val (h, m) = splitMinutes(minutes).let { it[0] to it[1] }
        val hours = if (short) "${h}h" else "$h hr"
        val mins = if (short) "${m}m" else "$m min"
        return when {
            h == 0 -> mins
            m == 0 -> hours
            else -> "$hours $mins"
        }
    }

    @JvmStatic
    fun formatDuration(minutes: Int, context: Context, short: Boolean): CharSequence = formatMinutes(minutes, context, short)

    @JvmStatic
    fun formatDuration(millis: Long, context: Context, short: Boolean): CharSequence =
        formatMinutes(((millis.coerceAtLeast(0) + 59_999) / 60_000).toInt(), context, short)

    @JvmStatic
    fun format(millis: Long, context: Context, short: Boolean): CharSequence = formatDuration(millis, context, short)

    /** Hours and minutes of a count of minutes; a negative count gives 0 and 0. */
    @JvmStatic
    fun splitMinutes(minutes: Int): IntArray = minutes.coerceAtLeast(0).let { intArrayOf(it / 60, it % 60) }

    /** The hours and minutes a duration picker starts at. */
    @JvmStatic
    fun toPickerRange(minutes: Int): IntArray = splitMinutes(minutes)
}
