package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

import java.util.ArrayList;

/**
 * The "about baby" step of onboarding (fragment_onboarding_baby): up to three babies' fields (the
 * second and third in groups shown on demand), their gender spinners, the add-child and continue
 * links, the terms text and the submit button; bound to the entered babies and the screen.
 */
public abstract class BabyInfoBindingBase extends ViewDataBinding {
    public final TextView submitButton;
    public final Group firstChildGroup;
    public final Group secondChildGroup;
    public final TextView continueView;
    public final TextView addChildView;
    public final TextView termsText;
    public final CustomMaterialSpinner genderSpinnerOne;
    public final CustomMaterialSpinner genderSpinnerTwo;
    public final CustomMaterialSpinner genderSpinnerThree;
    public ArrayList<BabyDataModel> items;
    public BabyInfoPresenter handler;

    public BabyInfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView submitButton, Group firstChildGroup,
            Group secondChildGroup, TextView continueView, TextView addChildView, TextView termsText,
            CustomMaterialSpinner genderSpinnerOne, CustomMaterialSpinner genderSpinnerTwo, CustomMaterialSpinner genderSpinnerThree) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.firstChildGroup = firstChildGroup;
        this.secondChildGroup = secondChildGroup;
        this.continueView = continueView;
        this.addChildView = addChildView;
        this.termsText = termsText;
        this.genderSpinnerOne = genderSpinnerOne;
        this.genderSpinnerTwo = genderSpinnerTwo;
        this.genderSpinnerThree = genderSpinnerThree;
    }

    public abstract void setItems(ArrayList<BabyDataModel> items);

    public abstract void setHandler(BabyInfoPresenter handler);
}
