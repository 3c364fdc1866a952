/*
 * gRPC channel logger that sends each message to two places: the ChannelTracer logger via
 * java.util.logging, and the tracer itself as a trace event when tracing is enabled. Levels map
 * down: ERROR and WARNING log at FINE, INFO at FINER and DEBUG at FINEST, and DEBUG never becomes
 * a trace event. The varargs log formats only when one of the two will take the message, then
 * hands the result to the plain log.
 */
package unnamed;

import com.google.common.base.Preconditions;

import io.grpc.ChannelLogger;
import io.grpc.InternalChannelz;
import io.grpc.internal.ChannelTracer;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class TracingChannelLogger extends ChannelLogger {
    public final ChannelTracer tracer;
    public final TimeProvider timeProvider;

    public static void logWithLevel(TracedObject tracedObject, ChannelLogger.ChannelLogLevel level, String msg) {
        Level logLevel = toJavaLevel(level);
        // Checking isLoggable first skips logOnly for levels the logger drops.
        if (ChannelTracer.logger.isLoggable(logLevel)) {
            ChannelTracer.logOnly(tracedObject, logLevel, msg);
        }
    }

    public static void logFormatted(TracedObject tracedObject, ChannelLogger.ChannelLogLevel level, String formatString, Object... args) {
        Level logLevel = toJavaLevel(level);
        if (ChannelTracer.logger.isLoggable(logLevel)) {
            // Formatting comes after the level check, so disabled levels skip MessageFormat.
            String msg = MessageFormat.format(formatString, args);
            ChannelTracer.logOnly(tracedObject, logLevel, msg);
        }
    }

    public static Level toJavaLevel(ChannelLogger.ChannelLogLevel level) {
        switch (level) {
            case ERROR:
            case WARNING:
                return Level.FINE;
            case INFO:
                return Level.FINER;
            case DEBUG:
            default:
                return Level.FINEST;
        }
    }

    public static InternalChannelz.ChannelTrace.Event.Severity toSeverity(ChannelLogger.ChannelLogLevel level) {
        switch (level) {
            case WARNING:
                return InternalChannelz.ChannelTrace.Event.Severity.CT_WARNING;
            case INFO:
                return InternalChannelz.ChannelTrace.Event.Severity.CT_INFO;
            case DEBUG:
            default:
                // DEBUG maps to CT_INFO, though addTraceEvent returns before using it for DEBUG.
                return InternalChannelz.ChannelTrace.Event.Severity.CT_INFO;
            case ERROR:
                return InternalChannelz.ChannelTrace.Event.Severity.CT_ERROR;
        }
    }

    public TracingChannelLogger(ChannelTracer channelTracer, TimeProvider timeProvider) {
        // checkNotNull throws NullPointerException naming the argument when either is null.
        this.tracer = Preconditions.checkNotNull(channelTracer, "tracer");
        this.timeProvider = Preconditions.checkNotNull(timeProvider, "time");
    }

    @Override
    public void log(ChannelLogger.ChannelLogLevel level, String msg) {
        TracingChannelLogger.logWithLevel(this.tracer.getLogId(), level, msg);
        // Logging is attempted for every level; only the trace event depends on isEnabled.
        if (isEnabled(level)) {
            addTraceEvent(level, msg);
        }
    }

    @Override
    public void log(ChannelLogger.ChannelLogLevel level, String msg, Object... args) {
        Level javaLevel = toJavaLevel(level);
        if (isEnabled(level) || ChannelTracer.logger.isLoggable(javaLevel)) {
            msg = MessageFormat.format(msg, args);
        } else {
            // Neither sink wants the message, so msg becomes null; the plain log then drops it at
            // both checks.
            msg = null;
        }
        log(level, msg);
    }

    public final boolean isEnabled(ChannelLogger.ChannelLogLevel level) {
        // isTraceEnabled is queried on each call rather than cached.
        return level != ChannelLogger.ChannelLogLevel.DEBUG && this.tracer.isTraceEnabled();
    }

    public final void addTraceEvent(ChannelLogger.ChannelLogLevel level, String message) {
        if (level == ChannelLogger.ChannelLogLevel.DEBUG) {
            return;
        }
        // The timestamp comes from the injected timeProvider at the moment of the call.
        InternalChannelz.ChannelTrace.Event event =
            (new InternalChannelz.ChannelTrace.Event.Builder())
                .setDescription(message)
                .setSeverity(toSeverity(level))
                .setTimestampNanos(this.timeProvider.currentTimeNanos()).build();
        this.tracer.reportEvent(event);
    }
}
