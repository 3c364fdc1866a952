/*
 * Binds one list row: it hands the item to the row's PhotoListItemHolder view and loads the item's
 * image into that view's ImageView. Items arrive through bind as untyped objects and are cast
 * first to IListItem and then to ListItemData, so a list that feeds this holder anything else
 * fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hp.babyplus.baby20.dao.IListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemHolder extends InflatingViewHolder {
    public final int itemType;
    public final LayoutInflater layoutInflater;
    public final ViewGroup parent;

    public ListItemHolder(int itemType, LayoutInflater layoutInflater, ViewGroup parent) {
        super(itemType, layoutInflater, parent);
        Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.itemType = itemType;
        this.layoutInflater = layoutInflater;
        this.parent = parent;
    }

    @Override
    public void bind(Object item) {
        // Cast fails at runtime for items that are not IListItem.
        bindListItem((IListItem) item);
    }

    public void bindListItem(IListItem listItem) {
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        // The interface type is narrowed to ListItemData because getUri and getPlaceholderResId
        // are read from it below.
        ListItemData item = (ListItemData) listItem;

        // getView is cast to PhotoListItemHolder each time; when it returns null the item is not
        // set and no image is loaded.
        PhotoListItemHolder listItemView = (PhotoListItemHolder) getView();
        if (listItemView != null) {
            listItemView.setListItem(item);
        }

        ImageView imageView = null;
        PhotoListItemHolder listItemView2 = (PhotoListItemHolder) getView();
        if (listItemView2 != null) {
            imageView = listItemView2.imageView;
        }

        if (imageView != null) {
            ImageLoader.Companion loader = ImageLoader.Companion;
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            Uri src = item.getUri();
            // A null Uri, or a null toString result, leaves the empty string, so loadImageUrl is
            // still called with the item's placeholder resource.
            String uriStr = "";
            if (src != null) {
                String uriStr2 = src.toString();
                if (uriStr2 != null) {
                    uriStr = uriStr2;
                }
            }
            Intrinsics.checkNotNull(uriStr);
            loader.loadImageUrl(context, imageView, uriStr, item.getPlaceholderResId());
        }
    }

}
