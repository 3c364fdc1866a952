/*
 * Holds final references to every view of the onboarding baby layout, plus three variable fields
 * for the binding's data. The constructor takes the views by position and stores each one once, so
 * they never change after construction. The variable fields start out null and are written later.
 * A concrete subclass supplies setItems and setHandler, the two entry points through which callers
 * hand the entered babies and the click handler to the binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

import java.util.ArrayList;

/**
 * The "about baby" step of onboarding (fragment_onboarding_baby): up to three babies' name, birth
 * date, gender and twins fields (the second and third in groups shown on demand), the add-child,
 * continue and submit buttons and the terms text; bound to the entered babies and the screen.
 * Views come in the order BabyInfoBindingImpl passes them.
 */
public abstract class BabyInfoBindingBase extends ViewDataBinding {
    /**
     * The views are public and final, so callers reach them directly but cannot replace them;
     * using a different view needs a new binding instance.
     */
    public final TextView addChildView;
    public final LinearLayout addChildLayout;
    public final TextView analyticsConsentDescView;
    /**
     * Each baby's fields repeat one shape: a birth-date edit text with its input layout, a gender
     * spinner and options row, a name header, a container, and a twins label and switch.
     */
    public final AppCompatEditText babyOneBirthDate;
    public final TextInputLayout babyOneBirthDateLayout;
    public final CustomMaterialSpinner genderSpinnerOne;
    public final LinearLayout babyOneGenderOptions;
    public final HeaderView babyOneNameInput;
    public final ConstraintLayout babyOneLayout;
    public final TextView babyOneTwinsLabel;
    public final MaterialSwitch babyOneTwinsSwitch;
    /**
     * Two Group fields exist here, firstChildGroup and secondChildGroup. A ConstraintLayout Group
     * shows or hides all the views it references together.
     */
    public final Group firstChildGroup;
    public final AppCompatEditText babyTwoBirthDate;
    public final TextInputLayout babyTwoBirthDateLayout;
    public final CustomMaterialSpinner genderSpinnerTwo;
    public final LinearLayout babyTwoGenderOptions;
    public final HeaderView babyTwoNameInput;
    public final ConstraintLayout babyTwoLayout;
    public final TextView babyTwoTwinsLabel;
    public final MaterialSwitch babyTwoTwinsSwitch;
    public final Group secondChildGroup;
    public final AppCompatEditText babyThreeBirthDate;
    public final TextInputLayout babyThreeBirthDateLayout;
    public final CustomMaterialSpinner genderSpinnerThree;
    public final LinearLayout babyThreeGenderOptions;
    public final HeaderView babyThreeNameInput;
    public final ConstraintLayout babyThreeLayout;
    public final TextView babyThreeTwinsLabel;
    public final MaterialSwitch babyThreeTwinsSwitch;
    public final View dividerOne;
    public final View dividerTwo;
    public final TextView submitButton;
    public final TextView termsText;
    public final TextView continueView;
    /**
     * The constructor does not set these three fields, so they stay null until something assigns
     * them, and any code that reads them earlier must allow for null. The raw ArrayList means the
     * element type is not checked at compile time.
     */
    public ArrayList viewModelList;
    public BabyInfoPresenter presenter;
    public BabyInfoUiState uiState;

    /**
     * Arguments are matched by position only. Many share a type (TextView, LinearLayout,
     * AppCompatEditText), so passing two in the wrong order still compiles and silently wires the
     * wrong view to the field.
     */
    public BabyInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView addChildView,
            LinearLayout addChildLayout,
            TextView analyticsConsentDescView,
            AppCompatEditText babyOneBirthDate,
            TextInputLayout babyOneBirthDateLayout,
            CustomMaterialSpinner genderSpinnerOne,
            LinearLayout babyOneGenderOptions,
            HeaderView babyOneNameInput,
            ConstraintLayout babyOneLayout,
            TextView babyOneTwinsLabel,
            MaterialSwitch babyOneTwinsSwitch,
            Group firstChildGroup,
            AppCompatEditText babyTwoBirthDate,
            TextInputLayout babyTwoBirthDateLayout,
            CustomMaterialSpinner genderSpinnerTwo,
            LinearLayout babyTwoGenderOptions,
            HeaderView babyTwoNameInput,
            ConstraintLayout babyTwoLayout,
            TextView babyTwoTwinsLabel,
            MaterialSwitch babyTwoTwinsSwitch,
            Group secondChildGroup,
            AppCompatEditText babyThreeBirthDate,
            TextInputLayout babyThreeBirthDateLayout,
            CustomMaterialSpinner genderSpinnerThree,
            LinearLayout babyThreeGenderOptions,
            HeaderView babyThreeNameInput,
            ConstraintLayout babyThreeLayout,
            TextView babyThreeTwinsLabel,
            MaterialSwitch babyThreeTwinsSwitch,
            View dividerOne,
            View dividerTwo,
            TextView submitButton,
            TextView termsText,
            TextView continueView) {
        // The superclass call must come first. localFieldCount tells ViewDataBinding how many
        // observable fields it tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        this.addChildView = addChildView;
        this.addChildLayout = addChildLayout;
        this.analyticsConsentDescView = analyticsConsentDescView;
        this.babyOneBirthDate = babyOneBirthDate;
        this.babyOneBirthDateLayout = babyOneBirthDateLayout;
        this.genderSpinnerOne = genderSpinnerOne;
        this.babyOneGenderOptions = babyOneGenderOptions;
        this.babyOneNameInput = babyOneNameInput;
        this.babyOneLayout = babyOneLayout;
        this.babyOneTwinsLabel = babyOneTwinsLabel;
        this.babyOneTwinsSwitch = babyOneTwinsSwitch;
        this.firstChildGroup = firstChildGroup;
        this.babyTwoBirthDate = babyTwoBirthDate;
        this.babyTwoBirthDateLayout = babyTwoBirthDateLayout;
        this.genderSpinnerTwo = genderSpinnerTwo;
        this.babyTwoGenderOptions = babyTwoGenderOptions;
        this.babyTwoNameInput = babyTwoNameInput;
        this.babyTwoLayout = babyTwoLayout;
        this.babyTwoTwinsLabel = babyTwoTwinsLabel;
        this.babyTwoTwinsSwitch = babyTwoTwinsSwitch;
        this.secondChildGroup = secondChildGroup;
        this.babyThreeBirthDate = babyThreeBirthDate;
        this.babyThreeBirthDateLayout = babyThreeBirthDateLayout;
        this.genderSpinnerThree = genderSpinnerThree;
        this.babyThreeGenderOptions = babyThreeGenderOptions;
        this.babyThreeNameInput = babyThreeNameInput;
        this.babyThreeLayout = babyThreeLayout;
        this.babyThreeTwinsLabel = babyThreeTwinsLabel;
        this.babyThreeTwinsSwitch = babyThreeTwinsSwitch;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.submitButton = submitButton;
        this.termsText = termsText;
        this.continueView = continueView;
    }

    /**
     * Takes a raw ArrayList, so a list of any element type is accepted at compile time; what
     * happens to the list is left to the subclass.
     */
    public abstract void setItems(ArrayList items);

    /**
     * The handler is the BabyInfoPresenter whose methods the layout's clicks call, such as
     * onSubmit, onContinue, toggleChildGroup and onViewClicked.
     */
    public abstract void setHandler(BabyInfoPresenter handler);
}
