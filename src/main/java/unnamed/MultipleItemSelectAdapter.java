package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.dao.IListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter whose rows can be selected. The selection flag of a row is its item's enabled flag;
 * the adapter keeps the selected positions, tells the selection listener when a long press starts
 * a selection, and lets a RowTouchListener drag rows to new positions.
 */
public class MultipleItemSelectAdapter extends BaseListAdapter {

    private final AppCompatActivity activity;

    private final ActionModeContainer actionModeHolder;

    private final ImageLoader imageLoader;

    private final ArrayList<Integer> selectedPositions = new ArrayList<>();

    private SelectionListener selectionListener;

    private RowTouchListener touchListener;

    private RecyclerView recyclerView;

    /** The screen's selection state: -1 idle, 1 selecting. */
    private int actionState = -1;

    private Integer defaultItemsCount;

    private int gridSpanCount = 1;

    private IListItem.Type itemType;

    public MultipleItemSelectAdapter(AppCompatActivity activity, ViewHolderFactory viewHolderFactory,
                                     AppSubComponent appSubComponent, ActionModeContainer actionModeHolder,
                                     ImageLoader imageLoader) {
        super(viewHolderFactory, appSubComponent);
        this.activity = activity;
        this.actionModeHolder = actionModeHolder;
        this.imageLoader = imageLoader;
        setListItems(new ArrayList<IListItem>());
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public ActionModeContainer getActionModeHolder() {
        return actionModeHolder;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public List<IListItem> getItems() {
        return getListItems();
    }

    /** Shows the given list; the selection is cleared. */
    public void setItems(List<? extends IListItem> items) {
        selectedPositions.clear();
        setListItems(new ArrayList<IListItem>(items));
    }

    public SelectionListener getSelectionListener() {
        return selectionListener;
    }

    public void setSelectionListener(SelectionListener listener) {
        selectionListener = listener;
    }

    public void addTouchListener(RowTouchListener listener) {
        touchListener = listener;
    }

    public int getActionState() {
        return actionState;
    }

    public void setActionState(int state) {
        actionState = state;
    }

    public Integer getDefaultItemsCount() {
        return defaultItemsCount;
    }

    public void setDefaultItemsCount(Integer count) {
        defaultItemsCount = count;
    }

    public int getGridSpanCount() {
        return gridSpanCount;
    }

    public void setGridSpanCount(int count) {
        gridSpanCount = count;
    }

    public IListItem.Type getItemType() {
        return itemType;
    }

    public void setItemType(IListItem.Type type) {
        itemType = type;
    }

    /** The list this adapter shows, once attached. */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** Selects the rows from one position through the other (a drag over the list). */
    public void selectRange(int from, int to) {
        for (int position = Math.min(from, to); position <= Math.max(from, to); position++) {
            setItemSelected(position, true);
        }
    }

    /** Ends the selection: the action mode closes (its callback reports state 0) and no row stays selected. */
    public void reset() {
        ActionMode mode = actionModeHolder.getState();
        if (mode != null) {
            mode.finish();
        }
        clearSelection();
    }

    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public boolean isItemSelected(int position) {
        return selectedPositions.contains(position);
    }

    /** Marks the row at position (un)selected, through its item's enabled flag. */
    public void setItemSelected(int position, boolean selected) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        IListItem item = getListItems().get(position);
        if (item instanceof SelectableListItem) {
            ((SelectableListItem) item).setEnabled(selected);
        }
        if (selected && !selectedPositions.contains(position)) {
            selectedPositions.add(position);
        } else if (!selected) {
            selectedPositions.remove(Integer.valueOf(position));
        }
        notifyItemChanged(position);
    }

    /** The selected items, in the order they were selected. */
    public ArrayList<SelectableListItem> getSelectedItems() {
        ArrayList<SelectableListItem> selection = new ArrayList<>();
        for (int position : selectedPositions) {
            IListItem item = getListItems().get(position);
            if (item instanceof SelectableListItem) {
                selection.add((SelectableListItem) item);
            }
        }
        return selection;
    }

    public void clearSelection() {
        for (int position : selectedPositions) {
            IListItem item = getListItems().get(position);
            if (item instanceof SelectableListItem) {
                ((SelectableListItem) item).setEnabled(false);
            }
        }
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /** Moves the row at fromPosition to toPosition; a selected row stays selected. */
    public void moveItem(int fromPosition, int toPosition) {
        List<IListItem> items = new ArrayList<>(getListItems());
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
            return;
        }
        items.add(toPosition, items.remove(fromPosition));
        setListItems(items);
        boolean wasSelected = selectedPositions.remove(Integer.valueOf(fromPosition));
        for (int i = 0; i < selectedPositions.size(); i++) {
            int p = selectedPositions.get(i);
            if (fromPosition < toPosition && p > fromPosition && p <= toPosition) {
                selectedPositions.set(i, p - 1);
            } else if (fromPosition > toPosition && p >= toPosition && p < fromPosition) {
                selectedPositions.set(i, p + 1);
            }
        }
        if (wasSelected) {
            selectedPositions.add(toPosition);
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setActivated(isItemSelected(position));
        holder.itemView.setOnLongClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return false;
            }
            // A long press starts the selection (state 1) and a drag from this row.
            // The action mode (share, delete) reports state 1 when it starts.
            if (actionState == -1 && selectionListener != null) {
                activity.startSupportActionMode(new MultiSelectCallback(this));
                setItemSelected(adapterPosition, true);
            }
            if (touchListener != null) {
                touchListener.startDrag(adapterPosition);
            }
            return true;
        });
    }
}
