package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Window set-up shared by the activities: content is laid out edge to edge (as Android 15 does for
 * every app targeting it), and the screens' roots take the system bars' insets as padding.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    /** Draws the activity's content behind the system bars. */
    public static void applyWindowFlags(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }

    /** The onboarding host's window set-up; the same edge-to-edge layout as the other screens. */
    public static void setupWindow(Activity activity) {
        applyWindowFlags(activity);
    }

    /** Light system-bar icons over the dark video player. */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);
    }

    /**
     * Pads the view by the status bar's height at the top and, when includeBottom is true, by the
     * navigation bar's height at the bottom.
     */
    public static void applyInsets(View view, boolean includeBottom) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, includeBottom ? bars.bottom : 0);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    public static void applyPadding(View view, boolean includeBottom) {
        applyInsets(view, includeBottom);
    }

    /** Hides the system bars for a full-screen page; they come back with a swipe. */
    public static void applyFullScreen(View root, boolean animate) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(root);
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** Shows the system bars again after a full-screen page. */
    public static void clearFullScreen(View root, boolean animate) {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(root);
        if (controller != null) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** Keeps the toolbar clear of the status bar; with pinToBottom it also clears the navigation bar. */
    public static void configureToolbar(View toolbar, boolean pinToBottom) {
        applyInsets(toolbar, pinToBottom);
    }
}
