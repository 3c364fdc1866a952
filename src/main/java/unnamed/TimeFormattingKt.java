/*
 * Static helpers that turn durations and dates into display text using DateTimeFormatting and
 * Joda-Time. formatRelativeDate splits a formatted date at its comma. For today, yesterday or
 * tomorrow in the default time zone, it swaps the date part for a localized word and adds the time
 * part when asked.
 */
package unnamed;

import android.content.Context;

import com.hp.babyapp.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;
import kotlin.text.StringsKt;

public abstract class TimeFormattingKt {
    public static final String formatDurationMillis(Long millis) {
        // Null counts as zero and only whole seconds count. So 3,725,999 ms is 3725 s, which is 1
        // h 2 min 5 s, printed as hours, minutes and seconds, each through padTwoDigits, with
        // colons between them.
        long totalSeconds = (millis != null ? millis.longValue() : 0L) / 1000;
        long second = totalSeconds % 60;
        long totalMinute = totalSeconds / 60;
        long minute = totalMinute % 60;
        long hour = totalMinute / 60;
        return formatHours(hour) + TimeFormatter2.padTwoDigits(minute) + ":" + TimeFormatter2.padTwoDigits(second);
    }

    public static final String formatHours(long hours) {
        return TimeFormatter2.padTwoDigits(hours) + ":";
    }

    public static final String withPrefix(boolean showTime, String timeString) {
        Intrinsics.checkNotNullParameter(timeString, "timeString");
        return showTime ? ", " + timeString : "";
    }

    public static final String formatDayAndDate(LocalDateTime localDateTime) {
        Intrinsics.checkNotNullParameter(localDateTime, "localDateTime");
        String locale = Locale.getDefault().toString();
        Intrinsics.checkNotNullExpressionValue(locale, "toString(...)");
        // The flag given to formatLocalDate is false for default locales whose text starts with es
        // or pt, ignoring case, and true for all others.
        return String.valueOf(DateTimeFormatting.formatLocalDate(localDateTime, "EEE\ndd/MM", null, (StringsKt.startsWith(locale, "es", true) || StringsKt.startsWith(locale, "pt", true)) ? false : true, 2, null));
    }

    public static final String formatRelativeDate(long millisSinceEpochUtc, Context context, boolean showTime, String pattern) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        DateTime dateTime = new DateTime(millisSinceEpochUtc);
        String strDate = String.valueOf(DateTimeFormatting.formatDateTime(dateTime, pattern, context, false, 4, null));
        // The formatted text must contain a comma: parts.get(1) throws IndexOutOfBoundsException
        // otherwise, even when showTime is false. The time part keeps any space that follows the
        // comma.
        List parts = StringsKt.split(strDate, new String[]{","}, false, 0);
        String strTime = (String) parts.get(1);
        if (isToday(dateTime)) {
            String string = context.getString(R.string.today_text);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string + withPrefix(showTime, strTime);
        } else if (isYesterday(dateTime)) {
            String string2 = context.getString(R.string.yesterday);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            return string2 + withPrefix(showTime, strTime);
        } else if (isTomorrow(dateTime)) {
            String string3 = context.getString(R.string.tomorrow);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            return string3 + withPrefix(showTime, strTime);
        } else if (!showTime) {
            return (String) parts.get(0);
        } else {
            return strDate;
        }
    }

    public static final boolean isTomorrow(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        // Comparing start-of-day values makes any time on the next calendar day count. areEqual
        // falls to DateTime.equals, which also compares chronology and zone.
        return Intrinsics.areEqual(dateTime.withTimeAtStartOfDay(), DateTime.now().withTimeAtStartOfDay().plusDays(1));
    }

    public static final boolean isYesterday(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        return Intrinsics.areEqual(dateTime.withTimeAtStartOfDay(), DateTime.now().withTimeAtStartOfDay().minusDays(1));
    }

    public static final boolean isToday(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        return Intrinsics.areEqual(dateTime.withTimeAtStartOfDay(), DateTime.now().withTimeAtStartOfDay());
    }
}
