/*
 * Holds the two included bindings, the icon, the label and the ConstraintLayout of a card, all
 * fixed once the constructor runs. A subclass supplies them already cast from its mapped views and
 * keeps viewModel as the value its binding passes read.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The root field holds the ConstraintLayout argument. The root View parameter goes only to the
 * superclass, so the two are different objects.
 */
public abstract class DpuiLayoutCardStartImgEndTxtBindingBase extends ViewDataBinding {

    public final ViewModelBinding headerInclude;
    public final InfoCardBinding contentInclude;
    public final ImageView icon;
    public final TextView label;
    public final ConstraintLayout root;

    /**
     * Null until assigned. The shown subclass stores it in setViewModel before marking the view
     * model dirty, and its pass hides the root while it is null.
     */
    public BaseChipCard viewModel;

    public DpuiLayoutCardStartImgEndTxtBindingBase(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ViewModelBinding headerInclude,
            InfoCardBinding contentInclude,
            ImageView icon,
            TextView label,
            ConstraintLayout constraintLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.contentInclude = contentInclude;
        this.icon = icon;
        this.label = label;
        this.root = constraintLayout;
    }
}
