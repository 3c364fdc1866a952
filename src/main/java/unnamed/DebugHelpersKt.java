/*
 * Debug hooks that do nothing: isDebug returns false, traceRunnable returns its target unchanged,
 * both lookups return null and release is empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DebugHelpersKt {

    public static final DebugHelpersKt INSTANCE = new DebugHelpersKt();

    public static final boolean isDebug() {
        return false;
    }

    public static final Runnable traceRunnable(Runnable target, String sectionName) {
        return target;
    }

    public static final Object findTag(String name) {
        return null;
    }

    public static final void logThrowable(Object tag, Throwable th) {

        // Throws if th is null; otherwise the tag and the throwable are ignored.
        Intrinsics.checkNotNullParameter(th, "th");
    }

    public static final Object findValue(Object obj, String title) {
        return null;
    }

    public static final void release(Object o) {

    }


}
