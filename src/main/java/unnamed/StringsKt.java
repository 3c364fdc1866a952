package unnamed;

import java.util.List;

/** Kotlin's StringsKt under the names (readable and minified) the decompiled callers use; hands on to kotlin.text.StringsKt. */
public class StringsKt {
    protected StringsKt() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean isBlank(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }

    public static CharSequence trim(CharSequence s) {
        return kotlin.text.StringsKt.trim(s);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean contains(CharSequence s, char c, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(s, c, ignoreCase);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static List<String> split(CharSequence s, String[] delimiters, boolean ignoreCase, int limit) {
        return kotlin.text.StringsKt.split(s, delimiters, ignoreCase, limit);
    }

    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(s, oldValue, newValue, ignoreCase);
    }


    // Minified names; the (mask, marker) pairs are Kotlin's default-argument calls: a set bit takes the default.
    public static boolean u(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static boolean isNullOrBlank(CharSequence s) {
        return s == null || isBlank(s);
    }

    public static boolean Z(CharSequence s) {
        return isBlank(s);
    }

    public static CharSequence R0(CharSequence s) {
        return trim(s);
    }

    public static boolean G(String s, String prefix, boolean ignoreCase) {
        return startsWith(s, prefix, ignoreCase);
    }

    public static String C(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return replace(s, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean N(CharSequence s, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return contains(s, other, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean I(String s, String prefix, boolean ignoreCase, int mask, Object marker) {
        return startsWith(s, prefix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase, int mask, Object marker) {
        return I(s, prefix, ignoreCase, mask, marker);
    }

    public static List<String> w0(CharSequence s, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return split(s, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return equals(a, b, ignoreCase);
    }

    public static Long toLongOrNull(String s) {
        return kotlin.text.StringsKt.toLongOrNull(s);
    }

    // Readable names of Kotlin's default-argument calls: a set bit in mask takes the default.
    public static int indexOf(CharSequence s, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.indexOf(s, string, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    public static int indexOf(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.indexOf(s, c, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    public static int lastIndexOf(CharSequence s, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.lastIndexOf(s, string, (mask & 2) == 0 ? startIndex : kotlin.text.StringsKt.getLastIndex(s), (mask & 4) == 0 && ignoreCase);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return N(s, other, ignoreCase, mask, marker);
    }

    public static String replace(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return C(s, oldValue, newValue, ignoreCase, mask, marker);
    }

    public static List<String> split(CharSequence s, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return w0(s, delimiters, ignoreCase, limit, mask, marker);
    }

    public static List<String> split$default(CharSequence s, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        return w0(s, delimiters, ignoreCase, limit, mask, marker);
    }
}
