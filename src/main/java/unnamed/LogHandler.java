/*
 * Forwards each logging record to LogSink.a with its logger name, a level from LogLevels.a, its
 * message and its throwable; close and flush are empty because the handler holds nothing.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import kotlin.jvm.internal.Intrinsics;

public final class LogHandler extends Handler {
    public static final LogHandler instance = new LogHandler();

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");

        LogSink logSink = LogSink.a;
        String loggerName = record.getLoggerName();
        // A null logger name or message fails this check before anything reaches the sink.
        Intrinsics.checkNotNullExpressionValue(loggerName, "record.loggerName");
        int level = LogLevels.a(record);
        String message = record.getMessage();
        Intrinsics.checkNotNullExpressionValue(message, "record.message");
        logSink.a(loggerName, level, message, record.getThrown());
    }
}
