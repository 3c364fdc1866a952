/*
 * Holds the force-update layout's views and the screen object bound to them. The constructor fixes
 * every view reference once and passes the root and local field count on to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.ForceUpdateScreen;

// force-update screen (fragment_force_update)
public abstract class BaseForceUpdateBinding extends ViewDataBinding {
    /** The contact-us line; ForceUpdateFragment links the text between its brackets. */
    public final TextView fullPopUp;
    public final TextView dismissButton;
    public final ImageView imgMobile;
    public final TextView importantUpdates;
    public final TextView titleText;
    public final TextView upgradeButton;
    /**
     * Null until the implementing binding's setViewModel stores a screen; nothing in this class
     * writes it.
     */
    public ForceUpdateScreen viewModel;

    public BaseForceUpdateBinding(Object o, View root, int localFieldCount, TextView fullPopUp, TextView dismissButton,
            ImageView imgMobile, TextView importantUpdates, TextView titleText, TextView upgradeButton) {
        super(o, root, localFieldCount);
        this.fullPopUp = fullPopUp;
        this.dismissButton = dismissButton;
        this.imgMobile = imgMobile;
        this.importantUpdates = importantUpdates;
        this.titleText = titleText;
        this.upgradeButton = upgradeButton;
    }

    /**
     * Each concrete binding supplies this; its effect on the views lies in that implementation.
     */
    public abstract void setViewModel(ForceUpdateScreen viewModel);
}
