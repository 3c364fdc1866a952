package com.hp.babyplus.baby20.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.parse.ParseUser;

import java.io.File;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.OnBoardingBinding;

/**
 * The onboarding jobs as a user does them on a fresh install: the join form that OnBoardingActivity
 * opens, filled in and sent to the local Parse Server (build/services.sh).
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    /** The app's start registers Parse's controllers once a process; each test starts it again. */
    @org.junit.After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }


    @BeforeClass
    public static void startServices() throws Exception {
        AccountServerTest.startServices();
    }

    @Test
    public void joiningCreatesTheUserOnTheServerAndGoesOnToTheProfile() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        OnBoardingBinding form = form(activity);
        String email = "join-" + UUID.randomUUID() + "@example.com";

        form.actionView.editText.setText(email);
        form.titleView.editText.setText(email);
        form.passwordLayout.getEditText().setText("Secret-123");
        form.rememberMeSwitch.setChecked(true);
        form.signUpView.performClick();
        waitFor(() -> ParseUser.getCurrentUser() != null && "OnboardingUserFragment".equals(topScreen(activity)));

        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        assertNotNull(ParseUser.getCurrentUser().getObjectId());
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
