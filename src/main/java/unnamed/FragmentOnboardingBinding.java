package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.login.LoginView;
import com.hp.babyplus.baby20.onboarding.OnBoardingBaseFragment;

/** Binding of fragment_onboarding: the sign-in and sign-up form. */
public class FragmentOnboardingBinding extends OnBoardingBinding {
    public FragmentOnboardingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(root.findViewById(R.id.actionView)),
                root.findViewById(R.id.errorView),
                root.findViewById(R.id.forgotPasswordView),
                DataBindingUtil.bind(root.findViewById(R.id.titleView)),
                root.findViewById(R.id.signUpView),
                root.findViewById(R.id.logoView),
                root.findViewById(R.id.emailInput),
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
    }

    @Override
    public void setOnBoardingFragment(OnBoardingBaseFragment onBoardingFragment) {
        this.mOnBoardingFragment = onBoardingFragment;
    }

    @Override
    public void setViewModel(ForgotPasswordViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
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
