/*
 * Keeps the row's views in final fields, which the data binding library finds and passes to the
 * constructor. How setHistoryItem puts a HistoryListItem into those views is left to a subclass,
 * and historyItem is the field for that item, which nothing here writes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding base of list_expandable_item_history: a history row (title, date range) that expands into its timer list. */
public abstract class BaseTimerCardBinding extends ViewDataBinding {
    public final ConstraintLayout timerLayout;
    public final RecyclerView list;
    public final ConstraintLayout container;
    public final TextView dateRangeView;
    public final TextView titleView;
    public HistoryListItem historyItem;

    public BaseTimerCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout timerLayout, RecyclerView list,
            ConstraintLayout container, TextView dateRangeView, TextView titleView) {
        // The ViewDataBinding setup must run first; the final view fields are assigned after it,
        // once per binding.
        super(bindingComponent, root, localFieldCount);
        this.timerLayout = timerLayout;
        this.list = list;
        this.container = container;
        this.dateRangeView = dateRangeView;
        this.titleView = titleView;
    }

    /**
     * Implemented by the generated subclass; this is how the row's item reaches its views.
     */
    public abstract void setHistoryItem(HistoryListItem historyItem);
}
