/*
 * Shows the re-login screen: createPresenter takes the relogin presenter from the app component
 * and switches it to the RELOGIN flow, and the layout binding uses that presenter as its view
 * model. Back presses ask for confirmation before closing the activity.
 */
package unnamed

import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.baby20.login.BaseLoginPresenter
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment
import javax.inject.Inject

/**
 * A screen that lets users log in again.
 */

class ReLoginFragment : MvpFragment<VaccineFragmentActions, ReLoginView>(), BackHandlingFragment, ReLoginView {

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    override fun onViewInflated(inflatedView: View) {
        DataBindingUtil.bind<DetailScrollBinding>(inflatedView)?.apply{
            // The cast expects presenter, assigned in createPresenter, to be a ReloginPresenter
            // and throws otherwise.
            viewModel = presenter as ReloginPresenter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_relogin
    }

    override fun createPresenter(appSubComponent: AppSubComponent): VaccineFragmentActions {
        // The flow is set only when the presenter is a BaseLoginPresenter; other types are
        // returned unchanged.
        presenter = appSubComponent.reloginPresenter()
        (presenter as? BaseLoginPresenter)?.setFlow(OnBoardingBaseFragment.Flow.RELOGIN)

        return presenter as VaccineFragmentActions
    }

    override fun getNavigationMode(): BackHandlingFragment.NavigationType {

        return BackHandlingFragment.NavigationType.TopLevel
    }

    override fun createContractView(appSubComponent: AppSubComponent): ReLoginView {
        appSubComponent.inject(this)
        return this
    }

    override fun getHierarchyLevel(): Int {
        return 2
    }

    override fun getPriority(): Int {
        return 8
    }

    override fun handleBackPress(): Boolean {
        // Only a positive handler is supplied, and it finishes the host activity; no negative
        // handler is given here.
        dialogNavigator.showDialogWithStringRes(R.string.app_name,
                R.string.are_you_sure_exit_the_app,
                R.string.yes,
                R.string.no,
                listener = object: DialogNavigator.DialogNavigationListener{
                    override fun onPositive() {
                        activity?.finish()
                    }
                }
        )

        // Returning true consumes every back press, so leaving always goes through the dialog.
        return true
    }

    companion object

}
