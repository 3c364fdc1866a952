/*
 * RecyclerView row holder that keeps a row's view binding so an adapter can reach its views. The
 * binding's root becomes the holder's item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DeleteAppRowHolder extends RecyclerView.ViewHolder {
   public final RowDeleteAppListBinding binding;

   public DeleteAppRowHolder(RowDeleteAppListBinding rowDeleteAppListBinding) {
      super(rowDeleteAppListBinding.getRoot());
      this.binding = rowDeleteAppListBinding;
   }

   public final RowDeleteAppListBinding getBinding() {
      return this.binding;
   }
}
