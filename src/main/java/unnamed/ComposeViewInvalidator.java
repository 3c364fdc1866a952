/*
 * Single shared helper that reports an AndroidComposeView as invalidated to its parent; a view
 * with no parent is skipped.
 */
package unnamed;

import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewInvalidator {
    public static final ComposeViewInvalidator instance = new ComposeViewInvalidator();

    public final void invalidateParent(AndroidComposeView view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            // The view is passed as both the child and the invalidated descendant.
            parent.onDescendantInvalidated(view, view);
        }

    }
}
