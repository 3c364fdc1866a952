/*
 * Binds the survey prompt layout. Three setters set bits in mDirtyFlags and schedule
 * executeBindings, which copies button, popup and consent texts from the view model and applies
 * the consent text again together with the survey item. The three tappable views each get a click
 * listener with its own source id, and onItemClick forwards the tap to the presenter, which is
 * read at click time. No observable fields are registered, so view-model values are read once per
 * pass.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.surveymanager.TakeSurveyViewModel;

public class TakeSurveyBinding extends SurveyBindingBase implements ClickCallbackListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These three views are found by id rather than by binding tag, at indices 6, 7 and 8 of the
     * nine mapped views, which is why the constructor does not clear their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ScrollView scrollView;
    /**
     * Bits: 1 presenter, 2 view model, 4 survey and 8 full pass; changed under this object's lock
     * after construction.
     */
    public long mDirtyFlags;
    public final View.OnClickListener finishClickListener;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener skipClickListener;

    static {
        sViewsWithIds.put(com.hp.babyapp.R.id.main_survey_constraint, 6);
        sViewsWithIds.put(com.hp.babyapp.R.id.img_survey, 7);
        sViewsWithIds.put(com.hp.babyapp.R.id.hnp_logo, 8);
    }

    public TakeSurveyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public TakeSurveyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The third argument, 0, reserves no observable field slots, which matches onFieldChange
        // always returning false.
        super(bindingComponent, view, 0, (TextView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[5]);
        // invalidateAll below replaces this with the full-pass bit 8, which passes every guard in
        // executeBindings.
        this.mDirtyFlags = -1;
        this.surveyButton.setTag(null);
        this.skipIcon.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.popupText.setTag(null);
        this.consentText.setTag(null);
        this.finishText.setTag(null);
        setRootTag(view);
        // Source ids are skip 1, next 2 and finish 3, matching the branches of onItemClick.
        this.finishClickListener = new ClickCallbackListener(this, 3);
        this.skipClickListener = new ClickCallbackListener(this, 1);
        this.nextClickListener = new ClickCallbackListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 72 is the presenter, 109 the view model and 55 the survey; the same ids go
        // to notifyPropertyChanged, and any other id returns false.
        if (72 == variableId) {
            setPresenter((SurveyContract) variable);
        } else if (109 == variableId) {
            setViewModel((TakeSurveyViewModel) variable);
        } else if (55 != variableId) {
            return false;
        } else {
            setSurvey((SurveyItem) variable);
        }
        return true;
    }

    @Override
    public void setSurvey(SurveyItem surveyItem) {
        this.survey = surveyItem;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setPresenter(SurveyContract surveyContract) {
        this.presenter = surveyContract;
        synchronized (this) {
            // Bit 1 enters no guard in executeBindings, because the presenter is read only when a
            // click arrives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TakeSurveyViewModel takeSurveyViewModel) {
        this.viewModel = takeSurveyViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Skip (1) and finish (3) both dismiss, and next (2) advances; with no presenter set, a
        // click does nothing.
        if (sourceId == 1) {
            SurveyContract surveyContract = this.presenter;
            if (surveyContract != null) {
                surveyContract.onDismiss();
            }
        } else if (sourceId == 2) {
            SurveyContract surveyContract2 = this.presenter;
            if (surveyContract2 != null) {
                surveyContract2.onNextClick();
            }
        } else if (sourceId == 3) {
            SurveyContract surveyContract3 = this.presenter;
            if (surveyContract3 != null) {
                surveyContract3.onDismiss();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together means changes made during this pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TakeSurveyViewModel takeSurveyViewModel = this.viewModel;
        SurveyItem surveyItem = this.survey;
        // Flag 2 marks the view model, 4 the survey, 8 the first full binding.
        long modelOrSurveyFlags = dirtyFlags & 14;
        String buttonLabel = null;
        String consentMessage;
        String popupMessage;
        // Consent text is read for any of bits 2, 4 or 8. Button and popup texts are read only
        // when the view model changed or on a full pass, and they stay null when the view model is
        // null.
        if (modelOrSurveyFlags != 0) {
            if (takeSurveyViewModel != null) {
                consentMessage = takeSurveyViewModel.getSurveyConsentText();
            } else {
                consentMessage = null;
            }
            if ((dirtyFlags & 10) != 0 && takeSurveyViewModel != null) {
                buttonLabel = takeSurveyViewModel.getButtonText();
                popupMessage = takeSurveyViewModel.getPopupText();
            } else {
                popupMessage = null;
            }
        } else {
            popupMessage = null;
            consentMessage = null;
        }
        // Listeners are attached only on the full pass, because the presenter they call is looked
        // up at click time.
        if ((dirtyFlags & 8) != 0) {
            this.surveyButton.setOnClickListener(this.nextClickListener);
            this.skipIcon.setOnClickListener(this.skipClickListener);
            this.finishText.setOnClickListener(this.finishClickListener);
        }
        // Example: a change to the survey alone (bit 4) skips these three calls, since 4 & 10 is
        // 0, and reaches only the line-break call below.
        if ((dirtyFlags & 10) != 0) {
            TextViewUtils.setTextIfChanged(this.surveyButton, buttonLabel);
            TextViewUtils.setTextIfChanged(this.popupText, popupMessage);
            TextViewUtils.setTextIfChanged(this.consentText, consentMessage);
        }
        if (modelOrSurveyFlags != 0) {
            // Runs after the plain consent text is set, and also when only the survey changed,
            // passing the survey item along with the text.
            ViewBindings.setTextWithLineBreaks(this.consentText, consentMessage, surveyItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-pass bit 8 before scheduling a pass.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
