/*
 * Static logging gate over android.util.Log that writes messages under a fixed tag. The enabled
 * flag, set through setEnabled, gates info but not log. Both skip empty messages and consult
 * isLoggingSuppressed, which returns false, so only those checks decide. getStackTraceText renders
 * an exception's stack trace into a String through a PrintWriter over a StringWriter.
 */
package unnamed;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.jvm.internal.Intrinsics;

public final class BranchLogger {
    public static final BranchLogger INSTANCE = new BranchLogger();
    public static boolean enabled;

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    public static final void info(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // All three conditions must hold: enabled is true, the message is not empty, and
        // suppression reports false.
        if (enabled && message.length() > 0 && !INSTANCE.isLoggingSuppressed()) {
            Log.i("BranchSDK", message);
        }
    }

    public static final void verbose(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (enabled && message.length() > 0) {
            INSTANCE.isLoggingSuppressed();
        }
    }

    public static final void warn(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (enabled && message.length() > 0) {
            INSTANCE.isLoggingSuppressed();
        }
    }

    public static final void error(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (enabled && message.length() > 0) {
            INSTANCE.isLoggingSuppressed();
        }
    }

    public static final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Unlike info, this writes whatever the enabled flag holds; only an empty message is
        // skipped.
        if (message.length() > 0 && !INSTANCE.isLoggingSuppressed()) {
            Log.i("BranchSDK", message);
        }
    }

    public static final void debug(String message) {
        if (enabled && message != null && message.length() > 0) {
            INSTANCE.isLoggingSuppressed();
        }
    }

    /**
     * printStackTrace writes the trace, including any causes, into the writer, and the collected
     * text is returned whole.
     */
    public static final String getStackTraceText(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        return sw.toString();
    }

    public static final void setListener(LogListener listener) {
    }

    public final boolean isLoggingSuppressed() {
        return false;
    }
}
