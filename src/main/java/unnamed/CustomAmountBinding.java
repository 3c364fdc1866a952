/*
 * Data-binding base for a custom amount layout, holding the container, an EditText, title and
 * subtitle TextViews, and the bound CustomAmountViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.CustomAmountViewModel;

public abstract class CustomAmountBinding extends ViewDataBinding {

    public final EditText editText;
    public final ConstraintLayout constraintLayout;

    public final TextView titleView;
    public CustomAmountViewModel viewModel;

    public final TextView subtitleView;

    public CustomAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, EditText editText, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = container;
        this.editText = editText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Subclasses decide how a new model is applied; this class never assigns viewModel itself.
     */
    public abstract void setViewModel(CustomAmountViewModel viewModel);

}
