package unnamed;

import android.content.Context;

/**
 * Stand-in for installing downloaded feature modules into the application's base context (Play
 * Feature Delivery, not served here). The app ships no feature modules, so there is nothing to
 * install.
 */
public final class BaseContextInstaller {
    private BaseContextInstaller() {
    }

    public static void install(Context context) {
    }
}
