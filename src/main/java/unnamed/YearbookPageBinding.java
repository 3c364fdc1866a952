/*
 * An abstract data-binding class for a yearbook page layout. It stores the root layout, divider,
 * card, content layout and three image views from the generated subclass, and passes the binding
 * component, root view and local field count to ViewDataBinding. The page is assigned afterwards
 * through setPage.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.yearbook.YearbookPdfFragment;

public abstract class YearbookPageBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    /**
     * Null after construction until setPage assigns it.
     */
    public YearbookPdfFragment mPage;
    public final ConstraintLayout root;

    public abstract void setPage(YearbookPdfFragment p0);

    /**
     * The parameter order differs from the field declarations, so each view is matched to its
     * field by name. The three ImageView parameters can be swapped without any compiler error.
     */
    public YearbookPageBinding( Object _bindingComponent,  View _root, int _localFieldCount,  ConstraintLayout root,  View divider,  ImageView imageFirst,  CardView cardView,  ConstraintLayout contentLayout,  ImageView imageSecond,  ImageView imageThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.imageFirst = imageFirst;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
    }
}
