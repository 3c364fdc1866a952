/*
 * Declares the views and two bound variables of the yearbook basic-details form, leaving the
 * binding logic to a subclass. The constructor stores each view reference once, and the abstract
 * setFragment and setModel let the subclass store the fragment and data model into the protected
 * fields that the getters return.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormBasicDetailsFragment;

/**
 * The views and variables of fragment_yearbook_form_basic_details (the yearbook's basic-details
 * form); FragmentYearbookFormBasicDetailsBinding binds them.
 */
public abstract class BaseFormBinding extends ViewDataBinding {
    /**
     * The five MaterialTextInputLayoutBinding fields are nested bindings of included layouts, so
     * their own views are reached through them rather than being views themselves.
     */
    public final MaterialTextInputLayoutBinding babyNameInput;
    public final TextView birthDate;
    public final TextView birthDateText;
    public final TextView birthHeight;
    public final TextView birthHeightText;
    public final MaterialTextInputLayoutBinding birthPlaceInput;
    public final TextView birthTimeField;
    public final TextView birthTimeLabel;
    public final ConstraintLayout birthTimeText;
    public final TextView birthWeight;
    public final TextView birthWeightText;
    public final MaterialTextInputLayoutBinding bookTitleInput;
    public final View bottomDivider;
    public final MaterialTextInputLayoutBinding fatherNameInput;
    public final MaterialTextInputLayoutBinding motherNameInput;
    public final TextView saveButton;
    public final TextView pleaseCheckDetailsAreCorrect;

    /**
     * Protected so the subclass setters can write them; both stay null until setFragment and
     * setModel are called, and the getters return null before then.
     */
    protected YearbookFormBasicDetailsFragment mFragment;
    protected YearbookDataModel mModel;

    /**
     * Parameters arrive in the same order as the fields are declared; a subclass passing them in
     * another order would bind views to the wrong fields, since several share the TextView type
     * and nothing checks them.
     */
    protected BaseFormBinding(Object bindingComponent, View root, int localFieldCount,
                              MaterialTextInputLayoutBinding babyNameInput, TextView birthDate, TextView birthDateText,
                              TextView birthHeight, TextView birthHeightText, MaterialTextInputLayoutBinding birthPlaceInput,
                              TextView birthTimeField, TextView birthTimeLabel, ConstraintLayout birthTimeText,
                              TextView birthWeight, TextView birthWeightText, MaterialTextInputLayoutBinding bookTitleInput,
                              View bottomDivider, MaterialTextInputLayoutBinding fatherNameInput,
                              MaterialTextInputLayoutBinding motherNameInput, TextView saveButton,
                              TextView pleaseCheckDetailsAreCorrect) {
        super(bindingComponent, root, localFieldCount);
        this.babyNameInput = babyNameInput;
        this.birthDate = birthDate;
        this.birthDateText = birthDateText;
        this.birthHeight = birthHeight;
        this.birthHeightText = birthHeightText;
        this.birthPlaceInput = birthPlaceInput;
        this.birthTimeField = birthTimeField;
        this.birthTimeLabel = birthTimeLabel;
        this.birthTimeText = birthTimeText;
        this.birthWeight = birthWeight;
        this.birthWeightText = birthWeightText;
        this.bookTitleInput = bookTitleInput;
        this.bottomDivider = bottomDivider;
        this.fatherNameInput = fatherNameInput;
        this.motherNameInput = motherNameInput;
        this.saveButton = saveButton;
        this.pleaseCheckDetailsAreCorrect = pleaseCheckDetailsAreCorrect;
    }

    public YearbookFormBasicDetailsFragment getFragment() {
        return mFragment;
    }

    /**
     * Left abstract: storing the fragment in mFragment is the subclass's job.
     */
    public abstract void setFragment(YearbookFormBasicDetailsFragment fragment);

    public YearbookDataModel getModel() {
        return mModel;
    }

    /**
     * Likewise the subclass stores the model in mModel; getModel reads only that field.
     */
    public abstract void setModel(YearbookDataModel model);
}
