/*
 * Drives OnBoardingActivity and MainActivity under Robolectric against the same local Parse Server
 * as AccountServerTest, reusing its service start and mail log. Each test builds an activity,
 * clicks through its screens and waits with waitFor. waitFor alternates sleeping with running the
 * main looper until a condition holds, because Parse answers on its own threads. Helpers find the
 * fragment on top of onboarding_container and its binding, and list the shown edit texts in screen
 * order, so forms are filled the way a user would fill them. Before each test the management
 * database is reopened, and after each test Parse's static state is reset. Results are checked
 * through Parse's current user, toasts and dialogs, the mail log and the app's SQLite file.
 */
package com.hp.babyplus.baby20.onboarding;

import static unnamed.FeedingJobsTest.drawFrame;
import static com.hp.babyplus.AppStartTest.onboardingScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.timeline.CardsFeedFragment;
import com.hp.babyplus.baby20.onboarding.relogin.ReLoginContainer;
import com.hp.babyplus.application.BabyPlusApp;
import com.hp.babyplus.events.InvalidTokenEvent;
import com.parse.ParseUser;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.LocalDate;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.BabyInfoBindingBase;
import unnamed.EmailVerificationBinding;
import unnamed.ForgotPasswordBindingBase;
import unnamed.OnBoardingBinding;
import unnamed.LoginTypeProvider;
import unnamed.OnboardingBabyFragment;
import unnamed.OnboardingUserFragment;
import unnamed.ReLoginPresenter;

/**
 * The onboarding jobs as a user does them on a fresh install: the join and sign-in forms that
 * OnBoardingActivity opens, filled in and sent to the local Parse Server (build/services.sh), the
 * password reset, the re-login when the session is lost, and the first profile (the user, then the
 * baby) up to the email verification and
 * MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    /** The app's start registers Parse's controllers once a process; each test starts it again. */
    @org.junit.After
    public void resetParse() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @org.junit.Before
    public void openManagementDatabaseOfThisInstall() {
        // Robolectric gives each test a new application, so the database is reopened against this
        // test's instance before any activity starts.
        com.hp.babyplus.AppStartTest.reopenManagementDatabase(RuntimeEnvironment.getApplication());
    }

    @BeforeClass
    public static void startServices() throws Exception {
        // Starts the local services once for this class, the same way AccountServerTest does.
        AccountServerTest.startServices();
    }

    @Test
    public void joiningCreatesTheUserOnTheServerAndGoesOnToTheProfile() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Lets the first fragment commit, so form() and shownFields find it.
        idle();

        String email = join(activity);

        // join has already waited for a current user. These lines check that it carries the typed
        // e-mail and a server object id.
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        assertNotNull(ParseUser.getCurrentUser().getObjectId());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsTheErrorAndStays() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        String email = existingUser().getEmail();
        OnBoardingBinding form = openSignIn(activity);

        // Sending with both fields empty gives the invalid e-mail toast. Only a short idle is run
        // before that check.
        form.signUpView.performClick();
        idle();
        assertEquals(activity.getString(R.string.invalid_email_error), ShadowToast.getTextOfLatestToast());

        form.actionView.editText.setText(email);
        form.passwordLayout.getEditText().setText("wrong-password");
        form.signUpView.performClick();
        // The wrong-password answer arrives later, as a dialog. The wait holds until the latest
        // dialog's standard message view shows the loginerror text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && activity.getString(R.string.loginerror).contentEquals(
                        ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));

        assertNull(ParseUser.getCurrentUser());
        // onboardingScreen names the sign-in form JoinFragment, and the join form LoginFragment in
        // the next test. The names are used as it returns them.
        assertEquals("JoinFragment", onboardingScreen(activity));
    }

    @Test
    public void aConfirmationThatDiffersIsMarkedAndNoAccountIsMade() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        OnBoardingBinding form = form(activity);

        // The join form shows exactly three fields (e-mail, confirmation, password), and
        // fillShownFields asserts that count.
        fillShownFields(activity, "one@example.com", "other@example.com", "Secret-123");
        // After the consent switch is clicked and a frame is drawn, the differing confirmation
        // shows as the error on titleView's input layout.
        form.rememberMeSwitch.performClick();
        drawFrame(activity);
        assertEquals(activity.getString(R.string.email_address_validation), String.valueOf(form.titleView.inputLayout.getError()));
        // Sending anyway repeats the same message as a toast and leaves no current user.
        form.signUpView.performClick();
        idle();

        assertEquals(activity.getString(R.string.email_address_validation), ShadowToast.getTextOfLatestToast());
        assertNull(ParseUser.getCurrentUser());
        assertEquals("LoginFragment", onboardingScreen(activity));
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
        // Sign-in completes on Parse's threads, so the test waits for a current user before
        // comparing.
        waitFor(() -> ParseUser.getCurrentUser() != null);

        // A matching object id shows the sign-in restored the existing server user rather than
        // creating a new one.
        assertEquals(existing.getObjectId(), ParseUser.getCurrentUser().getObjectId());
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        // The sign-in then looks for the user's backup (none here) before the test may end.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_container) instanceof unnamed.OnboardingUserFragment);
    }

    @Test
    public void aResetRequestReachesTheServer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        String email = existingUser().getEmail();
        OnBoardingBinding form = openSignIn(activity);

        form.actionView.editText.setText(email);
        // The typed e-mail is carried into the reset screen, which the following assertion checks.
        form.forgotPasswordView.performClick();
        idle();
        assertEquals("ResetPasswordFragment", onboardingScreen(activity));
        ForgotPasswordBindingBase reset = ((ResetPasswordFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.onboarding_container)).getBinding();
        assertEquals(email, reset.emailInput.getText().toString());
        reset.actionText.performClick();
        // The email_sent toast marks the request as answered, so the mail log is read only after
        // it.
        waitFor(() -> activity.getString(R.string.email_sent).equals(ShadowToast.getTextOfLatestToast()));

        String mails = new String(Files.readAllBytes(AccountServerTest.MAIL_LOG.toPath()), StandardCharsets.UTF_8);
        assertTrue(mails.contains("Password Reset") && mails.contains(email));
    }

    /**
     * Native graphics and a fixed 411x891 dp xxhdpi screen give real layout sizes and positions
     * for the overlap checks below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theFirstProfileIsStoredAndMainOpensOnceTheEmailIsVerified() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        String email = join(activity);

        TextView firstName = activity.findViewById(R.id.firstNameInput);
        firstName.setText("Sam");
        Spinner relationship = activity.findViewById(R.id.relationshipSpinner);
        // Index 1 in the relationship spinner is what the profile table later stores as "father".
        relationship.setSelection(1);
        idle();
        activity.findViewById(R.id.nextButton).performClick();
        waitFor(() -> "OnboardingBabyFragment".equals(onboardingScreen(activity)));

        BabyInfoBindingBase baby = ((OnboardingBabyFragment) top(activity)).binding;
        drawFrame(activity);
        // The first baby's fields and the step's buttons each stand in their own place on the screen.
        assertTrue(baby.babyOneNameInput.getRoot().getGlobalVisibleRect(new Rect()));
        // Six views give 15 pairs, and each pair must not overlap.
        View[] shown = {baby.babyOneNameInput.getRoot(), baby.babyOneBirthDate, baby.genderSpinnerOne,
                baby.babyOneTwinsSwitch, baby.addChildView, baby.submitButton};
        Rect[] places = new Rect[shown.length];
        // Each view's screen rectangle comes from its on-screen location plus its width and
        // height. It must not be empty, and it must not intersect any rectangle built before it.
        for (int i = 0; i < shown.length; i++) {
            int[] at = new int[2];
            shown[i].getLocationOnScreen(at);
            places[i] = new Rect(at[0], at[1], at[0] + shown[i].getWidth(), at[1] + shown[i].getHeight());
            assertFalse(shown[i] + " has no room", places[i].isEmpty());
            for (int j = 0; j < i; j++) {
                assertFalse(shown[i] + " covers " + shown[j], Rect.intersects(places[i], places[j]));
            }
        }
        baby.babyOneNameInput.editText.setText("Mia");
        // The gender text is set from the localized string, and the table later stores it as
        // lowercase "boy".
        baby.genderSpinnerOne.setText(activity.getString(R.string.gender_Boy));
        baby.babyOneBirthDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate born = LocalDate.now().minusDays(20);
        // DatePickerDialog months start at zero, so Joda's month is lowered by one (March, month
        // 3, becomes 2).
        picker.updateDate(born.getYear(), born.getMonthOfYear() - 1, born.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        baby.babyOneTwinsSwitch.setChecked(true);
        baby.submitButton.performClick();
        // Submitting stores the profile and the baby, and then the e-mail verification screen
        // opens.
        waitFor(() -> "EmailVerificationFlowFactory".equals(onboardingScreen(activity)));

        // Opens the app's SQLite file read-only to check what onboarding wrote.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
                new File(activity.getFilesDir(), "database/hpbaby_v2.0.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor babies = db.rawQuery("SELECT name, gender, isTwin, birthdate, pid FROM babyprofile", null);
             Cursor profile = db.rawQuery("SELECT name, relationship FROM profile", null);
             Cursor active = db.rawQuery("SELECT babyid FROM active_child", null)) {
            assertTrue(babies.moveToFirst() && babies.getCount() == 1);
            assertEquals("Mia", babies.getString(0));
            assertEquals("boy", babies.getString(1));
            assertEquals(1, babies.getInt(2));
            // The birth date is stored in seconds. Multiplying by 1000 gives milliseconds for
            // LocalDate, which must equal the picked day.
            assertEquals(born, new LocalDate(babies.getLong(3) * 1000));
            assertTrue(active.moveToFirst());
            // The active child must point at the stored baby's pid.
            assertEquals(babies.getInt(4), active.getInt(0));
            assertTrue(profile.moveToFirst() && profile.getCount() == 1);
            assertEquals("Sam", profile.getString(0));
            assertEquals("father", profile.getString(1));
        }

        // The user follows the link in the verification mail, then taps "already verified".
        String mails = new String(Files.readAllBytes(AccountServerTest.MAIL_LOG.toPath()), StandardCharsets.UTF_8);
        // Matches a verify_email link to the local server ending in this user's URL-encoded
        // e-mail, stopping at a quote or whitespace. The shared log also holds other users' links.
        Matcher link = Pattern.compile("http://127\\.0\\.0\\.1:1337/parse/apps/[^\"\\s]*verify_email[^\"\\s]*"
                + Pattern.quote(URLEncoder.encode(email, "UTF-8"))).matcher(mails);
        assertTrue("no verification mail", link.find());
        HttpURLConnection verify = (HttpURLConnection) new URL(link.group()).openConnection();
        // Redirects are not followed, so any status below 400, including a redirect, counts as the
        // server accepting the link.
        verify.setInstanceFollowRedirects(false);
        assertTrue(verify.getResponseCode() < 400);
        EmailVerificationBinding verification = DataBindingUtil.getBinding(top(activity).getView());
        verification.errorText.performClick();
        waitFor(() -> activity.isFinishing());

        // Robolectric records the started intent, and it must target MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The first name typed in the profile step must have reached the server user.
        assertEquals("Sam", ParseUser.getCurrentUser().getString("firstName"));
    }

    @Test
    public void theProfileStepsRefuseAnEmptyNameAndABabyWithoutSex() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        join(activity);

        ((TextView) activity.findViewById(R.id.firstNameInput)).setText("  ");
        // A name of only spaces is refused like an empty one, with a dialog, and the user step
        // stays on top.
        activity.findViewById(R.id.nextButton).performClick();
        idle();
        assertEquals(activity.getString(R.string.empty_first_name_validation), latestDialogMessage());
        assertEquals("OnboardingUserFragment", onboardingScreen(activity));

        ((TextView) activity.findViewById(R.id.firstNameInput)).setText("Sam");
        activity.findViewById(R.id.nextButton).performClick();
        waitFor(() -> "OnboardingBabyFragment".equals(onboardingScreen(activity)));
        BabyInfoBindingBase baby = ((OnboardingBabyFragment) top(activity)).binding;
        baby.babyOneNameInput.editText.setText("Mia");
        // With the gender text empty, submitting shows a dialog. The step stays, and the button
        // stays enabled so the user can try again.
        baby.genderSpinnerOne.setText("");
        baby.submitButton.performClick();
        idle();

        assertEquals(activity.getString(R.string.please_select_baby_gender), latestDialogMessage());
        assertEquals("OnboardingBabyFragment", onboardingScreen(activity));
        assertTrue(baby.submitButton.isEnabled());
    }

    /**
     * Needs a dialog with a standard message view to have been shown before it is called.
     */
    static String latestDialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void aLostSessionAsksForThePasswordAgainAndSignsBackIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A stored baby and profile, as onboarding leaves them, let MainActivity start past
        // onboarding.
        AppStartTest.storeBaby(app, "Mia");
        String email = existingUser().getEmail();
        ParseUser.logIn(email, "Secret-123");
        // The login type is set to e-mail, so the re-login screen works with an e-mail and a
        // password.
        new AppPreferences(app).setLoginType(LoginTypeProvider.getEmailType());
        String lostSession = ParseUser.getCurrentUser().getSessionToken();
        // The session ends on the server (signed out elsewhere) while the device still holds it.
        HttpURLConnection logout = (HttpURLConnection) new URL(app.getString(R.string.server_parse_url) + "logout").openConnection();
        // A POST to the server's logout with the app id and session token ends the session on the
        // server, while the SDK still holds the token.
        logout.setRequestMethod("POST");
        logout.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.server_parse_app_id));
        logout.setRequestProperty("X-Parse-Session-Token", lostSession);
        assertEquals(200, logout.getResponseCode());

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's requests made with the dead session lead to the re-login screen in
        // container_main.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof ReLoginContainer);
        ReLoginPresenter relogin = ((ReLoginContainer) main.getSupportFragmentManager().findFragmentById(R.id.container_main)).getViewModel();
        // The re-login form starts with the signed-in user's e-mail.
        assertEquals(email, relogin.getSnapshot().getValue().userInputData.email);

        // What the screen's password field and its sign-in button do (ReLoginScreen).
        relogin.getSnapshot().getValue().userInputData.password = "Secret-123";
        relogin.release();
        waitFor(() -> ParseUser.getCurrentUser() != null);

        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        // Signing back in yields a session token different from the lost one.
        assertTrue(!lostSession.equals(ParseUser.getCurrentUser().getSessionToken()));
        // Signing back in closes the one re-login screen (both requests made with the lost session failed) and returns to the feed.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof CardsFeedFragment);
    }

    @Test
    public void aSecondReLoginScreenStartsWithAnEmptyPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        ParseUser.logIn(existingUser().getEmail(), "Secret-123");
        new AppPreferences(app).setLoginType(LoginTypeProvider.getEmailType());
        HttpURLConnection logout = (HttpURLConnection) new URL(app.getString(R.string.server_parse_url) + "logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("X-Parse-Application-Id", app.getString(R.string.server_parse_app_id));
        logout.setRequestProperty("X-Parse-Session-Token", ParseUser.getCurrentUser().getSessionToken());
        assertEquals(200, logout.getResponseCode());

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof ReLoginContainer);
        ReLoginContainer first = (ReLoginContainer) main.getSupportFragmentManager().findFragmentById(R.id.container_main);
        // A password is typed but never sent. The test later checks that it does not carry into
        // the next re-login screen.
        first.getViewModel().getSnapshot().getValue().userInputData.password = "Secret-12";
        // "Continue" on the re-login caution dialog goes to the feed; the session is still lost.
        first.getViewModel().onReloginDismissed();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof CardsFeedFragment);

        // The next request made with the lost session asks for the password again.
        ((BabyPlusApp) app).parseClient.post(22, new InvalidTokenEvent(InvalidTokenEvent.ParseFlow.Fetch));
        // The second screen must be a different instance, so the first one still on top is not
        // mistaken for it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container_main) instanceof ReLoginContainer
                && main.getSupportFragmentManager().findFragmentById(R.id.container_main) != first);
        ReLoginPresenter second = ((ReLoginContainer) main.getSupportFragmentManager().findFragmentById(R.id.container_main)).getViewModel();
        // The new screen's password starts empty.
        assertEquals("", second.getSnapshot().getValue().userInputData.password);
    }

    @Test
    public void aReLoginScreenKeepsItsStepWhenTheSystemRecreatesIt() throws Exception {
        ActivityController<OnBoardingActivity> host = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        // Adds a re-login screen at step 3 directly, without going through a session loss.
        host.get().getSupportFragmentManager().beginTransaction().add(ReLoginContainer.Companion.newInstance(3), "relogin").commitNow();
        // A rotation builds the screen again through its no-argument constructor.
        host.recreate();
        // After recreate, the rebuilt fragment found by its tag still reports step 3.
        assertEquals(3, ((ReLoginContainer) host.get().getSupportFragmentManager().findFragmentByTag("relogin")).getStep());
    }

    @Test
    public void aProfileStepKeepsItsLevelWhenTheSystemRecreatesIt() throws Exception {
        ActivityController<OnBoardingActivity> host = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        // A user step in the LOGIN flow at hierarchy level 2, which must read 2 again after
        // recreate.
        host.get().getSupportFragmentManager().beginTransaction()
                .add(OnboardingUserFragment.Companion.newInstance(OnBoardingBaseFragment.Flow.LOGIN, 2), "user").commitNow();
        host.recreate();
        assertEquals(2, ((OnboardingUserFragment) host.get().getSupportFragmentManager().findFragmentByTag("user")).getHierarchyLevel());
    }

    @Test
    public void aDeletionRequestGivesTheListenerTheServersNewState() throws Exception {
        // A user is signed in before the activity starts, so the deletion request has a session to
        // use.
        ParseUser.logIn(existingUser().getEmail(), "Secret-123");
        FragmentActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        unnamed.DataCenterService service = unnamed.DataCenterHolder.INSTANCE.getDataCenterDependencies();
        List<Object> answers = new ArrayList<>();
        // The listener gets null on success. It records "ok" or the error it was given.
        service.callCloudFunction("RequestAccountDeletion", e -> answers.add(e == null ? "ok" : e), activity);
        waitFor(() -> !answers.isEmpty());
        // Exactly one answer arrives, and it is a success.
        assertEquals(List.of("ok"), answers);
        // After the answer, the service reports the account as deleted.
        assertTrue(service.isAccountDeleted());
    }

    /** A user already on the server (joined earlier), signed out on this device. */
    static ParseUser existingUser() throws Exception {
        // Signs up and then logs out. The returned object keeps the e-mail and object id for later
        // comparisons.
        ParseUser user = AccountServerTest.newUser("existing", "Secret-123");
        user.signUp();
        ParseUser.logOut();
        return user;
    }

    /** From the fresh-install join form to the sign-in form, as its link to the other flow does: it shows the e-mail and the password only. */
    static OnBoardingBinding openSignIn(FragmentActivity activity) {
        // skipView is the form's link to the other flow. The form found after idling is the
        // sign-in form.
        form(activity).skipView.performClick();
        idle();
        OnBoardingBinding form = form(activity);
        assertTrue(form.mLoginViewModel.isLoginFlow());
        // The sign-in form must show exactly the e-mail and password fields, in this order from
        // top to bottom.
        assertEquals(Arrays.asList(form.actionView.editText, form.passwordLayout.getEditText()), shownFields(activity));
        return form;
    }

    /**
     * Types a new email, its confirmation and the password into the fresh-install join form's fields in the order the
     * user sees them, gives the consent and sends it; the profile's first step opens.
     */
    static String join(FragmentActivity activity) throws InterruptedException {
        OnBoardingBinding form = form(activity);
        // A random e-mail keeps each join a new account on the shared server.
        String email = "join-" + UUID.randomUUID() + "@example.com";
        fillShownFields(activity, email, email, "Secret-123");
        // The switch is the consent the form needs. Drawing a frame afterwards lays out its effect
        // before the send.
        form.rememberMeSwitch.performClick();
        drawFrame(activity);
        form.signUpView.performClick();
        // Waits for both the signed-in user and the first profile step. Either one alone could
        // come before the other.
        waitFor(() -> ParseUser.getCurrentUser() != null && "OnboardingUserFragment".equals(onboardingScreen(activity)));
        return email;
    }

    /** The edit texts the form shows, top to bottom on the drawn window. */
    static List<EditText> shownFields(FragmentActivity activity) {
        // Drawing first makes isShown and on-screen locations reflect the laid-out window.
        drawFrame(activity);
        List<EditText> fields = new ArrayList<>();
        // Focusables reachable forward from the top fragment's view. EditTexts that are not shown
        // are skipped.
        for (View view : top(activity).requireView().getFocusables(View.FOCUS_FORWARD)) {
            if (view instanceof EditText && view.isShown()) {
                fields.add((EditText) view);
            }
        }
        // Sorted by on-screen top edge, so the order follows the drawn form rather than the view
        // tree. List.sort is stable, so fields at equal height keep their tree order.
        fields.sort(Comparator.comparingInt(field -> {
            int[] at = new int[2];
            field.getLocationOnScreen(at);
            return at[1];
        }));
        return fields;
    }

    /** Types each value into the next shown field, as a user goes down the form (each field takes the focus). */
    static void fillShownFields(FragmentActivity activity, String... values) {
        List<EditText> fields = shownFields(activity);
        // The number of values must equal the shown fields, so a form that shows an extra or
        // missing field fails here.
        assertEquals(values.length, fields.size());
        for (int i = 0; i < values.length; i++) {
            // Each field takes focus before its text is set, as a user's tap would give it.
            fields.get(i).requestFocus();
            fields.get(i).setText(values[i]);
        }
        idle();
    }

    static Fragment top(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_container);
    }

    static OnBoardingBinding form(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_container);
        // Fails with the found fragment in the message when the top of the container is not an
        // onboarding form.
        assertTrue("not the sign-in form: " + top, top instanceof OnBoardingBaseFragment);
        return ((OnBoardingBaseFragment) top).getBinding();
    }

    /** Runs the main looper while the server answers on Parse's own threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks before each round, so a condition that already holds returns at once. Otherwise
        // it runs up to 400 rounds of a 50 ms sleep plus 100 ms of looper time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The condition is checked once more after the last round, and the test fails with "timed
        // out" if it still does not hold.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void idle() {
        // Advances the main looper by 100 ms through AppStartTest.idle.
        AppStartTest.idle(Duration.ofMillis(100));
    }
}
