/*
 * Abstract data-binding base for a yearbook list item. It keeps the bound YearbookListItem along
 * with the title, subtitle, date, count and badge texts, the divider, progress bar, cover image,
 * content layout and card views. Subclasses implement setItem to supply the item.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyplus.baby20.memories.yearbook.YearbookListItem;

/**
 * Data binding for a yearbook list item.
 */
public abstract class YearbookItemBinding extends ViewDataBinding {
    public YearbookListItem item;
    public final TextView title;
    public final android.view.View divider;
    public final TextView subtitle;
    public final ProgressBar progressBar;
    public final TextView date;
    public final TextView count;
    public final ImageView cover;
    public final ConstraintLayout content;
    public final MaterialCardView card;
    public final TextView badge;

    public YearbookItemBinding(Object bindingComponent, android.view.View root, int localFieldCount,
                                  TextView title, android.view.View divider, TextView subtitle, ProgressBar progressBar, TextView date,
                                  TextView count, ImageView cover, ConstraintLayout content, MaterialCardView card, TextView badge) {
        // The component, root and field count go to the superclass; each view argument is stored
        // unchanged in the field of the same name.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
        this.progressBar = progressBar;
        this.date = date;
        this.count = count;
        this.cover = cover;
        this.content = content;
        this.card = card;
        this.badge = badge;
    }

    public abstract void setItem(YearbookListItem item);
}
