/*
 * Calls PasswordValidator's static checks directly with sample input: email addresses, one of them
 * padded with spaces, passwords around eight characters, and version strings.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The join form's email and password rules, and the app-version minimum that forces an update. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordValidatorTest {

    @Test
    public void joinFormRules() {
        // The padded address passes, so leading and trailing spaces do not fail the email check.
        assertTrue(PasswordValidator.isValidEmail(" parent@example.com "));
        assertFalse(PasswordValidator.isValidEmail("parent@"));
        assertFalse(PasswordValidator.isValidEmail(""));

        // Eight characters mixing letters and digits pass. Seven characters fail, and so do
        // letters only or digits only.
        assertTrue(PasswordValidator.isValidPassword("sleepy12"));
        assertFalse(PasswordValidator.isValidPassword("sleepy1"));
        assertFalse(PasswordValidator.isValidPassword("sleepyhead"));
        assertFalse(PasswordValidator.isValidPassword("12345678"));
    }

    @Test
    public void versionsCompareByNumberNotText() {
        // 4.9.1 is lower because 9 < 10 as numbers, even though "4.9" sorts after "4.10" as text.
        assertTrue(PasswordValidator.isVersionLower("4.9.1", "4.10"));
        assertFalse(PasswordValidator.isVersionLower("4.10", "4.9.1"));
        // A trailing .0 counts as equal rather than lower, and a null minimum never reports lower.
        assertFalse(PasswordValidator.isVersionLower("4.10.0", "4.10"));
        assertFalse(PasswordValidator.isVersionLower("4.10", null));
    }
}
