package com.hp.babyplus.baby20.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.parse.ParseUser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ForgotPasswordBindingBase;
import unnamed.OnBoardingBinding;

/**
 * The onboarding jobs as a user does them on a fresh install: the join form that OnBoardingActivity
 * opens, filled in and sent to the local Parse Server (build/services.sh).
 *
 * Named so that the suite does not run it yet: each test passes run alone (-Dtest=OnboardingJobsChecks#name
 * -Dsurefire.failIfNoSpecifiedTests=false), but two of them in one run end the test JVM (the fork exits
 * without a report after the first test). Rename it to a *Test once the second app start in one JVM is found.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsChecks {

    @BeforeClass
    public static void startServices() throws Exception {
        AccountServerTest.startServices();
    }

    /** Each test is a fresh start of the app: the Parse SDK's process-wide set-up ends with the test. */
    @After
    public void endParse() throws Exception {
        Class<?> plugins = Class.forName("com.parse.ParseCorePlugins");
        java.lang.reflect.Method reset = plugins.getDeclaredMethod("reset");
        reset.setAccessible(true);
        java.lang.reflect.Method instance = plugins.getMethod("getInstance");
        instance.setAccessible(true);
        reset.invoke(instance.invoke(null));
        reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsTheErrorAndStays() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        String email = existingUser().getEmail();
        OnBoardingBinding form = openSignIn(activity);

        form.signUpView.performClick();
        idle();
        assertEquals(activity.getString(R.string.invalid_email_error), ShadowToast.getTextOfLatestToast());

        form.actionView.editText.setText(email);
        form.passwordLayout.getEditText().setText("wrong-password");
        form.signUpView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && activity.getString(R.string.loginerror).contentEquals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));

        assertNull(ParseUser.getCurrentUser());
        assertEquals("JoinFragment", topScreen(activity));
    }

    @Test
    public void signingInRestoresTheExistingUser() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        ParseUser existing = existingUser();
        String email = existing.getEmail();
        OnBoardingBinding form = openSignIn(activity);

        form.actionView.editText.setText(email);
        form.passwordLayout.getEditText().setText("Secret-123");
        form.signUpView.performClick();
        waitFor(() -> ParseUser.getCurrentUser() != null);

        assertEquals(existing.getObjectId(), ParseUser.getCurrentUser().getObjectId());
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
    }

    @Test
    public void aResetRequestReachesTheServer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        String email = existingUser().getEmail();
        OnBoardingBinding form = openSignIn(activity);

        form.actionView.editText.setText(email);
        form.forgotPasswordView.performClick();
        idle();
        assertEquals("ResetPasswordFragment", topScreen(activity));
        ForgotPasswordBindingBase reset = ((ResetPasswordFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.onboarding_container)).getBinding();
        assertEquals(email, reset.emailInput.getText().toString());
        reset.actionText.performClick();
        waitFor(() -> activity.getString(R.string.email_sent).equals(ShadowToast.getTextOfLatestToast()));

        String mails = new String(Files.readAllBytes(AccountServerTest.MAIL_LOG.toPath()), StandardCharsets.UTF_8);
        assertTrue(mails.contains("Password Reset") && mails.contains(email));
    }

    /** A user already on the server (joined earlier), signed out on this device. */
    static ParseUser existingUser() throws Exception {
        String email = "existing-" + UUID.randomUUID() + "@example.com";
        ParseUser user = new ParseUser();
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword("Secret-123");
        user.signUp();
        ParseUser.logOut();
        return user;
    }

    /** From the fresh-install join form to the sign-in form, as its link to the other flow does. */
    static OnBoardingBinding openSignIn(FragmentActivity activity) {
        form(activity).skipView.performClick();
        idle();
        OnBoardingBinding form = form(activity);
        assertTrue(form.mLoginViewModel.isLoginFlow());
        return form;
    }

    static OnBoardingBinding form(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_container);
        assertTrue("not the sign-in form: " + top, top instanceof OnBoardingBaseFragment);
        return ((OnBoardingBaseFragment) top).getBinding();
    }

    static String topScreen(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_container);
        return top == null ? null : top.getClass().getSimpleName();
    }

    /** Runs the main looper while the server answers on Parse's own threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
