/*
 * Keeps a profile row's views in final fields, set once in the constructor from what the data
 * binding library finds. The info-action part is kept as its own binding, so it is updated through
 * actionBinding and not as plain views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.customviews.CircleImageView;

/** Binding base of dpui_layout_list_item_profile: a profile row's picture, title, subtitle, description and its info-action part. */
public abstract class CardInfoBaseBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final CircleImageView icon;
    public final TextView description;
    /**
     * A plain View, the row's container.
     */
    public final View container;
    public final AbstractInfoActionCardBinding actionBinding;

    public CardInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle, CircleImageView icon,
            TextView description, View container, AbstractInfoActionCardBinding actionBinding) {
        // The base setup runs before the fields are stored.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.description = description;
        this.container = container;
        this.actionBinding = actionBinding;
    }
}
