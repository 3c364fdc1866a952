package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.dao.IListItem;

import java.util.ArrayList;
import java.util.List;

/** Shows list rows by title; a tap goes to the row's own click handling. */
public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.RowHolder> {
    private List<? extends IListItem> items = new ArrayList<>();

    public void setItems(List<? extends IListItem> items) {
        this.items = items;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_icon_text, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final IListItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(item::onItemClicked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.list_item_text);
        }
    }
}
