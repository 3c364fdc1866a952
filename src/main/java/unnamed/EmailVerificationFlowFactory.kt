/*
 * A fragment whose newInstance packs the flow type, a container id and a main-flow flag into its
 * arguments, which createPresenter reads back to set up the presenter. createContractView must run
 * before createPresenter, because the presenter is built from lateinit fields that only the inject
 * call fills, and reading one earlier throws. Once the view is inflated, the binding gets the
 * presenter's model to show and the presenter itself as its click handler.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationFlowType
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationPresenter
import com.hp.babyplus.baby20.onboarding.emailVerification.EmailVerificationView
import com.hp.babyplus.baby20.registration.ParseTasks
import com.hp.babyplus.baby20.utils.ActivityLauncher
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.SpannableTextProcessor
import javax.inject.Inject

/**
 * The email-verification screen: shows the texts of the presenter's model for the flow type given
 * to newInstance, and hands the binding's clicks to the presenter. The flow type can be changed
 * while the screen is shown (a verification deep link), which rebuilds the texts.
 */
class EmailVerificationFlowFactory : MvpFragment<EmailVerificationView, ChartBase>(), ChartBase, BackHandlingFragment {

    /**
     * Filled by appSubComponent.inject in createContractView; each is passed on to the presenter.
     */
    @Inject
    lateinit var dialogNavigator: DialogNavigator
    @Inject
    lateinit var applicationUtils: ApplicationUtils
    @Inject
    lateinit var babyAppPreference: BabyAppPreference
    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics
    @Inject
    lateinit var spannableTextProcessor: SpannableTextProcessor
    @Inject
    lateinit var parseTasks: ParseTasks
    @Inject
    lateinit var activityLauncher: ActivityLauncher
    @Inject
    lateinit var customerSupportUtils: CustomerSupportUtils

    /**
     * Null until onViewInflated binds the inflated view.
     */
    private var binding: EmailVerificationBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_email_verification

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        appSubComponent.inject(this)
        return this
    }

    override fun createPresenter(appSubComponent: AppSubComponent): EmailVerificationView {
        val emailVerificationPresenter = EmailVerificationPresenter(
            requireContext(), screenNavigator, dialogNavigator, applicationUtils, babyAppPreference,
            babyPlusAnalytics, spannableTextProcessor, parseTasks, activityLauncher, customerSupportUtils
        )
        // Falls back to OnBoardingUser when there are no arguments or the stored value is not an
        // EmailVerificationFlowType, so a fragment made without newInstance still starts a flow.
        val flowType = arguments?.getSerializable(FLOW_TYPE) as? EmailVerificationFlowType
            ?: EmailVerificationFlowType.OnBoardingUser
        // initialFlowType keeps the starting value, while flowType is the observable that
        // updateFlowType later sets.
        emailVerificationPresenter.initialFlowType = flowType
        emailVerificationPresenter.flowType.set(flowType)
        // Resend stays enabled unless isMainFlow was passed as false: both missing arguments and a
        // missing key give true.
        emailVerificationPresenter.setResendEnabled(arguments?.getBoolean(IS_MAIN_FLOW, true) ?: true)
        return emailVerificationPresenter
    }

    override fun onViewInflated(inflatedView: View) {
        // The safe calls skip setting the model and handler if bind gives null.
        binding = DataBindingUtil.bind(inflatedView)
        binding?.setModel(presenter.model)
        binding?.setHandler(presenter)
    }

    /** Switches the shown state, e.g. to EmailVerificationSuccessful when the link is opened. */
    fun updateFlowType(flowType: EmailVerificationFlowType) {
        (presenter as EmailVerificationPresenter).flowType.set(flowType)
    }

    companion object {
        private const val FLOW_TYPE = "FLOW_TYPE"
        private const val CONTAINER_ID = "CONTAINER_ID"
        private const val IS_MAIN_FLOW = "IS_MAIN_FLOW"

        /**
         * JvmStatic lets Java call this as a static method, but without JvmOverloads Java callers
         * must pass all three arguments; from Kotlin, newInstance(flowType) gives containerId 0
         * and isMainFlow true.
         */
        @JvmStatic
        fun newInstance(
            flowType: EmailVerificationFlowType,
            containerId: Int = 0,
            isMainFlow: Boolean = true
        ): EmailVerificationFlowFactory {
            val fragment = EmailVerificationFlowFactory()
            fragment.arguments = Bundle().apply {
                putSerializable(FLOW_TYPE, flowType)
                putInt(CONTAINER_ID, containerId)
                putBoolean(IS_MAIN_FLOW, isMainFlow)
            }
            return fragment
        }
    }
}
