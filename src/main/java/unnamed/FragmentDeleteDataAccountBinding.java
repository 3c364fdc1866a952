/*
 * Data binding for the delete-data account fragment layout: it holds a RecyclerView, one other
 * view and a settable DeleteDataViewModel, and its static inflate methods build it from the layout
 * through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDeleteDataAccountBinding extends ViewDataBinding {
    public DeleteDataViewModel mViewModel;
    public final RecyclerView recyclerView;
    public final View rootView;

    public FragmentDeleteDataAccountBinding(Object bindingComponent, View rootView, int staticFieldCount, View imageView, RecyclerView recyclerView) {
        super(bindingComponent, rootView, staticFieldCount);
        // The rootView field holds the view passed as imageView; the layout root goes only to
        // super.
        this.rootView = imageView;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflation uses the default binding component from DataBindingUtil.getDefaultComponent.
     */
    public static FragmentDeleteDataAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeleteDataAccountBinding inflate(LayoutInflater inflater, Object dataBindingComponent) {
        // Inflates with no parent and without attaching, then casts, so the layout id must produce
        // this binding type or the cast throws ClassCastException.
        return (FragmentDeleteDataAccountBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_delete_data_account, null, false, dataBindingComponent);
    }

    public abstract void setViewModel(DeleteDataViewModel viewModel);
}
