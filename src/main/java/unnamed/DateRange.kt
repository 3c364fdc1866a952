package unnamed

import org.joda.time.LocalDateTime

/**
 * A span of local date-times, both ends included. Iterating gives each day from start to end, at
 * the start's time of day.
 */
open class DateRange(val start: LocalDateTime, val end: LocalDateTime) : Iterable<LocalDateTime> {
    operator fun contains(time: LocalDateTime): Boolean = !time.isBefore(start) && !time.isAfter(end)

    override fun iterator(): Iterator<LocalDateTime> =
        generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.iterator()
}

/**
 * The week shown by a tracker's week chart. Its days run from the day after start to the day after
 * end, as the chart's title (GraphPresenter.formatTitle) and its page count (GraphInteractor) place
 * them: the newest week ends today.
 */
class WeekRange(start: LocalDateTime, end: LocalDateTime) : DateRange(start, end) {
    override fun iterator(): Iterator<LocalDateTime> = DateRange(start.plusDays(1), end.plusDays(1)).iterator()
}

typealias LocalDateRange = DateRange

object DayBoundaries {
    @JvmStatic
    fun startOfDay(time: LocalDateTime): LocalDateTime = time.withMillisOfDay(0)
}

object DateTimeConverter {
    @JvmStatic
    fun toEpochMillis(time: LocalDateTime): Long = time.toDateTime().millis

    /** The start of the day of [time]. */
    @JvmStatic
    fun toLocalDateTime(time: LocalDateTime): LocalDateTime = DayBoundaries.startOfDay(time)
}
