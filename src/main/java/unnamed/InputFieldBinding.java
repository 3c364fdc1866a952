/*
 * Abstract data-binding class for a layout with an editable text field and a title label. It holds
 * a CustomAmountViewModel slot that concrete bindings fill through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.CustomAmountViewModel;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final EditText editText;
    public CustomAmountViewModel viewModel;
    public final TextView titleView;

    /**
     * The first three arguments go unchanged to ViewDataBinding: binding component, root view and
     * local field count.
     */
    public InputFieldBinding(Object obj, View view, int i, EditText editText, TextView textView) {
        super(obj, view, i);
        this.editText = editText;
        this.titleView = textView;
    }

    public abstract void setViewModel(CustomAmountViewModel customAmountViewModel);
}
