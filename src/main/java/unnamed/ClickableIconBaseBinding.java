package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hp.babyplus.baby20.dao.IListItem;

/**
 * Binding base of dpui_layout_list_item: a row's start icon, text and end icon. The row is included
 * by the spinner row (as ListItemLayoutBinding) and the switch row, so its list item is its view model.
 */
public abstract class ClickableIconBaseBinding extends ListItemLayoutBinding {
    public final ImageView startIcon;
    public final ImageView endIcon;
    public View view;

    public ClickableIconBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView endIcon, TextView textView, ImageView startIcon) {
        super(bindingComponent, root, localFieldCount, textView);
        this.endIcon = endIcon;
        this.startIcon = startIcon;
    }

    public abstract void setViewModel(IListItem item);

    @Override
    public void setListItem(IListItem listItem) {
        this.listItem = listItem;
        setViewModel(listItem);
    }
}
