/*
 * Binds the sticker picker layout. mapBindings walks the root into a two-slot array, and the
 * private constructor casts slot 0 to the root FrameLayout and hands the RecyclerView in slot 1 to
 * StickerPickerBinding. There are no variables or observed fields, so a rebind pass writes
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The binding DataBinderMapperImpl makes for fragment_sticker_picker (a grid in a frame). */
public class FragmentStickerPickerBinding extends StickerPickerBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Index 1 must match the bindings[1] cast in the private constructor.
        sViewsWithIds.put(com.hp.babyapp.R.id.recyclerView, 1);
    }

    public FragmentStickerPickerBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers the root in slot 0 and the list in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentStickerPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // This only schedules a pass. Since executeBindings is empty, the pass changes no view.
        requestRebind();
    }
}
