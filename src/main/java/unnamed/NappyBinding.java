/*
 * Declares the binding for a layout with a root ConstraintLayout, a ToggleButton and a label. The
 * constructor stores those views. Subclasses implement the setters for the view model, the nappy
 * type, two Integer values and the manual fragment.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment;
import com.hp.babyplus.model.NappyType;

public abstract class NappyBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ToggleButton toggleButton;
    public final TextView label;
    public NappyDetailsState viewModel;
    public NappyType nappyType;
    /**
     * Boxed Integers, so either may be null until its setter runs.
     */
    public Integer integer1;
    public Integer integer2;
    public NappyManualFragment manualSoothing;

    public NappyBinding(Object bindingComponent,
                           View rootTwo,
                           int localFieldCount,
                           ConstraintLayout rootLayout,
                           ToggleButton toggleButton,
                           TextView label) {
        super(bindingComponent, rootTwo, localFieldCount);
        this.rootLayout = rootLayout;
        this.toggleButton = toggleButton;
        this.label = label;
    }

    public abstract void setViewModel(NappyDetailsState viewModel);

    public abstract void setInteger1(Integer integer1);

    public abstract void setNappyType(NappyType nappyType);

    public abstract void setInteger2(Integer integer2);

    public abstract void setManualSoothing(NappyManualFragment manualSoothing);

}
