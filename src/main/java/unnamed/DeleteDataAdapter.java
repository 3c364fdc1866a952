package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;

import java.util.ArrayList;

/**
 * The rows of the delete-data screen (DeleteDataAccountFragment), each a row_delete_data_account: headers
 * (priority 0) show their title and description; the rows that delete something (priority 1) also show their
 * icon and, when tapped, hand their name, abbreviation and position to the StatusListener, which asks for the
 * deletion. onItemDeleted takes a row out once its app's data deletion is under way.
 */
public final class DeleteDataAdapter extends RecyclerView.Adapter<DeleteDataAccountViewHolder> {
    private final FragmentActivity activity;
    private final ArrayList<DeleteItem> items;
    private int itemCount;
    private final StatusListener statusListener;

    public DeleteDataAdapter(FragmentActivity activity, ArrayList<DeleteItem> items, int itemCount, StatusListener statusListener) {
        this.activity = activity;
        this.items = items;
        this.itemCount = itemCount;
        this.statusListener = statusListener;
    }

    @Override
    public DeleteDataAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowDeleteDataAccountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_delete_data_account, parent, false);
        return new DeleteDataAccountViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DeleteDataAccountViewHolder holder, int position) {
        DeleteItem item = items.get(position);
        holder.getBinding().titleText.setText(item.getName());
        holder.getBinding().descriptionText.setText(item.getDescription());
        holder.getBinding().titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        if (item.getPriority() == 0) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(view -> statusListener.onStatusChanged(item.getName(), item.getAppAbbreviation(), holder.getBindingAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public final void onItemDeleted(int position) {
        items.remove(position);
        itemCount--;
        notifyItemRemoved(position);
    }
}
