/*
 * Inflates the nursing timer layout without a fragment and wraps it in
 * FragmentNursingTimerBinding. The binding receives a NursingSideViewModel and a recording
 * ScreenController. executePendingBindings pushes the state into the views at once, so the text
 * and toggle checks that follow see bound values. Clicks on both toggles and on the stop button
 * are then recorded by Taps, and the test expects the stop button to reach the controller's
 * showLoading.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ObservableField;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.hp.babyapp.R;
import com.hp.babyplus.model.NursingSide;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The breastfeeding timer page as its binding joins it to the timer's view state and controller:
 * each side shows its own time, the running side's toggle is on, and tapping a side reaches the
 * controller with that side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NursingTimerPageTest {

    /**
     * Keeps every side passed to onNursingSideSelected in call order and counts showLoading calls
     * in stops; refresh and dismiss do nothing.
     */
    private static final class Taps implements ScreenController {
        final List<NursingSide> sides = new ArrayList<>();
        int stops;

        @Override
        public void onNursingSideSelected(View view, NursingSide side, boolean isChecked) {
            sides.add(side);
        }

        @Override
        public void refresh() {
        }

        @Override
        public void dismiss() {
        }

        @Override
        public void showLoading() {
            stops++;
        }
    }

    @Test
    public void showsBothSidesAndSendsTapsToTheController() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_nursing_timer, null);
        FragmentNursingTimerBinding binding = new FragmentNursingTimerBinding(null, root);
        // Left 65,000 ms and right 180,000 ms. The page must show these as 01:05 (65 s = 1 min 5
        // s) and 03:00 (180 s = 3 min).
        NursingSideViewModel state = new NursingSideViewModel(new ObservableField<>(65_000L), new ObservableField<>(180_000L));
        state.getRunningSide().set(NursingSide.RIGHT);
        Taps taps = new Taps();
        binding.setViewState(state);
        binding.setController(taps);
        // Without this, the bindings would wait for a later frame, which the test never draws.
        binding.executePendingBindings();

        assertEquals("01:05", binding.left.timeText.getText().toString());
        assertEquals("03:00", binding.right.timeText.getText().toString());
        assertTrue(binding.right.toggleButton.isChecked());
        assertFalse(binding.left.toggleButton.isChecked());

        // The left toggle starts unchecked and the right one checked. The recorded order LEFT,
        // RIGHT therefore shows that a tap reaches the controller with its side whether that
        // toggle is being turned on or off.
        binding.left.toggleButton.performClick();
        binding.right.toggleButton.performClick();
        binding.stopButton.performClick();
        assertEquals(List.of(NursingSide.LEFT, NursingSide.RIGHT), taps.sides);
        assertEquals(1, taps.stops);
    }
}
