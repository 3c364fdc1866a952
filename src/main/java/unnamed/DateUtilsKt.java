/*
 * Static helpers for Joda-Time values and Android date formatting. The counting methods turn both
 * ends into local date-times and return whole days, weeks, months or years from the first argument
 * to the second; the inclusive variants add one. Each $default overload swaps in the current
 * instant or a default flag according to its mask bits. Formatting goes through localizePattern,
 * which reorders day-first patterns for the default locale or inserts "de" for es and pt locales,
 * then convertTimePattern, which follows the device's 12/24-hour setting, and finally
 * SimpleDateFormat with a language-only locale. The remaining methods pick string resources for
 * month/week/day summaries, relative day labels and greetings.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.hp.babyapp.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.Months;
import org.joda.time.Weeks;
import org.joda.time.Years;
import kotlin.text.StringsKt;

public abstract class DateUtilsKt {
    /**
     * Counts complete days only, truncating toward zero, and goes negative when other is earlier;
     * 1 March 10:00 to 2 March 09:00 gives 0, and to 2 March 10:00 gives 1.
     */
    public static final int daysBetween(DateTime dateTime, DateTime other) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(other, "toDateTime");
        Days daysBetween = Days.daysBetween(new LocalDateTime(dateTime), new LocalDateTime(other));
        return daysBetween.getDays();
    }

    /** Adapts a day-first date pattern to the current locale's conventions. */
    public static final String localizePattern(String datePattern) {
        Intrinsics.checkNotNullParameter(datePattern, "datePattern");
        // The default locale's toString, such as "en_US" or "es_MX", must match the app default
        // locale as a whole string (case ignored) to get toUsDatePattern, while any locale
        // starting with es or pt, such as "pt_BR", gets the "de" insertion; every other locale
        // keeps the pattern as given.
        String locale = Locale.getDefault().toString();
        Intrinsics.checkNotNullExpressionValue(locale, "toString(...)");
        if (StringsKt.equals(locale, AppConstants.getDefaultLocale(), true)) {
            datePattern = toUsDatePattern(datePattern);
        } else if (StringsKt.startsWith(locale, "es", true) || StringsKt.startsWith(locale, "pt", true)) {
            datePattern = localizeDayMonthPattern(datePattern);
        }
        return datePattern;
    }

    public static final String formatTimestamp(long timestamp, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return String.valueOf(TimeFormatter.format(timestamp, context, true));
    }

    /**
     * Fills the three placeholders of month_week_day with counts from other up to dateTime: months
     * and days inclusively (+1), weeks as whole weeks; for other 1 Jan 09:00 and dateTime 10 Jan
     * 09:00 the values are 1, 1 and 10.
     */
    public static final String formatMonthWeekDay(DateTime dateTime, Context context, DateTime other) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(other, "fromDateTime");
        String string = context.getString(R.string.month_week_day);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(inclusiveMonthsBetween(other, dateTime)), Integer.valueOf(weeksBetween(other, dateTime)), Integer.valueOf(inclusiveDaysBetween(other, dateTime))}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final int weeksBetween(DateTime dateTime, DateTime other) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(other, "toDateTime");
        Weeks weeksBetween = Weeks.weeksBetween(new LocalDateTime(dateTime), new LocalDateTime(other));
        return weeksBetween.getWeeks();
    }

    /**
     * When bit 0 of mask is set, other is replaced by DateTime.now(), so
     * weeksBetween$default(start, null, 1, null) counts weeks from start up to this moment; marker
     * is not read, and the months, years and inclusive-days overloads below follow the same rule.
     */
    public static int weeksBetween$default(DateTime dateTime, DateTime other, int mask, Object marker) {
        if ((mask & 1) != 0) {
            other = DateTime.now();
            Intrinsics.checkNotNullExpressionValue(other, "now(...)");
        }
        return weeksBetween(dateTime, other);
    }

    /**
     * Counts whole months of wall-clock time: 15 Jan 12:00 to 15 Feb 11:59 gives 0, and to 15 Feb
     * 12:00 gives 1.
     */
    public static final int monthsBetween(DateTime dateTime, DateTime other) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(other, "toDateTime");
        Months monthsBetween = Months.monthsBetween(new LocalDateTime(dateTime), new LocalDateTime(other));
        return monthsBetween.getMonths();
    }

    public static int monthsBetween$default(DateTime dateTime, DateTime other, int mask, Object marker) {
        if ((mask & 1) != 0) {
            other = DateTime.now();
            Intrinsics.checkNotNullExpressionValue(other, "now(...)");
        }
        return monthsBetween(dateTime, other);
    }

    public static final int yearsBetween(DateTime dateTime, DateTime other) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(other, "toDateTime");
        Years yearsBetween = Years.yearsBetween(new LocalDateTime(dateTime), new LocalDateTime(other));
        return yearsBetween.getYears();
    }

    public static int yearsBetween$default(DateTime dateTime, DateTime other, int mask, Object marker) {
        if ((mask & 1) != 0) {
            other = DateTime.now();
            Intrinsics.checkNotNullExpressionValue(other, "now(...)");
        }
        return yearsBetween(dateTime, other);
    }

    /**
     * Adds one so the starting day itself counts: the same instant on both ends gives 1, and
     * exactly a day later gives 2.
     */
    public static final int inclusiveDaysBetween(DateTime dateTime, DateTime other) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(other, "toDateTime");
        return daysBetween(dateTime, other) + 1;
    }

    public static int inclusiveDaysBetween$default(DateTime dateTime, DateTime other, int mask, Object marker) {
        if ((mask & 1) != 0) {
            other = DateTime.now();
            Intrinsics.checkNotNullExpressionValue(other, "now(...)");
        }
        return inclusiveDaysBetween(dateTime, other);
    }

    /**
     * Same plus-one rule: 15 Jan to 14 Feb gives 0 + 1 = 1, and 15 Jan to 15 Feb gives 2.
     */
    public static final int inclusiveMonthsBetween(DateTime dateTime, DateTime other) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(other, "toDateTime");
        return monthsBetween(dateTime, other) + 1;
    }

    /**
     * Counts the current partial week: 6 days apart gives 1, 7 days apart gives 2.
     */
    public static final int inclusiveWeeksBetween(DateTime dateTime, DateTime other) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(other, "toDateTime");
        return weeksBetween(dateTime, other) + 1;
    }

    /**
     * Keeps the date and zone and sets the clock to 23:59:59.999, the last millisecond of that
     * date.
     */
    public static final DateTime endOfDay(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        DateTime withTime = dateTime.withTime(23, 59, 59, 999);
        Intrinsics.checkNotNullExpressionValue(withTime, "withTime(...)");
        return withTime;
    }

    /**
     * A null context leaves the time part of the pattern untouched; toLocalDateTime().toDate()
     * keeps the value's own wall-clock fields, so a 14:00 value prints as 14:00 instead of being
     * shifted into the device zone.
     */
    public static final CharSequence formatDateTime(DateTime dateTime, String datePattern, Context context, boolean localize) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(datePattern, "datePattern");
        if (localize) {
            datePattern = localizePattern(datePattern);
        }
        String timePattern = convertTimePattern(context, datePattern);
        // Only the language of the default locale is used, so es_MX formats as plain es; names
        // follow the language while field order comes from the pattern.
        return new SimpleDateFormat(timePattern, new Locale(Locale.getDefault().getLanguage())).format(dateTime.toLocalDateTime().toDate());
    }

    public static final CharSequence formatLocalDateTimeValue(LocalDateTime localDateTime, String datePattern, Context context) {
        Intrinsics.checkNotNullParameter(localDateTime, "<this>");
        Intrinsics.checkNotNullParameter(datePattern, "datePattern");
        Date date = localDateTime.toDate();
        Intrinsics.checkNotNullExpressionValue(date, "toDate(...)");
        return formatDate(date, datePattern, context);
    }

    /**
     * Always localizes the pattern, unlike formatDateTime and formatLocalDateTime, which take a
     * flag; formatLocalDateTimeValue inherits this behaviour.
     */
    public static final String formatDate(Date date, String datePattern, Context context) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(datePattern, "datePattern");
        String timePattern = convertTimePattern(context, localizePattern(datePattern));
        return new SimpleDateFormat(timePattern, new Locale(Locale.getDefault().getLanguage())).format(date);
    }

    public static final CharSequence formatLocalDateTime(LocalDateTime localDateTime, String datePattern, Context context, boolean localize) {
        Intrinsics.checkNotNullParameter(localDateTime, "<this>");
        Intrinsics.checkNotNullParameter(datePattern, "datePattern");
        String timePattern = convertTimePattern(context, localize ? localizePattern(datePattern) : datePattern);
        return new SimpleDateFormat(timePattern, new Locale(Locale.getDefault().getLanguage())).format(localDateTime.toDate());
    }

    /**
     * Bit 1 of mask drops the context, which turns off 12/24-hour conversion, and bit 2 forces
     * localize to true; the other formatting overloads below use the same bits.
     */
    public static /* synthetic */ CharSequence formatDateTime$default(DateTime dateTime, String datePattern, Context context, boolean localize, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = null;
        }
        if ((mask & 4) != 0) {
            localize = true;
        }
        return formatDateTime(dateTime, datePattern, context, localize);
    }

    public static /* synthetic */ CharSequence formatLocalDateTimeValue$default(LocalDateTime localDateTime, String datePattern, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = null;
        }
        return formatLocalDateTimeValue(localDateTime, datePattern, context);
    }

    public static /* synthetic */ String formatDate$default(Date date, String datePattern, Context context, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = null;
        }
        return formatDate(date, datePattern, context);
    }

    public static /* synthetic */ CharSequence formatLocalDateTime$default(LocalDateTime localDateTime, String datePattern, Context context, boolean localize, int mask, Object marker) {
        if ((mask & 2) != 0) {
            context = null;
        }
        if ((mask & 4) != 0) {
            localize = true;
        }
        return formatLocalDateTime(localDateTime, datePattern, context, localize);
    }

    /** Switches the time part of a pattern between 12-hour and 24-hour form to match the device setting. */
    public static final String convertTimePattern(Context context, String pattern) {
        if (context != null) {
            if (DateFormat.is24HourFormat(context)) {
                // The two-letter form is tested first because "h:mm a" is contained in "hh:mm a";
                // with the checks reversed, "hh:mm a" would become "hHH:mm".
                if (StringsKt.contains(pattern, "hh:mm a", false)) {
                    return StringsKt.replace(pattern, "hh:mm a", "HH:mm", false);
                }
                if (StringsKt.contains(pattern, "h:mm a", false)) {
                    return StringsKt.replace(pattern, "h:mm a", "HH:mm", false);
                }
            } else if (StringsKt.contains(pattern, "HH:mm", false)) {
                return StringsKt.replace(pattern, "HH:mm", "h:mm a", false);
            }
        }
        return pattern;
    }

    public static final String getTimePattern(Context context, boolean hourOnly) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The 24-hour setting wins over hourOnly, so hourOnly only shortens the 12-hour form from
        // "h:mm a" to "h a".
        return DateFormat.is24HourFormat(context) ? "HH:mm" : hourOnly ? "h a" : "h:mm a";
    }

    public static /* synthetic */ String getTimePattern$default(Context context, boolean hourOnly, int mask, Object marker) {
        if ((mask & 2) != 0) {
            hourOnly = false;
        }
        return getTimePattern(context, hourOnly);
    }

    public static final CharSequence formatTime(DateTime dateTime, Context context, boolean hourOnly) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // No locale reordering or 12/24 conversion is applied here; the whole pattern comes from
        // getTimePattern.
        String timePattern = getTimePattern(context, hourOnly);
        return new SimpleDateFormat(timePattern, new Locale(Locale.getDefault().getLanguage())).format(dateTime.toLocalDateTime().toDate());
    }

    public static /* synthetic */ CharSequence formatTime$default(DateTime dateTime, Context context, boolean hourOnly, int mask, Object marker) {
        if ((mask & 2) != 0) {
            hourOnly = false;
        }
        return formatTime(dateTime, context, hourOnly);
    }

    public static final String getRelativeDayLabel(DateTime dateTime, Context context) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // Counts calendar days up to today: yesterday 23:00 seen at 08:00 is 1 and shows
        // "yesterday", and any later day goes negative and shows the history label.
        int daysBetween = Days.daysBetween(dateTime.toLocalDate(), LocalDate.now()).getDays();
        if (daysBetween == 0) {
            String string = context.getString(R.string.today_text);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        } else if (daysBetween != 1) {
            String string2 = context.getString(R.string.history);
            Intrinsics.checkNotNull(string2);
            return string2;
        } else {
            String string3 = context.getString(R.string.yesterday);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            return string3;
        }
    }

    public static final String getGreeting(DateTime dateTime, Context context) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String str;
        // Hours 0–11 give morning, 12–15 afternoon and 16–23 evening; 15:59 is afternoon and 16:00
        // is evening.
        int hourOfDay = dateTime.getHourOfDay();
        if (hourOfDay >= 0 && hourOfDay < 12) {
            str = context.getString(R.string.greet_good_morning);
            Intrinsics.checkNotNull(str);
        } else if (12 <= hourOfDay && hourOfDay < 16) {
            str = context.getString(R.string.greet_good_afternoon);
            Intrinsics.checkNotNull(str);
        } else if (16 > hourOfDay || hourOfDay >= 25) {
            str = context.getString(R.string.empty_string);
            Intrinsics.checkNotNull(str);
        } else {
            str = context.getString(R.string.greet_good_evening);
            Intrinsics.checkNotNull(str);
        }
        return str;
    }

    /**
     * Matches only whole patterns from this fixed list, case ignored, and returns any other
     * pattern unchanged; "d MMM yyyy" becomes "MMM d, yyyy", and "d MMM yy, HH:mm" becomes "MMM d
     * yyyy, HH:mm" with a four-digit year.
     */
    public static final String toUsDatePattern(String datePattern) {
        Intrinsics.checkNotNullParameter(datePattern, "datePattern");
        if (StringsKt.equals(datePattern, "d MMM", true)) {
            return "MMM d";
        }
        if (StringsKt.equals(datePattern, "d MMMM yyyy", true)) {
            return "MMMM d, yyyy";
        }
        if (StringsKt.equals(datePattern, "E, d MMM yyyy", true)) {
            return "E, MMM d yyyy";
        }
        if (StringsKt.equals(datePattern, "EEE, d MMMM yyyy", true)) {
            return "EEE, MMMM d yyyy";
        }
        if (StringsKt.equals(datePattern, "EEEE, d MMMM yyyy", true)) {
            return "EEEE, MMMM d yyyy";
        }
        if (StringsKt.equals(datePattern, "d MMMM", true)) {
            return "MMMM d";
        }
        if (StringsKt.equals(datePattern, "EEEE, d MMMM", true)) {
            return "EEEE, MMMM d";
        }
        if (StringsKt.equals(datePattern, "d MMMM yyyy, HH:mm", true)) {
            return "MMMM d yyyy, HH:mm";
        }
        if (StringsKt.equals(datePattern, "d MMM yy, HH:mm", true)) {
            return "MMM d yyyy, HH:mm";
        }
        if (StringsKt.equals(datePattern, "EEE\ndd/MM", true)) {
            return "EEE\nMM/dd";
        }
        if (StringsKt.equals(datePattern, "dd/MM/yy", true)) {
            return "MM/dd/yy";
        } 
        if (StringsKt.equals(datePattern, "dd/MM/yyyy", true)) {
            return "MM/dd/yyyy";
        }
        if (StringsKt.equals(datePattern, "dd/MM/yyyy, hh:mm a", true)) {
            return "MM/dd/yyyy, hh:mm a";
        }
        if (StringsKt.equals(datePattern, "dd/MM/yy, HH:mm", true)) {
            return "MM/dd/yy, HH:mm";
        }
        if (StringsKt.equals(datePattern, "d MMM yyyy", true)) {
            return "MMM d, yyyy";
        }
        return datePattern;
    }

    /**
     * Plain text replacement of every occurrence: "d MMMM yyyy" becomes "d 'de' MMMM 'de' yyyy",
     * where the quotes make SimpleDateFormat print de literally; patterns with no space after d or
     * M, such as "dd/MM/yyyy", come back unchanged, and "dd " is affected too because it ends in
     * "d ".
     */
    public static final String localizeDayMonthPattern(String datePattern) {
        Intrinsics.checkNotNullParameter(datePattern, "datePattern");
        return StringsKt.replace(StringsKt.replace(datePattern, "d ", "d 'de' ", false), "M ", "M 'de' ", false);
    }
}
