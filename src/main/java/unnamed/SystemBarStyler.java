/*
 * Applies given status-bar and navigation-bar styles to a window and view, with two layout flags
 * controlling how the bars and content fit.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.activity.SystemBarStyle;

public interface SystemBarStyler {
    void applyStyles(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean decorFitsSystemWindows, boolean systemBarsBehindViews);
}
