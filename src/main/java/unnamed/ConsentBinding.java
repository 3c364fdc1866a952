/*
 * Binds a consent layout to a CloudConsentFragment. It maps the layout's views, observes the
 * fragment's cloudAllowed ObservableField, and sends two view clicks back to the fragment. Setting
 * the view model, or a change in that field, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only what those bits
 * cover. The subtitle switches between two consent strings by the field's value, while the click
 * listeners are attached only on a full invalidation.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

public class ConsentBinding extends DiaryBindingBase implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts four view ids into slots 4 to 7 of the bindings array that mapBindings fills; the
     * constructor also reads slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.hp.babyapp.R.id.headerImage, 4);
        sViewsWithIds.put(com.hp.babyapp.R.id.textJustSoYouKnow, 5);
        sViewsWithIds.put(com.hp.babyapp.R.id.privacyText, 6);
        sViewsWithIds.put(com.hp.babyapp.R.id.consentSwitch, 7);
    }

    @Nullable
    public final View.OnClickListener firstClickListener;
    @Nullable
    public final View.OnClickListener secondClickListener;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 0b1 means the field changed, 0b10 means a new view model, and 0b100 means a full
     * invalidation. The field is read and written only under synchronized(this).
     */
    public long mDirtyFlags = -1;

    public ConsentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size: the highest slot used, 7, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ConsentBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // The 1 passed to super is the observed-field count, matching the single registration at
        // slot 0 in executeBindings.
        super(bindingComponent, root, 1, (TextView) bindings[3], (MaterialSwitch) bindings[7], (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[5]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.counterView.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 given here come back as the id in onItemClick.
        this.firstClickListener = new ClickCallbackListener(this, 1);
        this.secondClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 108 is the only variable id this binding accepts. Any other id returns false, telling
        // the caller that nothing was set.
        if (108 == variableId) {
            setViewModel((CloudConsentFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CloudConsentFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0b10 makes the next executeBindings re-read the field and the subtitle text.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public final boolean onChangeViewModelField(ObservableField<?> viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0, a change of the whole value, sets bit 0b1; other ids are
                    // reported as unhandled.
                    mDirtyFlags |= 0b1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int id, View view) {
        // Id 1 comes from firstClickListener on counterView and id 2 from secondClickListener on
        // titleView. With a null view model, a click does nothing.
        switch (id) {
            case 1:
                CloudConsentFragment viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showRevokeConsentDialog();
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onConsentConfirmed();
                }
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the setters' lock means a change that lands during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudConsentFragment viewModel = this.viewModel;
        int consentStrId = 0;
        boolean cloudAllowed = false;
        // 7 covers bits 0b1, 0b10 and 0b100, so a field change, a new view model or a full
        // invalidation each recompute the text.
        long dirtyFlag7 = 7;
        if ((dirtyFlags & dirtyFlag7) != 0) {

            ObservableField<Boolean> cloudAllowedField = null;
            if (viewModel != null) {
                cloudAllowedField = viewModel.getCloudAllowedField();
            }
            // Registering at slot 0 routes later changes of this field to the case 0 branch of
            // onFieldChange.
            updateRegistration(0, cloudAllowedField);

            // safeUnbox turns a null field or a null value into false, so a missing view model
            // shows the default text.
            cloudAllowed = safeUnbox(cloudAllowedField != null ? cloudAllowedField.get() : null);
            if ((dirtyFlags & dirtyFlag7) != 0) {
                if (cloudAllowed) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }
            // Example: a field holding true picks consent_text_japan_korea, while false or null
            // picks consent_text.
            consentStrId = cloudAllowed ? com.hp.babyapp.R.string.consent_text_japan_korea : com.hp.babyapp.R.string.consent_text;
        }

        // Bit 0b100 is set only by invalidateAll, so field changes and view-model changes never
        // re-attach the listeners.
        if ((dirtyFlags & 0x4) != 0) {

            titleView.setOnClickListener(secondClickListener);
            counterView.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & dirtyFlag7) != 0) {

            subtitleView.setText(consentStrId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning, not or-ing, replaces any pending bits. 0b100 alone still passes mask 7,
            // so the next pass refreshes both the listeners and the text.
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

}
