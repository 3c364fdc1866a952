/*
 * Binds the crop screen layout. mapBindings collects three slots, with the root RelativeLayout at
 * 0, the UCropView at 1 and its FrameLayout at 2, and the private constructor passes them to
 * CropLayoutBinding. There are no variables or observed fields, so a rebind pass writes nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;
import com.yalantis.ucrop.view.UCropView;

/** The binding DataBinderMapperImpl makes for fragment_ucrop_photobox (no bound values). */
public class FragmentUcropPhotoboxBinding extends CropLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indexes must match the bindings[1] and bindings[2] casts in the private
        // constructor.
        sViewsWithIds.put(R.id.ucrop, 1);
        sViewsWithIds.put(R.id.ucropFrame, 2);
    }

    public FragmentUcropPhotoboxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentUcropPhotoboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root goes last, after the crop view and the frame, to follow CropLayoutBinding's
        // parameter order.
        super(bindingComponent, root, 0, (UCropView) bindings[1], (FrameLayout) bindings[2], (RelativeLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        // This schedules a pass even though executeBindings is empty, so the pass changes no view.
        requestRebind();
    }
}
