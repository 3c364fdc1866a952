/*
 * Abstract data-binding class for a layout with an amount input, custom amount, scroll and
 * date-time views, two constraint layouts, a label and a seek bar. It also has fields for a
 * UnitSystemDataModel and a TemperatureTrackerFragment, which the abstract setUnitSystemModel and
 * setHandler accept.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.soothing.datamodel.UnitSystemDataModel;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.CustomScrollView;

public abstract class UnitSystemBinding extends ViewDataBinding {
    public final EditText amountInput;
    public final CustomAmountView amountView;
    public final CustomScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final TextView label;
    public final CustomDateTimeView dateTimeView;
    public final ConstraintLayout footerLayout;
    public final SeekBar seekBar;
    public UnitSystemDataModel unitSystemModel;
    public TemperatureTrackerFragment handler;

    /**
     * Passes object, view and n to ViewDataBinding and maps the rest by position. The first
     * ConstraintLayout goes to contentLayout and the second to footerLayout, so swapping them
     * rebinds the wrong layouts.
     */
    public UnitSystemBinding(Object object, View view, int n, EditText editText, CustomAmountView customAmountView, CustomScrollView customScrollView, ConstraintLayout constraintLayout, TextView textView, CustomDateTimeView customDateTimeView, ConstraintLayout constraintLayout2, SeekBar seekBar) {
        super(object, view, n);
        this.amountInput = editText;
        this.amountView = customAmountView;
        this.scrollView = customScrollView;
        this.contentLayout = constraintLayout;
        this.label = textView;
        this.dateTimeView = customDateTimeView;
        this.footerLayout = constraintLayout2;
        this.seekBar = seekBar;
    }

    public abstract void setHandler(TemperatureTrackerFragment temperatureTrackerFragment);

    public abstract void setUnitSystemModel(UnitSystemDataModel unitSystemDataModel);
}
