/*
 * Abstract data-binding base for a manual bottle-feed entry layout. It holds final references to
 * its ten views plus two variables, manualModel and unitSystemModel, which the concrete subclass's
 * setters assign. The constructor fixes the view references, while the variables can change later.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.soothing.datamodel.UnitSystemDataModel;
import com.hp.babyplus.baby20.tracking.soothing.manual.BottleFeedFragment;
import com.hp.babyplus.baby20.utils.CustomAmountView;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.CustomScrollView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public abstract class LayoutManualBottleBinding extends ViewDataBinding {
    public final EditText amountInput;
    public final CustomAmountView amountView;
    public final LinearLayout actionsLayout;
    public final ConstraintLayout contentLayout;
    public final SeekBar durationSeekBar;
    /**
     * Not final: manualModel is written by the setManualModel implementation of a subclass.
     */
    public BottleFeedFragment manualModel;
    public final CustomDateTimeView dateTimeView;
    public final ConstraintLayout footerLayout;
    public final CustomScrollView scrollView;
    public final TextView titleText;
    /**
     * Written by the subclass's setUnitSystemModel.
     */
    public UnitSystemDataModel unitSystemModel;
    public final CustomMaterialSpinner unitSpinner;

    /**
     * Parameter order differs from field order. The first ConstraintLayout becomes contentLayout
     * and the second becomes footerLayout, so swapping them compiles without error but binds the
     * wrong views.
     */
    public LayoutManualBottleBinding(Object obj, View view, int i, EditText editText, CustomAmountView customAmountView, SeekBar seekBar, ConstraintLayout constraintLayout, CustomMaterialSpinner customMaterialSpinner, LinearLayout linearLayout, CustomScrollView customScrollView, ConstraintLayout constraintLayout2, TextView textView, CustomDateTimeView customDateTimeView) {
        // obj, view and i are the binding component, the root view and the count of observed local
        // fields that ViewDataBinding expects.
        super(obj, view, i);
        this.amountInput = editText;
        this.amountView = customAmountView;
        this.durationSeekBar = seekBar;
        this.contentLayout = constraintLayout;
        this.unitSpinner = customMaterialSpinner;
        this.actionsLayout = linearLayout;
        this.scrollView = customScrollView;
        this.footerLayout = constraintLayout2;
        this.titleText = textView;
        this.dateTimeView = customDateTimeView;
    }

    public abstract void setManualModel(BottleFeedFragment bottleFeedFragment);

    public abstract void setUnitSystemModel(UnitSystemDataModel unitSystemDataModel);
}
