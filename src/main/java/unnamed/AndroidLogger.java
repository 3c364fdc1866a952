/*
 * Sends log calls to android.util.Log. Each level method maps to a fixed Android priority (2
 * verbose, 3 debug, 5 warn, 6 error and fatal) and goes through print or printWithThrowable. Both
 * prefix the caller's tag with the instance tag, and the throwable variants also append the stack
 * trace. print never checks minLevel, so filtering happens only where isLoggable is called.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements CmsLogger {
    public static final AndroidLogger INSTANCE = new AndroidLogger();
    public String tag;
    public int minLevel;

    public AndroidLogger() {
        tag = "unknown";
        // With minLevel 5, isLoggable is true for warn (5), error and fatal (6), and false for
        // debug (3) and verbose (2).
        minLevel = 5;
    }

    public static AndroidLogger getInstance() {
        return INSTANCE;
    }


    public static String appendStackTrace(String s, Throwable throwable) {
        // A null throwable yields the message plus a trailing newline, since stackTraceToString
        // returns an empty string for it.
        return s + "\n" + stackTraceToString(throwable);
    }

    public static String stackTraceToString(Throwable e) {
        return e == null ? "" : Log.getStackTraceString(e);
    }

    @Override
    public void debug(String tag, String message) {
        print(3, tag, message);
    }

    @Override
    public void warn(String tag, String message) {
        print(5, tag, message);
    }

    @Override
    public void error(String tag, String message) {
        print(6, tag, message);
    }

    @Override
    public void verbose(String tag, String message) {
        print(2, tag, message);
    }

    @Override
    public void fatal(String tag, String message) {
        print(6, tag, message);
    }

    @Override
    public void debugWithThrowable(String tag, String message, Throwable error) {
        printWithThrowable(3, tag, message, error);
    }

    @Override
    public void errorWithThrowable(String tag, String message, Throwable error) {
        printWithThrowable(6, tag, message, error);
    }

    @Override
    public void warnWithThrowable(String tag, String message, Throwable error) {
        printWithThrowable(5, tag, message, error);
    }

    @Override
    public void fatalWithThrowable(String tag, String message, Throwable error) {
        printWithThrowable(6, tag, message, error);
    }

    @Override
    public boolean isLoggable(int level) {
        return this.minLevel <= level;
    }

    public final String prefixTag(String tag) {
        // With instance tag "unknown" and caller tag "Net" the result is "unknown:Net"; a null
        // instance tag leaves the caller tag unchanged.
        return this.tag != null ? this.tag + ":" + tag : tag;
    }

    public final void print(int level, String tag, String message) {
        Log.println(level, prefixTag(tag), message);
    }

    public final void printWithThrowable(int level, String tag, String message, Throwable error) {
        Log.println(level, prefixTag(tag), appendStackTrace(message, error));
    }
}
