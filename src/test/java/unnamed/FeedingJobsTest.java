package unnamed;

import static com.hp.babyplus.AppStartTest.clickText;
import static com.hp.babyplus.AppStartTest.idle;
import static com.hp.babyplus.baby20.tracking.growth.GrowthJobsTest.openTracking;
import static com.hp.babyplus.AppStartTest.findText;
import static com.hp.babyplus.AppStartTest.firstOfType;
import static com.hp.babyplus.AppStartTest.topScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.HealthJobsTest.stored;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hp.babyapp.R;

import java.time.Duration;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

/** The feeding jobs from the main screen's Tracking tab: Tracking → Feeding → a tab → enter → save → stored. */
@RunWith(RobolectricTestRunner.class)
public class FeedingJobsTest {

    /** The timers read the time through Joda: it follows the clock the main looper's idling moves. */
    @Before
    public void followLooperClock() {
        DateTimeUtils.setCurrentMillisProvider(ShadowSystem::currentTimeMillis);
    }

    @After
    public void resetParse() throws Exception {
        DateTimeUtils.setCurrentMillisSystem();
        com.hp.babyplus.AppStartTest.resetParse();
    }

    @Test
    public void breastfeedingTimerStartedSwitchedAndStoppedIsSavedWithBothSides() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.feeding));
        assertEquals("FeedingTrackerFragment", topScreen(main));
        main.findViewById(R.id.left_toggle).performClick();
        idle(Duration.ofMinutes(5));
        main.findViewById(R.id.right_toggle).performClick();
        idle(Duration.ofMinutes(3));
        main.findViewById(R.id.timer_stop).performClick();
        confirm(main.getString(R.string.stop));

        assertEquals("300 180", stored("SELECT round(leftDuration), round(rightDuration) FROM baby_nursingfeed"));
        // The page is ready for the next feed.
        drawFrame(main);
        assertEquals(main.getString(R.string.tap_to_start_nursing_timer), ((TextView) main.findViewById(R.id.timer_status)).getText().toString());
        assertEquals("00:00", ((TextView) main.findViewById(R.id.left_time)).getText().toString());
    }

    @Test
    public void breastfeedingEntryShowsEachSideWithItsDurationAndItsStartAndEnd() throws Exception {
        FragmentActivity main = openTracking();
        clickText(main, main.getString(R.string.feeding));
        clickText(main, main.getString(R.string.add_feed));
        assertEquals("NursingManualFragment", topScreen(main));
        drawFrame(main);

        View left = main.findViewById(R.id.nursing_left_side);
        assertEquals(main.getString(R.string.nursing_left_side), ((TextView) left.findViewById(R.id.side_toggle)).getText().toString());
        assertEquals("0m", ((TextView) left.findViewById(R.id.timerText)).getText().toString());
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.start_date_and_time)));
        assertNotNull(findText(main.getWindow().getDecorView(), main.getString(R.string.end_date_and_time)));
    }

    /** The bottle amount is in the liquid unit chosen in Settings (ml, as openTracking stores it), not the en-US phone's fl oz. */
    @Test
    public void bottleAmountIsSavedAndListedAndAnEmptyOrTooLargeOneRefusedWithTheUnitsRange() throws Exception {
        FragmentActivity main = openEntry(R.string.bottle, R.string.add_feed);
        assertEquals("BottleFeedFragment", topScreen(main));
        clickText(main, main.getString(R.string.done));
        drawFrame(main);
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.amount_range, 1.0, 400.0)));
        confirm(main.getString(R.string.ok));

        // A too large amount is refused as it is entered, by the amount view's range check: the range end replaces it.
        enter(main.findViewById(R.id.amountView), "500");
        drawFrame(main);
        assertEquals("400", firstOfType(main.findViewById(R.id.amountView), EditText.class).getText().toString());
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.amount_range, 1.0, 400.0)));
        confirm(main.getString(R.string.ok));
        assertEquals("", stored("SELECT amountML FROM baby_bottlefeed"));

        enter(main.findViewById(R.id.amountView), "90");
        clickText(main, main.getString(R.string.done));
        drawFrame(main);

        assertEquals("90", stored("SELECT amountML FROM baby_bottlefeed"));
        assertEquals("90|", history(main, R.string.bottle));
    }

    /** With US fl oz chosen in Settings, a bottle amount is typed and shown in fl oz and stored in ml, also when edited. */
    @Test
    public void bottleAmountInFluidOuncesIsStoredInMillilitresAndEditedInFluidOunces() throws Exception {
        FragmentActivity main = openTracking();
        com.hp.babyplus.baby20.profile.ProfileJobsTest.update("UPDATE profile SET feedingunits = 'us fl oz'");
        openEntry(main, R.string.bottle, R.string.add_feed);
        enter(main.findViewById(R.id.amountView), "3.5");
        clickText(main, main.getString(R.string.done));

        assertEquals("103.5", stored("SELECT round(amountML, 1) FROM baby_bottlefeed"));
        assertEquals("3.5|", history(main, R.string.bottle));

        // Opened from the history, the stored ml show in fl oz, unchanged until typed over.
        clickText(main, "3.5");
        assertEquals("BottleFeedFragment", topScreen(main));
        drawFrame(main);
        EditText amount = firstOfType(main.findViewById(R.id.amountView), EditText.class);
        assertEquals("3.5", amount.getText().toString());
        assertFalse(main.findViewById(R.id.saveButton).isEnabled());
        enter(main.findViewById(R.id.amountView), "5");
        clickText(main, main.getString(R.string.done));
        assertEquals("147.9", stored("SELECT round(amountML, 1) FROM baby_bottlefeed"));
    }

    @Test
    public void solidsEntryIsSavedAndListed() throws Exception {
        FragmentActivity main = openEntry(R.string.feed_solids, R.string.add_feed);
        assertEquals("SolidsTrackerFragment", topScreen(main));
        enter(main.findViewById(R.id.fruitAmountView), "40");
        enter(main.findViewById(R.id.vegetablesAmountView), "25");
        clickText(main, main.getString(R.string.done));

        assertEquals("65 40 25", stored("SELECT amountGRAM, fruit, vegetable FROM baby_solidfeed"));
        assertEquals("65|", history(main, R.string.feed_solids));
    }

    @Test
    public void expressingEntryIsSavedAndListed() throws Exception {
        FragmentActivity main = openEntry(R.string.expressing, R.string.add_expression);
        assertEquals("NursingManualFragment", topScreen(main));
        enter(main.findViewById(R.id.nursing_left_side), "60");
        enter(main.findViewById(R.id.nursing_right_side), "45");
        tap(main.getWindow().getDecorView(), main.getString(R.string.save_expression));

        assertEquals("60 45", stored("SELECT leftAmount, rightAmount FROM baby_expressingfeed"));
        assertEquals("105|", history(main, R.string.expressing));
    }

    /** With US fl oz chosen in Settings, expressed amounts are typed in fl oz and stored in ml, and their total shows in fl oz again when the entry is reopened. */
    @Test
    public void expressingAmountsInFluidOuncesAreStoredInMillilitresAndReopenedInFluidOunces() throws Exception {
        FragmentActivity main = openTracking();
        com.hp.babyplus.baby20.profile.ProfileJobsTest.update("UPDATE profile SET feedingunits = 'us fl oz'");
        openEntry(main, R.string.expressing, R.string.add_expression);
        enter(main.findViewById(R.id.nursing_left_side), "2");
        enter(main.findViewById(R.id.nursing_right_side), "1");
        tap(main.getWindow().getDecorView(), main.getString(R.string.save_expression));
        assertEquals("59.1 29.6", stored("SELECT round(leftAmount, 1), round(rightAmount, 1) FROM baby_expressingfeed"));
        assertEquals("3|", history(main, R.string.expressing));

        // Opened from the history, the stored ml show in fl oz.
        clickText(main, "3");
        assertEquals("NursingManualFragment", topScreen(main));
        drawFrame(main);
        View entry = main.getSupportFragmentManager().findFragmentById(R.id.container_main).requireView();
        String shown = texts(entry);
        assertTrue(shown, shown.contains("|Amount|3 oz|"));
    }

    /** Tracking → Feeding → the tab → its add button. */
    static FragmentActivity openEntry(int tab, int add) throws Exception {
        return openEntry(openTracking(), tab, add);
    }

    static FragmentActivity openEntry(FragmentActivity main, int tab, int add) {
        clickText(main, main.getString(R.string.feeding));
        // The tabs show their titles in capitals.
        clickText(main, main.getString(tab).toUpperCase(java.util.Locale.ROOT));
        drawFrame(main);
        tap(main.getWindow().getDecorView(), main.getString(add));
        return main;
    }

    /** The values listed on a feed tab's history page (its pager's second), as the user goes back to it and swipes. */
    static String history(FragmentActivity main, int tab) {
        BottomNavigationView navigation = main.findViewById(R.id.bottomNavigationView);
        navigation.setSelectedItemId(R.id.tracking);
        idle(Duration.ofSeconds(1));
        clickText(main, main.getString(R.string.feeding));
        clickText(main, main.getString(tab).toUpperCase(java.util.Locale.ROOT));
        drawFrame(main);
        ViewPager tabs = ((FeedingTrackerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_main)).getViewPager();
        View shown = ((Fragment) tabs.getAdapter().instantiateItem(tabs, tabs.getCurrentItem())).requireView();
        ViewPager pages = shown.findViewById(R.id.viewPager);
        pages.setCurrentItem(1, false);
        idle(Duration.ofSeconds(1));
        return SoothingJobsTest.listed(((Fragment) pages.getAdapter().instantiateItem(pages, 1)).requireView());
    }

    /** Draws the window once, as the device does each frame: the pager's scroll to the tab's page ends there. */
    public static void drawFrame(FragmentActivity main) {
        com.hp.babyplus.StartApp.draw(main);
        idle(Duration.ofSeconds(1));
    }

    /** Taps the view that shows the text on screen (the pager's neighbouring pages are laid out off it). */
    static void tap(View root, String text) {
        View view = onScreen(root, text);
        assertNotNull("nothing on screen shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(Duration.ofSeconds(1));
    }

    static View onScreen(View view, String text) {
        if (!view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        if (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types an amount into the entry field inside the view. */
    static void enter(View field, String amount) {
        EditText text = firstOfType(field, EditText.class);
        text.setText(amount);
        idle(Duration.ofSeconds(1));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return texts(dialog.getWindow().getDecorView()).replace("|", " ").trim();
    }

    /** Taps the button of the dialog on top that shows the text. */
    public static void confirm(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = findText(dialog.getWindow().getDecorView(), button);
        assertNotNull("no " + button + " on the dialog", view);
        view.performClick();
        idle(Duration.ofSeconds(1));
    }
}
