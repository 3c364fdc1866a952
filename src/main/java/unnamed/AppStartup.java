package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

/**
 * Runs the androidx App Startup initializers the app relies on: the process lifecycle, which
 * tells the application when it moves to the foreground or the background.
 */
public final class AppStartup {
    private AppStartup() {
    }

    public static void init(Context context) {
        AppInitializer initializer = AppInitializer.getInstance(context);
        if (!initializer.isEagerlyInitialized(ProcessLifecycleInitializer.class)) {
            // A host that starts no content providers (a JVM test run) has not run the manifest's
            // InitializationProvider yet: it is started here as the system would.
            try {
                new InitializationProvider().attachInfo(context, context.getPackageManager()
                        .getProviderInfo(new ComponentName(context, InitializationProvider.class), 0));
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        initializer.initializeComponent(ProcessLifecycleInitializer.class);
    }
}
