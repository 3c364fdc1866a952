package unnamed;

import android.content.Context;
import android.util.Patterns;
import com.hp.babyplus.baby20.utils.UnitConverter;
import java.util.regex.Pattern;

/** Checks on what a user types (e-mail, password, a name) and on the app's version, and text from a form field's value. */
public final class PasswordValidator {
    private static final Pattern NAME = Pattern.compile("[\\p{L}\\p{M}][\\p{L}\\p{M} '\\-.]*");

    private PasswordValidator() {
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** At least 8 characters, with a letter and a digit (the app's weak_password_policy). */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 8
                && password.chars().anyMatch(Character::isLetter) && password.chars().anyMatch(Character::isDigit);
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /** Whether version a (e.g. "2.1.0") is below version b; an empty b is below every version. */
    public static boolean isVersionLower(String a, String b) {
        return Version.parse(a).compareVersions(Version.parse(b)) < 0;
    }

    public static String normalize(String text) {
        return text.trim();
    }

    public static String asString(Object value) {
        return value != null ? value.toString() : null;
    }

    public static String toText(Object value) {
        return value != null ? value.toString() : "";
    }

    /** The unit's symbol as the screens show it (e.g. "celsius" gives "°C"). */
    public static String localizedUnit(String unit, Context context) {
        return new UnitConverter(context).toDisplayUnit(unit);
    }
}
