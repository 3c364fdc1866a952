/*
 * Declares operations for placing a view: layout within a rectangle, adding to a window, and
 * moving it.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public interface WindowViewHelper {
    void layoutChild(View view, Rect rect);

    void addViewToWindow(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams);

    void setViewPosition(View view, int x, int y);
}
