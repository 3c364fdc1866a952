/*
 * Draws the theme's list divider under each visible RecyclerView row except the last, shifted
 * right by an icon-width-plus-margin inset. The constructor loads the divider and registers the
 * decoration on the given RecyclerView. onDraw then places one divider per row from the row's
 * decorated bounds and translation. If setup fails, the decoration is never registered and the
 * divider stays null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InsetDividerDecoration extends RecyclerView.ItemDecoration {
    public static final Companion Companion = new Companion(null);
    public static final int INSET_PADDING = 8;
    public static final int[] ATTRS = {android.R.attr.listDivider};
    public final Rect bounds;
    public Drawable divider;

    public InsetDividerDecoration(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        init(recyclerView);
        // Reused for every child in drawDividers; each child overwrites it.
        this.bounds = new Rect();
    }

    public final void init(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ATTRS);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        try {
            Drawable drawable = obtainStyledAttributes.getDrawable(0);
            Resources resources = context.getResources();
            Intrinsics.checkNotNull(resources);
            this.divider = createInsetDivider(resources, drawable, obtainStyledAttributes);
            // Registration comes last, so a failure while loading the divider leaves the
            // RecyclerView without this decoration.
            recyclerView.addItemDecoration(this);
        } catch (Exception ignored) {
            // Without a divider nothing is drawn.
        }
    }

    public final InsetDrawable createInsetDivider(Resources resources, Drawable drawable, TypedArray typedArray) {
        // The TypedArray is recycled here, after its drawable has been read, so the caller must
        // not use it again.
        InsetDrawable insetDrawable = new InsetDrawable(drawable, getInsetLeft(resources), getInsetTop(resources), 0, 0);
        typedArray.recycle();
        return insetDrawable;
    }

    public final int getInsetLeft(Resources resources) {
        // Two dimension resources added in pixels; for instance, 40 px and 8 px give a 48 px left
        // inset.
        return resources.getDimensionPixelSize(com.hp.babyapp.R.dimen.dpui_list_card_item_icon_width) + resources.getDimensionPixelSize(com.hp.babyapp.R.dimen.dpui_8dp);
    }

    public final int getInsetTop(Resources resources) {
        return resources.getDimensionPixelSize(com.hp.babyapp.R.dimen.dpui_6dp);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Skips drawing until a layout manager is attached, and while the divider is null, as
        // after a failed init.
        if (recyclerView.getLayoutManager() != null && this.divider != null) {
            drawDividers(canvas, recyclerView);
        }
    }

    public final void drawDividers(Canvas canvas, RecyclerView recyclerView) {
        int left;
        int right;
        // Save and restore bracket the padding clip so it does not carry over to later drawing on
        // this canvas.
        canvas.save();
        // With clipToPadding, dividers span only the width inside the left and right padding and
        // are clipped to the padded box; otherwise they span the full width.
        if (recyclerView.getClipToPadding()) {
            int paddingLeft = recyclerView.getPaddingLeft();
            left = paddingLeft;
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            canvas.clipRect(paddingLeft, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        } else {
            left = 0;
            right = recyclerView.getWidth();
        }
        // Subtracting one leaves the last visible child without a divider; with zero or one child
        // the loop does not run.
        int childCount = recyclerView.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
            // Adding translationY, converted by MathKt.roundToInt, makes the divider follow moving items. The
            // divider fills its intrinsic height above this bottom edge.
            int i2 = this.bounds.bottom + MathKt.roundToInt(childAt.getTranslationY());
            Drawable drawable = this.divider;
            // For example, a bottom of 200 with translationY 10.4 gives 210, and an intrinsic
            // height of 2 places the divider from 208 to 210, ending at the translated bottom
            // edge.
            int intrinsicHeight = i2 - (drawable != null ? drawable.getIntrinsicHeight() : 0);
            Drawable drawable2 = this.divider;
            if (drawable2 != null) {
                drawable2.setBounds(left, intrinsicHeight, right, i2);
            }
            Drawable drawable3 = this.divider;
            if (drawable3 != null) {
                drawable3.draw(canvas);
            }
        }
        canvas.restore();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
