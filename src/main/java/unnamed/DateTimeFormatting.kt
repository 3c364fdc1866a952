@file:JvmName("DateTimeFormatting")

package unnamed

import android.content.Context
import android.text.format.DateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDateTime
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.format.DateTimeFormat

/**
 * Date and time text in the default locale. Given a context whose device uses the 12-hour clock,
 * "HH:mm" in a pattern becomes "h:mm a". With [capitalize] the first letter is upper case.
 */
fun DateTime.formatDateTime(pattern: String, context: Context? = null, capitalize: Boolean = false): CharSequence =
    format(DateTimeFormat.forPattern(clockPattern(pattern, context)).withLocale(Locale.getDefault()).print(this), capitalize)

fun LocalDateTime.formatLocalDate(pattern: String, context: Context? = null, capitalize: Boolean = false): CharSequence =
    format(DateTimeFormat.forPattern(clockPattern(pattern, context)).withLocale(Locale.getDefault()).print(this), capitalize)

fun LocalDateTime.formatLocalDateTime(pattern: String): CharSequence = formatLocalDate(pattern)

/** Forms the Java callers use; a set bit in mask takes that argument's default. */
fun formatDateTime(dateTime: DateTime, pattern: String, context: Context?, capitalize: Boolean, mask: Int, marker: Any?): CharSequence =
    dateTime.formatDateTime(pattern, if (mask and 4 != 0) null else context, mask and 8 == 0 && capitalize)

fun formatLocalDate(dateTime: LocalDateTime, pattern: String, context: Context?, capitalize: Boolean, mask: Int, marker: Any?): CharSequence =
    dateTime.formatLocalDate(pattern, if (mask and 4 != 0) null else context, mask and 8 == 0 && capitalize)

/** The time of day in the device's clock format; [hourOnly] leaves out the minutes. */
fun DateTime.formatTime(context: Context, hourOnly: Boolean = false): CharSequence {
    val pattern = when {
        DateFormat.is24HourFormat(context) -> if (hourOnly) "HH" else "HH:mm"
        else -> if (hourOnly) "h a" else "h:mm a"
    }
    return DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault()).print(this)
}

fun Long.formatTime(pattern: String): String = DateTimeFormat.forPattern(pattern).withLocale(Locale.getDefault()).print(this)

fun DateTime.endOfDay(): DateTime = withTimeAtStartOfDay().plusDays(1).minusMillis(1)

/** The same day at [hourOfDay]. */
fun DateTime.combine(hourOfDay: Int): DateTime = withHourOfDay(hourOfDay)

/** The 1-based day, week or month of [to] counted from the day of [from]. */
fun inclusiveDaysBetween(from: DateTime, to: DateTime): Int = Days.daysBetween(from.withTimeAtStartOfDay(), to).days + 1

fun inclusiveWeeksBetween(from: DateTime, to: DateTime): Int = Weeks.weeksBetween(from.withTimeAtStartOfDay(), to).weeks + 1

fun inclusiveMonthsBetween(from: DateTime, to: DateTime): Int = Months.monthsBetween(from.withTimeAtStartOfDay(), to).months + 1

private fun clockPattern(pattern: String, context: Context?): String =
    if (context != null && !DateFormat.is24HourFormat(context)) pattern.replace("HH:mm", "h:mm a") else pattern

private fun format(text: String, capitalize: Boolean): CharSequence =
    if (capitalize) text.replaceFirstChar { it.titlecase(Locale.getDefault()) } else text
