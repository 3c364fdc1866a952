/*
 * Replays a layout animation on a RecyclerView: loads the animation resource, notifies the
 * adapter, if one is set, that all data changed, then schedules the animation for the next layout
 * pass.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerViewKt {
    public static final void scheduleLayoutAnimation(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "<this>");
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), i));
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        recyclerView.scheduleLayoutAnimation();
    }
}
