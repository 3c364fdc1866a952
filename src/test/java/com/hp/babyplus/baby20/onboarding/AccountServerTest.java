/*
 * Runs the Parse SDK under Robolectric against a local Parse Server to check sign-up, sign-in with
 * a wrong and a right password, a cloud function call, the password-reset mail and the stored
 * cloud-backup consent. startServices runs the services script once before any test in the class
 * and fails the class if the script exits non-zero. Each test calls initParse first, because the
 * After hook clears Parse's static controllers. newUser builds an unsaved user with a random
 * e-mail, so tests and repeated runs don't clash on one username. Mails are checked by reading the
 * log file the local services write.
 */
package com.hp.babyplus.baby20.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;


import com.hp.babyapp.R;
import com.hp.babyplus.baby20.registration.ParseConsentTasks;
import com.parse.Parse;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

/**
 * The account server as the app reaches it: the Parse SDK set up from the app's server settings
 * (res/values/infra.xml) against the local Parse Server that build/services.sh starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountServerTest {

    /** Parse keeps its controllers in statics; the next test's app start registers them afresh. */
    @org.junit.After
    public void resetParseControllers() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }

    /**
     * The directory comes from BABYAPP_SERVICES_DIR when that is set, else /tmp/babyapp-services.
     * OnboardingJobsTest reads the same file to see what the server mailed.
     */
    static final File MAIL_LOG = new File(System.getenv().getOrDefault("BABYAPP_SERVICES_DIR", "/tmp/babyapp-services"), "mail.log");

    @BeforeClass
    public static void startServices() throws Exception {
        File log = new File("target/services-start.log");
        // Standard error is merged into standard output, and both go to target/services-start.log,
        // so a failed start can be read there.
        Process p = new ProcessBuilder("bash", "build/services.sh", "start")
                .redirectErrorStream(true).redirectOutput(log).start();
        // waitFor blocks until the script exits. A non-zero exit fails the whole class with the
        // log's path in the message.
        assertEquals("build/services.sh start (see " + log + ")", 0, p.waitFor());
    }

    /** A user to join the server: a fresh e-mail (prefix-<random>@example.com) as name and e-mail, and the password. */
    public static ParseUser newUser(String prefix, String password) {
        // For example, prefix "join" gives join-<uuid>@example.com. The same string is used as
        // username and e-mail, so logIn with the e-mail finds the user.
        String email = prefix + "-" + UUID.randomUUID() + "@example.com";
        ParseUser user = new ParseUser();
        user.setUsername(email);
        user.setEmail(email);
        user.setPassword(password);
        return user;
    }

    public static void initParse() {
        Context context = RuntimeEnvironment.getApplication();
        // The app id and server URL are read from the app's string resources, so the test reaches
        // the server the app build points at.
        Parse.initialize(new Parse.Configuration.Builder(context)
                .applicationId(context.getString(R.string.server_parse_app_id))
                .clientKey("")
                .server(context.getString(R.string.server_parse_url))
                .build());
    }

    @Test
    public void joinSignInWrongPasswordAndReset() throws Exception {
        initParse();
        ParseUser user = newUser("join", "secret-1");
        String email = user.getEmail();
        // signUp blocks until the server answers and makes the new user current, which the next
        // assertion relies on.
        user.signUp();
        assertNotNull(ParseUser.getCurrentUser().getSessionToken());
        // Logging out drops the current user, so the following logIn calls must go to the server.
        ParseUser.logOut();

        try {
            ParseUser.logIn(email, "wrong");
            fail("a wrong password signs in");
        } catch (ParseException e) {
            // The server reports a wrong password as OBJECT_NOT_FOUND, and the assertion pins that
            // code.
            assertEquals(ParseException.OBJECT_NOT_FOUND, e.getCode());
        }

        ParseUser signedIn = ParseUser.logIn(email, "secret-1");
        assertEquals(user.getObjectId(), signedIn.getObjectId());

        HashMap<String, Object> params = new HashMap<>();
        params.put("email", email);
        // The test expects this cloud function to return the string "OK" for a known e-mail.
        assertEquals("OK", ParseCloud.callFunction("verificationEmailRequest", params));

        ParseUser.requestPasswordReset(email);
        // The whole log holds every mail sent so far. Matching this user's unique e-mail ties the
        // check to this request.
        String mails = new String(Files.readAllBytes(MAIL_LOG.toPath()), StandardCharsets.UTF_8);
        assertTrue(mails.contains("Password Reset") && mails.contains(email));
    }

    @Test
    public void cloudBackupConsentIsStoredOnTheServerUser() throws Exception {
        initParse();
        Context context = RuntimeEnvironment.getApplication();
        ParseUser user = newUser("consent", "secret-1");
        String email = user.getEmail();
        user.signUp();

        ParseConsentTasks consentTasks = new ParseConsentTasks(context, new AppPreferences(context));
        AtomicReference<Object> saved = new AtomicReference<>();
        // The callback gets null on success. It records "ok" or the exception, so saved stays null
        // until the callback has run.
        consentTasks.saveConsent(ParseConsentTasks.CONSENT_TYPE.CLOUD_STORAGE, true, e -> saved.set(e == null ? "ok" : e));
        // Polls up to 200 times with 50 ms sleeps, running the main looper each time so that
        // callbacks posted to it are delivered.
        for (int i = 0; i < 200 && saved.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("ok", saved.get());

        ParseUser.logOut();
        // With no current user, the consent reads as not given. After logIn fetches the user
        // again, it reads as given, which shows the value lives on the server user.
        assertTrue(!consentTasks.isConsentGiven(ParseConsentTasks.CONSENT_TYPE.CLOUD_STORAGE));
        ParseUser.logIn(email, "secret-1");
        assertTrue(consentTasks.isConsentGiven(ParseConsentTasks.CONSENT_TYPE.CLOUD_STORAGE));
        // The user's optInTextBBDB field holds the consent wording the app showed.
        assertEquals(context.getString(R.string.consent_text), ParseUser.getCurrentUser().getString("optInTextBBDB"));
    }
}
