package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.hp.babyplus.baby20.surveymanager.TakeSurveyViewModel;

/**
 * The survey popup's binding (fragment_take_survey): its texts, the start button, the skip icon,
 * the background picture, and the screen, presenter and texts it shows.
 */
public abstract class SurveyBindingBase extends ViewDataBinding {
    public final TextView surveyButton;
    public final ImageView hnpLogo;
    public final ImageView skipIcon;
    public final ImageView backgroundImage;
    public final ConstraintLayout mainSurveyConstraint;
    public final TextView popupText;
    public final TextView consentText;
    public final TextView finishText;
    protected SurveyItem survey;
    protected SurveyContract presenter;
    protected TakeSurveyViewModel viewModel;

    protected SurveyBindingBase(Object bindingComponent, View root, int localFieldCount, TextView surveyButton, ImageView hnpLogo, ImageView skipIcon, ImageView backgroundImage, ConstraintLayout mainSurveyConstraint, TextView popupText, TextView consentText, TextView finishText) {
        super(bindingComponent, root, localFieldCount);
        this.surveyButton = surveyButton;
        this.hnpLogo = hnpLogo;
        this.skipIcon = skipIcon;
        this.backgroundImage = backgroundImage;
        this.mainSurveyConstraint = mainSurveyConstraint;
        this.popupText = popupText;
        this.consentText = consentText;
        this.finishText = finishText;
    }

    public abstract void setSurvey(SurveyItem survey);

    public abstract void setPresenter(SurveyContract presenter);

    public abstract void setViewModel(TakeSurveyViewModel viewModel);

    /** The screen whose links the texts hand on, under the name the survey screen sets it. */
    public void setFragment(SurveyItem fragment) {
        setSurvey(fragment);
    }
}
