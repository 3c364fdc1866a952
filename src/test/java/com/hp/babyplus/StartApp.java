package com.hp.babyplus;

import static com.hp.babyplus.AppStartTest.idle;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/**
 * Starts the app as a user opens it: Robolectric creates the Application named in the manifest,
 * then the manifest's launcher activity (the splash screen) is started and the main looper is run
 * past its delay; every activity it starts is followed. Prints the activity and screen reached and
 * the texts on it, and saves target/screenshot.png.
 *
 * Not part of the test suite (surefire runs *Test classes only); run it with
 *   mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.link=section/Growth] [-Dstart.tab=Tracking]
 * start.link opens a deep link (as a push notification carries it); start.tab taps a bottom-navigation item.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An ordinary phone: the splash screen's root check passes.
        ShadowBuild.setFingerprint("google/phone/phone:15/AP3A/1:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setModel("Pixel");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("phone");
        ShadowBuild.setProduct("phone");
        Intent launch = launcherIntent(app);
        String link = System.getProperty("start.link", "").trim();
        if (!link.isEmpty()) {
            launch.putExtra("DeepLink", link.contains("://") ? link : "action://baby/show/" + link);
        }

        Activity activity = startAndSettle(launch);
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            activity = startAndSettle(next);
        }

        String tab = System.getProperty("start.tab", "").trim();
        if (!tab.isEmpty()) {
            BottomNavigationView navigation = findBottomNavigation(activity.getWindow().getDecorView());
            assertNotNull("no bottom navigation on " + activity.getClass().getName(), navigation);
            int itemId = app.getResources().getIdentifier(tab.toLowerCase(), "id", app.getPackageName());
            navigation.setSelectedItemId(itemId);
            idle(Duration.ofSeconds(1));
        }

        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("Screen: " + topScreen(activity));
        System.out.println("Texts:");
        for (String text : shownTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        File png = screenshot(activity, new File("target/screenshot.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** The MAIN/LAUNCHER activity the manifest declares, as the home screen would start it. */
    private static Intent launcherIntent(Application app) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("The manifest declares no launcher activity");
        }
        return launch.setClassName(app, launchers.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static Activity startAndSettle(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The splash screen's root check answers from a background coroutine, then it waits 3 s:
        // the looper runs in steps (up to 10 s of app time) until something else is started.
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            idle(Duration.ofMillis(200));
        }
        return activity;
    }

    private static String topScreen(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return "-";
        }
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) {
                return fragments.get(i).getClass().getName();
            }
        }
        return "-";
    }

    private static BottomNavigationView findBottomNavigation(View view) {
        if (view instanceof BottomNavigationView) {
            return (BottomNavigationView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                BottomNavigationView found = findBottomNavigation(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window as a device does and saves it as a PNG. */
    public static File screenshot(Activity activity, File file) throws Exception {
        Bitmap bitmap = draw(activity);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Draws the activity's window on a bitmap as the device does (the tests that drive screens draw each one). */
    public static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth();
        int height = decor.getHeight();
        if (width == 0 || height == 0) {
            width = activity.getResources().getDisplayMetrics().widthPixels;
            height = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        return bitmap;
    }
}
