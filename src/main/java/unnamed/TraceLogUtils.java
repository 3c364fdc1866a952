/*
 * Formats and logs trace output: formatDuration turns nanoseconds into a six-character string, and
 * logTrace forwards to logInternal, which logs the source label, the category left-aligned to 22
 * characters and the message at FINE on the registry's logger.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class TraceLogUtils {

    // Rounds a duration in nanoseconds to s, ms or \u00b5s and right-aligns it to six characters.
    public static final String formatDuration(long nanos) {
        // Halves round away from zero: 999,499 ns gives 999 µs, 999,500 gives 1 ms, and -1,500
        // gives (-1,500-500)/1,000 = -2 µs.
        String duration = nanos <= -999500000L ? (nanos - 500000000) / 1000000000 + " s "
                : nanos <= -999500L ? (nanos - 500000) / 1000000 + " ms"
                : nanos <= 0L ? (nanos - 500) / 1000 + " \u00b5s"
                : nanos < 999500L ? (nanos + 500) / 1000 + " \u00b5s"
                : nanos < 999500000L ? (nanos + 500000) / 1000000 + " ms" : (nanos + 500000000) / 1000000000 + " s ";
        String string = String.format("%6s", Arrays.copyOf(new Object[]{duration}, 1));
        return string;
    }

    public static final void logInternal(LogMessage message, LogSource source, String logCategory) {
        Logger logger = LoggerRegistry.INSTANCE.getLogger();
        String label = source.getLabel();
        String paddedCategory = String.format("%-22s", Arrays.copyOf(new Object[]{logCategory}, 1));
        logger.fine(label + " " + paddedCategory + ": " + message.getMessage());
    }

    public static final void logTrace(LogMessage $this$logTrace, LogSource source, String logCategory) {
        logInternal($this$logTrace, source, logCategory);
    }
}
