package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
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
            case SELECTABLE_LIST_ITEM_APP_QUESTION:
                // A question for the doctor: list_item_question bound to its row.
                return new InflatingViewHolder(R.layout.list_item_question, inflater, root) {
                    @Override
                    public void bind(Object item) {
                        ListItemQuestionBinding row = DataBindingUtil.bind(itemView);
                        row.setViewModel((AppointmentQuestionListItem) item);
                        row.executePendingBindings();
                    }
                };
            default:
                throw new IllegalArgumentException("No list row for " + type);
        }
    }
}
