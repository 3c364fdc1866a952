/*
 * Binds a timer card layout to a TimerCard view model through Android data binding. The
 * constructor maps eight views from the root, five of them included layouts nested under
 * timerLayout, and registers each included binding as a child. Setters and change callbacks only
 * set bits in dirtyFlags under the object lock and request a rebind. executeBindings later
 * snapshots and clears those bits, reads the image, description and both timer texts from the
 * card, and pushes them to the views and child bindings. It then executes every child binding so
 * their own pending changes are applied as well.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CardBinding extends CardBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final MaterialCardView cardView;
    public final TopBackgroundBinding bumpLayout;
    public final ConstraintLayout timerLayout;
    // Bit set of pending changes; 0x40 marks the view model, 0x80 a full rebind.
    public long dirtyFlags = -1L;

    static {
        // Names and target slots are parallel arrays: slot 3 takes the top background layout,
        // slots 4 and 5 both the timer layout, slot 6 the bump layout and slot 7 the bottom
        // layout.
        String[] layouts = new String[]{"dpui_layout_card_top_background", "dpui_layout_timer", "dpui_layout_timer", "dpui_layout_card_bump", "dpui_layout_card_bottom"};
        int[] indexes = new int[]{3, 4, 5, 6, 7};
        int[] layoutIds = new int[5];
        int layoutId = R.layout.dpui_layout_card_top_background;
        layoutIds[0] = layoutId;
        layoutId = R.layout.dpui_layout_timer;
        layoutIds[1] = layoutId;
        layoutIds[2] = layoutId;
        layoutId = R.layout.dpui_layout_card_bump;
        layoutIds[3] = layoutId;
        layoutId = R.layout.dpui_layout_card_bottom;
        layoutIds[4] = layoutId;
        // Eight slots match the eight entries mapBindings returns; setIncludes with 1 places all
        // five includes inside the view at slot 1, the timer ConstraintLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, layouts, indexes, layoutIds);
        sViewsWithIds = null;
    }

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 6 matches the six cases of onFieldChange; the casts rely on the
        // slot order from the static block, with slot 0 the card root and slot 1 the timer layout.
        super(bindingComponent, root, 6, (InfoCardBinding) bindings[6], (ImageView) bindings[2], (GeneratedBinding) bindings[4], (GeneratedBinding) bindings[5], (ViewModelBinding) bindings[7]);
        // Registering each included binding as contained routes the child's rebind requests
        // through this binding.
        this.setContainedBinding(this.backgroundBinding);
        this.imageView.setTag((Object) null);
        this.setContainedBinding(this.bumpBinding);
        this.setContainedBinding(this.timerBinding);
        this.setContainedBinding(this.bottomBinding);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag((Object) null);
        this.timerLayout = (ConstraintLayout) bindings[1];
        this.timerLayout.setTag((Object) null);
        this.bumpLayout = (TopBackgroundBinding) bindings[3];
        this.setContainedBinding(this.bumpLayout);
        this.setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit so the first executeBindings pushes
        // every value.
        this.invalidateAll();
    }

    private boolean onChangeHeaderModel(InfoCardBinding binding, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 16 and returns true; any specific
        // property id returns false and requests nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: slots 2 and 5 are the two TextContent objects
        // executeBindings registers, and 0, 1, 3 and 4 are child bindings. Their bits 1, 2, 8 and
        // 16 appear in no mask of executeBindings, so they only force a pass that runs the child
        // bindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeBackgroundModel((GeneratedBinding) object, fieldId);
            case 1:
                return this.onChangeTimerModel((GeneratedBinding) object, fieldId);
            case 2:
                return this.onChangeTopModel((TextContent) object, fieldId);
            case 3:
                return this.onChangeBumpModel((ViewModelBinding) object, fieldId);
            case 4:
                return this.onChangeHeaderModel((InfoCardBinding) object, fieldId);
            case 5:
                return this.onChangeBottomModel((TextContent) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (BR.viewModel == variableId) {
            // A value that is not a TimerCard throws ClassCastException; any other variable id is
            // left unhandled and reported with false.
            this.setViewModel((TimerCard) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(TimerCard viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is inside masks 192, 196, 224 and 228, so a new card refreshes the image, the
            // description, both timer texts and the timer visibility.
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeBackgroundModel(GeneratedBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeTimerModel(GeneratedBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeBumpModel(ViewModelBinding binding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeBottomModel(TextContent content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeTopModel(TextContent content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        String description = null;
        int timerVisibility = 0;
        long dirty;
        // Snapshot then clear under the lock, so a change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TimerCard card = this.viewModel;
        ImageRes image = null;
        TextContent bumpText;
        TextContent timerText;
        // 228 is 128|64|32|4: a full rebind, a new card, or a change in either registered
        // TextContent. Example: after setViewModel, dirty is 64, so all three value blocks below
        // run.
        if ((228L & dirty) != 0L) {
            long visibilityFlag;
            boolean noTimerText;
            // Image and description are read only for a full rebind or a new card; a null card
            // leaves both null, which later clears the image and its content description.
            if ((dirty & 192L) != 0L && card != null) {
                image = card.getImageRes();
                description = card.getCardTextModel() != null ? card.getCardTextModel().getDescription() : null;
            }

            if ((196L & dirty) != 0L) {
                if (card != null) {
                    timerText = card.getPrimaryTimerData();
                } else {
                    timerText = null;
                }

                // Re-registering slot 2 moves the change listener to the current timer text, so
                // its later whole-object changes set bit 4 through onChangeTopModel; passing null
                // drops the listener.
                this.updateRegistration(2, timerText);
                if (timerText == null) {
                    noTimerText = true;
                } else {
                    noTimerText = false;
                }

                if ((196L & dirty) != 0L) {
                    if (noTimerText) {
                        visibilityFlag = 512L;
                    } else {
                        visibilityFlag = 256L;
                    }

                    dirty |= visibilityFlag;
                }

                if (noTimerText) {
                    // The timer is hidden when there is no timer text or no card.
                    timerVisibility = View.GONE;
                } else {
                    timerVisibility = View.VISIBLE;
                }
            } else {
                timerText = null;
            }

            if ((224L & dirty) != 0L) {
                if (card != null) {
                    bumpText = card.getSecondaryTimerData();
                } else {
                    bumpText = null;
                }

                // Slot 5 tracks the secondary text, whose whole-object changes set bit 32 through
                // onChangeBottomModel.
                this.updateRegistration(5, bumpText);
            } else {
                bumpText = null;
            }
        } else {
            bumpText = null;
            timerText = null;
        }

        // Runs only for bit 128 or 64. When just a TextContent changed (bit 4 or 32), image is
        // still null here, and skipping this block keeps the image views from being cleared.
        if ((192L & dirty) != 0L) {
            this.backgroundBinding.setViewModel(card);
            this.imageView.setContentDescription(description);
            ImageResViews.show(this.imageView, image);
            this.bottomBinding.setViewModel(card);
            this.bumpLayout.setImage(image);
        }

        if ((224L & dirty) != 0L) {
            this.bumpBinding.setText(bumpText);
        }

        if ((196L & dirty) != 0L) {
            // Example: a card whose primary timer data is null hides the timer root with GONE and
            // passes null text.
            this.timerBinding.getRoot().setVisibility(timerVisibility);
            this.timerBinding.setText(timerText);
        }

        // Children run after this binding's values are handed to them, so those values reach their
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.bumpLayout);
        ViewDataBinding.executeBindingsOn(this.bumpBinding);
        ViewDataBinding.executeBindingsOn(this.timerBinding);
        ViewDataBinding.executeBindingsOn(this.backgroundBinding);
        ViewDataBinding.executeBindingsOn(this.bottomBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding has any bit set or if any of the five children has pending work.
        return this.bumpLayout.hasPendingBindings() || this.bumpBinding.hasPendingBindings() || this.timerBinding.hasPendingBindings() || this.backgroundBinding.hasPendingBindings() || this.bottomBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any partial bits with 128, which every mask in
            // executeBindings includes.
            this.dirtyFlags = 128L;
        }

        this.bumpLayout.invalidateAll();
        this.bumpBinding.invalidateAll();
        this.timerBinding.invalidateAll();
        this.backgroundBinding.invalidateAll();
        this.bottomBinding.invalidateAll();
        this.requestRebind();
    }
}
