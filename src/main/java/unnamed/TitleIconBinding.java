/*
 * Declares a binding with a title, an icon, a subtitle and a divider view; it only stores those
 * views and has no variables or setters of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final View divider;

    public TitleIconBinding(Object bindingComponent, View rootTwo, int localFieldCount, TextView titleText, ImageView iconImage, TextView subtitleText, View divider) {
        // localFieldCount is passed to ViewDataBinding unchanged.
        super(bindingComponent, rootTwo, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

}
