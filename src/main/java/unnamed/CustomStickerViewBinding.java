/*
 * Base binding that keeps the sticker image view it is given as a public final field. It declares
 * no variables, so subclasses only supply the data-binding hooks.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Binding of custom_sticker_view: one sticker image of the picker grid. */
public abstract class CustomStickerViewBinding extends ViewDataBinding {
    public final ImageView stickerImageView;

    public CustomStickerViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView stickerImageView) {
        super(bindingComponent, root, localFieldCount);
        this.stickerImageView = stickerImageView;
    }
}
