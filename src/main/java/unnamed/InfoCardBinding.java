/*
 * Abstract data-binding base for a card layout. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding and keeps the close icon, action group, thumbnail,
 * container, caption and guideline views as final fields. A subclass supplies setViewModel for the
 * BaseChipCard model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final ImageView closeIcon;
    public final Group actionGroup;
    public final ImageView thumbnail;
    public final ConstraintLayout container;
    public final TextView caption;
    public final Guideline guideline;

    /**
     * The constructor does not set this field, so it stays null until something assigns it.
     */
    public BaseChipCard viewModel;

    public InfoCardBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView closeIcon,
            Group actionGroup,
            ImageView thumbnail,
            ConstraintLayout container,
            TextView caption,
            Guideline guideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.actionGroup = actionGroup;
        this.thumbnail = thumbnail;
        this.container = container;
        this.caption = caption;
        this.guideline = guideline;
    }

    public abstract void setViewModel(BaseChipCard viewModel);
}
