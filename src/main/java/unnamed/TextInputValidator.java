/*
 * Decides whether a view's text field looks sensitive: a TextView counts if any of six checks
 * passes, for password, credit card number, number password, web password, phone number or email
 * input. Each check first asks CrashShield whether it has been marked as crashed and returns false
 * if so. Any Throwable is reported to CrashShield and treated as false. Most checks compare the
 * input type for exact equality, so a type carrying extra flag bits does not match.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import kotlin.text.Regex;

public final class TextInputValidator
{
    public static final TextInputValidator instance = new TextInputValidator();

    public static final boolean isSensitiveField(View view) {
        if (CrashShield.isCrashed(TextInputValidator.class)) {
            return false;
        }
        try {
            // Views that are not TextViews never count; the checks run in order and stop at the
            // first one that passes.
            if (view instanceof TextView) {
                return instance.isPasswordField((TextView)view) || instance.isCreditCardNumber((TextView)view) || instance.isNumberPasswordField((TextView)view) || instance.isWebPasswordField((TextView)view) || instance.isPhoneNumber((TextView)view) || instance.isEmailAddress((TextView)view);
            }
            return false;
        }
        catch (final Throwable t) {
            CrashShield.handleCrash(t, TextInputValidator.class);
            return false;
        }
    }

    public final boolean isCreditCardNumber(final TextView textView) {
        if (CrashShield.isCrashed(this)) {
            return false;
        }
        try {
            final String text = TextExtractor.getText(textView);
            // Whitespace is removed first, so a number written in spaced groups of four is judged
            // on its 16 digits alone.
            final String digits = new Regex("\\s").replace(text, "");
            final int length = digits.length();
            // Only 12 to 19 characters after stripping are checked; any other length is rejected.
            if (12 <= length && length < 20) {
                // Luhn checksum, walking from the rightmost digit
                int i = length - 1;
                int sum;
                if (0 <= i) {
                    int doubled = 0;
                    sum = 0;
                    while (true) {
                        final int next = i - 1;
                        final char digitChar = digits.charAt(i);
                        // Any character other than a digit that is left after stripping means the
                        // text is not a card number.
                        if (!Character.isDigit(digitChar)) {
                            return false;
                        }
                        int digit = DigitParser.digitToInt(digitChar);
                        // Every second digit from the right is doubled, and a doubled value above
                        // 9 is reduced with digit % 10 + 1; for example, 8 doubles to 16, which
                        // becomes 7.
                        if (doubled != 0) {
                            digit *= 2;
                            if (digit > 9) {
                                digit = digit % 10 + 1;
                            }
                        }
                        sum += digit;
                        doubled ^= 1;
                        if (next < 0) {
                            break;
                        }
                        i = next;
                    }
                }
                else {
                    sum = 0;
                }
                boolean b = false;
                // Passes when the total is a multiple of 10; for example, 4111111111111111 sums to
                // 8 ones, 7 doubled ones and the doubled leading 4, giving 30, so it passes.
                if (sum % 10 == 0) {
                    b = true;
                }
                return b;
            }
            return false;
        }
        catch (final Throwable t) {
            CrashShield.handleCrash(t, this);
            return false;
        }
    }
    public final boolean isEmailAddress(final TextView textView) {
        if (CrashShield.isCrashed(this)) {
            return false;
        }
        try {
            // Only an input type exactly equal to 32 short-circuits; otherwise the text itself is
            // matched against Android's email pattern, and null or empty text is rejected.
            if (textView.getInputType() == 32) {
                return true;
            }
            final CharSequence charSequence = TextExtractor.getText(textView);
            boolean b = false;
            if (charSequence != null && charSequence.length() != 0) {
                b = Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
            }
            return b;
        }
        catch (final Throwable t) {
            CrashShield.handleCrash(t, this);
            return false;
        }
    }
    public final boolean isNumberPasswordField(final TextView textView) {
        if (CrashShield.isCrashed(this)) {
            return false;
        }
        try {
            boolean b = false;
            // Only an input type exactly equal to 96 counts.
            if (textView.getInputType() == 96) {
                b = true;
            }
            return b;
        }
        catch (final Throwable t) {
            CrashShield.handleCrash(t, this);
            return false;
        }
    }
    public final boolean isPasswordField(final TextView textView) {
        if (CrashShield.isCrashed(this)) {
            return false;
        }
        try {
            // Also counts a field whose text is masked by a PasswordTransformationMethod, which
            // catches password fields whose input type is not exactly 128.
            if (textView.getInputType() == 128) {
                return true;
            }
            if (textView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                return true;
            }
            return false;
        }
        catch (final Throwable t) {
            CrashShield.handleCrash(t, this);
            return false;
        }
    }
    public final boolean isPhoneNumber(final TextView textView) {
        if (CrashShield.isCrashed(this)) {
            return false;
        }
        try {
            // Only an input type exactly equal to 3 counts; the text itself is never inspected.
            if (textView.getInputType() == 3) {
                return true;
            }
            return false;
        }
        catch (final Throwable t) {
            CrashShield.handleCrash(t, this);
            return false;
        }
    }
    public final boolean isWebPasswordField(final TextView textView) {
        if (CrashShield.isCrashed(this)) {
            return false;
        }
        try {
            boolean b = false;
            // Only an input type exactly equal to 112 counts.
            if (textView.getInputType() == 112) {
                b = true;
            }
            return b;
        }
        catch (final Throwable t) {
            CrashShield.handleCrash(t, this);
            return false;
        }
    }
}
