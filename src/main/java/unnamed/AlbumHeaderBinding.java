package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of a card header (dpui_layout_card_header): the title and subtitle of a HeroCardHeader. */
public abstract class AlbumHeaderBinding extends ViewDataBinding {
    /**
     * Keeps a card header's container, title and subtitle views. It declares setData for the
     * concrete binding to implement, and the header being shown sits in the public data field.
     */
    public final ConstraintLayout container;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Null until something assigns it.
     */
    public HeroCardHeader data;

    public AlbumHeaderBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setData(HeroCardHeader data);

    /**
     * Returns whatever the data field holds at the moment, which may be null.
     */
    public HeroCardHeader getData() {
        return data;
    }
}
