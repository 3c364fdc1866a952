package unnamed

import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.surveymanager.TakeSurveyViewModel

/**
 * The survey popup's presenter (SurveyPresenter): it shows the popup's texts, starts the web
 * survey on "next" and records a "maybe later" on dismiss.
 */
interface SurveyContract : Lifecycle2 {
    fun onDismiss()

    fun setSurveyLocation(location: UserTimeRegionData)

    fun setTakeSurveyViewModel(takeSurveyViewModel: TakeSurveyViewModel)

    fun showSurvey()

    /** The popup's "next" button starts the survey. */
    fun onNextClick() = showSurvey()

    override fun start() {}

    override fun stop() {}
}
