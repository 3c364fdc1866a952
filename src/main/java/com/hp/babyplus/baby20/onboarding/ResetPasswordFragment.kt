/*
 * Shows the password reset form. The factory stores the e-mail, the flow and the hierarchy level
 * in the arguments. onCreateView binds the layout to the presenter and its view model, and
 * onViewCreated passes the e-mail and flow to the presenter and wires the e-mail field's
 * listeners. The binding lives only as long as the view and is cleared in onDestroyView.
 */
package com.hp.babyplus.baby20.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.hp.babyapp.R
import unnamed.AppSubComponent
import unnamed.BackHandlingFragment
import unnamed.ForgotPasswordBindingBase
import unnamed.MvpFragment
import unnamed.ScreenLifecycle
import unnamed.addListeners
import unnamed.attachFocusHandler
import unnamed.createEmailFocusListener
import unnamed.createEmailWatcher

/**
 * Password reset screen; the e-mail and the flow are passed in the arguments.
 */
class ResetPasswordFragment :
        MvpFragment<ResetPasswordView, ScreenLifecycle>(),
        BackHandlingFragment, ScreenLifecycle {
    var binding: ForgotPasswordBindingBase? = null

    /**
     * Fallback level used only when the arguments lack HIERARCHY_LEVEL; the factory overwrites it.
     */
    private var mode = 2

    companion object {
        fun createFragment(email: String?, flow: OnBoardingBaseFragment.Flow,
            hierarchyLevel: Int): ResetPasswordFragment {
            val fragment = ResetPasswordFragment()
            val arguments = Bundle()
            // May be null; onViewCreated then passes an empty string.
            arguments.putString("EMAIL", email)
            arguments.putSerializable("FLOW", flow)
            arguments.putInt("HIERARCHY_LEVEL", hierarchyLevel)
            fragment.mode = hierarchyLevel
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getHierarchyLevel(): Int = arguments?.getInt("HIERARCHY_LEVEL", mode) ?: mode

    override fun getTitleResId(): Int = R.string.reset_password

    override fun getLayoutId(): Int = R.layout.fragment_reset_password

    override fun createPresenter(appSubComponent: AppSubComponent):
            ResetPasswordView = appSubComponent.resetPasswordPresenter()

    override fun createContractView(appSubComponent: AppSubComponent):
            ScreenLifecycle = this.also { appSubComponent.injectResetPassword(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Binds the view that super inflated from getLayoutId.
        binding = view?.let { DataBindingUtil.bind<ForgotPasswordBindingBase>(it) }!!

        // Both the listener and the view model come from the presenter, so the form state lives
        // there rather than in this fragment.
        binding?.setListener(getPresenter())
        binding?.setViewModel(
            (getPresenter() as ResetPasswordPresenter).viewModel
        )
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a safe cast, so a missing or non-Flow value falls back to LOGIN instead of
        // throwing.
        val flow: OnBoardingBaseFragment.Flow = arguments?.get("FLOW") as? OnBoardingBaseFragment.Flow
            ?: OnBoardingBaseFragment.Flow.LOGIN
        getPresenter().showMessage(arguments?.getString("EMAIL") ?: "")
        // Converts the onboarding flow into the reset contract's own flow type before handing it
        // on.
        getPresenter().showFlow(ResetPasswordContract.ResetPasswordFlow.fromFlow(flow))
        // Handling the text input fields
        if (binding != null) {
            val emailParentLayout: TextInputLayout = binding!!.emailLayout
            // Only the single e-mail field is wired here; unlike onboarding, no confirm field or
            // flow is passed to the helpers.
            emailParentLayout.attachFocusHandler().addListeners(
                binding!!.emailLayout.createEmailWatcher(),
                binding!!.emailLayout.createEmailFocusListener()
            )
        }
    }

    override fun getPageLimit() = 8
}
