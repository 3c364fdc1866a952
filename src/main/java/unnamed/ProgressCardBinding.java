/*
 * Data binding for a progress card that tracks which inputs changed in the bit set mDirtyFlags.
 * setViewModel, invalidateAll and the field-change handlers only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits under the lock and writes only the views whose
 * masks match. Observable slots 0 and 1 are the model title and item model; onFieldChange sends
 * their changes to the matching handler.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import java.util.Objects;

public class ProgressCardBinding extends ProgressCardBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 0x1 and 0x8 are the model title, 0x2, 0x10 and 0x20 the item model, 0x4 the
     * view model and 0x40 a full invalidate; -1 marks everything dirty before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final MaterialCardView mboundView0;

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views, and the other constructor casts indices 0 to 6 to the card
        // root and the six child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[5], (ConstraintLayout) bindings[1], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2], (ProgressBar) bindings[6]);
        // Clears the tags that mapBindings used to find the views.
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.chartLayout.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    // binding methods
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared as one locked step, so a change flagged while views are
        // being written is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int viewModelVisibility;

        // 0x7f covers every input bit from 0x1 to 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            long viewModelDirty = dirtyFlags & 0x44L;
            // This mask matches 0x44, the same mask that guards the contentLayout write below, so
            // whenever that write runs it sets GONE.
            if (viewModelDirty != 0) {
                if (viewModelDirty != 0) {
                    dirtyFlags |= 0x1000L;
                }
                viewModelVisibility = View.GONE;
            } else {
                viewModelVisibility = View.VISIBLE;
            }

            long modelTitleDirty = dirtyFlags & 0x4dL;
            if (modelTitleDirty != 0) {
                // Passing null to updateRegistration stops watching whatever observable was held
                // in slot 0; slot 1 is cleared the same way below.
                updateRegistration(0, (androidx.databinding.Observable) null);
                if (modelTitleDirty != 0) {
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 0x76L) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
                long itemModelDirty = dirtyFlags & 0x66L;
                if (itemModelDirty != 0 && itemModelDirty != 0) {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            viewModelVisibility = View.VISIBLE;
        }

        // 0x66 is 0x40, 0x20, 0x4 and 0x2, so the title is rewritten on invalidate, on a view
        // model change, or when the item model or its secondaryText changes.
        if ((dirtyFlags & 0x66L) != 0) {
            TextViewUtils.setTextIfChanged(this.titleView, null);
            this.titleView.setVisibility(View.VISIBLE);
        }

        if ((dirtyFlags & 0x44L) != 0) {
            this.contentLayout.setVisibility(viewModelVisibility);

            TextViewUtils.setTextIfChanged(this.iconView, null);

            this.chartLayout.setMax(0);
            this.chartLayout.setProgress(0);
        }

        // 0x56 is 0x40, 0x10, 0x4 and 0x2: invalidate, view model, or item model any/text changes.
        if ((dirtyFlags & 0x56L) != 0) {
            TextViewUtils.setTextIfChanged(this.subtitleView, null);
        }

        // 0x45 is 0x40, 0x4 and 0x1: invalidate, view model, or any title property change.
        if ((dirtyFlags & 0x45L) != 0) {
            this.valueView.setMaxLines(0);
        }

        // 0x4d is 0x40, 0x8, 0x4 and 0x1, so a title text change (0x8) rewrites the value text but
        // not its maxLines.
        if ((dirtyFlags & 0x4dL) != 0) {
            TextViewUtils.setTextIfChanged(this.valueView, null);
            this.valueView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true only for BR.viewModel. A null value throws NullPointerException and a
            // value that is not a BaseChipCard throws ClassCastException.
            boolean variableSet = true;
            if (BR.viewModel == variableId) {
                    Objects.requireNonNull(variable);
                    setViewModel((BaseChipCard) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(BaseChipCard viewModel) {
        synchronized (this) {
            // Only bit 0x4 is set, which is part of every view mask tested in executeBindings.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x40 is in every mask executeBindings tests, so all
                // views are still rewritten.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Returning true tells the binding framework the change matters and a rebind is needed;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((TextContent) observable, fieldId);
            case 1 :
                return onChangeItemModel((TextContent) observable, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelTitle(TextContent ModelTitle, int fieldId) {
        // anyProperty sets 0x1 and text sets 0x8; any other field id is ignored and returns false.
        if (fieldId == BR.anyProperty) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemModel(TextContent ItemModel, int fieldId) {
        // anyProperty sets 0x2, text 0x10 and secondaryText 0x20, so only a secondaryText change
        // leaves the subtitle alone.
        if (fieldId == BR.anyProperty) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.secondaryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
