/*
 * Holds a list row's title and subtitle views so subclasses can bind text to them; the constructor
 * passes the rest to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding base of dpui_layout_list_item_title_subtitle: a list row's title and subtitle. */
public abstract class InfoTextBaseBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Callers must pass the subtitle view before the title view.
     */
    public InfoTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
