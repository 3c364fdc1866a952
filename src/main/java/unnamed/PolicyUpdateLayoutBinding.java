/*
 * Abstract binding of the policy-update screen. It stores five views found by the caller, and its
 * only layout variable is the PolicyUpdateFragment itself, set through an abstract setter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.PolicyUpdateFragment;

// policy-update screen (fragment_policy_update)
public abstract class PolicyUpdateLayoutBinding extends ViewDataBinding {
    public final TextView continueText;
    public final TextView policyText;
    public final ImageView policyUpdateImage;
    public final TextView titleText;
    public final TextView updateText;
    /**
     * Null until the subclass's setViewModel stores the fragment; nothing in this class assigns
     * it.
     */
    public PolicyUpdateFragment viewModel;

    public PolicyUpdateLayoutBinding(Object o, View root, int localFieldCount, TextView continueText, TextView policyText,
            ImageView policyUpdateImage, TextView titleText, TextView updateText) {
        super(o, root, localFieldCount);
        this.continueText = continueText;
        this.policyText = policyText;
        this.policyUpdateImage = policyUpdateImage;
        this.titleText = titleText;
        this.updateText = updateText;
    }

    public abstract void setViewModel(PolicyUpdateFragment fragment);
}
