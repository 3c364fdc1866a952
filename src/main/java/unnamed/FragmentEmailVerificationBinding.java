/*
 * Binds an email verification screen's views to an EmailVerificationModel and sends three clicks
 * to an EmailVerificationView handler. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads only the model values whose bits are set, and writes them to the matching views. Bits
 * 0x1–0x80 track the model's eight observable fields, 0x100 a new model, 0x200 a new handler and
 * 0x400 a full invalidation that also attaches the click listeners. Clicks reach onItemClick with
 * positions 1–3, which looks up the handler at the moment of the click.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationFlowType;
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationModel;
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationView;

public class FragmentEmailVerificationBinding extends EmailVerificationBinding implements ClickCallbackListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the one view found by resource id, scrollView, to slot 12 of the bindings array; the
     * other slots are located through the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.scrollView, 12);
    }
    // views
    public final ConstraintLayout mboundView0;
    // callbacks
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = -1L;

    public FragmentEmailVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // Scans the inflated tree into 13 slots (0–12) before delegating; every bindings index
        // used below refers to that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentEmailVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 8 gives one registration slot per observable model field (0–7), matching
        // the cases onFieldChange dispatches on.
        super(bindingComponent, root, 8
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ScrollView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.resendText.setTag(null);
        this.actionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.changeEmailText.setTag(null);
        this.statusText.setTag(null);
        this.errorText.setTag(null);
        this.iconImage.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallbackListener(this, 2);
        // Numbered to match the cases in onItemClick: 1 is set on statusText and calls
        // showVerifyPrompt, 2 on errorText calls showVerificationResult, 3 on imageView calls
        // showLoading.
        mCallback3 = new ClickCallbackListener(this, 3);
        mCallback1 = new ClickCallbackListener(this, 1);
        // Replaces the -1 start value with the 0x400 bit and schedules the first pass, which reads
        // every value and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwriting instead of OR-ing loses no pending work: every mask tested in
        // executeBindings includes 0x400, so this one bit forces every read and write.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the handler bit 0x200, which no view write
        // depends on.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so the caller knows the variable
        // was not applied; a non-null value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (66 == variableId) {
            setModel((EmailVerificationModel) variable);
        }
        else if (72 == variableId) {
            setHandler((EmailVerificationView) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(EmailVerificationModel Model) {
        // Bit 0x100 is part of every read mask. A new model therefore re-reads all eight fields
        // and the email, and updateRegistration moves each slot's listener from the old model's
        // fields to the new one's.
        this.emailVerificationModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setHandler(EmailVerificationView Handler) {
        // Bit 0x200 appears in no mask of executeBindings. Click handling reads this.handler when
        // the click happens, so a new handler needs no view update.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeField1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeField2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeField3((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeField4((ObservableField<EmailVerificationFlowType>) object, fieldId);
            case 5 :
                return onChangeField5((ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeField6((ObservableField<SpannableString>) object, fieldId);
            case 7 :
                return onChangeField7((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableField.set reports; other property ids are
     * ignored and cause no rebind. Slot n sets bit 1<<n, so for example slot 3 sets 0x8.
     */
    public final boolean onChangeField0(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField1(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField2(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField3(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The single bit 0x10 drives five visibilities and the iconImage drawable in one pass.
     */
    public final boolean onChangeField4(ObservableField<EmailVerificationFlowType> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField5(ObservableField<Integer> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField6(ObservableField<SpannableString> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeField7(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so bits set by another thread while views are
     * being written stay in mDirtyFlags for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Defaults used when the model, a field or its value is null: text null, visibility 0
        // (View.VISIBLE) and resource id 0.
        String modelPromptTextGet = null;
        CharSequence modelErrorMessageGet = null;
        String modelCtaTwoTextGet = null;
        SpannableString modelResendTextGet = null;
        String modelResultTextGet = null;
        String modelStatusTextGet = null;
        int modelCtaTwoVisibilityAndroidVis = 0;
        int modelGetDrawable = 0;
        int modelIconViewGetDrawable = 0;
        int modelEmailAddressLayoutVisibilityAndroidVis = 0;
        int modelResendEmailViewVisibilityAndroidVisEmailVerificationFlowTypeGetResendEmailViewVisibility = 0;
        EmailVerificationModel model = emailVerificationModel;
        String modelHeaderTextGet = null;
        int modelMessageTwoVisibilityAndroidVis = 0;
        EmailVerificationFlowType emailVerificationFlowType = null;
        int modelBackButtonVisibilityAndroidVisEmailVerificationFlowTypeGetBackButtonVisibility = 0;

        // 0x5ff is 0x400|0x100|0xff, meaning any field bit, a new model or full invalidation; the
        // handler bit 0x200 alone skips every read.
        if ((dirtyFlags & 0x5ffL) != 0) {
        // Each mask pairs one field bit with 0x500. For example, 0x501 re-reads slot 0 when that
        // field changed, when the model was replaced, or when everything was invalidated.
        if ((dirtyFlags & 0x501L) != 0) {
        ObservableField modelPromptText = null;
        if (model != null) {
        // read model.promptText
        modelPromptText = model.getTitleText();
        }
        // Called even when the field is null, so slot 0 stops observing a previous model's field.
        // Later set() calls on the current field arrive as onFieldChange(0, …).
        updateRegistration(0, modelPromptText);
        if (modelPromptText != null) {
        modelPromptTextGet = (String) modelPromptText.get();
        }
        }
        if ((dirtyFlags & 0x502L) != 0) {
        ObservableField modelErrorMessage = null;
        if (model != null) {
        // read model.errorMessage
        modelErrorMessage = model.getInstructionOneText();
        }
        updateRegistration(1, modelErrorMessage);
        if (modelErrorMessage != null) {
        modelErrorMessageGet = (CharSequence) modelErrorMessage.get();
        }
        }
        if ((dirtyFlags & 0x504L) != 0) {
        ObservableField modelCtaTwoText = null;
        if (model != null) {
        // read model.ctaTwoText
        modelCtaTwoText = model.getSecondaryButtonText();
        }
        updateRegistration(2, modelCtaTwoText);
        if (modelCtaTwoText != null) {
        modelCtaTwoTextGet = (String) modelCtaTwoText.get();
        }
        }
        if ((dirtyFlags & 0x508L) != 0) {
        ObservableField modelResultText = null;
        if (model != null) {
        // read model.resultText
        modelResultText = model.getInstructionTwoText();
        }
        updateRegistration(3, modelResultText);
        if (modelResultText != null) {
        modelResultTextGet = (String) modelResultText.get();
        }
        }
        // If the model, the field or its value is null, all five visibilities stay 0
        // (View.VISIBLE) and the drawable id stays 0.
        if ((dirtyFlags & 0x510L) != 0) {
        ObservableField modelFlowType = null;
        if (model != null) {
        // read model.flowType
        modelFlowType = model.getEmailVerificationFlowTypeObservable();
        }
        // Slot 4 is observed like the text fields, so any change to the flow type re-runs this
        // whole block.
        updateRegistration(4, modelFlowType);
        if (modelFlowType != null) {
        emailVerificationFlowType = (EmailVerificationFlowType) modelFlowType.get();
        }


        if (emailVerificationFlowType != null) {
        modelResendEmailViewVisibilityAndroidVisEmailVerificationFlowTypeGetResendEmailViewVisibility = emailVerificationFlowType.getResendEmailViewVisibility();
        modelEmailAddressLayoutVisibilityAndroidVis = emailVerificationFlowType.getEmailAddressLayoutVisibility();
        modelMessageTwoVisibilityAndroidVis = emailVerificationFlowType.getMessageTwoVisibility();
        modelGetDrawable = emailVerificationFlowType.getDrawable();
        modelBackButtonVisibilityAndroidVisEmailVerificationFlowTypeGetBackButtonVisibility = emailVerificationFlowType.getBackButtonVisibility();
        modelCtaTwoVisibilityAndroidVis = emailVerificationFlowType.getCtaTwoVisibility();
        }
        }
        if ((dirtyFlags & 0x520L) != 0) {
        ObservableField modelIconView = null;
        if (model != null) {
        // read model.icon
        modelIconView = model.getIconRes();
        }
        updateRegistration(5, modelIconView);
        // safeUnbox turns a null Integer into 0, so a missing icon field yields resource id 0
        // instead of a NullPointerException.
        modelIconViewGetDrawable = ViewDataBinding.safeUnbox(modelIconView != null ? (Integer) modelIconView.get() : null);
        }
        if ((dirtyFlags & 0x540L) != 0) {
        ObservableField modelResendText = null;
        if (model != null) {
        // read model.resendText
        modelResendText = model.getMessageThreeText();
        }
        updateRegistration(6, modelResendText);
        if (modelResendText != null) {
        modelResendTextGet = (SpannableString) modelResendText.get();
        }
        }
        if ((dirtyFlags & 0x580L) != 0) {
        ObservableField modelStatusText = null;
        if (model != null) {
        // read model.statusText
        modelStatusText = model.getPrimaryButtonText();
        }
        updateRegistration(7, modelStatusText);
        if (modelStatusText != null) {
        modelStatusTextGet = (String) modelStatusText.get();
        }
        }
        // getEmail() returns a plain value, not an observable, so it has no registration slot.
        // titleText refreshes only on a new model or a full invalidation (0x500).
        if ((dirtyFlags & 0x500L) != 0 && model != null) {
        // read model.headerText
        modelHeaderTextGet = model.getEmail();
        }
        }
        // Writes use the same masks as the reads above, so a view is touched only in a pass that
        // actually read its value; otherwise the null or 0 defaults would blank it. For example, a
        // set() on the flow-type field gives dirtyFlags 0x10: only the 0x510 blocks run, so
        // visibilities and iconImage change while every text stays as it is.
        if ((dirtyFlags & 0x510L) != 0) {
        this.imageView.setVisibility(modelBackButtonVisibilityAndroidVisEmailVerificationFlowTypeGetBackButtonVisibility);
        this.linearLayout.setVisibility(modelEmailAddressLayoutVisibilityAndroidVis);
        this.actionText.setVisibility(modelMessageTwoVisibilityAndroidVis);
        this.changeEmailText.setVisibility(modelResendEmailViewVisibilityAndroidVisEmailVerificationFlowTypeGetResendEmailViewVisibility);
        // errorText takes its visibility from getCtaTwoVisibility, its text from the secondary
        // button field, and click 2.
        this.errorText.setVisibility(modelCtaTwoVisibilityAndroidVis);
        ViewBindings.setImageBackgroundRes(this.iconImage, modelGetDrawable);
           }
        // Listeners are attached only on full invalidation. They read the handler at click time,
        // so replacing the handler needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
        this.imageView.setOnClickListener(mCallback3);
        this.statusText.setOnClickListener(mCallback1);
        this.errorText.setOnClickListener(mCallback2);
           }
        // imageView's background comes from the icon field here; its visibility follows the flow
        // type's back-button value above.
        if ((dirtyFlags & 0x520L) != 0) {
        ViewBindings.setImageBackgroundRes(this.imageView, modelIconViewGetDrawable);
        }
        // titleText shows model.getEmail(); the model's getTitleText() field goes to messageText
        // below.
        if ((dirtyFlags & 0x500L) != 0) {
        TextViewUtils.setTextIfChanged(this.titleText, modelHeaderTextGet);
        }
        if ((dirtyFlags & 0x501L) != 0) {
        TextViewUtils.setTextIfChanged(this.messageText, modelPromptTextGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {
        TextViewUtils.setTextIfChanged(this.resendText, modelResendTextGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {
        TextViewUtils.setTextIfChanged(this.actionText, modelResultTextGet);
        }
        if ((dirtyFlags & 0x580L) != 0) {
        TextViewUtils.setTextIfChanged(this.statusText, modelStatusTextGet);
        }
        if ((dirtyFlags & 0x504L) != 0) {
        TextViewUtils.setTextIfChanged(this.errorText, modelCtaTwoTextGet);
        }
        if ((dirtyFlags & 0x502L) != 0) {
        TextViewUtils.setTextIfChanged(this.footerText, modelErrorMessageGet);
        }
    }

    /**
     * position is the number given to each ClickCallbackListener in the constructor. Each case
     * copies this.handler into a local and does nothing while no handler is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                EmailVerificationView handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showVerifyPrompt();
                }
                break;
            }
            case 2: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                EmailVerificationView handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showVerificationResult();
                }
                break;
            }
            case 3: {
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                EmailVerificationView handler = this.handler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.showLoading();
                }
                break;
            }
        }
    }
}
