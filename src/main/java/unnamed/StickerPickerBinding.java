/*
 * Keeps the grid view that the generated binding passes to its constructor. bind returns the
 * binding already attached to an inflated fragment_sticker_picker root, or creates one.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_sticker_picker: the grid of one sticker category. */
public abstract class StickerPickerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public StickerPickerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static StickerPickerBinding bind(View view) {
        // The result is cast to this type, so the view has to be that layout's root.
        return DataBindingUtil.bind(view);
    }
}
