package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/** RxJava's global error and scheduling hooks (RxJavaPlugins) under the names their callers use. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    public static Runnable decorate(Runnable run) {
        return RxJavaPlugins.onSchedule(run);
    }
}
