/*
 * Checks the gates MainActivity passes at start: the update screen, the policy-update screen and
 * the card feed. Each test signs up a user on the Parse server with a chosen
 * hardMinVersionAndroid, starts MainActivity and runs its looper. The test then reads which
 * fragment is on top. The services must be running before any sign-up, and Parse is reset after
 * every test.
 */
package com.hp.babyplus.baby20;

import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.baby20.onboarding.AccountServerTest;
import com.parse.ParseUser;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The gates at the main screen's start: a user whose account on the local Parse server asks for a
 * newer app than this one (its minimum version, raised by another install) gets the update screen,
 * which holds deep links back.
 */
@RunWith(RobolectricTestRunner.class)
public class GatesJobTest {

    /**
     * Runs once, before any test of the class, because every test signs up and logs in through the
     * server these services provide.
     */
    @BeforeClass
    public static void startServices() throws Exception {
        AccountServerTest.startServices();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after each test; every test signs up its own user through
        // startWithMinimumVersionOnServer.
        AppStartTest.resetParse();
    }

    @Test
    public void aMinimumVersionAboveTheAppsOnTheServerShowsTheUpdateScreen() throws Exception {
        // "5" is the value for which the update screen is expected on top.
        ActivityController<MainActivity> controller = startWithMinimumVersionOnServer("5");

        assertEquals("ForceUpdateFragment", topScreen(controller.get()));
    }

    @Test
    public void aDeepLinkIsHeldBackWhileTheUpdateScreenIsOnTop() throws Exception {
        ActivityController<MainActivity> controller = startWithMinimumVersionOnServer("5");

        // The new intent carries a deep link to the Nappy section; after a second of looper time
        // the update screen must still be the top fragment.
        controller.newIntent(new Intent().putExtra("Deeplink", "action://baby/show/section/Nappy"));
        idle(Duration.ofSeconds(1));

        assertEquals("ForceUpdateFragment", topScreen(controller.get()));
    }

    @Test
    public void anEmptyMinimumVersionOnTheServerOpensTheFeed() throws Exception {
        // An empty minimum version asks for no update, so the feed is reached.
        ActivityController<MainActivity> controller = startWithMinimumVersionOnServer("");

        assertEquals("CardsFeedFragment", topScreen(controller.get()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void continueOnThePolicyUpdateStoresItsDateAndTheGateDoesNotReturn() throws Exception {
        // The date of the notice last seen is older than the policy's (the remote setting's default, 20190101).
        RuntimeEnvironment.getApplication().getSharedPreferences("BabyPlusAppSharedPrefs", 0).edit()
                .putString("LAST_PRIVACY_NOTICE_DATE", "20180101").commit();
        // With "4" the update gate lets the user through, so the stored notice date of 20180101,
        // older than 20190101, brings up the policy screen.
        ActivityController<MainActivity> controller = startWithMinimumVersionOnServer("4");
        assertEquals("PolicyUpdateFragment", topScreen(controller.get()));

        AppStartTest.clickText(controller.get(), controller.get().getString(com.hp.babyapp.R.string.policy_update_continue));
        // A frame is drawn before the top screen is read again.
        unnamed.FeedingJobsTest.drawFrame(controller.get());
        assertEquals("CardsFeedFragment", topScreen(controller.get()));
        // Continue stores the policy's date, 20190101, in place of the older 20180101.
        assertEquals("20190101", RuntimeEnvironment.getApplication().getSharedPreferences("BabyPlusAppSharedPrefs", 0)
                .getString("LAST_PRIVACY_NOTICE_DATE", ""));

        // A fresh MainActivity reads the stored date, now equal to the policy's, so the policy
        // gate is not shown again; it gets the same 2 s of looper time as the first start.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        unnamed.FeedingJobsTest.drawFrame(again);
        assertEquals("CardsFeedFragment", topScreen(again));
    }

    /** A user signed in whose account on the server asks for the given minimum version, and the main screen started. */
    private static ActivityController<MainActivity> startWithMinimumVersionOnServer(String version) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A baby named Mia is stored before the main screen starts.
        AppStartTest.storeBaby(app, "Mia");
        ParseUser user = AccountServerTest.newUser("gate", "Secret-123");
        String email = user.getEmail();
        user.put("hardMinVersionAndroid", version);
        user.signUp();
        // Logging out and logging in again makes the current user the one the server answers for
        // these credentials.
        ParseUser.logOut();
        ParseUser.logIn(email, "Secret-123");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Ten rounds of 50 ms real sleep and 200 ms of looper time give background work 0.5 s and
        // the main looper 2 s to settle the gates.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        return controller;
    }
}
