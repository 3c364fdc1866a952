package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of a timer card's view (dpui_layout_card_timer), as a carousel timer page includes it. */
public abstract class TimerViewBinding extends ViewDataBinding {
    public TimerViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TimerCard viewModel);
}
