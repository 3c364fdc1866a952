/*
 * Holds the views of a selectable item row: a content frame, title, subtitle, label, icon and
 * check box inside a constraint layout. It also holds the MedicationItem these views show, and
 * subclasses must supply setViewModel to bind it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ItemCheckBoxBinding extends ViewDataBinding {
    public final View contentFrame;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView labelText;
    public final MaterialCheckBox selectCheckBox;
    /**
     * Holds the bound item for subclasses; nothing in this class assigns it.
     */
    public MedicationItem viewModel;

    public ItemCheckBoxBinding(Object dataBindingComponent, View view, int numBindings,
            View contentFrame, TextView titleText, ConstraintLayout rootLayout,
            TextView subtitleText, ImageView iconImage, TextView labelText,
            MaterialCheckBox selectCheckBox) {
        // numBindings is passed to ViewDataBinding as the count of observed local fields.
        super(dataBindingComponent, view, numBindings);
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.selectCheckBox = selectCheckBox;
    }

    public abstract void setViewModel(MedicationItem viewModel);
}
