/*
 * Sets padding around each RecyclerView item from the card padding dimension, based on the item's
 * adapter position. Left and right always get the full padding. Vertical gaps are split between
 * neighbours: mostly half on top and half on the bottom.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class CardItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int dimensionPixelSize = view.getResources().getDimensionPixelSize(Dimens.dpui_card_padding);
        // With a padding of zero or less, outRect is left as it came in.
        if (dimensionPixelSize > 0) {
            outRect.left = dimensionPixelSize;
            // Adapter position 1 gets the full padding on top; all others get half the padding.
            outRect.top = childAdapterPosition != 1 ? dimensionPixelSize / 2 : dimensionPixelSize;
            outRect.right = dimensionPixelSize;
            // Position 0 gets no bottom padding; so does NO_POSITION (-1), for a view being
            // removed. With padding 16: position 0 gets top 8 and bottom 0, position 1 gets top 16
            // and bottom 8, and position 2 gets top 8 and bottom 8. Odd padding rounds down, so 15
            // gives 7.
            if (childAdapterPosition > 0) {
                dimensionPixelSize /= 2;
            } else {
                dimensionPixelSize = 0;
            }
            outRect.bottom = dimensionPixelSize;
        }
    }
}
