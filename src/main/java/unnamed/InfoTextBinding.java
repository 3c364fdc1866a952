/*
 * Data-binding class for a layout with a root ConstraintLayout and two TextViews, tracking what
 * needs refreshing as bits in dirtyFlags. Change callbacks, setItem and invalidateAll each add or
 * assign bits and request a rebind. executeBindings then takes and clears the flags under the lock
 * and refreshes the title and the subtitle for whichever bits apply to each.
 */
package unnamed;

import com.hp.babyplus.baby20.dao.IListItem;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public class InfoTextBinding extends InfoTextBaseBinding {

    /**
     * Both are null because the layout has no included layouts and no id-mapped views, so
     * mapBindings finds the three views by their binding tags.
     */
    public static final IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIds;

    static {
        bindingIncludes = null;
        viewIds = null;
    }

    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 whole data object changed, 0x2 item set, 0x4 text changed, 0x8 hint changed, 0x10
     * full invalidation. It starts at -1, but the constructor's invalidateAll replaces that with
     * 0x10.
     */
    public long dirtyFlags = -1L;

    public InfoTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the subtitle view and 2 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, bindingIncludes, viewIds));
    }

    public InfoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[1]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemData((TextContent) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            ListCardItemUtils.checkNotNull(variable);
            setItem(null);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns true only for the whole-object, text or hint ids, which tells the framework a rebind
     * is due; other field ids are ignored.
     */
    public final boolean onChangeItemData(TextContent data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.text) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.hint) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setItem(IListItem item) {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps flags set by other threads during binding
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The low five bits cover any change to the item or its data and a full invalidation.
        final long itemDirtyFlags = dirtyFlags & 0x1fL;
        if (itemDirtyFlags != 0) {
            updateRegistration(0, (Observable) null);

            if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x17L) != 0) {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // Mask 0x1b covers 0x1, 0x2, 0x8 and 0x10, so a text change alone leaves the title alone.
        // After invalidateAll the flags are 0x10, and 0x10 & 0x1b is non-zero, so both views
        // refresh.
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewUtils.setTextIfChanged(titleView, null);
            titleView.setVisibility(View.VISIBLE);
        }
        // Mask 0x17 swaps the hint bit for the text bit, so the subtitle follows text changes.
        if ((dirtyFlags & 0x17L) != 0) {
            TextViewUtils.setTextIfChanged(subtitleView, null);
            subtitleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with the full-invalidation bit.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
