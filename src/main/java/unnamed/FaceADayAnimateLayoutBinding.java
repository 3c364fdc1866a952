package unnamed;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** The name the binder mapper gives the binding of face_a_day_animate_layout; FaceADayItemBinding binds it. */
public class FaceADayAnimateLayoutBinding extends FaceADayItemBinding {

    public FaceADayAnimateLayoutBinding(Object bindingComponent, View root) {
        super((DataBindingComponent) bindingComponent, root);
    }
}
