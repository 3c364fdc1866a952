package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The check DPAnalytics makes on a pending screen entry before it fails on it. */
public final class ListCardItemUtils {
    private ListCardItemUtils() {
    }

    public static void checkItem(Object item) {
        Intrinsics.checkNotNull(item);
    }

    /*
     * Where the decompiled code cast a value to a class that is gone, it hands the value to one of these;
     * they let it pass.
     */
    public static void castEntry(Object value) {
    }

    public static void checkValue(Object value) {
    }

    public static void checkType(Object value) {
    }

    public static void checkNotNull(Object value) {
    }

    public static void requireNonNull(Object value) {
    }

    public static void validate(Object value) {
    }

    public static void verify(Object value) {
    }

    public static void consume(Object value) {
    }

    public static void handle(Object value) {
    }

    public static void reset(Object value) {
    }
}
