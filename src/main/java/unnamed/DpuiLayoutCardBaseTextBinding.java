/*
 * Fills a card's text views from one CardTextModel. The model is set only through
 * setCardTextModel, because setVariable accepts no id; DpuiLayoutCardBottomBinding calls it when
 * it pushes its card's text. That setter marks bit 1 and requests a rebind. executeBindings then
 * writes the TextContent title to titleView, the description to subtitleView, the additional call
 * to action to ctaView and the TextContent subtitle to the chip, and hides ctaView and the chip
 * when their text is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.hp.babyapp.R;

/**
 * Binding of dpui_layout_card_base_text, a card's text: title and subtitle from the text model's
 * TextContent, the description, and the additional call to action (hidden when empty).
 */
public class DpuiLayoutCardBaseTextBinding extends ChipFormBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dpuiCardBaseTextChip, 1);
        sViewsWithIds.put(R.id.dpuiCardBaseTextTitle, 2);
        sViewsWithIds.put(R.id.dpuiCardBaseTextSubtitle, 3);
        sViewsWithIds.put(R.id.dpuiCardBodyText, 4);
    }

    // Bit 1: a new text model; bit 2: a full rebind.
    private long dirtyFlags = -1L;

    public DpuiLayoutCardBaseTextBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the ConstraintLayout root at 0, then the chip, title, subtitle and body text
        // at 1 to 4, as listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DpuiLayoutCardBaseTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Chip) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4]);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCardTextModel(CardTextModel cardTextModel) {
        this.cardTextModel = cardTextModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Runs on a new model (bit 1) or a full rebind (bit 2). A null model writes null to all
        // three text views and hides both the call-to-action view and the chip.
        if ((dirty & 3L) != 0L) {
            CardTextModel model = cardTextModel;
            TextContent content = model != null ? model.getTitleSubtitleModel() : null;
            TextViewBindingAdapter.setText(titleView, content != null ? content.getTitle() : null);
            TextViewBindingAdapter.setText(subtitleView, model != null ? model.getDescription() : null);
            String cta = model != null ? model.getAdditionalCTA() : null;
            TextViewBindingAdapter.setText(ctaView, cta);
            ctaView.setVisibility(TextUtils.isEmpty(cta) ? View.GONE : View.VISIBLE);
            chip.setText(content != null ? content.getSubtitle() : null);
            // Example: a content subtitle of "" gives empty chip text and GONE, and a non-empty
            // subtitle shows the chip. A missing TextContent also hides the chip.
            chip.setVisibility(content == null || TextUtils.isEmpty(content.getSubtitle()) ? View.GONE : View.VISIBLE);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
