/*
 * Binds a layout made of a root ConstraintLayout, a MaterialButton and a TextView to a view-model
 * variable and three observable-field slots, and tracks what to refresh in the bit set
 * mDirtyFlags. Field callbacks, setViewModel and invalidateAll only set bits; setViewModel and
 * invalidateAll also request a rebind. executeBindings later takes and clears the bits under the
 * object lock and applies only the view updates whose masks they match. Bits 1, 2 and 4 stand for
 * the three field slots, 8 for the view model and 16 for a full refresh. Bits 0x20, 0x40 and 0x80
 * are set only on the local copy inside executeBindings, to record which branch was taken.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.hp.babyplus.baby20.dao.IListItem;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ButtonPairBinding extends AbstractButtonPairBinding implements ClickDispatcher.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * Built in the constructor with ids 2 and 1 and this binding as callback; executeBindings
     * attaches them only when bit 16 is set.
     */
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener firstClickListener;

    public final ConstraintLayout rootLayout;
    // Bit flags marking which bindings have to be executed again.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ButtonPairBinding(final DataBindingComponent component, final View root) {
        // With sIncludes and sViewsWithIds both null, mapBindings collects the three views with no
        // included layouts and no id-only views.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public ButtonPairBinding(final DataBindingComponent component, final View root, final Object[] views) {
        // views[0] is the root layout, and views[1] and views[2] go to the parent as the two
        // widgets; 3 is the number of observable-field slots that onFieldChange handles.
        super(component, root, 3, (MaterialButton) views[1], (TextView) views[2]);
        // Clears the tags that mapBindings relied on; setRootTag then tags the root with this
        // binding.
        firstButton.setTag(null);
        secondButton.setTag(null);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        setRootTag(root);
        secondClickListener = new ClickDispatcher(this, 2);
        firstClickListener = new ClickDispatcher(this, 1);
        // Must come last: it replaces the initial all-ones flags with 16 and requests the first
        // rebind, which attaches the listeners created just above.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localField, Object obj, int i2) {
        // Routes a change in field slot 0, 1 or 2 to the matching handler; any other slot reports
        // no change.
        switch (localField) {
            case 0 :
                return onChangeFirstField((ObservableField) obj, i2);
            case 1 :
                return onChangeSecondField((ObservableField) obj, i2);
            case 2 :
                return onChangeThirdField((ObservableField) obj, i2);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view-model id is accepted: the value goes through ListCardItemUtils.checkType,
        // then setViewModel is called with null rather than the value. Other ids return false.
        boolean z = true;
        if (BR.viewModel == variableId) {
            ListCardItemUtils.checkType(variable);
            setViewModel(null);
        } else {
            z = false;
        }
        return z;
    }

    public final boolean onChangeFirstField(ObservableField field, int fieldId) {
        // Only a change reported as BR._all marks slot 0 dirty (bit 1) and returns true; any other
        // property id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSecondField(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeThirdField(ObservableField field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public void setViewModel(IListItem base) {
        synchronized (this) {
            // Bit 8 makes executeBindings redo the second button's visibility and both texts, and
            // re-register all three slots; the argument is not stored.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Target of the two ClickDispatcher listeners; the body is empty, so a call changes nothing
     * here.
     */
    @Override
    public final void onItemClick(int id, View view) {}

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Snapshot and reset happen under one lock, so a bit set by another thread during the pass
        // is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // For any of bits 1 to 16, each slot whose own bit, bit 8 or bit 16 is set is
        // re-registered with null, which drops any listener on a field observed before.
        if ((dirtyFlags & 0x1FL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                updateRegistration(0, (ObservableField) null);
            }
            long labelFlags = dirtyFlags & 0x18L;
            if ((dirtyFlags & 0x1AL) != 0) {
                updateRegistration(1, (ObservableField) null);
            }
            if ((dirtyFlags & 0x1CL) != 0) {
                updateRegistration(2, (ObservableField) null);
            }
            // Both tests repeat the same check, so whenever bit 8 or 16 is present, bit 0x80 is
            // set and iconGone is true below.
            if (labelFlags != 0 && labelFlags != 0) {
                dirtyFlags |= 0x80L;
            }
        }

        boolean iconGone = (dirtyFlags & 0x80L) != 0;
        long labelFlags = dirtyFlags & 0x18L;
        int labelVisibility;
        // Worked case: invalidateAll leaves 16, so labelFlags is 0x10, bit 0x80 was set above,
        // 0x40 is added and labelVisibility becomes GONE. A pass with only bit 1, 2 or 4 skips
        // this branch.
        if (labelFlags != 0) {
            if (labelFlags != 0) {
                dirtyFlags |= iconGone ? 64L : 32L;
            }
            labelVisibility = iconGone ? TextView.GONE : TextView.VISIBLE;
        } else {
            // The value is applied only under mask 0x18, where the computed
            // value is used instead.
            labelVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x19L) != 0) {
        }
        if ((dirtyFlags & 0x1CL) != 0) {
        }
        // Listeners are attached only on a full refresh (bit 16), so setViewModel alone does not
        // reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.firstButton.setOnClickListener(this.firstClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
        // Runs for bit 8 or 16: it applies the visibility computed above to the second button,
        // clears its text, and turns off all caps on both buttons on build SDK 14 or later.
        if ((dirtyFlags & 0x18L) != 0) {
            this.secondButton.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.secondButton, null);
            if (ViewDataBinding.getBuildSdkInt() >= 14) {
                this.firstButton.setAllCaps(false);
                this.secondButton.setAllCaps(false);
            }
        }
        // Bit 2, 8 or 16 clears the first button's text.
        if ((dirtyFlags & 0x1AL) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set; after executeBindings clears the field, it
        // stays false until a field callback, setViewModel or invalidateAll sets a bit.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: other pending bits are dropped, which loses nothing because
            // bit 16 alone matches every mask in executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
