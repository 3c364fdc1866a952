/*
 * Row holder for the delete-data account list. The constructor throws on a null binding, uses the
 * binding's root view as the item view and keeps the binding for later access.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DeleteDataAccountViewHolder extends RecyclerView.ViewHolder {
    public final RowDeleteDataAccountBinding binding;

    public DeleteDataAccountViewHolder(RowDeleteDataAccountBinding rowDeleteDataAccountBinding) {
        super(java.util.Objects.requireNonNull(rowDeleteDataAccountBinding, "rowDeleteDataAccountBinding").getRoot());
        this.binding = rowDeleteDataAccountBinding;
    }

    public final RowDeleteDataAccountBinding getBinding() {
        return this.binding;
    }
}
