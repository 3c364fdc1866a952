/*
 * Base binding for a layout holding a header binding, an info content binding and two table-list
 * rows with a divider inside two ConstraintLayouts. Each part is exposed as a final field, and the
 * table model is stored in mViewModel.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MainItemBinding extends ViewDataBinding {

    public final ViewModelBinding header;
    public final InfoCardBinding content;
    public final ConstraintLayout root;
    public final TableListBinding firstItem;
    public final TableListBinding secondItem;
    public final View divider;
    public final ConstraintLayout container;
    public DataCardTableModel mViewModel;

    public MainItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewModelBinding header, InfoCardBinding content,
                              ConstraintLayout root, TableListBinding firstItem, TableListBinding secondItem, View divider,
                              ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.content = content;
        this.root = root;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.divider = divider;
        this.container = container;
    }

    /**
     * Returns whatever was last stored in mViewModel, which is null until something assigns it.
     */
    public DataCardTableModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(DataCardTableModel viewModel);
}
