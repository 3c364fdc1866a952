/*
 * Abstract data-binding holder for a card row inside a material card and constraint layout. The
 * row has a title, a subtitle, an icon and a checkbox, and the subclass applies a DiaryListItem to
 * it through setItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemCardBinding extends ViewDataBinding {
    public DiaryListItem item;
    public final MaterialCardView cardView;
    public final ConstraintLayout rootLayout;
    public final MaterialCheckBox checkBox;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ImageView iconView;

    /**
     * The constructor arguments are not in field order. The first text view becomes the title, the
     * image view the icon and the second text view the subtitle, with the layout and checkbox
     * last.
     */
    public ItemCardBinding(Object obj, View view, int i, MaterialCardView materialCardView, TextView textView, ImageView imageView, TextView textView2, ConstraintLayout constraintLayout, MaterialCheckBox materialCheckBox) {
        super(obj, view, i);
        this.cardView = materialCardView;
        this.titleView = textView;
        this.iconView = imageView;
        this.subtitleView = textView2;
        this.rootLayout = constraintLayout;
        this.checkBox = materialCheckBox;
    }

    public abstract void setItem(DiaryListItem diaryListItem);
}
