/*
 * View holder that binds a list item to its inflated layout and restyles the item's button by its
 * title. bindItem sets the item on the binding, then compares the title with three localized
 * strings. On a match it gives the button a matching background drawable and text colour; any
 * other title leaves the button's styling untouched.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleListItemViewHolder
extends InflatingViewHolder
{
    public final LayoutInflater layoutInflater;

    public SimpleListItemViewHolder(int layoutResourceId, LayoutInflater layoutInflater, ViewGroup parent)
    {
        super(layoutResourceId, layoutInflater, parent);
        // These checks run after the superclass has already received the values.
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");

        this.layoutInflater = layoutInflater;
    }

    @Override
    public void bind(Object item)
    {
        // Throws ClassCastException for an item that is not an IListItem.
        bindItem((IListItem) item);
    }

    public void bindItem(IListItem simpleListItem) {
        Intrinsics.checkNotNullParameter(simpleListItem, "simpleListItem");
        ListItemBinding listItemBinding = (ListItemBinding) getBinding();
        if (listItemBinding != null) {
            // The cast throws if the item implements IListItem but is not a BaseListItem.
            listItemBinding.setItem((BaseListItem) simpleListItem);
        }
        listItemBinding = (ListItemBinding) getBinding();
        Resources resources = null;
        View button;
        // The context comes from the button. It is null when there is no binding or no button, and
        // then resources stay null too.
        Context context = listItemBinding != null && (button = listItemBinding.itemButton) != null ? button.getContext() : null;

        if (context != null) {
            resources = context.getResources();
        }
        String title = simpleListItem.getTitle();
        // The strings come from the button's resources, so they follow its locale. A matching
        // title such as make_active gives the light primary background with primary text. With
        // null resources, a null title matches this branch, but both writes are skipped because
        // the button is null then.
        if (Intrinsics.areEqual(title, resources != null ? resources.getString(R.string.make_active) : null)) {
            button = (listItemBinding = (ListItemBinding) getBinding()) != null ? listItemBinding.itemButton : null;
            if (button != null) {
                button.setBackground(ContextCompat.getDrawable(context, R.drawable.light_primary_button_background));
            }

            listItemBinding = (ListItemBinding) getBinding();
            if (listItemBinding != null) {
                TextView textView = listItemBinding.itemButton;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        } else if (Intrinsics.areEqual(title, resources != null ? resources.getString(R.string.add_child) : null)) {
            listItemBinding = (ListItemBinding) getBinding();
            button = listItemBinding != null ? listItemBinding.itemButton : null;
            if (button != null) {
                button.setBackground(ContextCompat.getDrawable(context, R.drawable.primary_button_background));
            }

            listItemBinding = (ListItemBinding) getBinding();
            if (listItemBinding != null) {
                TextView textView = listItemBinding.itemButton;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_color_bright));
                }
            }
        } else if (Intrinsics.areEqual(title, resources != null ? resources.getString(R.string.delete_baby_profile) : null)) {
            listItemBinding = (ListItemBinding) getBinding();
            button = listItemBinding != null ? listItemBinding.itemButton : null;
            if (button != null) {
                button.setBackground(ContextCompat.getDrawable(context, R.drawable.light_pink_button_background));
            }

            listItemBinding = (ListItemBinding) getBinding();
            if (listItemBinding != null) {
                TextView textView = listItemBinding.itemButton;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.x_pink));
                }
            }
        }
    }


}
