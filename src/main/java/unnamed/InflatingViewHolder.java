/*
 * Base list row holder that either wraps an existing view or inflates a layout for a parent.
 * Subclasses supply bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public abstract class InflatingViewHolder extends BaseViewHolder {
    public InflatingViewHolder(View view) {
        // The null check runs inside the super call because nothing may come before super().
        super(checkItemView(view));
    }

    public InflatingViewHolder(int layoutId, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this(inflateView(layoutId, layoutInflater, viewGroup));
    }

    /** Shows the list item of this row. */
    public abstract void bind(Object item);

    private static View checkItemView(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return view;
    }

    private static View inflateView(int layoutId, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // With attachToRoot false, the inflated view itself is returned and not added to the
        // parent. The parent only supplies layout parameters.
        View inflate = layoutInflater.inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }
}
