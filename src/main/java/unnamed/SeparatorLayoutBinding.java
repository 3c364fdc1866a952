/*
 * Binds three text variables, a title, a subtitle and a highlighted SpannableString, to the text
 * views of a layout with a root ConstraintLayout and a separator view. Setters store their value,
 * set one bit in mDirtyFlags and request a rebind. executeBindings later takes and clears the
 * flags under the lock and writes only the texts whose bits are set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SeparatorLayoutBinding extends TextBindingBase {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // separator_line is found by id and placed in slot 4 of the bindings array.
        sViewsWithIds.put(com.hp.babyapp.R.id.separator_line, 4);
    }
    public final ConstraintLayout rootLayout;

    public SeparatorLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills an array of 5 slots, one per bound view,
        // before the other constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SeparatorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, slots 1 to 3 are the three TextViews and slot 4 is
        // the separator View; localFieldCount 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers mapBindings used to find the views.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending per-variable bits are replaced by the
                // full-rebind bit 0x8, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and sets nothing, and a value of the wrong type throws ClassCastException.
        if (94 == variableId) {
            setTitleText((String) variable);
        }
        else if (100 == variableId) {
            setHighlightedText((SpannableString) variable);
        }
        else if (23 == variableId) {
            setSubtitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubtitleText(String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            // OR keeps bits already pending: setting the subtitle and then the title before a
            // rebind leaves 0x5, and both are written.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTitleText(String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setHighlightedText(SpannableString HighlightedText) {
        this.highlightedText = HighlightedText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleText = this.titleText;
        SpannableString highlightedText = this.highlightedText;
        String subtitleText = this.subtitleText;
        // Each mask is one variable's bit plus 0x8: 0xc is 0x4 | 0x8, 0x9 is 0x1 | 0x8 and 0xa is
        // 0x2 | 0x8. A view is therefore written when its variable changed or after invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, subtitleText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, titleText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, highlightedText);
        }
    }
    // dirty flags: 0x1 titleText, 0x2 highlightedText, 0x4 subtitleText, 0x8 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
