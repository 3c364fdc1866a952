/*
 * Sets a view's tooltip text by forwarding to View.setTooltipText, a platform method available
 * from API level 26.
 */
package unnamed;

import android.view.View;

public abstract class TooltipSupport {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        Api26Impl.setTooltip(view, tooltipText);
    }

    public abstract static class Api26Impl {
        public static void setTooltip(View view, CharSequence tooltipText) {
            view.setTooltipText(tooltipText);
        }
    }
}
