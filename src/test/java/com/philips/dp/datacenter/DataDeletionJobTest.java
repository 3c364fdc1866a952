package com.philips.dp.datacenter;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;
import com.hp.babyplus.AppStartTest;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.baby20.onboarding.AccountServerTest;
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity;
import com.hp.babyplus.baby20.profile.ProfileJobsTest;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.philips.dbcomponent.MgmtDatabaseManager;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Deleting the app's data from the profile's data screen, for a user signed in on the local Parse
 * server: the request reaches the server's cloud function, and once the user acknowledges it the
 * app signs out and starts afresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class DataDeletionJobTest {

    @BeforeClass
    public static void startServices() throws Exception {
        AccountServerTest.startServices();
    }

    @After
    public void tearDown() throws Exception {
        AppStartTest.resetParse();
    }

    /**
     * The management database's manager is a process-wide instance that keeps the database helper
     * of the first app a JVM runs (one app per process on a device): it is set up again for this
     * test's app, as the app's start does on a device.
     */
    @Before
    public void bindManagementDatabaseToThisApp() {
        MgmtDatabaseManager manager = MgmtDatabaseManager.Companion.getInstance();
        manager.setDatabaseHelper(null);
        manager.initialize(RuntimeEnvironment.getApplication(), MgmtDatabaseManager.Application.Baby,
                manager.getErrorReportingFun(), manager.getMgmtDBHelperFunctions());
    }

    @Test
    public void deletingTheAppsDataReachesTheServerAndResetsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.storeBaby(app, "Mia");
        ParseUser user = AccountServerTest.newUser("delete", "Secret-123");
        // The cloud storage consent, which lists this app among those whose data can be deleted.
        user.put("optInBBDB", true);
        user.signUp();
        String id = user.getObjectId();

        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(Duration.ofSeconds(1));
        main.findViewById(R.id.profileImage).performClick();
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.data_management));
        clickText(main, main.getString(R.string.app_name_baby));
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText()
                .toString().equals(main.getString(R.string.ok_i_understand)));

        ParseUser stored = ParseQuery.getQuery(ParseUser.class).get(id);
        assertEquals(List.of("bplus"), stored.getList("deleteDataApps"));

        button(DialogInterface.BUTTON_POSITIVE).performClick();
        List<String> started = new java.util.ArrayList<>();
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent() == null ? next.toString() : next.getComponent().getClassName());
            }
            return started.contains(OnBoardingActivity.class.getName());
        });
        assertNull(ParseUser.getCurrentUser());
        assertEquals(List.of(OnBoardingActivity.class.getName()), started);
        assertEquals("", ProfileJobsTest.query("SELECT name FROM babyprofile"));
    }

    private static android.widget.Button button(int which) {
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle(Duration.ofMillis(100));
        }
    }
}
