/*
 * Abstract binding for a layout with a constraint container, a bottom bar, a recycler list and a
 * header view, each held in a final field, plus a public presenter field. Concrete subclasses
 * supply setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final LinearLayout bottomBar;
    public final RecyclerView list;
    public final HeaderView header;

    public QuestionsListPresenter viewModel;

    /**
     * The parameter order differs from the field order: the list and header come before the bottom
     * bar, so callers must pass the views in this order.
     */
    public AbstractLayoutBinding(final Object _bindingComponent,
                                 final View _root,
                                 final int _localFieldCount,
                                 final ConstraintLayout container,
                                 final RecyclerView list,
                                 final HeaderView header,
                                 final LinearLayout bottomBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bottomBar = bottomBar;
        this.list = list;
        this.header = header;
    }

    public abstract void setViewModel(QuestionsListPresenter viewModel);

}
