package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the screen on while a guide page is read, and lets it turn off again afterwards. */
public final class ActivityModeHelper {
    private ActivityModeHelper() {
    }

    public static void enable(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void disable(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
