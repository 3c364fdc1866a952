/*
 * Abstract binding base for a checkable list row, keeping its container, image, title, check box
 * and separator as final fields set once in the constructor, plus an AppointmentQuestionListItem
 * view model that subclasses apply through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ContentBinding extends ViewDataBinding {

    public AppointmentQuestionListItem mViewModel;

    public final ConstraintLayout container;

    public final ImageView image;

    public final MaterialCheckBox checkBox;

    public final TextView title;

    public final View separator;

    /**
     * The parameter order differs from the field order: view2 becomes the separator, ahead of the
     * container, image, title and check box.
     */
    public ContentBinding(Object obj, View view, int i, View view2, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, MaterialCheckBox materialCheckBox) {
        super(obj, view, i);
        this.separator = view2;
        this.container = constraintLayout;
        this.image = imageView;
        this.title = textView;
        this.checkBox = materialCheckBox;
    }

    public abstract void setViewModel(AppointmentQuestionListItem appointmentQuestionListItem);
}
