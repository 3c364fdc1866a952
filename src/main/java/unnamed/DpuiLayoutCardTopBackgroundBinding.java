/*
 * Shows an ImageRes in the band's single image view. setImage stores the value and sets bit 1,
 * invalidateAll sets bit 2, and the next pass redraws when either bit is set. It has no observed
 * fields, and setVariable accepts no variable.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;

/** Binding of dpui_layout_card_top_background: the band's image view shows the image it is given. */
public class DpuiLayoutCardTopBackgroundBinding extends TopBackgroundBinding {
    // Bit 1: a new image; bit 2: a full rebind.
    private long dirtyFlags = -1L;

    public DpuiLayoutCardTopBackgroundBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (ImageView) root.findViewById(R.id.dpuiCardTopBackgroundImage));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setImage(ImageRes image) {
        this.image = image;
        synchronized (this) {
            dirtyFlags |= 1L;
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
        // 3 = 1|2, so a new image and a full rebind both redraw. A null image is handed to
        // ImageResViews.show as it is.
        if ((dirty & 3L) != 0L) {
            ImageResViews.show(backgroundImage, image);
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
            // Assigned rather than ORed, so the initial -1 is replaced and only the full-rebind
            // bit remains.
            dirtyFlags = 2L;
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
