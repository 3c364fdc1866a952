/*
 * Stores four views handed in by the subclass constructor and keeps the form model and the
 * presenter in two public fields. The setters that fill those fields are abstract, so how a change
 * reaches the views is left to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hp.babyplus.baby20.onboarding.ResetPasswordView;

/**
 * The reset-password binding (fragment_reset_password): the email field and its layout, the prompt
 * and the reset button, bound to the form and to the screen's presenter.
 */
public abstract class ForgotPasswordBindingBase extends ViewDataBinding {
    public final AppCompatEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextView forgotPasswordText;
    public final TextView actionText;
    public ForgotPasswordViewModel viewModel;
    public ResetPasswordView listener;

    public ForgotPasswordBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatEditText emailInput,
            TextInputLayout emailLayout, TextView forgotPasswordText, TextView actionText) {
        // localFieldCount is passed through unchanged and sets how many observable slots the
        // subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.forgotPasswordText = forgotPasswordText;
        this.actionText = actionText;
    }

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

    public abstract void setListener(ResetPasswordView listener);
}
