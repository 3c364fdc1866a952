/*
 * Keeps each included layout of the timer card as its own binding, so each part is driven through
 * that binding, and keeps the image view. viewModel holds the TimerCard the card shows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding base of dpui_layout_card_timer (a timer card): its bump (dpui_layout_card_bump), image, the two
 * timers (dpui_layout_timer) and its bottom (dpui_layout_card_bottom).
 */
public abstract class CardBindingBase extends TimerViewBinding {
    public final InfoCardBinding backgroundBinding;
    public final ImageView imageView;
    public final GeneratedBinding bumpBinding;
    public final GeneratedBinding timerBinding;
    public final ViewModelBinding bottomBinding;
    /**
     * Public and not final; nothing here sets it.
     */
    public TimerCard viewModel;

    public CardBindingBase(Object bindingComponent, View root, int localFieldCount, InfoCardBinding backgroundBinding, ImageView imageView,
            GeneratedBinding bumpBinding, GeneratedBinding timerBinding, ViewModelBinding bottomBinding) {
        // TimerViewBinding takes only the three standard arguments; the parts are stored after it.
        super(bindingComponent, root, localFieldCount);
        this.backgroundBinding = backgroundBinding;
        this.imageView = imageView;
        this.bumpBinding = bumpBinding;
        this.timerBinding = timerBinding;
        this.bottomBinding = bottomBinding;
    }
}
