/*
 * Abstract binding that holds one image view and a public view model field; subclasses implement
 * setViewModel, and localFieldCount goes unchanged to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewDataBinding extends ViewDataBinding {

    public EmptyTrackerFragment viewModel;

    public final ImageView imageView;

    public ImageViewDataBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(
            EmptyTrackerFragment viewModel);
}
