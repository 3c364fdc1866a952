/*
 * Process-wide logger holder. getInstance lazily creates a LogcatLogger at level 3 unless
 * setInstance has already supplied a logger, and both methods lock the class object. createTag
 * builds tags that carry a WM- prefix and are limited in length.
 */
package unnamed;

import android.util.Log;

public abstract class WorkManagerLogger {
    /**
     * Longest part of a tag kept after the prefix; with the three-character prefix, a tag is at
     * most 23 characters, which matches the builder's capacity.
     */
    public static final int MAX_TAG_LENGTH = 20;
    public static WorkManagerLogger instance;

    /**
     * The level is not stored here; LogcatLogger keeps its own copy.
     */
    public WorkManagerLogger(int loggingLevel) {
    }

    /**
     * Both the method and the block lock WorkManagerLogger.class, so the default is created at most once per
     * null instance.
     */
    public static synchronized WorkManagerLogger getInstance() {
        WorkManagerLogger logger;
        synchronized (WorkManagerLogger.class) {
            if (instance == null) {
                instance = new LogcatLogger(3);
            }
            logger = instance;
        }
        return logger;
    }

    public static synchronized void setInstance(WorkManagerLogger logger) {
        synchronized (WorkManagerLogger.class) {
            // Passing null makes the next getInstance create a new default logger.
            instance = logger;
        }
    }

    public abstract void debug(String TAG, String message, Throwable... throwables);

    public abstract void error(String TAG, String message, Throwable... throwables);

    public abstract void info(String TAG, String message, Throwable... throwables);

    public abstract void verbose(String TAG, String message, Throwable... throwables);

    public abstract void warning(String TAG, String message, Throwable... throwables);

    public static String createTag(String TAG) {
        // A null tag throws NullPointerException. Example: a 26-letter tag keeps only its first 20
        // letters after WM-, while Worker becomes WM-Worker.
        int length = TAG.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= MAX_TAG_LENGTH) {
            sb.append(TAG.substring(0, MAX_TAG_LENGTH));
        } else {
            sb.append(TAG);
        }
        return sb.toString();
    }

    public static class LogcatLogger extends WorkManagerLogger {
        public int level;

        public LogcatLogger(int level) {
            super(level);
            this.level = level;
        }

        public void verbose(String tag, String message, Throwable... throwables) {
            if (this.level <= 2 && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        public void debug(String tag, String message, Throwable... throwables) {
            if (this.level <= 3 && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        public void info(String tag, String message, Throwable... throwables) {
            // Writes when level is at most 4, so the default level 3 passes; only the first
            // throwable is attached, and any others are dropped.
            if (this.level <= 4) {
                if (throwables == null || throwables.length < 1) {
                    Log.i(tag, message);
                } else {
                    Log.i(tag, message, throwables[0]);
                }
            }
        }

        public void warning(String tag, String message, Throwable... throwables) {
            if (this.level <= 5 && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }

        public void error(String tag, String message, Throwable... throwables) {
            if (this.level <= 6 && throwables != null && throwables.length >= 1) {
                Throwable throwable = throwables[0];
            }
        }
    }
}
