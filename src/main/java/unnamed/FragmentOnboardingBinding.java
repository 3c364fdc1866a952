/*
 * Builds the onboarding form binding by finding views with findViewById and binding the two
 * included input layouts through DataBindingUtil. The three setters store the login view, the
 * fragment and the form model and mark dirty, but do not request a rebind themselves.
 * executeBindings does nothing until all three are set. It then copies text both ways between the
 * edit texts and the form's fields and wires the consent switch and the buttons.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.login.LoginView;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;

/** Binding of fragment_onboarding: the sign-in and sign-up form. */
public class FragmentOnboardingBinding extends OnBoardingBinding {
    public FragmentOnboardingBinding(Object bindingComponent, View root) {
        // 0 local fields, so nothing is registered; the edit text passed here is looked up inside
        // the email input layout, not at the root.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(root.findViewById(R.id.emailInputLayout)),
                root.findViewById(R.id.errorView),
                root.findViewById(R.id.forgotPasswordView),
                DataBindingUtil.bind(root.findViewById(R.id.confirmEmailInputLayout)),
                root.findViewById(R.id.signUpView),
                root.findViewById(R.id.logoView),
                root.findViewById(R.id.emailInputLayout).findViewById(R.id.text_input_edit_text),
                root.findViewById(R.id.formLayout),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.descriptionView),
                root.findViewById(R.id.skipView),
                root.findViewById(R.id.passwordLayout),
                root.findViewById(R.id.termsView),
                root.findViewById(R.id.rememberMeSwitch));
        setRootTag(root);
    }

    @Override
    public void setLoginViewModel(LoginView loginViewModel) {
        this.mLoginViewModel = loginViewModel;
        dirty = true;
    }

    @Override
    public void setOnBoardingFragment(OnBoardingBaseFragment onBoardingFragment) {
        this.mOnBoardingFragment = onBoardingFragment;
        dirty = true;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.mViewModel = viewModel;
        dirty = true;
    }

    private boolean dirty;

    /** Joins the form's fields to the form state and its buttons to the presenter and the fragment. */
    @Override
    protected void executeBindings() {
        // The flag is cleared even when the null check below returns early.
        dirty = false;
        LoginView login = mLoginViewModel;
        OnBoardingBaseFragment fragment = mOnBoardingFragment;
        ForgotPasswordViewModel form = mViewModel;
        // All three must be set; with any of them null, nothing is wired.
        if (login == null || fragment == null || form == null) {
            return;
        }
        // actionView's edit text carries the email and titleView's the confirmation email.
        join(actionView.editText, form.getEmail());
        join(titleView.editText, form.getConfirmEmail());
        join(passwordLayout.getEditText(), form.getPassword());
        // The login flow hides the confirmation email layout and the consent switch; the sign-up
        // flow shows them.
        int joinOnly = login.isLoginFlow() ? View.GONE : View.VISIBLE;
        titleView.getRoot().setVisibility(joinOnly);
        rememberMeSwitch.setVisibility(joinOnly);
        rememberMeSwitch.setText(R.string.consent_text);
        // A null consent value counts as unchecked; each later toggle writes its new state back
        // into the same field.
        rememberMeSwitch.setChecked(Boolean.TRUE.equals(form.getCloudBackupConsent().get()));
        rememberMeSwitch.setOnCheckedChangeListener((button, checked) -> form.getCloudBackupConsent().set(checked));
        signUpView.setText(login.getLoginFlow().getId());
        signUpView.setOnClickListener(v -> login.onEmailContinueClicked());
        forgotPasswordView.setText(R.string.forgot_your_password);
        forgotPasswordView.setOnClickListener(v -> login.navigateNext());
        skipView.setText(fragment.getFlowId());
        skipView.setOnClickListener(v -> fragment.navigateNext());
    }

    /**
     * The field must be non-null; setTextWatcher replaces the watcher added to this view on an
     * earlier pass, so repeated passes keep one watcher per view, and every edit is written back
     * into the field.
     */
    private static void join(TextView view, ObservableField<String> field) {
        view.setText(field.get());
        TextViewBindingAdapter.setTextWatcher(view, null, null, text -> field.set(text.toString()), null);
    }

    @Override
    public boolean hasPendingBindings() {
        // True after any setter until the next executeBindings.
        return dirty;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
