package unnamed

import androidx.databinding.ObservableField
import com.hp.babyplus.baby20.onboarding.ResetPasswordContract

/**
 * The sign-in, join and reset-password form (BaseLoginPresenter.formState): what the user typed,
 * the cloud-backup consent box of the join form, and which reset-password variant to show.
 */
class ForgotPasswordViewModel(
    val email: ObservableField<String>,
    val password: ObservableField<String>,
    val confirmEmail: ObservableField<String>,
    val resetPasswordFlow: ObservableField<ResetPasswordContract.ResetPasswordFlow>
) {
    val username = ObservableField("")
    val cloudBackupConsent = ObservableField(false)
}
