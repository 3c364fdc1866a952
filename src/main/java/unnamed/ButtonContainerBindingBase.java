/*
 * Stores the views the data binding library finds in final fields and the bound SessionItem in
 * mItem. getItem reads mItem, and a subclass implements setItem.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The views and variable of fragment_multibutton_container (a screen with a child container and
 * two text buttons, title and subtitle); ButtonContainerBinding binds them.
 */
public abstract class ButtonContainerBindingBase extends ViewDataBinding {
    public final LinearLayout buttonLayout;
    public final FrameLayout containerLayout;
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The item last bound; it stays null until a subclass's setItem stores one.
     */
    protected SessionItem mItem;

    /**
     * Protected, so only subclasses, such as the generated binding, create it.
     */
    protected ButtonContainerBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         LinearLayout buttonLayout, FrameLayout containerLayout, View divider,
                                         ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.containerLayout = containerLayout;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public SessionItem getItem() {
        return mItem;
    }

    /**
     * Must update mItem for getItem to return the new item, because getItem reads only that field.
     */
    public abstract void setItem(SessionItem item);
}
