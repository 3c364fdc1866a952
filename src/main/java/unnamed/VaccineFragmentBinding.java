/*
 * Abstract data-binding base for the manual vaccine entry layout. It holds final references to the
 * layout's views, all assigned once in the constructor, plus a ManualVaccineFragment variable that
 * subclasses supply through setFragment.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.health.manual.ManualVaccineFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;

public abstract class VaccineFragmentBinding extends ViewDataBinding {
    public final EditText editText;
    public final ConstraintLayout firstLayout;
    public final ImageView iconView;
    public final ImageView imageView;
    /**
     * The only non-final field: the binding variable that setFragment implementations assign.
     */
    public ManualVaccineFragment mManualVaccineFragment;
    public final CustomDateTimeView mddlVaccinationDateTimeView;
    public final ConstraintLayout secondLayout;
    public final HeaderView stepActionBar;
    public final ConstraintLayout thirdLayout;
    public final TextView titleView;
    public final TextView vaccinationNameTxt;

    public abstract void setFragment(ManualVaccineFragment fragment);

    /**
     * The parameter order differs from the field order. Because several views share a type (three
     * ConstraintLayouts, two ImageViews, two TextViews), passing them in the wrong order still
     * compiles and silently swaps views.
     */
    public VaccineFragmentBinding(Object bindingComponent, View root, int localFieldCount, EditText editText, ImageView imageView, ConstraintLayout firstLayout, TextView titleView, ConstraintLayout secondLayout, ImageView iconView, TextView vaccinationNameTxt, CustomDateTimeView mddlVaccinationDateTimeView, HeaderView stepActionBar, ConstraintLayout thirdLayout) {
        // localFieldCount is forwarded to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.titleView = titleView;
        this.secondLayout = secondLayout;
        this.iconView = iconView;
        this.vaccinationNameTxt = vaccinationNameTxt;
        this.mddlVaccinationDateTimeView = mddlVaccinationDateTimeView;
        this.stepActionBar = stepActionBar;
        this.thirdLayout = thirdLayout;
    }
}
