/*
 * Gathers stateless helpers shared by the analytics trackers: date and second conversions, a
 * main-thread check, error reporting through the settings' errorReporter, string length caps,
 * in-place list filtering and path joining. All of them are reached through the single helpers
 * instance, next to a handler bound to the main Looper.
 */
package com.hp.dpanalytics.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.List;

import unnamed.SdkSettings;
import kotlin.jvm.functions.Function1;

public abstract class AnalyticsUtils {
    public static final Helpers helpers = new Helpers();
    /**
     * Created when the class loads and bound to the main Looper, whichever thread first touches
     * AnalyticsUtils.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    public static final class Helpers {
        public Helpers() {}

        /**
         * The result is in seconds and is negative when second precedes first; for example 1,000
         * ms and 2,500 ms give 1.5.
         */
        public final double secondsBetween(Date first, Date second) {
            long diff = second.getTime() - first.getTime();
            return diff * 0.001;
        }

        public final Date dateFromSeconds(double seconds) {
            // The cast drops fractions of a millisecond toward zero, so 1.0009 s becomes 1000 ms.
            return new Date((long) (seconds * 1e3));
        }

        public final double toSeconds(Date date) {
            return date.getTime() * 0.001;
        }

        public final Date addSeconds(Date date, double seconds) {
            return new Date((long) (date.getTime() + seconds * 1e3));
        }

        public final double nowSeconds() {
            // Based on System.nanoTime, a monotonic clock with an arbitrary origin, so its values
            // only make sense as differences and cannot be mixed with the Date-based seconds
            // above.
            return System.nanoTime() / 1000000000.0;
        }

        public final boolean isMainThread() {
            return Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Nothing is reported when config or its errorReporter is null; a DPAnalyticsError with a null
         * string falls back to toString().
         */
        public final void reportError(Throwable error, SdkSettings config) {
            if (config != null) {
                String str = error instanceof DPAnalyticsError ? ((DPAnalyticsError) error).getErrorString() : null;
                if (str == null) {
                    str = error.toString();
                }
                if (config.errorReporter != null) {
                    config.errorReporter.reportMessage(str);
                }
            }
        }

        public final String limitLength(String str, SdkSettings config) {
            // A null input becomes the empty string; with a getMaxQueue cap of 5, "abcdefg"
            // returns "abcde", and with no config the text comes back whole.
            String result = str == null ? "" : str;

            if (config != null && result.length() > config.getMaxQueue()) {
                result = result.substring(0, config.getMaxQueue());
                return result;
            } else {
                return result;
            }
        }

        public final String truncate(String str, int to) {
            String result = str;
            // str must be non-null; truncate("abcdef", 3) gives "abc".
            if (result.length() > to) {
                result = result.substring(0, to);
                return result;
            } else {
                return result;
            }
        }

        public final void removeWhere(List array, Function1 cond) {
            int i = 0;
            while (i < array.size()) {
                if ((Boolean) cond.invoke(array.get(i))) {
                    // i is not advanced after a removal because the next element has shifted into
                    // slot i, so for [a, a, b] with cond matching a, both a's are tested at index
                    // 0. cond must return a non-null Boolean or the unboxing fails.
                    array.remove(i);
                    continue;
                } else {
                    i++;
                }
            }
        }

        public final String joinPath(String left, String right) {
            // One slash separates the parts: ("a/", "/b"), ("a", "/b") and ("a", "b") all give
            // "a/b", and an empty side returns the other unchanged.
            if (left.isEmpty()) {
                return right;
            } else if (right.isEmpty()) {
                return left;
            } else if (left.charAt(left.length() - 1) == '/') {
                return left + right.substring(right.charAt(0) == '/' ? 1 : 0);
            } else {
                return left + (right.charAt(0) == '/' ? "" : "/") + right;
            }
        }
    }
}
