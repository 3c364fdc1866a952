/*
 * Data binding for a clickable-icon layout with four mapped views. Pending work is kept in the
 * mDirtyFlags bitmask: setViewModel sets bit 1 and invalidateAll sets bit 4, each under the object
 * lock and followed by a rebind request. executeBindings takes a snapshot of the mask, clears it
 * and updates only the views covered by the set bits. A ClickDispatcher with id 1 is attached as
 * the root layout's click listener when bit 4 is set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.dao.IListItem;
import java.util.Objects;

public class ClickableIconBinding extends ClickableIconBaseBinding implements ClickDispatcher.ClickCallback  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickCallback;
    public long mDirtyFlags = -1L;

    public ClickableIconBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills a 4-slot array from the root. Slot 0 is the root layout and slots 1 to
        // 3 are the views passed to the superclass.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ClickableIconBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, 0, (ImageView) objects[3], (TextView) objects[2], (ImageView) objects[1]);

        startIcon.setTag(null);
        textView.setTag(null);
        endIcon.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);


        this.setRootTag(view);
        // The dispatcher must exist before invalidateAll, because the first rebind attaches it to
        // the root layout.
        clickCallback = new ClickDispatcher(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.item and BR.view; any other variable id returns false.
        if (BR.item == variableId) {
            Objects.requireNonNull(variable);
            setViewModel(null);
        }
        else if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(IListItem item) {
        synchronized (this) {
            // Bit 1 marks a new item, and executeBindings tests for it through the 0x5 mask.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setView(View view) {
        this.view = view;

    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so bits set while views are
            // updating stay in the mask for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int viewModel$visibility5 = 0;

        // 0x5 covers bit 1 (item set) and bit 4 (invalidateAll). Example: after invalidateAll the
        // mask is 0x4, and 0x4 & 0x5 = 4, so the start icon is hidden and the text and images are
        // reset.
        if ((dirtyFlags & 0x5L) != 0) {

                dirtyFlags |= 0x8L;
                viewModel$visibility5 = View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            startIcon.setImageResource(0);
            this.startIcon.setVisibility(viewModel$visibility5);
            TextViewUtils.setTextIfChanged(textView,null);


            endIcon.setImageResource(0);
        }
        // Only bit 4 reattaches the click listener. A setViewModel call on its own (bit 1) leaves
        // the listener as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void onItemClick(int position, View v) {

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask counts as pending. After construction the mask is 0x4 from
            // invalidateAll, so a new binding reports pending until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so any earlier bits are replaced by bit 4 alone.
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
