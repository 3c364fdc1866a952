package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/** Binding base of dpui_layout_card_top_background, the band at a card's top: it shows the card's image. */
public abstract class TopBackgroundBinding extends ViewDataBinding {
    public final ImageView backgroundImage;
    public ImageRes image;

    public TopBackgroundBinding(Object bindingComponent, View root, int localFieldCount, ImageView backgroundImage) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
    }

    public abstract void setImage(ImageRes image);
}
