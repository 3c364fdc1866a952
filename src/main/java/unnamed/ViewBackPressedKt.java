/*
 * Attaches a back-pressed dispatcher owner to a view as a tag.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBackPressedKt {
    public static final void setBackPressedDispatcherOwner(View view, BackPressedDispatcherOwner backPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(backPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // The tag key is the one androidx.activity uses for the view-tree back-pressed dispatcher
        // owner. A later call replaces any owner stored earlier under that key.
        view.setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, backPressedDispatcherOwner);
    }
}
