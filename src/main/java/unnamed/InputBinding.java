package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The icon-and-title header of a list row (list_item_icon_text), included by the switch and
 * spinner rows. The row's item sets the icon (its label resource) and the title.
 */
public abstract class InputBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView title;
    public ListItemModel item;

    protected InputBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public void setItem(ListItemModel item) {
        this.item = item;
        requestRebind();
    }

    public void setModel(ListItemModel model) {
        setItem(model);
    }
}
