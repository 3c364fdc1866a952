package unnamed;

import android.content.Context;

/**
 * The work the application hands off once its services are up. The code names no such task, so
 * the list is empty.
 */
public final class StartupTasks {
    public static final StartupTasks INSTANCE = new StartupTasks();

    private StartupTasks() {
    }

    public void run(Context context) {
    }
}
