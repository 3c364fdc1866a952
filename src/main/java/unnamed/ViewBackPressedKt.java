package unnamed;

import android.view.View;

public abstract class ViewBackPressedKt {
    public static final void setBackPressedDispatcherOwner(View view, BackPressedDispatcherOwner backPressedDispatcherOwner) {
        Checks.checkParameterNotNull(view, "<this>");
        Checks.checkParameterNotNull(backPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        // Stored as a view tag under a fixed resource id, replacing any owner set before.
        view.setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, backPressedDispatcherOwner);
    }
}
