/*
 * Hosts the re-login step: once injected, it builds a UDI login launcher and hands it, with an
 * activity-result launcher, to the view model's login presenter, which drives the sign-in.
 * Activity results come back through resultLauncher to that launcher, and a back press asks before
 * closing the activity.
 */
package com.hp.babyplus.baby20.onboarding.relogin

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.hp.babyapp.R
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.philips.dpudicomponent.ParseUDIFlow
import com.philips.dpudicomponent.UDILauncher
import com.philips.dpudicomponent.UdiLoginHandler
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.AppSubComponent
import unnamed.BaseViewModelFragment
import unnamed.ReLoginPresenter
import unnamed.ScrollListener
import unnamed.AuthScopes
import unnamed.UdiPreferences

class ReLoginContainer : BaseViewModelFragment<ScrollListener>() {
    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A result that arrives before injectAndSetup has assigned
     * udiLauncher is dropped.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (this::udiLauncher.isInitialized) {
        udiLauncher.handleActivityResult(result)
    }
    }

    /**
     * Created lazily on the first getViewModel call, using the factory from the app graph.
     */
    private val viewModelDelegate: ReLoginPresenter by viewModels {
        getBabyPlusGraph(context).viewModelFactory()
    }
    @Inject
    lateinit var dialogNavigator: DialogNavigator
    private lateinit var udiLauncher: UDILauncher
    @Inject
    lateinit var babyAppPreference: AppPreferences
    private val currentStep: Int get() = arguments?.getInt("STEP_INDEX", 2) ?: 2
    override fun getViewModel(): ReLoginPresenter {
        return viewModelDelegate
    }

    override fun getToolbarVisibility(): Int {
        return View.GONE
    }

    override fun getMenuId(): Int = 8

    /**
     * Order matters here: injection must run first because babyAppPreference feeds the preferences
     * and the launcher, and the presenter's launcher fields are set last so they hold this new
     * launcher.
     */
    override fun injectAndSetup(appSubComponent: AppSubComponent) {
        appSubComponent.inject(this)
        val udiPreferenceSource = UdiPreferences(babyAppPreference)
        udiLauncher = UDILauncher(
            context,
            udiPreferenceSource,
            ParseUDIFlow.LOGIN,
            UdiLoginHandler(getViewModel().loginPresenter, udiPreferenceSource),
            AuthScopes.redirectUri
        ).also {
            lifecycle.addObserver(it)
        }
        // currentStep is 2 unless newInstance put a step in the arguments.
        getViewModel().flowStep = currentStep
        getViewModel().loginPresenter.udiLauncher = udiLauncher
        getViewModel().loginPresenter.udiFlowCallback = resultLauncher
    }

    override fun getStep(): Int {
        return currentStep
    }

    fun logout() {
        getViewModel().resetLoginPresenter()
    }

    companion object {
        /**
         * The step goes into the arguments bundle, so currentStep can still read it after the
         * fragment is re-created.
         */
        fun newInstance(stepIndex: Int): ReLoginContainer {
            val reLoginContainer = ReLoginContainer()
            reLoginContainer.arguments = Bundle().apply { putInt("STEP_INDEX", stepIndex) }
            return reLoginContainer
        }
    }

    override fun handleBackPressed(): Boolean {
        // Asks the user to confirm leaving the app; only the positive answer finishes the host
        // activity.
        dialogNavigator.showDialogWithStringRes(
            R.string.app_name,
            R.string.are_you_sure_exit_the_app,
            R.string.yes,
            R.string.no,
            0,
            object : DialogNavigator.DialogNavigationListener {
                override fun onPositive() {
                    activity?.finish()
                }
            },
            null,
            false
        )
        // Returning true marks the back press as handled, so the default back navigation does not
        // run.
        return true
    }
}
