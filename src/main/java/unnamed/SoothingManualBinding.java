/*
 * Declares the binding for a manual entry screen with a note input, a spinner, date and time
 * views, and three nested NappyBinding sections. The constructor stores the views. Subclasses
 * implement the setters for the view model and the manual fragment. The three getters return the
 * sections under nappy-type names.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

public abstract class SoothingManualBinding extends ViewDataBinding {

    public final EditText noteInput;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final CustomMaterialSpinner spinner;
    /**
     * Each section is its own NappyBinding, with its own setters for its variables.
     */
    public final NappyBinding sectionOne;
    public final ConstraintLayout timeLayout;
    public final TextView dateLabel;
    public final NappyBinding sectionTwo;
    public final CustomDateTimeView dateTimeView;
    public final NappyBinding sectionThree;
    public NappyDetailsState viewModel;
    public NappyManualFragment manualSoothingModel;

    public SoothingManualBinding(Object bindingComponent, View rootTwo, int localFieldCount, EditText noteInput, ConstraintLayout rootLayout, LinearLayout contentLayout, CustomMaterialSpinner spinner, NappyBinding sectionOne, ConstraintLayout timeLayout, TextView dateLabel, NappyBinding sectionTwo, CustomDateTimeView dateTimeView, NappyBinding sectionThree) {
        super(bindingComponent, rootTwo, localFieldCount);
        this.noteInput = noteInput;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.spinner = spinner;
        this.sectionOne = sectionOne;
        this.timeLayout = timeLayout;
        this.dateLabel = dateLabel;
        this.sectionTwo = sectionTwo;
        this.dateTimeView = dateTimeView;
        this.sectionThree = sectionThree;
    }

    /** The three sections by the nappy type that executeBindings gives them. */
    public NappyBinding getMixedNappyView() {
        // Mixed returns sectionOne, soiled returns sectionTwo and wet returns sectionThree;
        // swapping the constructor arguments changes which section each getter returns.
        return sectionOne;
    }

    public NappyBinding getSoiledNappyView() {
        return sectionTwo;
    }

    public NappyBinding getWetNappyView() {
        return sectionThree;
    }

    public abstract void setViewModel(NappyDetailsState viewModel);

    public abstract void setManualSoothing(NappyManualFragment manualSoothing);

}
