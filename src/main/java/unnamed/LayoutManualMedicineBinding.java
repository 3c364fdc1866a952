/*
 * Declares the abstract binding for the medication form. It keeps seventeen final view references
 * passed in by the concrete subclass's constructor. It also holds two mutable variables, the
 * fragment and the reminder view model, which are the types the two abstract setters take. Nothing
 * here binds data; that work belongs to the implementation of the setters and of the binding
 * hooks.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyplus.baby20.tracking.health.manual.ManualMedicineFragment;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

/**
 * The medication entry form (layout_manual_medicine): name, dose, photo, note, the reminder switch
 * with its frequency and upcoming times, and the complete and save buttons; bound to the fragment
 * and its ReminderItemViewModel. Views come in the order the generated binding passes them.
 */
public abstract class LayoutManualMedicineBinding extends ViewDataBinding {
    public final EditText notesEditText;
    public final ImageView addPhoto;
    public final ConstraintLayout addPhotoContainer;
    public final TextView addPhotoLabel;
    public final ConstraintLayout bottomLayout;
    public final TextView completeButton;
    public final ImageView defaultPhotoView;
    public final HeaderView dosageInput;
    public final CustomMaterialSpinner strengthInput;
    public final LinearLayout typeRow;
    public final HeaderView medicationInput;
    public final ConstraintLayout dateRow;
    public final RecyclerView reminderList;
    public final GuidelineBinding timeRow;
    public final TextView stateLabel;
    public final TextView saveButton;
    public final CustomDateTimeView dateTimeView;
    /**
     * These are the only non-final fields, and the constructor leaves both of them null.
     */
    public ManualMedicineFragment medicineFragment;
    public ReminderItemViewModel reminderViewModel;

    /**
     * The parameters come in the same order as the fields. Several share a type: two HeaderViews,
     * three ConstraintLayouts, four TextViews and two ImageViews. Passing any same-typed pair out
     * of order still compiles and silently wires the wrong view into a field.
     */
    public LayoutManualMedicineBinding(Object bindingComponent, View root, int localFieldCount, EditText notesEditText,
            ImageView addPhoto, ConstraintLayout addPhotoContainer, TextView addPhotoLabel, ConstraintLayout bottomLayout,
            TextView completeButton, ImageView defaultPhotoView, HeaderView dosageInput,
            CustomMaterialSpinner strengthInput, LinearLayout typeRow, HeaderView medicationInput,
            ConstraintLayout dateRow, RecyclerView reminderList, GuidelineBinding timeRow, TextView stateLabel,
            TextView saveButton, CustomDateTimeView dateTimeView) {
        // ViewDataBinding uses localFieldCount to size its table of observers. The subclass can
        // then register observables by id from 0 up to this count minus one.
        super(bindingComponent, root, localFieldCount);
        this.notesEditText = notesEditText;
        this.addPhoto = addPhoto;
        this.addPhotoContainer = addPhotoContainer;
        this.addPhotoLabel = addPhotoLabel;
        this.bottomLayout = bottomLayout;
        this.completeButton = completeButton;
        this.defaultPhotoView = defaultPhotoView;
        this.dosageInput = dosageInput;
        this.strengthInput = strengthInput;
        this.typeRow = typeRow;
        this.medicationInput = medicationInput;
        this.dateRow = dateRow;
        this.reminderList = reminderList;
        this.timeRow = timeRow;
        this.stateLabel = stateLabel;
        this.saveButton = saveButton;
        this.dateTimeView = dateTimeView;
    }

    /**
     * Receives the fragment that the form's actions go to; the concrete binding implements it.
     */
    public abstract void setFragment(ManualMedicineFragment fragment);

    /**
     * Receives the reminder state that the reminder switch, frequency and upcoming times bind to.
     */
    public abstract void setViewModel(ReminderItemViewModel viewModel);
}
