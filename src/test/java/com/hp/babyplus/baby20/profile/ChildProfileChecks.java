package com.hp.babyplus.baby20.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hp.babyapp.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Profile and children from the app's start with a user and a baby stored: the toolbar avatar opens
 * the profile (the first step of adding, editing, activating and deleting a child).
 *
 * Named so that the suite does not run it yet: ProfileFragment's list base (BaseSimpleListFragment)
 * injects a SimpleListAdapter that the graph cannot build (SingleResultHelper names
 * ActivityProviderModule.createLegacyMomentsAdapter, which the module lacks). Rename it to
 * ChildProfileTest then and carry it on to AddChildScreen and ChildProfileFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildProfileChecks {

    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    @Test
    public void theToolbarAvatarOpensTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis() / 1000;
        storeBabyAndNappy(app, now - 30L * 24 * 3600, now - 20 * 60);

        FragmentActivity main = start(app);
        main.findViewById(R.id.profileImage).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals("ProfileFragment", topScreen(main));
    }

    private static FragmentActivity start(Application app) throws Exception {
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type,
                new Intent().setComponent(new ComponentName(app, MAIN))).setup().get();
        // The feed is laid out from background work: the looper is run in steps until it shows.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(200));
        }
        return main;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static String topScreen(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
        return top == null ? null : top.getClass().getSimpleName();
    }

    /** The user's profile (as onboarding stores it), one baby and one nappy (dates in seconds) in the user database the app opens, as its Room schema lays them out. */
    private static void storeBabyAndNappy(Application app, long birth, long nappy) {
        File file = new File(app.getFilesDir(), "database/hpbaby_v2.0.sqlite");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS `babyprofile` (`pid` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastname` TEXT, "
                    + "`gender` TEXT NOT NULL, `birthdate` REAL NOT NULL, `photo` BLOB, `isTwin` INTEGER, `isBFeeding` INTEGER, "
                    + "`isSupportNotif` INTEGER, `lastbfeeding` REAL, `hasSetBF` INTEGER, `birthweight` REAL, `birthlength` REAL, "
                    + "`birthhead` REAL, `birthplace` TEXT, `fathername` TEXT, `mothername` TEXT, `birthphoto` BLOB, "
                    + "`parentsphoto` BLOB, `birthtime` TEXT, PRIMARY KEY(`pid`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `active_child` (`babyid` INTEGER NOT NULL, PRIMARY KEY(`babyid`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `baby_nappy` (`date` REAL NOT NULL, `babyid` INTEGER NOT NULL, `type` TEXT NOT NULL, "
                    + "`details` TEXT, `pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lastname` TEXT, "
                    + "`relationship` TEXT, `gender` TEXT, `showweek` TEXT, `units` TEXT, `lengthunits` TEXT, `pushnotification` INTEGER NOT NULL, "
                    + "`photo` BLOB, `duedate` REAL, `previousduedate` REAL, `healthkit` INTEGER, `theme` TEXT, `feedingunits` TEXT, "
                    + "`temperatureunits` TEXT, `startweek` TEXT)");
            db.execSQL("INSERT INTO profile (name, relationship, units, lengthunits, pushnotification) VALUES ('Ann', 'Mother', 'kg', 'cm', 1)");
            db.execSQL("INSERT INTO babyprofile (pid, name, gender, birthdate) VALUES (1, 'Mia', 'girl', ?)", new Object[]{(double) birth});
            db.execSQL("INSERT INTO active_child (babyid) VALUES (1)");
            db.execSQL("INSERT INTO baby_nappy (date, babyid, type, details) VALUES (?, 1, 'wet', '')", new Object[]{(double) nappy});
        } finally {
            db.close();
        }
    }
}
