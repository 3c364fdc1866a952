/*
 * Declares the binding for a crop-image screen. The constructor stores the title, cancel and
 * confirm texts, the overlay, the container and the progress bar views. Subclasses implement the
 * two setters that supply the loading flag and the crop container.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.FragmentCropImageContainer;

public abstract class CropImageBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView cancelText;
    public final TextView confirmText;
    public final View overlay;
    public final FrameLayout container;
    public final ProgressBar progressBar;
    /**
     * A Boolean rather than a boolean, so it can be null until setLoading is called.
     */
    public Boolean loading;
    public FragmentCropImageContainer cropContainer;

    public CropImageBinding(Object bindingComponent,
                               View rootTwo,
                               int localFieldCount,
                               TextView titleText,
                               TextView cancelText,
                               TextView confirmText,
                               View overlay,
                               FrameLayout container,
                               ProgressBar progressBar) {
        // The base ViewDataBinding is built first; localFieldCount is the number of observed local
        // fields, passed through unchanged.
        super(bindingComponent, rootTwo, localFieldCount);
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.overlay = overlay;
        this.container = container;
        this.progressBar = progressBar;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setCropContainer(FragmentCropImageContainer cropImageContainer);

}
