/*
 * Shows the onboarding "about you" screen, binding its layout to a presenter that gets the flow
 * from the arguments. createContractView and createPresenter must run first so injected fields
 * exist. The binding also gets a settings object held in the companion, so every instance shares
 * it until setSharedOptions replaces it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment.Flow
import com.hp.babyplus.baby20.utils.UnitConverter
import com.parse.ParseUser

class OnboardingUserFragment : MvpFragment<OnBoardingListener, OnboardingUserContract>(), BackHandlingFragment, OnboardingUserContract {

  lateinit var dialogNavigator: DialogNavigator
  lateinit var unitConverter: UnitConverter
  private lateinit var fragmentOnboardingUserBinding: FragmentOnboardingUserBinding
  /**
   * Defaults to 1 and is reported as the hierarchy level. newInstance puts it in the arguments,
   * so a recreated screen keeps it.
   */
  private val step: Int get() = arguments?.getInt("STEP", 1) ?: 1

  override fun shouldTrackScreen(): Boolean {
    return true
  }

  override fun onViewInflated(inflatedView: View) {
    fragmentOnboardingUserBinding = DataBindingUtil.bind(inflatedView)!!
    // Needs the FLOW argument that newInstance stores; without it the cast fails on a null value.
    presenter.onFlowSelected((arguments?.getSerializable("FLOW") as Flow))
    fragmentOnboardingUserBinding.presenter = presenter
    fragmentOnboardingUserBinding.contractView = this
  }

  override fun getHierarchyLevel(): Int {
    return step
  }

  override fun getTitleRes(): Int {
    return R.string.about_you
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_onboarding_user
  }

  override fun onBackPressed(): Boolean {
    // With no signed-in user, returning false leaves the back press unhandled; otherwise the
    // dialog is shown and true marks it handled.
    if (ParseUser.getCurrentUser() == null) {
      return false
    }
    dialogNavigator.showDialogWithStringRes(
        R.string.app_name, R.string.are_you_sure_exit_the_app, R.string.yes, R.string.no,
        listener = object : DialogNavigator.DialogNavigationListener {
          override fun onPositive() {
            // Only the positive button ends the activity.
            activity?.finish()
          }
        }
    )
    return true
  }

  override fun createContractView(appSubComponent: AppSubComponent): OnboardingUserContract {
    // Fills dialogNavigator and unitConverter, which stay uninitialized until this runs.
    appSubComponent.inject(this)

    return this
  }

  override fun createPresenter(appSubComponent: AppSubComponent): OnBoardingListener {
    presenter = appSubComponent.onBoardingListener
    return presenter
  }

  fun ensureSharedOptions() {
    // Builds defaults once across instances, and only while a context is attached; a value set
    // through setSharedOptions is kept as is.
    if (sharedOptions == null) {
      context?.let {
        sharedOptions = LocaleUnitDefaults.applyMotherDefaults(BabySettings(), it, unitConverter)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ensureSharedOptions()
    // Uses the binding created in onViewInflated, which must already have run or the lateinit
    // access throws; executePendingBindings then applies the values at once rather than on the
    // next frame.
    fragmentOnboardingUserBinding.sharedOptions = sharedOptions
    fragmentOnboardingUserBinding.executePendingBindings()
  }

  companion object {

    // Shared by all instances of this screen
    private var sharedOptions: BabySettings? = null

    fun newInstance(flow: Flow, step: Int = 1) = OnboardingUserFragment().apply {
      arguments = Bundle().apply {
        putSerializable("FLOW", flow)
        putInt("STEP", step)
      }
    }

    fun setSharedOptions(so: BabySettings?) {
      sharedOptions = so
    }
  }
}
