/*
 * Abstract data-binding class that keeps references to a section view, a horizontal picker and a
 * title text view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.components.horizontalpicker.HorizontalPicker;

public abstract class HorizontalPickerBinding extends ViewDataBinding {
    public final View sectionView;
    public final HorizontalPicker picker;
    public final TextView titleText;

    public HorizontalPickerBinding(Object obj, View view, int i, View view2, HorizontalPicker horizontalPicker, TextView textView) {
        // The first three arguments go to ViewDataBinding unchanged; the other three only fill the
        // fields.
        super(obj, view, i);

        this.sectionView = view2;
        this.picker = horizontalPicker;
        this.titleText = textView;
    }
}
