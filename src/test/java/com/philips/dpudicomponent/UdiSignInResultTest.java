/*
 * Tests how a login UDILauncher passes the identity provider's activity results on to the sign-in
 * callback. Each test gets its launcher from startLoginLauncher, which wires in an in-memory
 * KeyValueStore and a ParseUDICallback that records a failure in a one-element array and a success
 * in a boolean flag. Results go in through handleActivityResult, and the test then idles the main
 * looper or polls with waitFor until the callback has run. The last test calls
 * ParseUdiHelper.linkUdiAccount twice in a row and checks that the second call returns a failed
 * result at once instead of suspending.
 */
package com.philips.dpudicomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AuthScopes;
import unnamed.KeyValueStore;
import unnamed.MarketingConsent;
import unnamed.UDIProfile;
import unnamed.UdiUser;
import unnamed.UserIdentity;

/** The identity provider's answer coming back to the sign-in screen (account job). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UdiSignInResultTest {

    /** Parse keeps its controllers in statics; the next test's app start registers them afresh. */
    @org.junit.After
    public void resetParseControllers() throws Exception {
        com.hp.babyplus.AppStartTest.resetParse();
    }


    @Test
    public void answerWithoutDataReachesTheScreenAsFailure() {
        // One-element arrays let the anonymous callback write answers back, since Java lambdas and
        // inner classes can only capture effectively final locals.
        ParseUDIResult[] failure = new ParseUDIResult[1];
        boolean[] succeeded = new boolean[1];
        UDILauncher launcher = startLoginLauncher(failure, succeeded);
        // startLoginLauncher has already called onCreate, and the connector must exist before any
        // result is handled below.
        assertNotNull(launcher.getUdiConnector());

        // A cancelled browser answer is dropped; an OK answer without data is a failure.
        launcher.handleActivityResult(new ActivityResult(Activity.RESULT_CANCELED, null));
        // Idling runs whatever the launcher posted to the main thread, so the null check that
        // follows shows the cancelled answer was dropped, not merely still queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure[0]);
        launcher.handleActivityResult(new ActivityResult(Activity.RESULT_OK, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(failure[0]);
        assertTrue(failure[0].isFailure());
        assertEquals(ParseUDIFlow.LOGIN, failure[0].getFlow());
        // The failure carries the generic string resource id as its error code rather than a
        // provider-specific one.
        assertEquals(com.hp.babyapp.R.string.something_went_wrong,
                failure[0].getParseUDIError().getErrorDescription().getCode());
        // The success flag stays false, so the OK-without-data answer never took the success path.
        assertTrue(!succeeded[0]);
    }

    /** The provider redirects back with only an error (the user denied access): the screen hears of the failure. */
    @Test
    public void answerCarryingOnlyAnErrorReachesTheScreenAsFailure() throws Exception {
        ParseUDIResult[] failure = new ParseUDIResult[1];
        UDILauncher launcher = startLoginLauncher(failure, new boolean[1]);

        launcher.handleActivityResult(new ActivityResult(Activity.RESULT_OK,
                net.openid.appauth.AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent()));
        com.hp.babyplus.baby20.onboarding.OnboardingJobsTest.waitFor(() -> failure[0] != null);

        assertNotNull("the screen never heard of the failed sign-in", failure[0]);
        assertTrue(failure[0].isFailure());
        assertEquals(ParseUDIFlow.LOGIN, failure[0].getFlow());
    }

    /** Linking while an earlier link is still with the server ends at once as a failure instead of waiting for ever. */
    @Test
    public void linkAskedWhileAnotherRunsEndsAsFailure() throws Exception {
        // Local services, Parse and a signed-up user give linkUdiAccount a logged-in account to
        // link to.
        com.hp.babyplus.baby20.onboarding.AccountServerTest.startServices();
        com.hp.babyplus.baby20.onboarding.AccountServerTest.initParse();
        com.hp.babyplus.baby20.onboarding.AccountServerTest.newUser("link", "Secret-123").signUp();
        UDIProfile account = new UDIProfile(new UserIdentity("token", "udi-1", "ann@example.com"), "Ann", "Lee",
                new MarketingConsent("false", "", "US"), "en_US");
        UDILauncher launcher = startLoginLauncher(new ParseUDIResult[1], new boolean[1]);
        Object[] first = new Object[1];

        // The first call's own return value is ignored; its answer arrives later through the
        // continuation into first[0].
        ParseUdiHelper.INSTANCE.linkUdiAccount(account, launcher, answerInto(first));
        // A Kotlin suspend function called from Java returns either its result or the
        // COROUTINE_SUSPENDED marker, so a ParseUDIResult here means the second link finished
        // without suspending.
        Object second = ParseUdiHelper.INSTANCE.linkUdiAccount(account, launcher, answerInto(new Object[1]));
        // Waiting for the first link lets it finish before the test ends and the Parse reset runs.
        com.hp.babyplus.baby20.onboarding.OnboardingJobsTest.waitFor(() -> first[0] != null);

        assertTrue("the second link never answered", second instanceof ParseUDIResult);
        assertTrue(((ParseUDIResult) second).isFailure());
    }

    /**
     * A hand-made Continuation that stores whatever resumeWith receives in answer[0], which is the
     * value itself or Kotlin's failure wrapper; the empty context supplies no dispatcher.
     */
    private static Continuation<ParseUDIResult> answerInto(Object[] answer) {
        return new Continuation<ParseUDIResult>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { answer[0] = result; }
        };
    }

    /**
     * A login launcher, created as the sign-in screen does, with its answers kept in memory: a
     * failure the screen hears of lands in failure[0], and a success sets succeeded[0].
     */
    private static UDILauncher startLoginLauncher(ParseUDIResult[] failure, boolean[] succeeded) {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> saved = new HashMap<>();
        // get uses containsKey, so a key stored with a null value returns null rather than the
        // default.
        KeyValueStore store = new KeyValueStore() {
            @Override public String get(String key, String defaultValue) {
                return saved.containsKey(key) ? saved.get(key) : defaultValue;
            }
            @Override public void put(String key, String value) { saved.put(key, value); }
            @Override public void remove(String key) { saved.remove(key); }
        };
        // Only onFailure and onSuccess leave a trace; cancel, redirect and start calls are ignored
        // and cannot be told apart from no call at all.
        ParseUDICallback screen = new ParseUDICallback() {
            @Override public void onCancelled() {}
            @Override public void onFailure(ParseUDIResult result, String errorTitle) { failure[0] = result; }
            @Override public void onRedirect(ParseUDIResult result, String errorMessage) {}
            @Override public void onStart() {}
            @Override public void onSuccess(ParseUDIResult result, UdiUser user, boolean isSilentError) { succeeded[0] = true; }
        };
        // The launcher and the UdiLoginHandler get the same store, so they share whatever either
        // one saves.
        UDILauncher launcher = new UDILauncher(app, store, ParseUDIFlow.LOGIN,
                new UdiLoginHandler(screen, store), AuthScopes.INSTANCE.getRedirectUri());
        // onCreate runs before the launcher is returned, so every test receives a launcher that is
        // ready to take results.
        launcher.onCreate(() -> null);
        return launcher;
    }
}
