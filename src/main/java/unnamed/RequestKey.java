package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.dao.IListItem;

/**
 * The view holders of the app's item lists (BaseListAdapter and its selectable form), by the
 * item type whose ordinal is the view type.
 */
public class RequestKey implements ViewHolderFactory {

    @Override
    public RecyclerView.ViewHolder createViewHolder(int viewType, LayoutInflater inflater, ViewGroup root) {
        IListItem.Type type = IListItem.Type.values()[viewType];
        switch (type) {
            case SELECTABLE_LIST_ITEM_DIARY:
                return new DiaryEntryViewHolder(inflater, root);
            case SELECTABLE_LIST_ITEM_OVERVIEW:
                // A medication or vaccine row, shown through its layout's binding.
                SimpleListViewHolder2 overview = new SimpleListViewHolder2(com.hp.babyapp.R.layout.list_item_overview, inflater, root);
                overview.setBinding(androidx.databinding.DataBindingUtil.bind(overview.itemView));
                return overview;
            default:
                throw new IllegalArgumentException("No list row for " + type);
        }
    }
}
