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
            case LIST_DIVIDER:
                return new EntityRow(R.layout.dpui_layout_list_item_divider, inflater, root);
            case LIST_ITEM_HISTORY:
                return new EntityRow(R.layout.list_item_history, inflater, root);
            case LIST_ITEM_EXAMPLE_SCHEDULE:
                return new EntityRow(R.layout.list_item_example_schedule, inflater, root);
            default:
                throw new IllegalArgumentException("No list row for " + type);
        }
    }

    /** A row whose layout's data binding shows the item as its entity (variable 76). */
    static final class EntityRow extends InflatingViewHolder {
        EntityRow(int layoutId, LayoutInflater inflater, ViewGroup root) {
            super(layoutId, inflater, root);
            setBinding(DataBindingUtil.bind(itemView));
        }

        @Override
        public void bind(Object item) {
            if (getBinding() != null) {
                getBinding().setVariable(76, item);
                getBinding().executePendingBindings();
            }
        }
    }
}
