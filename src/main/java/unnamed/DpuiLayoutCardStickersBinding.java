/*
 * Maps the nine views of a video ad overlay and hands them to the base binding, with no binding
 * pass of its own. executeBindings does nothing and nothing is ever reported pending, so the
 * setters only store items and formatting for other code to read. Views are found through the id
 * table in the static block; the root, which has no entry there, fills slot 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.hp.babyapp.R;
import com.philips.uicomponent.utils.gam.VideoAdFormatting;

import java.util.ArrayList;

/**
 * Binding of dpui_layout_card_stickers, the overlay of a video ad card: its play, pause, mute and close
 * icons, ad label and overlay card. The ad's items and formatting are kept for the card's holder, which
 * drives the icons from the player.
 */
public class DpuiLayoutCardStickersBinding extends VideoAdBinding {
    /**
     * Slots 1 to 8 must stay below the 9 passed to mapBindings, and slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dpuiStickersRoot, 1);
        sViewsWithIds.put(R.id.dpuiStickersPlay, 2);
        sViewsWithIds.put(R.id.dpuiStickersPause, 3);
        sViewsWithIds.put(R.id.dpuiStickersMute, 4);
        sViewsWithIds.put(R.id.dpuiStickersClose, 5);
        sViewsWithIds.put(R.id.dpuiStickersCard, 6);
        sViewsWithIds.put(R.id.dpuiStickersAdLabel, 7);
        sViewsWithIds.put(R.id.dpuiStickersOverlay, 8);
    }

    public DpuiLayoutCardStickersBinding(DataBindingComponent bindingComponent, View root) {
        // A null include table is passed, so no included layout bindings are created.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DpuiLayoutCardStickersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4],
                (ImageView) bindings[5], (MaterialCardView) bindings[6], (TextView) bindings[7], (MaterialCardView) bindings[8],
                (ConstraintLayout) bindings[0]);
        adLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public void setItems(ArrayList items) {
        // Only stores the list; with no dirty flag or rebind request, nothing on screen changes
        // here.
        this.items = items;
    }

    @Override
    public void setVideoAdFormatting(VideoAdFormatting videoAdFormatting) {
        // Stored the same way; it is not reachable through setVariable.
        this.videoAdFormatting = videoAdFormatting;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the items variable is claimed, and any other id is reported as not handled.
        if (BR.items == variableId) {
            setItems((ArrayList) value);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
