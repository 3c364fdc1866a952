package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each task on the main thread, posted to the main looper. */
public final class MainThreadExecutor implements Executor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
