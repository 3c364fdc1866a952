/*
 * Base binding for the carousel timer card layout. It holds the binding of the included timer view
 * and the card's view model, and its static inflate methods create it from that layout's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CarouselTimerCardBinding extends ViewDataBinding {

    public final TimerViewBinding timerView;

    public TimerCard mViewModel;

    public CarouselTimerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TimerViewBinding timerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timerView = timerView;
    }

    public abstract void setViewModel(TimerCard viewModel);

    public static CarouselTimerCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CarouselTimerCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast expects the data binding mapper to return a subclass of this type for this
        // layout id. The shorter overload passes the default binding component from
        // DataBindingUtil.
        return (CarouselTimerCardBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.dpui_carousel_timer_card_data, root, attachToRoot, bindingComponent);
    }
}
