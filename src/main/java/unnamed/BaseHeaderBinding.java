/*
 * Binds a BaseChipCard to the base_header views: setting the card or invalidating marks dirty
 * flags and requests a rebind, and executeBindings later copies the card's title and icon
 * resources into the views. The flags are read and written under the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.hp.babyapp.R;

/**
 * Binding of base_header: a card header with an icon, a title and two lines of text. The bound
 * card supplies the title and icon resources.
 */
public class BaseHeaderBinding extends HeaderBinding {
    /**
     * Maps view ids to slots of the array mapBindings fills; slot 0 is the root, so six slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headerIcon, 1);
        sViewsWithIds.put(R.id.headerTextLayout, 2);
        sViewsWithIds.put(R.id.headerTitle, 3);
        sViewsWithIds.put(R.id.headerSubtitle, 4);
        sViewsWithIds.put(R.id.headerValue, 5);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public BaseHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public BaseHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(BaseChipCard viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: any BaseChipCard is taken as the view model, anything
        // else is refused.
        if (variable instanceof BaseChipCard) {
            setViewModel((BaseChipCard) variable);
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
        BaseChipCard card;
        synchronized (this) {
            // Clearing the flags and reading the card in one locked step means a setViewModel
            // arriving afterwards sets fresh flags for another pass.
            mDirtyFlags = 0;
            card = this.viewModel;
        }
        if (card == null) {
            return;
        }
        // A zero resource id skips the call, so the view keeps what it last showed; a card with
        // title 0 and an icon id changes only the icon.
        if (card.getTitleResId() != 0) {
            titleView.setText(card.getTitleResId());
        }
        if (card.getIconResId() != 0) {
            iconView.setImageResource(card.getIconResId());
        }
    }
}
