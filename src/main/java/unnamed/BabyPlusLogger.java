/*
 * Wraps android.util.Log behind one static on/off switch. Each short-named method checks the flag,
 * prefixes the tag through tag(), and passes the call to the matching Log level. It returns Log's
 * result when enabled and -1 when disabled. The longer-named methods at the end only forward to
 * those short ones. The flag starts false, so nothing is written until setEnabled(true) has been
 * called.
 */
package unnamed;

import android.util.Log;

public abstract class BabyPlusLogger
{
    /**
     * Read by every logging method on each call; as a static boolean it defaults to false.
     */
    public static boolean enabled;

    public static void setEnabled(final boolean enabled)
    {
        BabyPlusLogger.enabled = enabled;
    }

    /**
     * Every method builds its tag here, so all output shares one prefix; for example, tag("Feed")
     * gives "BabyPlus_Logger: Feed".
     */
    public static String tag(String tag)
    {
        return "BabyPlus_Logger: " + tag;
    }

    public static int d(String tag, String msg)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.d(tag(tag), msg);
        }
        else
        {
            // Log returns the number of bytes written, which is never negative, so -1 tells
            // callers the message was suppressed by the flag.
            return -1;
        }
    }

    public static int e(String tag, String msg, Throwable tr)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.e(tag(tag), msg, tr);
        }
        else
        {
            return -1;
        }
    }

    public static int i(String tag, String msg)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.i(tag(tag), msg);
        }
        else
        {
            return -1;
        }
    }

    public static int d(String tag, String msg, Throwable tr)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.d(tag(tag), msg, tr);
        }
        else
        {
            return -1;
        }
    }

    public static int i(String tag, String msg, Throwable tr)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.i(tag(tag), msg, tr);
        }
        else
        {
            return -1;
        }
    }

    public static int v(String tag, String msg)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.v(tag(tag), msg);
        }
        else
        {
            return -1;
        }

    }

    public static int w(String tag, String msg)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.w(tag(tag), msg);
        }
        else
        {
            return -1;
        }
    }

    public static int w(String tag, String msg, Throwable tr)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.w(tag(tag), msg, tr);
        }
        else
        {
            return -1;
        }
    }

    /**
     * Joins msg and detail with ": ", so "Load failed" and "timeout" are logged as "Load failed:
     * timeout". A bare null third argument matches both this overload and the Throwable one, so it
     * must be cast.
     */
    public static int w(String tag, String msg, String detail)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.w(tag(tag), msg + ": " + detail);
        }
        else
        {
            return -1;
        }
    }

    /**
     * Same joining as the warning overload, but at error level; a null detail is appended as the
     * text "null".
     */
    public static int e(String tag, String msg, String detail)
    {
        if(BabyPlusLogger.enabled)
        {
            return Log.e(tag(tag), msg + ": " + detail);
        }
        else
        {
            return -1;
        }
    }

    // The names the callers use for the calls above.
    public static int debug(String tag, String msg) { return d(tag, msg); }

    public static int debugWithThrowable(String tag, String msg, Throwable tr) { return d(tag, msg, tr); }

    public static int log(String tag, String msg) { return d(tag, msg); }

    /**
     * Despite the short name, this logs at debug level, not error.
     */
    public static int f(String tag, String msg) { return d(tag, msg); }

    public static int verbose(String tag, String msg) { return v(tag, msg); }

    public static int info(String tag, String msg) { return i(tag, msg); }

    public static int warn(String tag, String msg) { return w(tag, msg); }

    public static int warnWithThrowable(String tag, String msg, Throwable tr) { return w(tag, msg, tr); }

    public static int warnWithDetail(String tag, String msg, String detail) { return w(tag, msg, detail); }

    public static int errorWithThrowable(String tag, String msg, Throwable tr) { return e(tag, msg, tr); }

    public static int errorWithDetail(String tag, String msg, String detail) { return e(tag, msg, detail); }

    /**
     * Both logIssue and logError log at error level, using the msg-and-detail form.
     */
    public static int logIssue(String tag, String msg, String detail) { return e(tag, msg, detail); }

    public static int infoWithThrowable(String tag, String msg, Throwable tr) { return i(tag, msg, tr); }

    public static int logError(String tag, String msg, String detail) { return e(tag, msg, detail); }
}
