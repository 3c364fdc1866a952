/*
 * Declares the abstract data-binding holder for an onboarding and login layout. It covers a logo,
 * a form with an email input and a password layout, a remember-me switch, and two HeaderView
 * slots, along with error, terms, sign-up, skip, forgot-password, subtitle and description texts.
 * The constructor stores only these views, and the three model fields stay null until assigned.
 * Subclasses implement one setter each for the login view model, the onboarding fragment and the
 * forgot-password view model.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyplus.baby20.login.LoginView;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;

public abstract class OnBoardingBinding extends ViewDataBinding {
    public final HeaderView actionView;
    public final HeaderView titleView;
    public final ImageView logoView;
    public final LinearLayout formLayout;
    public final TextView errorView;
    public final AppCompatEditText emailInput;
    public final TextView forgotPasswordView;
    /**
     * The three m-prefixed fields are mutable and not touched by the constructor.
     */
    public LoginView mLoginViewModel;
    public OnBoardingBaseFragment mOnBoardingFragment;
    public final TextView signUpView;
    public final TextInputLayout passwordLayout;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public ForgotPasswordViewModel mViewModel;
    public final TextView skipView;
    public final TextView termsView;
    public final MaterialSwitch rememberMeSwitch;

    /**
     * Nine parameters share the TextView or HeaderView types and arrive in a different order from
     * the field list. A transposed argument compiles and binds the wrong view, so match every
     * caller to this order.
     */
    public OnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderView actionView, TextView errorView, TextView forgotPasswordView, HeaderView titleView, TextView signUpView, ImageView logoView, AppCompatEditText emailInput, LinearLayout formLayout, TextView subtitleView, TextView descriptionView, TextView skipView, TextInputLayout passwordLayout, TextView termsView, MaterialSwitch rememberMeSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.errorView = errorView;
        this.forgotPasswordView = forgotPasswordView;
        this.titleView = titleView;
        this.signUpView = signUpView;
        this.logoView = logoView;
        this.emailInput = emailInput;
        this.formLayout = formLayout;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.skipView = skipView;
        this.passwordLayout = passwordLayout;
        this.termsView = termsView;
        this.rememberMeSwitch = rememberMeSwitch;
    }

    public abstract void setLoginViewModel(LoginView loginViewModel);

    public abstract void setOnBoardingFragment(OnBoardingBaseFragment onBoardingFragment);

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);
}
