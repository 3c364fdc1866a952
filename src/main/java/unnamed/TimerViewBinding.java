package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dpui_layout_card_timer, the timer card a carousel page includes
 * (CarouselTimerCardBinding.timerView); the carousel reads its root.
 */
public abstract class TimerViewBinding extends ViewDataBinding {
    protected TimerViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
