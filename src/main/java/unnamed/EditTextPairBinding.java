/*
 * Base binding for a layout with two EditText inputs, a divider view and a ConstraintLayout
 * container. The views are fixed at construction. Subclasses implement setViewModel to take a
 * Screens instance into the public viewModel field.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextPairBinding extends ViewDataBinding {
    public final EditText firstInput;
    public final View divider;
    public final ConstraintLayout container;
    public final EditText secondInput;
    public Screens viewModel;

    public EditTextPairBinding(final Object o, final View view, final int n, final EditText firstInput, final View divider, final ConstraintLayout container, final EditText secondInput) {
        // The Object, View and int arguments go straight to ViewDataBinding unchanged.
        super(o, view, n);
        this.firstInput = firstInput;
        this.divider = divider;
        this.container = container;
        this.secondInput = secondInput;
    }

    public abstract void setViewModel(final Screens viewModel);
}
