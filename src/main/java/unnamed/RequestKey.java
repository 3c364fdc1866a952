/*
 * Turns a RecyclerView view type into a view holder. The view type is an ordinal of
 * IListItem.Type, and each case builds a holder whose bind shows one item class, either by finding
 * views and setting text or through a data binding. The overview, expandable history, growth
 * summary and EntityRow holders attach their binding once at creation. The selectable history and
 * question rows call DataBindingUtil.bind on every bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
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
        // viewType must be a valid ordinal. A negative value or one past the last constant throws
        // ArrayIndexOutOfBoundsException before the switch is reached.
        IListItem.Type type = IListItem.Type.values()[viewType];
        switch (type) {
            case SELECTABLE_LIST_ITEM_DIARY:
                return new DiaryEntryViewHolder(inflater, root);
            case SELECTABLE_LIST_ITEM_OVERVIEW:
                // A medication or vaccine row, shown through its layout's binding.
                OverviewListViewHolder overview = new OverviewListViewHolder(com.hp.babyapp.R.layout.list_item_overview, inflater, root);
                // The binding is attached once here, after the item view is inflated, rather than
                // on each bind.
                overview.setBinding(androidx.databinding.DataBindingUtil.bind(overview.itemView));
                return overview;
            case LIST_DIVIDER:
                // A divider shows no item data, so its bind is empty.
                return new InflatingViewHolder(com.hp.babyapp.R.layout.dpui_layout_list_item_divider, inflater, root) {
                    @Override
                    public void bind(Object item) {
                    }
                };
            case LIST_ITEM_HISTORY:
                // A tracker history row: the day's title (on the day's first entry), the time and the value.
                return new InflatingViewHolder(com.hp.babyapp.R.layout.list_item_history, inflater, root) {
                    @Override
                    public void bind(Object item) {
                        // An item of any other class reaching this row throws ClassCastException.
                        MomentListItem row = (MomentListItem) item;
                        TextView dayTitle = itemView.findViewById(com.hp.babyapp.R.id.historyDayTitle);
                        dayTitle.setText(row.getDayTitle());
                        // GONE rather than INVISIBLE, so a day's later rows take no space for the
                        // hidden title.
                        dayTitle.setVisibility(row.getShowDayTitle() ? View.VISIBLE : View.GONE);
                        ((TextView) itemView.findViewById(com.hp.babyapp.R.id.historySubtitle)).setText(row.getSubtitle());
                        ((TextView) itemView.findViewById(com.hp.babyapp.R.id.historyValue)).setText(row.getValueText());
                        // Set on every bind so a recycled row calls the listener of the item it
                        // now shows.
                        itemView.setOnClickListener(row.getClickListener());
                    }
                };
            case SELECTABLE_LIST_ITEM_HISTORY:
                // A growth or mum's weight history row, shown through its layout's binding.
                return new InflatingViewHolder(R.layout.list_selectable_item_history, inflater, root) {
                    // No executePendingBindings follows, so the new view model appears at the next
                    // scheduled rebind, not at once.
                    @Override
                    public void bind(Object item) {
                        ((CheckableTextBinding) DataBindingUtil.bind(itemView)).setViewModel((SelectableHistoryListItem) item);
                    }
                };
            case EXPANDABLE_LIST_ITEM_HISTORY:
                // A tracker history row (its time and value, expanding to its note).
                InflatingViewHolder history = new InflatingViewHolder(com.hp.babyapp.R.layout.list_expandable_item_history, inflater, root) {
                    @Override
                    public void bind(Object item) {
                        ((TimerCardItemBinding) getBinding()).setHistoryItem((HistoryListItem) item);
                        // Runs the pending bindings now, so the recycled row shows the new item
                        // before it is laid out.
                        getBinding().executePendingBindings();
                    }
                };
                history.setBinding(androidx.databinding.DataBindingUtil.bind(history.itemView));
                return history;
            case SELECTABLE_LIST_ITEM_APP_QUESTION:
                // A question for the doctor: list_item_question bound to its row.
                return new InflatingViewHolder(R.layout.list_item_question, inflater, root) {
                    @Override
                    public void bind(Object item) {
                        // Bound on each call. If list_item_question is not a data binding layout,
                        // the cast or the calls below fail.
                        ListItemQuestionBinding row = DataBindingUtil.bind(itemView);
                        row.setViewModel((AppointmentQuestionListItem) item);
                        row.executePendingBindings();
                    }
                };
            case LIST_ITEM_FACE_A_DAY:
                return new FaceADayGridViewHolder(inflater, root);
            case LIST_ITEM_SUMMARY:
                // A day of the soothing summary: its crying and its sleeping time.
                return new InflatingViewHolder(R.layout.list_item_summary, inflater, root) {
                    @Override
                    public void bind(Object item) {
                        // The views are looked up by id on every bind. A row's texts come straight
                        // from the item's getters.
                        DaySummaryItem row = (DaySummaryItem) item;
                        ((TextView) itemView.findViewById(R.id.day_title)).setText(row.getDayTitle());
                        ((TextView) itemView.findViewById(R.id.summaryType1)).setText(row.getType1Summary());
                        ((TextView) itemView.findViewById(R.id.summaryType2)).setText(row.getType2Summary());
                    }
                };
            case LIST_ITEM_FEEDING_SUMMARY:
                // A day of the feeding summary: its nursing time, bottle amount and solids.
                return new InflatingViewHolder(R.layout.list_item_feeding_summary, inflater, root) {
                    @Override
                    public void bind(Object item) {
                        // list_item_feeding_summary needs a summaryType3 view; otherwise
                        // findViewById returns null and setText throws.
                        FeedingSummaryItem row = (FeedingSummaryItem) item;
                        ((TextView) itemView.findViewById(R.id.day_title)).setText(row.getDayTitle());
                        ((TextView) itemView.findViewById(R.id.summaryType1)).setText(row.getType1Summary());
                        ((TextView) itemView.findViewById(R.id.summaryType2)).setText(row.getType2Summary());
                        ((TextView) itemView.findViewById(R.id.summaryType3)).setText(row.getType3Summary());
                    }
                };
            case LIST_ITEM_GROWTH_SUMMARY:
                // SimpleListItemHolder gets its binding once, right after inflation.
                SimpleListItemHolder growth = new SimpleListItemHolder(R.layout.list_item_growth_summary, inflater, root);
                growth.setBinding(DataBindingUtil.bind(growth.itemView));
                return growth;
            case LIST_ITEM_EXAMPLE_SCHEDULE:
                // EntityRow binds itself in its constructor.
                return new EntityRow(R.layout.list_item_example_schedule, inflater, root);
            default:
                // Reached by any valid ordinal that has no case above.
                throw new IllegalArgumentException("No list row for " + type);
        }
    }

    /** A row whose layout's data binding shows the item as its entity (variable 76). */
    static final class EntityRow extends InflatingViewHolder {
        EntityRow(int layoutId, LayoutInflater inflater, ViewGroup root) {
            super(layoutId, inflater, root);
            // Bound once at creation, so each later bind only swaps the variable.
            setBinding(DataBindingUtil.bind(itemView));
        }

        @Override
        public void bind(Object item) {
            // With no binding, the row keeps whatever the layout shows.
            if (getBinding() != null) {
                // A layout that declares no variable with this id makes setVariable return false,
                // and the row shows nothing new.
                getBinding().setVariable(76, item);
                getBinding().executePendingBindings();
            }
        }
    }
}
