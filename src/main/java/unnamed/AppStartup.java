package unnamed;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;

/**
 * Runs the androidx App Startup initializers the app relies on: the process lifecycle, which
 * tells the application when it moves to the foreground or the background.
 */
public final class AppStartup {
    private AppStartup() {
    }

    public static void init(Context context) {
        AppInitializer.getInstance(context).initializeComponent(ProcessLifecycleInitializer.class);
    }
}
