/*
 * Shows a card's extra call to action on a pair of buttons. The model arrives through
 * setViewModel, called directly or through setVariable with BR.viewModel, and both paths mark bit
 * 1 and request a rebind. executeBindings then reads the CardTextModel from the model, puts its
 * additional call to action on the primary button, shows that button only when the text is
 * non-empty, and always hides the secondary button.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hp.babyapp.R;

/**
 * Binding of dpui_layout_card_base_cta_buttons: the primary button shows the card text's additional
 * call to action and hides when there is none; the secondary button has no text in the model and stays hidden.
 */
public class DpuiLayoutCardBaseCtaButtonsBinding extends CardBaseCtaButtonsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dpuiCardPrimaryButton, 1);
        sViewsWithIds.put(R.id.dpuiCardSecondaryButton, 2);
    }

    // Bit 1: a new view model; bit 2: a full rebind.
    private long dirtyFlags = -1L;

    public DpuiLayoutCardBaseCtaButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two buttons at the indices in sViewsWithIds, matching
        // the casts of bindings[1] and bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DpuiLayoutCardBaseCtaButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BaseChipCard viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.viewModel == variableId) {
            setViewModel((BaseChipCard) value);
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 3 covers both bits, so a new model or the constructor's invalidateAll (which leaves
        // 2) pushes values. With flags at 0, no view is touched.
        if ((dirty & 3L) != 0L) {
            // A null model or a null text model yields a null cta. TextUtils.isEmpty treats that
            // as empty, so the primary button gets null text and is set to GONE.
            CardTextModel text = viewModel != null ? viewModel.getCardTextModel() : null;
            String cta = text != null ? text.getAdditionalCTA() : null;
            primaryButton.setText(cta);
            primaryButton.setVisibility(TextUtils.isEmpty(cta) ? View.GONE : View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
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
