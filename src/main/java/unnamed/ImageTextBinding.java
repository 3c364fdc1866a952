/*
 * Abstract binding for a layout with a container, an image and a title, whose item is held in
 * mItem and supplied through the abstract setItem.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    @Nullable
    public ImageTextItem mItem;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    /**
     * The integer is the base class's count of observed local fields.
     */
    public ImageTextBinding(Object obj, View view, int i, LinearLayout linearLayout, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.container = linearLayout;
        this.imageView = imageView2;
        this.titleView = textView;
    }

    public abstract void setItem(@Nullable ImageTextItem imageTextItem);
}
