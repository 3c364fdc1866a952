/*
 * Builds the sticker binding from an inflated custom_sticker_view: it maps the root into the image
 * field, clears the root's tag, and marks the root as the binding's view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

/** The binding DataBinderMapperImpl makes for custom_sticker_view, whose root is the image. */
public class CustomStickerViewBindingImpl extends CustomStickerViewBinding {

    public CustomStickerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There is one binding slot, and slot 0 holds the root image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CustomStickerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        stickerImageView.setTag(null);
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
        // This schedules a rebind, but executeBindings is empty, so nothing is set on the image.
        requestRebind();
    }
}
