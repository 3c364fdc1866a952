/*
 * Matching helpers for filters given as lists of strings. containsIgnoreCase compares a value's
 * text with each entry, ignoring case. isInAnyRange tests an Integer against entries such as "5"
 * or "2-7". For both, a null or empty list matches every value.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class RangeMatchKt {
    public static final int parseIntOrZero(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Any string that toIntOrNull rejects, such as "" or "abc", becomes 0.
        Integer parsed = kotlin.text.StringsKt.toIntOrNull(str);
        return parsed != null ? parsed.intValue() : 0;
    }

    public static final boolean containsIgnoreCase(Object obj, List list) {
        if (list != null && !list.isEmpty()) {
            if (obj instanceof Boolean) {
                for (Object item : list) {
                    // A Boolean is compared by its toString, so an entry "TRUE" matches true.
                    if (StringsKt.equals((String) item, obj.toString(), true)) {
                        return true;
                    }
                }
            } else {
                for (Object item : list) {
                    // String.valueOf turns a null value into "null", so an entry "NULL" matches
                    // it; any non-String entry fails the cast.
                    if (StringsKt.equals((String) item, String.valueOf(obj), true)) {
                        return true;
                    }
                }
            }
            return false;
        }
        // A missing or empty list matches any value
        return true;
    }

    public static final boolean isInAnyRange(Integer num, List list) {
        if (list != null && !list.isEmpty()) {
            for (String str : (List<String>) list) {
                // The limit of 2 keeps everything after the first dash in the second part.
                // Example: "2-7" gives 2..7 and "5" gives 5..5. "9-3" gives 9..9 because the end
                // is raised to the start, and "-3" gives 0..3 because the empty start becomes 0.
                List parts = StringsKt.split(str, new String[]{"-"}, false, 2);
                int start = parseIntOrZero((String) parts.get(0));
                kotlin.ranges.IntRange intRange = parts.size() == 2 ? new kotlin.ranges.IntRange(start, kotlin.ranges.RangesKt.coerceAtLeast(start, parseIntOrZero((String) parts.get(1)))) : new kotlin.ranges.IntRange(start, start);
                // A null num matches no entry, so it returns false for any non-empty list.
                if (num != null && intRange.contains(num)) {
                    return true;
                }
            }
            return false;
        }
        // A missing or empty list matches any value
        return true;
    }
}
