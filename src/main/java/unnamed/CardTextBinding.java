/*
 * Abstract data-binding base for a card text layout. It holds title, subtitle and caption
 * TextViews and the root ConstraintLayout, and leaves binding a CardTextData to subclasses through
 * setData.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {

    public final TextView captionView;
    public final TextView subtitleView;
    public final TextView titleView;
    public CardTextData data;
    public final ConstraintLayout rootView;

    /**
     * Arguments run caption, subtitle, root, title, which is not the field order, so subclasses
     * must pass views in exactly this sequence.
     */
    public CardTextBinding(Object bindingComponent, View root, int fieldCount, TextView captionView, TextView subtitleView, ConstraintLayout rootView, TextView titleView) {
        super(bindingComponent, root, fieldCount);
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.rootView = rootView;
        this.titleView = titleView;
    }

    public abstract void setData(CardTextData data);
}
