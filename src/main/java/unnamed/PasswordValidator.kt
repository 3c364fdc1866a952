package unnamed

import android.content.Context
import android.util.Patterns
import com.hp.babyplus.baby20.utils.UnitConverter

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

    private val NAME = Regex("[\\p{L}\\p{M}][\\p{L}\\p{M} '\\-.]*")

    /** A name of letters, with spaces, apostrophes, hyphens and dots between them. */
    @JvmStatic
    fun isValidName(name: String?): Boolean = name != null && NAME.matches(name.trim())

    @JvmStatic
    fun normalize(text: String): String = text.trim()

    /** A form field's value as text. */
    @JvmStatic
    fun asString(value: Any?): String? = value?.toString()

    @JvmStatic
    fun toText(value: Any?): String = value?.toString() ?: ""

    /** The unit's symbol as the screens show it (e.g. "celsius" gives "°C"). */
    @JvmStatic
    fun localizedUnit(unit: String, context: Context): String = UnitConverter(context).toDisplayUnit(unit)
}

fun isValidEmail(email: CharSequence?): Boolean = PasswordValidator.isValidEmail(email)

fun isValidPassword(password: CharSequence?): Boolean = PasswordValidator.isValidPassword(password)
