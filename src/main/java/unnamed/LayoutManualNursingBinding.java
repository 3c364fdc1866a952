/*
 * Abstract binding base for a manual nursing entry screen. It keeps fourteen view references and
 * two variables, a NursingManualFragment and a TrackerDetails, and each variable is filled by an
 * abstract setter in a subclass.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.soothing.manual.NursingManualFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public abstract class LayoutManualNursingBinding extends ViewDataBinding {
    public final NursingSideBindingBase endBinding;
    public final CustomDateTimeView endTime;
    public final TextView endLabel;
    public final ConstraintLayout contentLayout;
    public final CustomMaterialSpinner durationSpinner;
    public final TextView durationLabel;
    public final TextView footerLabel;
    public final ConstraintLayout rootLayout;
    public final CustomMaterialSpinner typeSpinner;
    public final NursingSideBindingBase startBinding;
    public final CustomDateTimeView startTime;
    public final EditText notesInput;
    public final TextView startLabel;
    public final ScrollView scrollView;
    public NursingManualFragment manualViewModel;
    public TrackerDetails viewModel;

    public abstract void setManualViewModel(NursingManualFragment nursingManualFragment);

    public abstract void setViewModel(TrackerDetails tVar);

    /**
     * Arguments map to fields by position, not by field declaration order. The CustomDateTimeViews
     * go to startTime then endTime, the NursingSideBindingBases to startBinding then endBinding,
     * and the spinners to typeSpinner then durationSpinner. The ConstraintLayouts go to rootLayout
     * then contentLayout, and the TextViews to startLabel, endLabel, durationLabel and
     * footerLabel. Swapping two arguments of the same type still compiles but wires the wrong
     * view.
     */
    public LayoutManualNursingBinding(Object obj, View root, int i, EditText editText, ConstraintLayout constraintLayout, CustomDateTimeView customDateTimeView, NursingSideBindingBase nursingSideBindingBase, CustomMaterialSpinner customMaterialSpinner, NursingSideBindingBase nursingSideBindingBase2, TextView textView, ScrollView scrollView, TextView textView2, CustomDateTimeView customDateTimeView2, CustomMaterialSpinner customMaterialSpinner2, TextView textView3, ConstraintLayout constraintLayout2, TextView textView4) {
        super(obj, root, i);
        this.notesInput = editText;
        this.rootLayout = constraintLayout;
        this.startTime = customDateTimeView;
        this.startBinding = nursingSideBindingBase;
        this.typeSpinner = customMaterialSpinner;
        this.endBinding = nursingSideBindingBase2;
        this.startLabel = textView;
        this.scrollView = scrollView;
        this.endLabel = textView2;
        this.endTime = customDateTimeView2;
        this.durationSpinner = customMaterialSpinner2;
        this.durationLabel = textView3;
        this.contentLayout = constraintLayout2;
        this.footerLabel = textView4;
    }
}
