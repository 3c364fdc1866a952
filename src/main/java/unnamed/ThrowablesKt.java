/*
 * Renders a throwable's stack trace as a string, and attaches a suppressed exception unless it is
 * the very same object.
 */
package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class ThrowablesKt {
    public static String stackTraceToString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        String trace = stringWriter.toString();
        return trace;
    }

    public static void addSuppressedIfDifferent(Throwable throwable, Throwable exception) {
        // The identity check is needed because Throwable.addSuppressed throws
        // IllegalArgumentException when a throwable is asked to suppress itself.
        if (throwable != exception) {
            kotlin.ExceptionsKt.addSuppressed(throwable, exception);
        }
    }
}
