/*
 * Holds the observable state of the breastfeeding timer screen. The two elapsed-time fields come
 * from the constructor, so whoever passes them in shares them and sees every write that reset
 * makes; the other fields are created here. init fills the status and both duration texts from the
 * current elapsed values. reset zeroes the times, clears the sides and rewrites the duration
 * texts. Nothing in this class recomputes the texts when an elapsed field changes.
 */
package unnamed;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.model.NursingSide;

import java.util.Locale;

/**
 * What the breastfeeding timer page shows: each side's elapsed time and start, the side that runs,
 * the side picked first and the status line.
 */
public final class NursingSideViewModel {
    private final ObservableField<Long> leftElapsedMillis;
    private final ObservableField<Long> rightElapsedMillis;
    private final ObservableField<Long> leftStartTime = new ObservableField<>(0L);
    private final ObservableField<Long> rightStartTime = new ObservableField<>(0L);
    private final ObservableField<Long> nursingStartTime = new ObservableField<>(0L);
    /**
     * UNKNOWN is both the initial value and the value reset restores.
     */
    private final ObservableField<NursingSide> runningSide = new ObservableField<>(NursingSide.UNKNOWN);
    private final ObservableField<String> statusText = new ObservableField<>("");
    private final ObservableField<String> leftDurationText = new ObservableField<>("");
    private final ObservableField<String> rightDurationText = new ObservableField<>("");
    /**
     * A plain field, not observable, so a change through setSelectedSide notifies no one; reset
     * puts it back to UNKNOWN.
     */
    private NursingSide selectedSide = NursingSide.UNKNOWN;

    public NursingSideViewModel(ObservableField<Long> leftElapsedMillis, ObservableField<Long> rightElapsedMillis) {
        this.leftElapsedMillis = leftElapsedMillis;
        this.rightElapsedMillis = rightElapsedMillis;
    }

    public ObservableField<Long> getLeftElapsedMillis() {
        return leftElapsedMillis;
    }

    public ObservableField<Long> getRightElapsedMillis() {
        return rightElapsedMillis;
    }

    public ObservableField<Long> getLeftStartTime() {
        return leftStartTime;
    }

    public ObservableField<Long> getRightStartTime() {
        return rightStartTime;
    }

    public ObservableField<Long> getNursingStartTime() {
        return nursingStartTime;
    }

    public ObservableField<NursingSide> getRunningSide() {
        return runningSide;
    }

    /** The side whose toggle is on. */
    public ObservableField<NursingSide> getNursingSide() {
        // Returns the same field as getRunningSide, so a value set through either getter is seen
        // through both.
        return runningSide;
    }

    public ObservableField<String> getStatusText() {
        return statusText;
    }

    public ObservableField<String> getLeftDurationText() {
        return leftDurationText;
    }

    public ObservableField<String> getRightDurationText() {
        return rightDurationText;
    }

    public NursingSide getSelectedSide() {
        return selectedSide;
    }

    public void setSelectedSide(NursingSide selectedSide) {
        this.selectedSide = selectedSide;
    }

    private static long valueOf(ObservableField<Long> field) {
        Long value = field.get();
        // A null elapsed value counts as 0, so the total and the duration texts never fail on an
        // unset field.
        return value != null ? value : 0L;
    }

    public long getTotalElapsedMillis() {
        // Left 90000 ms and right 30000 ms give 120000; a null side adds 0.
        return valueOf(leftElapsedMillis) + valueOf(rightElapsedMillis);
    }

    /** Minutes and seconds, with hours in front once there are any: 65000 gives "01:05". */
    public String formatDuration(long millis) {
        // Negative input is clamped to 0 and the part below a second is dropped. For example,
        // 3725000 ms is 3725 s, which is 1 hour, so the result is 1:02:05 with the hours unpadded.
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0L) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, (seconds / 60L) % 60L, seconds % 60L);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    public void init(Context context) {
        // init needs a Context for the status string. Until it runs, all three texts are empty
        // strings.
        statusText.set(context.getString(R.string.tap_to_start_nursing_timer));
        leftDurationText.set(formatDuration(valueOf(leftElapsedMillis)));
        rightDurationText.set(formatDuration(valueOf(rightElapsedMillis)));
    }

    /**
     * statusText is left alone here, so it keeps whatever it last held.
     */
    public void reset() {
        leftElapsedMillis.set(0L);
        rightElapsedMillis.set(0L);
        leftStartTime.set(0L);
        rightStartTime.set(0L);
        nursingStartTime.set(0L);
        runningSide.set(NursingSide.UNKNOWN);
        leftDurationText.set(formatDuration(0L));
        rightDurationText.set(formatDuration(0L));
        selectedSide = NursingSide.UNKNOWN;
    }
}
