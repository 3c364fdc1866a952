/*
 * Binds a diary-photo layout to a FragmentAddDiaryPhoto. The constructors map the root's views
 * into an array, pass them to the superclass and queue a full rebind. executeBindings then
 * attaches one click listener to the title text, and each click calls submitResult on whichever
 * fragment is set at that moment. mDirtyFlags is the pending-work mask: setFragment and
 * invalidateAll write it, and executeBindings reads and clears it, always under the object's lock.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.memories.diary.FragmentAddDiaryPhoto;

public class AddDiaryPhotoBinding extends FragmentAddDiaryPhotoBinding implements ClickCallbackListener.ClickCallback {

    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 and 1, the container and
     * the title text, are not listed here. The size of 8 passed by the first constructor covers
     * slots 0 through 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.diary_image_parent, 2);
        sViewsWithIds.put(com.hp.babyapp.R.id.diary_image, 3);
        sViewsWithIds.put(com.hp.babyapp.R.id.stickerViewContainer, 4);
        sViewsWithIds.put(com.hp.babyapp.R.id.delete_bin, 5);
        sViewsWithIds.put(com.hp.babyapp.R.id.guideline_high, 6);
        sViewsWithIds.put(com.hp.babyapp.R.id.stickersContainer, 7);
    }

    public AddDiaryPhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AddDiaryPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects, so slot order must match
        // sViewsWithIds; for example, slot 5 is the delete_bin ImageView and slot 6 the guideline.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[5], (ImageView) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[1], (Guideline) bindings[6], (FrameLayout) bindings[4], (FrameLayout) bindings[7]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, replaces it
        // with 2.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The id 1 given here comes back as the id argument of onItemClick, which ignores it
        // because this binding has only one listener.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 108 is accepted; any other id returns false, so the caller knows this
        // binding does not hold that variable.
        if (108 != variableId) {
            return false;
        }
        setFragment((FragmentAddDiaryPhoto) variable);
        return true;
    }

    @Override
    public void setFragment(FragmentAddDiaryPhoto fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The field is read once into a local, so the null check and the call see the same
        // fragment; a click before setFragment does nothing.
        FragmentAddDiaryPhoto fragmentAddDiaryPhoto = this.fragment;
        if (fragmentAddDiaryPhoto != null) {
            fragmentAddDiaryPhoto.submitResult();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so flags set while the views are
            // being updated stay for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll(); setting the fragment sets bit 1, which this pass never checks.
        if ((dirtyFlags & 2) != 0) {
            this.titleText.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
