package unnamed;

import org.joda.time.DateTime;

/**
 * Date and time helpers of the trackers. Times are kept in the device's zone, so "normalize",
 * "toLocal" and "toUtc" hand the instant back unchanged; the others set fields of it.
 */
public final class DateTimeHelper {
    public static final DateTimeHelper INSTANCE = new DateTimeHelper();
    public static final DateTimeHelper Companion = INSTANCE;

    private DateTimeHelper() {
    }

    public static DateTime normalize(DateTime dateTime) {
        return dateTime;
    }

    public static DateTime normalizeDateTime(DateTime dateTime) {
        return normalize(dateTime);
    }

    public static DateTime createDateTime(DateTime dateTime) {
        return normalize(dateTime);
    }

    public static DateTime certainTimeOfDate(DateTime dateTime) {
        return normalize(dateTime);
    }

    public static DateTime toLocal(DateTime dateTime) {
        return normalize(dateTime);
    }

    public static DateTime toLocalTime(DateTime dateTime) {
        return normalize(dateTime);
    }

    public static DateTime toLocalZone(DateTime dateTime) {
        return normalize(dateTime);
    }

    public static DateTime toUtc(DateTime dateTime) {
        return normalize(dateTime);
    }

    /** The same instant cut to the whole minute. */
    public static DateTime truncateToMinute(DateTime dateTime) {
        return dateTime.withSecondOfMinute(0).withMillisOfSecond(0);
    }

    public static DateTime withHour(DateTime dateTime, int hourOfDay) {
        return dateTime.withHourOfDay(hourOfDay);
    }

    public static DateTime withHourOfDay(DateTime dateTime, int hourOfDay) {
        return withHour(dateTime, hourOfDay);
    }

    public static DateTime setHourOfDay(DateTime dateTime, int hourOfDay) {
        return withHour(dateTime, hourOfDay);
    }

    public static DateTime atHour(DateTime dateTime, int hourOfDay) {
        return withHour(dateTime, hourOfDay);
    }
}
