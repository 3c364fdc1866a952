/*
 * Abstract data-binding holder for a layout whose root ConstraintLayout and three nested bindings
 * are fixed at construction; binding a BaseChipCard through setViewModel is left to a subclass.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomLayoutBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until a subclass assigns it.
     */
    public BaseChipCard viewModel;
    public final ConstraintLayout rootLayout;
    public final CtaButtonsBinding headerBinding;
    public final ChipGroupBinding footerBinding;
    public final ChipFormBinding contentBinding;

    public BottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CtaButtonsBinding headerBinding, ChipGroupBinding footerBinding, ChipFormBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(BaseChipCard viewModel);
}
