package unnamed;

/** The tag of the app's own log lines (BabyPlusLogger). */
public final class LogTags {
    private LogTags() {
    }

    public static String getTag() {
        return "BabyPlus";
    }
}
