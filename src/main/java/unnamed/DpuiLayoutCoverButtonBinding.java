/*
 * Drives one play button from two inputs: a playback controller and an icon resource id. Each
 * setter sets its own dirty bit and requests a rebind through markDirty. The pass redraws the icon
 * when the icon or a full rebind is pending, and rewires the click listener when the controller or
 * a full rebind is pending. Because of this split, a change to one input never redoes the other's
 * work.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;
import com.philips.uicomponent.utils.gam.VideoPlaybackController;

/** Binding of dpui_layout_cover_button: shows the play icon it is given; a click starts or stops playback. */
public class DpuiLayoutCoverButtonBinding extends CardBumpBinding {
    // Bit 1: a new controller; bit 2: a new icon; bit 4: a full rebind.
    private long dirtyFlags = -1L;

    public DpuiLayoutCoverButtonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.dpuiCoverButtonIcon));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(VideoPlaybackController viewModel) {
        this.viewModel = viewModel;
        markDirty(1L);
    }

    @Override
    public void setPlayIcon(Integer playIcon) {
        this.playIcon = playIcon;
        markDirty(2L);
    }

    /**
     * Every setter goes through here, so the flag is always set under the lock before the rebind
     * is requested.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 6 = 2|4. A null or 0 icon skips the call, so the button keeps whatever image it had
        // before.
        if ((dirty & 6L) != 0L && playIcon != null && playIcon != 0) {
            playButton.setImageResource(playIcon);
        }
        if ((dirty & 5L) != 0L) {
            final VideoPlaybackController controller = viewModel;
            // The lambda keeps the controller read in this pass, and a null controller removes the
            // listener. For example, setViewModel(null) sets bit 1, which passes the 5 check and
            // clears the click.
            playButton.setOnClickListener(controller == null ? null : v -> controller.togglePlayback(true));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both the 6 and the 5 masks, so a full pass updates the icon
            // and the listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
