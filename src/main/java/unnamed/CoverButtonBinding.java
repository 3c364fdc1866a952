/*
 * Binds a cover layout with an included cover-button binding to a VideoPlaybackController view
 * model. Changes to the observable mute and play icon fields come in through onFieldChange, and
 * setViewModel and invalidateAll also set bits in dirtyFlags and request a rebind. executeBindings
 * consumes those bits, reads the icons, and pushes them to the cover image and the nested binding.
 * It also attaches the click listeners, whose clicks return through onItemClick with source id 1
 * for the container and 2 for the cover image.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.philips.uicomponent.utils.gam.VideoPlaybackController;

public class CoverButtonBinding extends CoverButtonBindingBase implements ClickDispatcher.ClickCallback{

    /**
     * Built in the static block; it places the included cover-button layout into binding slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Left null, so no extra view ids are mapped beyond the tagged views and the include.
     */
    public static final SparseIntArray sparseIntArray;
    public final ImageView cover;

    /**
     * localFieldId is the slot passed to updateRegistration (0 mute icon field, 1 play icon field)
     * or 2 for the nested button binding; unknown slots report no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateField((ObservableField) object, fieldId);
            case 1 :
                return onChangeCountField((ObservableField) object, fieldId);
            case 2 :
                return onChangeButton((DpuiLayoutCoverButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeButton(DpuiLayoutCoverButtonBinding Button, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; any other property id is ignored and
        // returns false, the same rule the two field handlers below follow.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateField(ObservableField stateField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountField(ObservableField countField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending when the nested cover-button binding has its own unapplied
        // changes.
        if (coverButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x10 alone matches every mask in executeBindings,
                // so a full pass re-reads both icons, rebinds the view model and reattaches the
                // listeners.
                dirtyFlags = 0x10L;
        }
        coverButton.invalidateAll();
        requestRebind();
    }

    public final View.OnClickListener firstClickListener;

    public final View.OnClickListener secondClickListener;

    // Dirty bits: 0x1 mute icon, 0x2 play icon, 0x4 cover button, 0x8 view model, 0x10 listeners
    public long dirtyFlags = -1L;

    public CoverButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 entries: slot 0 is the root ConstraintLayout, slot 1 the cover
        // image and slot 2 the included cover-button binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }
    public CoverButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (DpuiLayoutCoverButtonBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        setContainedBinding(this.coverButton);
        this.container.setTag(null);
        this.cover = (ImageView) bindings[1];
        this.cover.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 route clicks back to onItemClick: 1 for the container, 2 for the
        // cover image.
        firstClickListener = new ClickDispatcher(this, 1);
        secondClickListener = new ClickDispatcher(this, 2);
        // Replaces the field's initial -1 with 0x10 and schedules the first full binding pass.
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable){
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((VideoPlaybackController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VideoPlaybackController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read both icon fields from the new view model and
            // hand the model to the nested binding.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while the
            // views are updated set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer playIcon = null;
        int muteIconRes = 0;
        ObservableField muteIconField = null;
        VideoPlaybackController viewModel = this.viewModel;
        ObservableField playIconField = null;
        // Each mask combines a field's own bit with 0x8 and 0x10: 0x19 re-reads the mute icon and
        // 0x1a the play icon. For example, if only the play field changed (0x2), 0x1a matches and
        // 0x19 misses, so the cover image is left alone.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if ((viewModel != null)) {
                    muteIconField = viewModel.getMuteIcon();
                }
                // Re-registering slot 0 moves the change listener to the current field, or drops
                // it when the view model or the field is null.
                updateRegistration(0, muteIconField);
                Integer muteIcon = 0;
                if (muteIconField != null) {
                    muteIcon = ((Integer) muteIconField.get());
                }
                // A null field or a null value ends up as resource 0.
                muteIconRes = ViewDataBinding.safeUnbox(muteIcon);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if ((viewModel != null)) {
                    playIconField = viewModel.getPlayIcon();
                }
                updateRegistration(1, playIconField);
                if (playIconField != null) {
                    playIcon = ((Integer) playIconField.get());
                }
            }
        }
        // The nested binding receives the view model only when the model has changed or on a full
        // pass.
        if ((dirtyFlags & 0x18L) != 0) {
            this.coverButton.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.coverButton.setPlayIcon(playIcon);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(firstClickListener);
            this.cover.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.cover.setImageResource(muteIconRes);
        }
        // Applies the nested binding's pending updates after this binding's own.
        executeBindingsOn(this.coverButton);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                VideoPlaybackController viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableField playIcon = viewModel.getPlayIcon();
                    // A container click starts playback only while the play icon field holds 0;
                    // any other value ignores the click.
                    if (playIcon != null && ((Integer) playIcon.get()).intValue() == 0) {
                        viewModel.togglePlayback(true);
                    }
                }
                break;
            }
            case 2: {
                VideoPlaybackController viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleMute();
                }
                break;
            }
        }
    }
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the root container that holds the include, and the include fills binding slot
        // 2.
        includedLayouts.setIncludes(0
                , new String[] {"dpui_layout_cover_button"}
                , new int[] {2}
                , new int[] { com.hp.babyapp.R.layout.dpui_layout_cover_button});
        sparseIntArray = null;
    }
}
