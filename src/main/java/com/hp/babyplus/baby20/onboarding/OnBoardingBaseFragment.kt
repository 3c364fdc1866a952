/*
 * Shows the shared login and join form and connects it to the login presenter and a UDI sign-in
 * launcher. The companion factory picks a concrete subclass and stores the flow, the entry origin
 * and the hierarchy level in the arguments, and the later callbacks read them back.
 * createContractView injects this fragment. createPresenter then fetches the presenter and gives
 * it the flow, the launcher and the activity-result callback. onViewInflated binds the layout to
 * the presenter and the form state, and onViewCreated wires the field listeners and logs the
 * screen. Results from the started activity reach the launcher through onUdiActivityResult.
 */
package com.hp.babyplus.baby20.onboarding

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.hp.babyapp.R
import com.hp.babyplus.baby20.login.LoginView
import com.philips.dpudicomponent.ParseUDIFlow
import com.philips.dpudicomponent.UDILauncher
import com.philips.dpudicomponent.UdiLoginHandler
import unnamed.AppPreferences
import unnamed.AppSubComponent
import unnamed.AnalyticsScreen
import unnamed.BackHandlingFragment
import unnamed.ForgotPasswordViewModel
import unnamed.MvpFragment
import unnamed.OnBoardingBinding
import unnamed.OnBoardingViewModel
import unnamed.ResourceSource
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.addListeners
import unnamed.attachFocusHandler
import unnamed.createEmailFocusListener
import unnamed.createEmailWatcher
import unnamed.createPasswordFocusListener
import unnamed.createPasswordWatcher
import unnamed.AuthScopes
import unnamed.UdiPreferences

/**
 * Base fragment for the login and join screens. The concrete fragment is created by the companion
 * factory from a [Flow]; both share the same layout and presenter.
 */
abstract class OnBoardingBaseFragment :
        MvpFragment<LoginView, ResourceSource>(),
        BackHandlingFragment,
        ResourceSource {
    /**
     * Cleared in onDestroy, so every later use goes through a null check.
     */
    var binding: OnBoardingBinding? = null
    var viewModel: OnBoardingViewModel? = null
    lateinit var babyAppPreference: AppPreferences
    /**
     * Form state kept for the fragment's lifetime. The first inflation takes the presenter's
     * instance, and later inflations hand the same instance back, so typed values survive a
     * recreated view.
     */
    var savedCredentials: ForgotPasswordViewModel? = null
    /**
     * Assigned only in createPresenter, which is why onUdiActivityResult checks isInitialized
     * before using it.
     */
    private lateinit var udiLauncher: UDILauncher
    /**
     * Registered as a field initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. It is handed to the presenter as udiFlowCallback.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onUdiActivityResult(result)
        }

    /**
     * Whether the fragment is used for logging in or for joining.
     */
    enum class Flow(val id: Int) {
        /**
         * LOGIN and RELOGIN share the same title string, so the title alone cannot tell them
         * apart.
         */
        LOGIN(R.string.login_small),
        RELOGIN(R.string.login_small),
        JOIN(R.string.sign_up)
    }

    /**
     * Defaults to 1 and is overwritten by createFragment, which also stores it in the arguments, so
     * a fragment recreated from saved state keeps its level.
     */
    private var mode = 1

    /**
     * Becomes false only for JOIN, in onViewCreated; nothing in this class sets it back to true.
     */
    var loginFlow = true

    companion object {
        /**
         * Defaults give hierarchy level 1 and mark the entry as coming from onboarding. Because
         * the flow is kept in the arguments, createPresenter and onViewCreated can read it again
         * after recreation.
         */
        fun createFragment(flow: Flow, hierarchyLevel: Int = 1,
            enteredFromOnboarding: Boolean = true): OnBoardingBaseFragment {
            val fragment = when (flow) {
                Flow.JOIN -> LoginFragment()
                Flow.LOGIN, Flow.RELOGIN -> JoinFragment()
            }
            val arguments = Bundle()
            arguments.putSerializable("FLOW", flow)
            arguments.putBoolean("ENTER_FROM_ONBOARDING", enteredFromOnboarding)
            arguments.putInt("HIERARCHY_LEVEL", hierarchyLevel)
            fragment.arguments = arguments
            fragment.mode = hierarchyLevel
            return fragment
        }
    }

    /**
     * Binds the inflated layout to the presenter, this fragment and the form state. A form state kept
     * from an earlier view is handed back to the presenter, otherwise the presenter's one is kept.
     *
     * @param inflatedView
     * value of the inflated layout
     */
    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind<OnBoardingBinding>(inflatedView)!!
        if (binding != null) {
            binding!!.setLoginViewModel(getPresenter() as OnBoardingLoginPresenter)
        }
        // The same instance then becomes the binding's viewModel, so the layout and the presenter
        // edit one shared form state.
        if (savedCredentials != null) {
            (getPresenter() as OnBoardingLoginPresenter).formState = savedCredentials!!
        } else {
            savedCredentials = (getPresenter() as OnBoardingLoginPresenter).formState
        }
        if (binding != null) {
            binding!!.setOnBoardingFragment(this)
        }
        if (binding != null) {
            binding!!.setViewModel(savedCredentials)
        }
    }

    /**
     * The argument wins, and mode is only the fallback. For example, createFragment(flow, 3)
     * yields 3, and a fragment whose arguments lack the key yields mode.
     */
    override fun getHierarchyLevel() = arguments?.getInt("HIERARCHY_LEVEL", mode) ?: mode

    /**
     * Any flow other than LOGIN or RELOGIN, which here means JOIN, gets the sign-up title.
     */
    override fun getTitleResId(): Int {
        return when {
            getPresenter().getFlow() == Flow.LOGIN || getPresenter().getFlow() == Flow.RELOGIN -> {
                R.string.login_small
            }
            else -> R.string.sign_up
        }
    }

    override fun getLayoutId() = R.layout.fragment_onboarding

    override fun createPresenter(appSubComponent: AppSubComponent): LoginView {
        setPresenter(appSubComponent.getLoginPresenter())
        // Precondition: the arguments must hold FLOW, as createFragment ensures; a missing value
        // makes the cast throw.
        getPresenter().setFlow(arguments?.getSerializable("FLOW") as Flow)
        (getPresenter() as OnBoardingLoginPresenter).isFirstLogin = isEnteredFromOnboarding

        // One UdiPreferences instance is shared by the launcher and the login handler. It reads
        // babyAppPreference, which is lateinit and not assigned in this class, so it must already
        // be set here or access throws.
        val udiPreferences = UdiPreferences(babyAppPreference)
        udiLauncher = UDILauncher(context, udiPreferences, ParseUDIFlow.LOGIN,
            UdiLoginHandler(getPresenter() as OnBoardingLoginPresenter, udiPreferences),
            AuthScopes.redirectUri)
        // Added here and removed in onDestroyView.
        lifecycle.addObserver(udiLauncher)
        (getPresenter() as OnBoardingLoginPresenter).udiLauncher = udiLauncher
        (getPresenter() as OnBoardingLoginPresenter).udiFlowCallback = activityResultLauncher

        getPresenter().showKeyboard()
        return getPresenter()
    }

    override fun createContractView(appSubComponent: AppSubComponent): ResourceSource {
        appSubComponent.injectOnBoarding(this)
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Progress is hidden only while a presenter is still attached, so teardown does not touch
        // a missing presenter.
        if (isPresenterAttached) {
            getPresenter().hideProgress()
        }
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lifecycle.removeObserver(udiLauncher)
    }

    /**
     * Sets up the e-mail, confirm e-mail and password fields for the current flow and tracks the screen.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error view may be null if the binding is gone; the presenter receives it as is.
        getPresenter().setupField(binding?.errorView)
        val flow: Flow = arguments?.getSerializable("FLOW") as Flow

        if (flow == Flow.JOIN) {
            loginFlow = false
        }

        // Handling the text input fields
        if (binding != null) {
            val emailParentLayout: TextInputLayout = binding!!.actionView.inputLayout
            val emailConfirmParentLayout: TextInputLayout = binding!!.titleView.inputLayout
            emailParentLayout.hint = context?.getString(R.string.email_address)
            emailConfirmParentLayout.hint = context?.getString(R.string.confirm_email_address)
            // Each e-mail field's focus listener is given the other field's layout, so the e-mail
            // field and the confirm field are checked against each other.
            emailParentLayout.attachFocusHandler().addListeners(
                emailParentLayout.createEmailWatcher(flow),
                emailParentLayout.createEmailFocusListener(
                    emailConfirmParentLayout))
            emailConfirmParentLayout.attachFocusHandler().addListeners(
                emailConfirmParentLayout.createEmailWatcher(flow),
                emailConfirmParentLayout.createEmailFocusListener(
                    emailParentLayout))

            val passwordParentLayout: TextInputLayout = binding!!.passwordLayout
            passwordParentLayout.attachFocusHandler().addListeners(
                binding!!.passwordLayout.createPasswordWatcher(),
                binding!!.passwordLayout.createPasswordFocusListener()
            )

            // Long press and selection are both turned off. ActionModeCallback then refuses any
            // selection action mode that still starts.
            binding?.emailInput?.isLongClickable = false
            binding?.emailInput?.setTextIsSelectable(false)
            binding?.emailInput?.customSelectionActionModeCallback = ActionModeCallback()

            trackFlowScreen()

            // Applies the pending binding values now rather than on the next frame.
            binding?.executePendingBindings()
        }
    }

    /** Opens the other flow's screen (login <-> join); each flow's fragment says which. */
    abstract fun navigateNext()

    /** The flow's title string, as Flow.id. */
    abstract fun getFlowId(): Int

    abstract fun getStartPosition(): Int

    fun onCancelClicked() {
        (getPresenter() as OnBoardingLoginPresenter).dismissProgress()
    }

    /**
     * False when the arguments are missing or lack the key.
     */
    val isEnteredFromOnboarding: Boolean
        get() = arguments
            ?.getBoolean("ENTER_FROM_ONBOARDING") ?: false

    override fun getPageLimit() = 8

    fun trackFlowScreen() {
        // Without arguments no screen is logged; the sign-in and the register screen names are
        // chosen by flow.
        if (arguments != null) {
            when (arguments?.getSerializable("FLOW") as Flow) {
                Flow.LOGIN, Flow.RELOGIN -> babyPlusScreensAnalytics.logScreen(AnalyticsScreen("Signin"))
                Flow.JOIN -> babyPlusScreensAnalytics.logScreen(AnalyticsScreen("Register"))
            }
        }
    }

    override fun shouldTrackScreen() = true

    override fun getViewType() = 8

    /**
     * Results arriving before createPresenter has set the launcher are dropped.
     */
    private fun onUdiActivityResult(result: ActivityResult) {
        if (::udiLauncher.isInitialized) {
            udiLauncher.handleActivityResult(result)
        }
    }

    /**
     * Refuses the text selection action mode, so no copy or paste menu is shown for the e-mail field.
     */
    class ActionModeCallback : ActionMode.Callback {
        /**
         * Returning false cancels creation of the action mode, so no menu appears.
         */
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }
    }
}
