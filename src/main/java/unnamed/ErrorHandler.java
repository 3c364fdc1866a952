package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Takes the errors that RxJava cannot hand to any subscriber (for example one thrown after a
 * subscription was disposed), which would otherwise end the process. Each is recorded as a
 * non-fatal report and then passed to the given handler, if any.
 */
public final class ErrorHandler {
    public void register(Consumer<Throwable> next) {
        RxJavaPlugins.setErrorHandler(error -> {
            ErrorRecorder.record(error);
            if (next != null) {
                next.accept(error);
            }
        });
    }
}
