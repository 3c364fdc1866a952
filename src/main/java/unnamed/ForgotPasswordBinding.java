/*
 * Binds a forgot-password layout to a view model and a reset-password listener using Android data
 * binding. Setters and observable changes set bits in dirtyFlags and request a rebind;
 * executeBindings takes and clears those bits under the lock and updates only the views they
 * cover. The email text is bound both ways: the view model's observable field fills the input, and
 * emailTextListener writes edits back. A tap on the action text reaches onItemClick, which reads
 * the listener current at that moment.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyplus.baby20.onboarding.ResetPasswordView;

public class ForgotPasswordBinding extends ForgotPasswordBindingBase implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 3 and 4 of the five-slot array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.forgotPasswordText, 3);
        sViewsWithIds.put(com.hp.babyapp.R.id.emailLayout, 4);
    }

    public final RelativeLayout rootLayout;
    public final View.OnClickListener clickCallback;
    // Writes the edited text back into the view model's email field.
    public InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String instance = TextViewBindingAdapter.getTextString(emailInput);
            ForgotPasswordViewModel modelForgotPassword = viewModel;
            if (modelForgotPassword != null) {
                ObservableField emailObservable = modelForgotPassword.getEmail();
                if (emailObservable != null) {
                    emailObservable.set(instance);
                }
            }
        }
    };
    /**
     * Bit 0x1 marks the email observable, 0x2 the view model, 0x4 the listener and 0x8 a full
     * rebind; starting at -1 sets every bit until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    public long dirtyFlags = -1;

    public ForgotPasswordBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    public ForgotPasswordBinding(DataBindingComponent component, View view, Object[] objArray) {
        super(component, view, 1
                , (AppCompatEditText) objArray[1]
                , (TextInputLayout) objArray[4]
                , (TextView) objArray[3]
                , (TextView) objArray[2]
        );
        this.emailInput.setTag(null);
        rootLayout = (RelativeLayout) objArray[0];
        rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        // Id 1 is passed along, but onItemClick ignores it.
        clickCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 66 is the same variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setListener(ResetPasswordView listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    private boolean onChangeEmail(ObservableField observableField, int fieldId) {
        // Only fieldId 0 counts as a change to the email value; any other id is reported as not
        // handled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        ObservableField emailObservable = null;
        long dirtyFlagsInstance;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlagsInstance = dirtyFlags;
            dirtyFlags = 0;
        }
        String emailInstance = null;
        ForgotPasswordViewModel modelForgotPassword = viewModel;

        // 0xb is 0x1 | 0x2 | 0x8: a new email value, a new view model or a full rebind re-reads
        // the email, while a listener change (0x4) alone touches no view.
        if ((dirtyFlagsInstance & 0xbL) != 0) {
            if (modelForgotPassword != null) {
                // read modelForgotPassword.getEmail()
                emailObservable = modelForgotPassword.getEmail();
            }
            // Runs even with a null observable, tying local field 0 to whatever the model
            // currently holds so later email changes arrive through onFieldChange.
            updateRegistration(0, emailObservable);

            if (emailObservable != null) {
                // read modelForgotPassword.getEmail().get()
                emailInstance = (String) emailObservable.get();
            }
        }
        if ((dirtyFlagsInstance & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailInstance);
        }
        // The watcher and click listener are attached only on a full rebind, which the constructor
        // always requests.
        if ((dirtyFlagsInstance & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailTextListener);
            this.actionText.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ResetPasswordView listenerInstance = this.listener;
        // With no listener set, the tap is ignored.
        if (listenerInstance != null) {
            // listener callback
            listenerInstance.showResetForm();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmail((ObservableField) obj, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object objectVariable) {
        boolean changeOccurred = false;
        if (66 == variableId) {
            setViewModel((ForgotPasswordViewModel) objectVariable);
            changeOccurred = true;
        } else if (72 == variableId) {
            setListener((ResetPasswordView) objectVariable);
            changeOccurred = true;
        }
        return changeOccurred;
    }
}
