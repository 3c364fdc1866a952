package unnamed;

import android.net.Uri;
import android.view.View;

import com.hp.babyplus.baby20.dao.BaseListItem;
import com.hp.babyplus.baby20.dao.IListItem;

/** A card of a guides list (list_item_article): the article's title, image and type icon. */
public final class ArticleCardItem extends BaseListItem {
    public final Uri image;

    public ArticleCardItem(String title, Uri image, int icon, View.OnClickListener clickListener) {
        super(IListItem.Type.LIST_ITEM_ARTICLE, title, 0, "", false, clickListener, icon);
        this.image = image;
    }

    public Uri getImage() {
        return image;
    }

    public int getIcon() {
        return iconRes;
    }
}
