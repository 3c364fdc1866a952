/*
 * Abstract binding base that keeps the views a subclass passes in: two TextViews, a
 * FragmentContainerView and an included row binding. The int goes to ViewDataBinding as its count
 * of observed local fields. viewModel is declared here for the subclass's setViewModel to fill.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final RowDeleteDataAccountBinding includedBinding;
    public final TextView footerText;
    public final TextView titleText;
    public FragmentViewModel viewModel;

    public abstract void setViewModel(FragmentViewModel qVar);

    public FragmentContainerBinding(Object obj, View root, int i, TextView textView, FragmentContainerView fragmentContainerView, RowDeleteDataAccountBinding rowDeleteDataAccountBinding, TextView textView2) {
        super(obj, root, i);
        this.titleText = textView;
        this.fragmentContainer = fragmentContainerView;
        this.includedBinding = rowDeleteDataAccountBinding;
        this.footerText = textView2;
    }
}
