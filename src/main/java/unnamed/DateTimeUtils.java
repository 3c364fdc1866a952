/*
 * Converts between date strings and epoch milliseconds, using a locale chosen from the app's
 * current locale code. Parsing goes through parseCalendar. Formatting goes through formatTime,
 * which splits the time into calendar fields and rebuilds them in format2; only the "yyyy-MM-dd"
 * pattern is handed to the analytics instance's local-date formatter.
 */
package unnamed;

import com.hp.babyplus.application.BabyPlusApp;
import com.hp.dpanalytics.DPAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateTimeUtils {
    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Inherits parseCalendar's fallback: unparseable input gives the current time instead of an
     * error.
     */
    public static long parseTimeMillis(String timeString, String pattern) {
        return parseCalendar(timeString, pattern).getTimeInMillis();
    }

    public static String formatTime(long timesMillis, String pattern) {
        if (pattern.equals("yyyy-MM-dd")) {
            return DPAnalytics.getInstance().formatLocalDate(new Date(timesMillis));
        }
        // The month from Calendar is zero-based and goes straight back into set(MONTH) in format2,
        // so January stays 0 throughout.
        Calendar calendar = Calendar.getInstance(getLocale());
        calendar.setTimeInMillis(timesMillis);
        return format2(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), pattern);
    }

    public static Calendar parseCalendar(String timeString, String pattern) {
        // Starts at the current time and keeps it if parsing fails; the exception is logged, not
        // thrown. A null pattern means "MMM dd, yyyy".
        Calendar calendar = Calendar.getInstance();
        try {
            if (pattern == null) {
                pattern = "MMM dd, yyyy";
            }
            calendar.setTime(new SimpleDateFormat(pattern, getLocale()).parse(timeString));
        } catch (Exception e) {
            BabyPlusLogger.warnWithThrowable("Exception", "DateTimeUtils", e);
        }
        return calendar;
    }

    /**
     * Builds a calendar in the default time zone from the given fields, with month zero-based;
     * milliseconds keep the current instant's value. AM and PM markers are lowercased, so "10:05
     * AM" becomes "10:05 am". Returns null if formatting throws.
     */
    public static String format2(int year, int month, int day, int hour, int minute, int second, String pattern) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, second);
            if (pattern == null) {
                pattern = "MMM dd, yyyy";
            }
            String formattedDate = new SimpleDateFormat(pattern, getLocale()).format(calendar.getTime());
            if (formattedDate.contains("AM")) {
                return formattedDate.replace("AM", "am");
            }
            return formattedDate.contains("PM") ? formattedDate.replace("PM", "pm") : formattedDate;
        } catch (Exception e) {
            BabyPlusLogger.warnWithThrowable("Exception", "DateTimeUtils", e);
            return null;
        }
    }

    /**
     * "en_GB" and "en_US", compared case-insensitively, map to English. A code starting with
     * lowercase "de" maps to German, and every other code uses the device default.
     */
    public static Locale getLocale() {
        if (BabyPlusApp.getCurrentLocale().equalsIgnoreCase("en_GB") || BabyPlusApp.getCurrentLocale().equalsIgnoreCase("en_US")) {
            return Locale.ENGLISH;
        }
        if (BabyPlusApp.getCurrentLocale().startsWith("de")) {
            return Locale.GERMAN;
        }
        return Locale.getDefault();
    }
}
