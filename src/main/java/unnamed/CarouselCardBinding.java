/*
 * Binding of one carousel page, which holds the included data card view and the card it shows.
 * Generated subclasses implement setViewModel and inflate the page layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/** Binding of a carousel page (dpui_carousel_card_data): the data card it shows (cardView). */
public abstract class CarouselCardBinding extends ViewDataBinding {
    public final DpuiLayoutCardDataBindingBase cardView;
    /**
     * Stays null until setViewModel is called.
     */
    public BaseChipCard viewModel;

    public CarouselCardBinding(Object bindingComponent, View root, int localFieldCount, DpuiLayoutCardDataBindingBase cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }

    /**
     * Each generated subclass decides how the new card reaches cardView's views.
     */
    public abstract void setViewModel(BaseChipCard viewModel);

    public BaseChipCard getViewModel() {
        return viewModel;
    }

    public static CarouselCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing a null binding component uses the default component; the cast assumes the
        // layout's generated binding is this type.
        return (CarouselCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dpui_carousel_card_data, root, attachToRoot, null);
    }
}
