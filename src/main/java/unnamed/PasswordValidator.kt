package unnamed

import android.util.Patterns

/**
 * Checks of the account forms (email, password) and of the app-version minimums that ParseTasks
 * reads from the Parse user.
 */
object PasswordValidator {
    /** An address such as name@host.tld. */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    /** The policy that R.string.weak_password_policy states: 8 characters or more, a number and a letter. */
    @JvmStatic
    fun isValidPassword(password: CharSequence?): Boolean =
        password != null && password.length >= 8 && password.any { it.isDigit() } && password.any { it.isLetter() }

    /** True when version [current] is below [minimum], comparing their numeric parts in order. */
    @JvmStatic
    fun isVersionLower(current: String?, minimum: String?): Boolean {
        if (minimum.isNullOrBlank()) {
            return false
        }
        return Version.parse(current).compareVersions(Version.parse(minimum)) < 0
    }
}

fun isValidEmail(email: CharSequence?): Boolean = PasswordValidator.isValidEmail(email)

fun isValidPassword(password: CharSequence?): Boolean = PasswordValidator.isValidPassword(password)
