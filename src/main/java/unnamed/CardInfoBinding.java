/*
 * Binds a card layout to a CardRecord item: a title, subtitle, icon, description, avatar, action
 * icon and an included action layout. Change handlers and setItem set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings takes and clears those bits, updates only
 * the views whose mask overlaps them, and finally runs the included actionBinding. invalidateAll
 * runs at the end of the constructor and sets the full-rebind bit 32, so the first pass also
 * installs the three ClickDispatcher click listeners.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.utils.customviews.CircleImageView;

public class CardInfoBinding extends CardInfoBaseBinding implements ClickDispatcher.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback35;
    public final View.OnClickListener mCallback36;
    public final View.OnClickListener mCallback37;
    public final ImageView actionIcon;
    public final ConstraintLayout rootLayout;
    public final CircleImageView avatarImage;
    /**
     * Bits: 1 subtitle field, 2 action binding, 4 description field, 8 action field, 16 item, 32
     * full rebind. The value starts as -1, with every bit set, until the constructor's
     * invalidateAll replaces it with 32.
     */
    public long mDirtyFlags = -1L;

    static {
        // The root in slot 0 holds one included action layout, and its binding lands in slot 8 of
        // the nine-slot array built by mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includes;
        includes.setIncludes(
                0,
                new String[]{"dpui_layout_card_info_action"},
                new int[]{8},
                new int[]{com.hp.babyapp.R.layout.dpui_layout_card_info_action}
        );
        sViewsWithIds = null;
    }

    public CardInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public CardInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slots 5, 3, 4, 2, 7 and 8 go to the base class; 4 is the count of observed local fields,
        // which matches ids 0 to 3 in onFieldChange.
        super(dataBindingComponent, view, 4,
                (TextView) objects[5],
                (TextView) objects[3],
                (CircleImageView) objects[4],
                (TextView) objects[2],
                (View) objects[7],
                (AbstractInfoActionCardBinding) objects[8]
        );
        title.setTag(null);
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.description.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.actionIcon = (ImageView) objects[1];
        this.actionIcon.setTag(null);
        this.avatarImage = (CircleImageView) objects[6];
        this.avatarImage.setTag(null);
        this.setContainedBinding(this.actionBinding);
        this.setRootTag(view);
        // Each dispatcher is built with this binding as its callback and a distinct id (3, 1, 2);
        // executeBindings attaches mCallback35 to the title, mCallback37 to the icon and
        // mCallback36 to the action icon.
        this.mCallback35 = new ClickDispatcher(this, 3);
        this.mCallback36 = new ClickDispatcher(this, 1);
        this.mCallback37 = new ClickDispatcher(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field id to the handler that sets that field's dirty bit; it returns
        // true only when a change was recorded, so unknown ids and field ids other than BR.all
        // report no change.
        switch(localFieldId) {
            case 3:
                return this.onChangeActionField((ObservableField) object, fieldId);
            case 2:
                return this.onChangeDescriptionField((ObservableField) object, fieldId);
            case 1:
                return this.onChangeActionModel((AbstractInfoActionCardBinding) object, fieldId);
            case 0:
                return this.onChangeSubtitleField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is handled: the value goes through ListCardItemUtils.requireNonNull, then
        // setItem sets bit 16 and requests a rebind; any other id returns false.
        boolean handled = true;
        if (BR.item == variableId) {
            ListCardItemUtils.requireNonNull(variable);
            this.setItem((CardRecord) null);
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Sets bit 4 only for a BR.all change; executeBindings then re-registers local field 2 and
     * recomputes the action layout's visibility.
     */
    public final boolean onChangeDescriptionField(ObservableField observableField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 8 makes executeBindings re-register local field 3 and reset the title text.
     */
    public final boolean onChangeActionField(ObservableField observableField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 1 makes executeBindings re-register local field 0 and refresh the icon image.
     */
    public final boolean onChangeSubtitleField(ObservableField observableField, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 2 matches none of the masks in executeBindings, so this change takes effect only through
     * executeBindingsOn(actionBinding).
     */
    public final boolean onChangeActionModel(AbstractInfoActionCardBinding cardInfoActionBinder, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike the field handlers, this also notifies BR.item observers; requestRebind leaves the
     * view work to executeBindings.
     */
    public void setItem(CardRecord item) {
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int titleVisibility;
        int iconVisibility;
        int actionVisibility;
        // 61 = 1|4|8|16|32, so every bit except 2 makes this block recompute the visibilities.
        if ((61L & dirtyFlags) != 0L) {
            // 48 = item changed (16) or full rebind (32)
            long itemFlags = dirtyFlags & 48L;
            // Example: after invalidateAll the flags are 32, so title, icon and avatar become
            // INVISIBLE, and through mask 52 the action layout becomes GONE.
            if (itemFlags != 0L) {
                if (itemFlags != 0L) {
                    dirtyFlags |= 4096L;
                }
                if ((dirtyFlags & 48L) != 0L) {
                    dirtyFlags |= 256L;
                }
                titleVisibility = View.INVISIBLE;
            } else {
                titleVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 49L) != 0L) {
                // Passing null clears the subscription for local field 0, so later subtitle
                // changes stop reaching onChangeSubtitleField until something registers again.
                updateRegistration(0, (ObservableField) null);
            }

            long descriptionFlags = dirtyFlags & 52L;
            if (descriptionFlags != 0L) {
                updateRegistration(2, (ObservableField) null);
                if (descriptionFlags != 0L) {
                    dirtyFlags |= 64L;
                }
                if ((dirtyFlags & 52L) != 0L) {
                    dirtyFlags |= 2048L;
                }
                actionVisibility = View.GONE;
            } else {
                actionVisibility = View.VISIBLE;
            }

            if ((dirtyFlags & 56L) != 0L) {
                updateRegistration(3, (ObservableField) null);
            }

            iconVisibility = titleVisibility;
        } else {
            // These zeros are never applied, because every later block that uses the visibilities
            // needs bit 16 or 32, and both of those would have entered the branch above.
            titleVisibility = 0;
            iconVisibility = 0;
            actionVisibility = 0;
        }

        // 56 = 8|16|32: an action field change, a new item or a full rebind resets the title text.
        if ((56L & dirtyFlags) != 0L) {
            TextViewUtils.setTextIfChanged(this.title, null);
        }

        // Only an item change or a full rebind touches visibilities, texts and images; resource id
        // 0 leaves the action icon and avatar with no drawable.
        if ((dirtyFlags & 48L) != 0L) {
            this.title.setVisibility(titleVisibility);
            TextViewUtils.setTextIfChanged(this.subtitle, null);
            this.icon.setVisibility(iconVisibility);
            TextViewUtils.setTextIfChanged(this.description, null);
            this.actionIcon.setImageResource(0);
            this.avatarImage.setImageResource(0);
            this.avatarImage.setVisibility(titleVisibility);
        }

        // Listeners are installed only on a full rebind, because the callbacks are final and fixed
        // at construction.
        if ((32L & dirtyFlags) != 0L) {
            this.title.setOnClickListener(this.mCallback35);
            this.icon.setOnClickListener(this.mCallback37);
            this.actionIcon.setOnClickListener(this.mCallback36);
        }

        if ((49L & dirtyFlags) != 0L) {
            ImageResViews.show(this.icon, null);
        }

        // 52 = 4|16|32; the container is forced visible while the root of the included action
        // layout takes actionVisibility.
        if ((dirtyFlags & 52L) != 0L) {
            this.container.setVisibility(View.VISIBLE);
            this.actionBinding.setPresenter(null);
            this.actionBinding.getRoot().setVisibility(actionVisibility);
        }

        // The child binding runs on every pass, even when none of this binding's bits were set.
        executeBindingsOn(this.actionBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first under the lock, then asks the included binding.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.actionBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in: bit 32 alone reaches every block in
            // executeBindings, since each mask includes it.
            this.mDirtyFlags = 32L;
        }

        this.actionBinding.invalidateAll();
        this.requestRebind();
    }
}
