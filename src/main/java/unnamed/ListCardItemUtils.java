package unnamed;

/** The check DPAnalytics makes on a pending screen entry before it fails on it. */
public final class ListCardItemUtils {
    private ListCardItemUtils() {
    }

    public static void checkItem(Object item) {
        Intrinsics.checkNotNull(item);
    }
}
