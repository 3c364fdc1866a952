package com.hp.babyplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * The app's start, as a user opens it (manifest launcher, past the splash delay), and the main
 * screen's bottom navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static final String ONBOARDING = "com.hp.babyplus.baby20.onboarding.OnBoardingActivity";
    private static final String MAIN = "com.hp.babyplus.baby20.MainActivity";

    /**
     * Each test starts the app afresh in the same JVM, where the Parse SDK keeps its set-up in
     * statics that it offers no public reset for (a process starts it once).
     */
    @After
    public void tearDown() throws Exception {
        resetParse();
    }

    /**
     * Also used by the other tests that start the whole app. FileProvider's folder cache is such a static too: it is
     * made from the files folder of the first test that shares a file, and each test has its own.
     */
    public static void resetParse() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Class<?> core = Class.forName("com.parse.ParseCorePlugins");
        Object plugins = invoke(core, null, "getInstance");
        invoke(core, plugins, "reset");
        invoke(Class.forName("com.parse.ParsePlugins"), null, "reset");
    }

    private static Object invoke(Class<?> type, Object target, String name) throws Exception {
        java.lang.reflect.Method method = type.getDeclaredMethod(name);
        method.setAccessible(true);
        return method.invoke(target);
    }

    @Test
    public void freshInstallGoesFromSplashToOnboarding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        Intent next = launchAndWaitPastSplash(app);

        assertNotNull("the splash started nothing", next);
        assertEquals(ONBOARDING, next.getComponent().getClassName());
    }

    @Test
    public void storedBabyGoesFromSplashToTodayTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia");

        Intent next = launchAndWaitPastSplash(app);

        assertNotNull("the splash started nothing", next);
        assertEquals(MAIN, next.getComponent().getClassName());
        FragmentActivity main = start(next);
        assertEquals("CardsFeedFragment", topScreen(main));
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        assertEquals(R.id.today, navigation.getSelectedItemId());
    }

    @Test
    public void eachBottomNavigationItemShowsItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia");
        FragmentActivity main = start(new Intent().setComponent(new ComponentName(app, MAIN)));
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);

        int[] items = {R.id.tracking, R.id.memories, R.id.more, R.id.today};
        String[] screens = {"TrackingMenuFragment", "MemoriesMenuFragment", "MoreMenuFragment", "CardsFeedFragment"};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            idle(Duration.ofSeconds(1));
            assertEquals(screens[i], topScreen(main));
            // A root screen replaces the one before it: the back stack holds only the tab's root.
            assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Every object that the main screen's component offers is built from its graph, and every
     * dependency that the app's field injectors set on a screen is bound in it.
     */
    @Test
    public void theMainScreensGraphBuildsEveryOffering() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeBaby(app, "Mia");
        start(new Intent().setComponent(new ComponentName(app, MAIN)));
        unnamed.AppSubComponent component = ((unnamed.BabyPlusGraph) app).getActivityComponent();

        List<String> missing = new java.util.ArrayList<>();
        for (Method offer : unnamed.AppSubComponent.class.getMethods()) {
            try {
                if (offer.getParameterCount() == 0 && offer.invoke(component) == null) {
                    missing.add(offer.getName());
                }
            } catch (java.lang.reflect.InvocationTargetException e) {
                missing.add(offer.getName() + ": " + e.getCause());
            }
        }
        unnamed.InjectionHelper graph = (unnamed.InjectionHelper) java.lang.reflect.Proxy.getInvocationHandler(component);
        for (Method setter : unnamed.InjectionHelper.fieldSetters()) {
            try {
                graph.get(setter.getParameterTypes()[1], null);
            } catch (IllegalStateException e) {
                missing.add(setter.getDeclaringClass().getSimpleName() + "." + setter.getName() + ": " + e.getMessage());
            }
        }
        assertEquals("[]", missing.toString());
    }

    /**
     * Starts the manifest's launcher activity on an ordinary (not rooted) device and runs the main
     * looper past the splash's 3 s delay. The root check answers from a background coroutine, so the
     * looper is run in steps until the splash has moved on.
     */
    private static Intent launchAndWaitPastSplash(Application app) throws Exception {
        ShadowBuild.setFingerprint("google/phone/phone:15/AP3A/1:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setModel("Pixel");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("phone");
        ShadowBuild.setProduct("phone");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        start(launch);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            idle(Duration.ofMillis(200));
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    private static FragmentActivity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofMillis(100));
        return (FragmentActivity) activity;
    }

    /** Runs the main looper's tasks due within the given time. The helpers below serve all tests that drive the app's screens. */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Picks the day in the date picker that a date field has just opened, and confirms it. */
    public static void pickDate(java.time.LocalDate day) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ofSeconds(1));
    }

    /** Opens the main screen as a push or link would, with the deep link section/<link> (e.g. "section/Teeth"). */
    public static FragmentActivity startMain(Application app, String link) throws Exception {
        Class<? extends Activity> type = Class.forName(MAIN).asSubclass(Activity.class);
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(type, new Intent()
                .setComponent(new ComponentName(app, MAIN)).putExtra("Deeplink", "action://baby/show/" + link)).setup().get();
        idle(Duration.ofSeconds(1));
        return main;
    }

    /** Clicks the shown view with this text (or its nearest clickable parent), as a user taps it. */
    public static void clickText(FragmentActivity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(Duration.ofSeconds(1));
    }

    /** The shown text view below the given view whose text is exactly this, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view below the given view whose text starts with this, or null. */
    public static TextView findTextStartingWith(View view, String start) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(start)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextStartingWith(group.getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of this type below the given view, or null. */
    public static <T extends View> T firstOfType(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstOfType(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What a share chooser that the app started sends: asserts the chooser and the type, and gives the shared file's uri. */
    public static android.net.Uri sharedStream(Intent chooser, String type) {
        assertNotNull("nothing was shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, share.getType());
        return share.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    /** The simple class name of the screen in the main container. */
    public static String topScreen(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
        return top == null ? null : top.getClass().getSimpleName();
    }

    /** The simple class name of the screen in the onboarding container. */
    public static String onboardingScreen(FragmentActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.onboarding_container);
        return top == null ? null : top.getClass().getSimpleName();
    }

    /**
     * Opens the management database in this install's files, as the app's start does (a first read creates it): its
     * manager is a singleton that, in this JVM, still holds the database of the previous test's install.
     */
    public static void reopenManagementDatabase(Application app) {
        com.philips.dbcomponent.MgmtDatabaseManager manager = com.philips.dbcomponent.MgmtDatabaseManager.Companion.getInstance();
        if (manager.isDatabaseAvailable()) {
            manager.reopenDatabase(app);
            manager.getKeyValue("onboarding_completed");
        }
    }

    /**
     * Puts one baby, and the parent's profile, into the user database the app opens (files/database/hpbaby_v2.0.sqlite),
     * with the table as the app's Room schema creates it.
     */
    public static void storeBaby(Application app, String name) {
        storeBaby(app, name, 30);
    }

    /** The same, for a baby born the given number of days ago. */
    public static void storeBaby(Application app, String name, int ageInDays) {
        storeBaby(app, name, ageInDays, false);
    }

    /** The same; with units, the parent's profile carries the settings' units (kg, cm, ml, celsius), as onboarding stores them. */
    public static void storeBaby(Application app, String name, int ageInDays, boolean withUnits) {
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
            db.execSQL("INSERT INTO babyprofile (pid, name, gender, birthdate) VALUES (1, ?, 'Girl', ?)",
                    new Object[]{name, (double) (System.currentTimeMillis() / 1000 - ageInDays * 24L * 3600)});
            db.execSQL("INSERT INTO active_child (babyid) VALUES (1)");
            // Onboarding stores the parent's profile with the first baby; the Today feed reads it.
            db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lastname` TEXT, "
                    + "`relationship` TEXT, `gender` TEXT, `showweek` TEXT, `units` TEXT, `lengthunits` TEXT, `pushnotification` INTEGER NOT NULL, "
                    + "`photo` BLOB, `duedate` REAL, `previousduedate` REAL, `healthkit` INTEGER, `theme` TEXT, `feedingunits` TEXT, "
                    + "`temperatureunits` TEXT, `startweek` TEXT)");
            db.execSQL("INSERT INTO profile (pid, name, relationship, units, lengthunits, feedingunits, temperatureunits, pushnotification) "
                    + "VALUES (1, 'Sam', 'Mother', ?, ?, ?, ?, 1)", withUnits ? new Object[]{"kg", "cm", "ml", "celsius"} : new Object[4]);
        } finally {
            db.close();
        }
    }
}
