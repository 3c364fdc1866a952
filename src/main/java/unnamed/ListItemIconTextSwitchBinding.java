/*
 * Two-way data binding for a list row holding a MaterialSwitch and an included icon-text layout,
 * both driven by an EditableListItem. Setters and change callbacks only set bits in dirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and pushes the model's state
 * into the switch and the model into cardHeader. Flipping the switch runs checkedListener, which
 * writes the new value back into the model's state field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.hp.babyplus.baby20.dao.EditableListItem;

public class ListItemIconTextSwitchBinding extends GuidelineBinding {
    // region Fields
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * mapBindings fills a four-slot array: 0 root layout, 1 switch, 2 the included icon-text
     * binding, 3 the guideline; the constructors' indexes must match.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    public final MaterialSwitch switchView;
    /**
     * Bits: 1 state field changed, 2 included binding changed, 4 model replaced, 8 full
     * invalidate.
     */
    public long dirtyFlags;
    public InverseBindingListener checkedListener;
    // endregion

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"list_item_icon_text"}, new int[]{2}, new int[]{com.hp.babyapp.R.layout.list_item_icon_text});

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.hp.babyapp.R.id.guideline2, 3);
    }

    public ListItemIconTextSwitchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public ListItemIconTextSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the ids handled in onFieldChange; cardHeader and model are
        // inherited from GuidelineBinding.
        super(bindingComponent, root, 2, (Guideline) bindings[3], (InputBinding) bindings[2]);
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // If the model or its state field is null the switch change is dropped.
                boolean isChecked = getSwitchView(ListItemIconTextSwitchBinding.this).isChecked();
                EditableListItem item = ListItemIconTextSwitchBinding.this.model;
                if (item != null) {
                    ObservableField<Boolean> state = item.getState();
                    if (state != null) {
                        state.set(isChecked);
                    }
                }
            }
        };
        this.dirtyFlags = -1;
        this.setContainedBinding(this.cardHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchView = (MaterialSwitch) bindings[1];
        this.switchView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean handled = false;
        // Only id 57, the id setModel also notifies, is handled; any other id returns false.
        if (57 == variableId) {
            this.setModel((EditableListItem) object);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setModel(EditableListItem item) {
        this.model = item;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the state field registered in executeBindings; id 1 is the included binding.
        switch (localFieldId) {
            case 0:
                return this.onCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 1:
                return this.onIconTextChanged((InputBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onCheckedChanged(ObservableField<Boolean> observableField, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; other ids request nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onIconTextChanged(InputBinding inputBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so changes during binding set bits for the next
            // pass.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        EditableListItem localModel = this.model;
        boolean isProgressValue = false;

        // 0xd covers bits 1, 4 and 8. Example: after setModel the flags are 4, so state is re-read
        // here, 4 & 0xc gives the header the model, and 4 & 0x8 is zero so listeners are not set
        // again.
        if ((0xdL & localDirtyFlags) != 0L) {
            ObservableField<Boolean> checkState = localModel != null ? localModel.getState() : null;
            // Re-registering moves the observation to the new state field, so later changes to it
            // reach onCheckedChanged.
            this.updateRegistration(0, checkState);
            Boolean checkValue = checkState != null ? checkState.get() : null;
            // A null state or value becomes false.
            isProgressValue = ViewDataBinding.safeUnbox(checkValue);
        }

        if ((0xcL & localDirtyFlags) != 0L) {
            this.cardHeader.setModel(localModel);
        }

        if ((0xdL & localDirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, isProgressValue);
        }

        // Only a full invalidate, as in the constructor, attaches the listener.
        if ((0x8L & localDirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.switchView, null, this.checkedListener);
        }

        // Runs the header's pending bindings on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.cardHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.cardHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.cardHeader.invalidateAll();
        this.requestRebind();
    }

    public static MaterialSwitch getSwitchView(ListItemIconTextSwitchBinding binding) {
        return binding.switchView;
    }
}
