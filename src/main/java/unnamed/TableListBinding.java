/*
 * Keeps the chip and the rows' RecyclerView that the generated subclass passes to the constructor,
 * and the ItemList currently bound. setItems is left to the subclass, and the public items field
 * stays null until something assigns it.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

/** Binding base of dpui_table_card_list_data: a table card's chip over its rows. */
public abstract class TableListBinding extends ViewDataBinding {
    public final Chip chip;
    public final RecyclerView recyclerView;
    public ItemList items;

    public TableListBinding(Object bindingComponent, View root, int localFieldCount, Chip chip, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.chip = chip;
        this.recyclerView = recyclerView;
    }

    public abstract void setItems(ItemList items);
}
