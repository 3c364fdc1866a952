/*
 * Holds the guides list layout's views in final fields that the constructor sets once, after
 * ViewDataBinding's own constructor has run. Subclasses implement setViewModel; this class never
 * assigns mViewModelObject, so it stays null until a subclass does.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The generated base of GuidesListBinding: the views of the guides list layout and its view
 * model, the selected topic's key.
 */
public abstract class ViewDataBindingBase extends ViewDataBinding {
    public final RecyclerView list;
    public final ConstraintLayout rootLayout;
    public final TextView subTitle;
    public final TextView title;
    public final ConstraintLayout mboundView1;
    public GuidesViewModel mViewModelObject;

    public ViewDataBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView list,
                               ConstraintLayout rootLayout, TextView subTitle, TextView title, ConstraintLayout mboundView1) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.rootLayout = rootLayout;
        this.subTitle = subTitle;
        this.title = title;
        this.mboundView1 = mboundView1;
    }

    /**
     * The only abstract member; each subclass decides how the model reaches the views.
     */
    public abstract void setViewModel(GuidesViewModel viewModel);
}
