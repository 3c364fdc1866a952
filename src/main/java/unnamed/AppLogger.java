/*
 * Static forwarders to BabyPlusLogger. Each method passes the tag, the message and any throwable
 * or detail string straight through, and returns BabyPlusLogger's int result unchanged, so levels
 * and output are decided there.
 */
package unnamed;

/**
 * Another name for BabyPlusLogger that some callers use; every call hands on to it.
 */
public abstract class AppLogger {
    public static int log(String tag, String msg) { return BabyPlusLogger.log(tag, msg); }

    public static int info(String tag, String msg) { return BabyPlusLogger.info(tag, msg); }

    public static int infoWithThrowable(String tag, String msg, Throwable tr) { return BabyPlusLogger.infoWithThrowable(tag, msg, tr); }

    public static int warn(String tag, String msg) { return BabyPlusLogger.warn(tag, msg); }

    public static int warnWithThrowable(String tag, String msg, Throwable tr) { return BabyPlusLogger.warnWithThrowable(tag, msg, tr); }

    public static int warnWithDetail(String tag, String msg, String detail) { return BabyPlusLogger.warnWithDetail(tag, msg, detail); }

    /**
     * The two error forms differ only in what they carry: errorWithThrowable takes a throwable,
     * while logError takes a detail string.
     */
    public static int errorWithThrowable(String tag, String msg, Throwable tr) { return BabyPlusLogger.errorWithThrowable(tag, msg, tr); }

    public static int logError(String tag, String msg, String detail) { return BabyPlusLogger.logError(tag, msg, detail); }
}
