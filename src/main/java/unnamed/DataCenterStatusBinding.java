/*
 * Each of the three setters stores its model, ORs one dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under the lock. It then refreshes the texts, image
 * and switch visibility when the view-model or full-rebind bit is set, and rewires the button and
 * switch listeners when the fragment or full-rebind bit is set. invalidateAll sets only the
 * full-rebind bit, which both branches accept, so one pass after it refreshes every bound view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.hp.babyapp.R;

/**
 * Binding of layout_data_center_status (the datacenter mapper builds it): the request screen's picture,
 * title and body from the RequestActionModel, its action button (subtitle) that runs the fragment's
 * request action, and the toggle that switches the fragment's state.
 */
public class DataCenterStatusBinding extends LayoutDataCenterStatusBinding {
    /**
     * Maps each view id to its slot in the nine-entry array from mapBindings. Slot 0 is not
     * listed; the constructor casts it to ScrollView as the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.data_center_status_text, 1);
        sViewsWithIds.put(R.id.data_center_status_divider, 2);
        sViewsWithIds.put(R.id.data_center_status_icon, 3);
        sViewsWithIds.put(R.id.data_center_status_button, 4);
        sViewsWithIds.put(R.id.data_center_status_label, 5);
        sViewsWithIds.put(R.id.data_center_status_switch, 6);
        sViewsWithIds.put(R.id.data_center_status_value, 7);
        sViewsWithIds.put(R.id.data_center_status_detail, 8);
    }

    // Bit 1: view model; bit 2: fragment; bit 4: data-center model; bit 8: a full rebind.
    private long dirtyFlags = -1L;

    public DataCenterStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DataCenterStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to a fixed view type, so a layout change that swaps a view's type
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (ImageView) bindings[3],
                (MaterialTextView) bindings[4], (ScrollView) bindings[0], (TextView) bindings[5],
                (MaterialSwitch) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        scrollView.setTag(null);
        setRootTag(root);
        // The field initializer's -1 is replaced by 8, so the first executeBindings runs both
        // branches.
        invalidateAll();
    }

    @Override
    public void setViewModel(RequestActionModel model) {
        this.viewModel = model;
        markDirty(1L);
    }

    @Override
    public void setTagsModel(AccountDeletionFragment model) {
        this.tagsModel = model;
        markDirty(2L);
    }

    @Override
    public void setDataCenterModel(DataDeletionViewModel model) {
        this.dataCenterModel = model;
        markDirty(4L);
    }

    /**
     * The bit is ORed under the lock, so several setters called before the next pass add up
     * instead of overwriting each other. requestRebind then schedules executeBindings.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only the view model can be set through this generic path. The fragment and the
        // data-center model need their own setters.
        if (BR.viewModel == variableId) {
            setViewModel((RequestActionModel) value);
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
        RequestActionModel model = viewModel;
        // Mask 9 is bit 1 (view model) plus bit 8 (full rebind). With a null model, the views keep
        // whatever they showed before; they are not cleared.
        if ((dirty & 9L) != 0L && model != null) {
            icon.setImageResource(model.getImageResource());
            TextViewBindingAdapter.setText(statusText, model.getTitleText());
            TextViewBindingAdapter.setText(label, model.getBodyText());
            TextViewBindingAdapter.setText(subtitle, model.getCta1Text());
            TextViewBindingAdapter.setText(valueText, model.getCta2Text());
            toggleSwitch.setText(model.toggleText);
            // GONE takes the switch out of the layout, not just out of sight.
            toggleSwitch.setVisibility(model.getToggleVisibility() ? View.VISIBLE : View.GONE);
        }
        // Mask 10 is bit 2 (fragment) plus bit 8 (full rebind). A null fragment sets both
        // listeners to null, so no old lambda keeps calling an earlier fragment.
        if ((dirty & 10L) != 0L) {
            // The fragment is copied into a final local so the lambdas hold this instance. Setting
            // a new fragment installs new lambdas on the next pass.
            final AccountDeletionFragment fragment = tagsModel;
            subtitle.setOnClickListener(fragment == null ? null : v -> fragment.onRequestAction());
            toggleSwitch.setOnCheckedChangeListener(fragment == null ? null : (button, checked) -> fragment.onStateToggled());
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
            // This is a plain assignment, not an OR. Pending bits are replaced by 8, which both
            // branches already cover.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
