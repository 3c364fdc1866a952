package unnamed;

import android.os.Bundle;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

/**
 * The Soothing tracker: a sleeping tab and a crying tab, each with its timer, overview and log, and
 * their summary.
 */
public final class SoothingFragment extends FragmentArguments {
    public static final Companion Companion = new Companion();
    public static final Companion factory = Companion;

    @Override
    public List<ITabFragment> getTabFragments() {
        List<ITabFragment> tabs = new ArrayList<>();
        tabs.add(new SleepTabFragment());
        tabs.add(new CryingTabFragment());
        tabs.add(TrackerSummaryFragment.newInstance(SummaryTypes.SOOTHING));
        return tabs;
    }

    @Override
    public int getTitleResId() {
        return R.string.soothing;
    }

    public static final class Companion {
        /**
         * isTrackerStarted tells the chosen tab that its timer was just started elsewhere.
         */
        public SoothingFragment newInstance(TrackerType trackerType, int requestedTabIndex, boolean isTrackerStarted) {
            SoothingFragment fragment = new SoothingFragment();
            Bundle args = FragmentArguments.Companion.createArguments(trackerType, requestedTabIndex);
            args.putBoolean("IS_TRACKER_STARTED", isTrackerStarted);
            fragment.setArguments(args);
            return fragment;
        }

        /** Mask bit 2 defaults the index to -1, bit 4 the started flag to false. */
        public static SoothingFragment newInstance$default(Companion companion, TrackerType trackerType, int requestedTabIndex, boolean isTrackerStarted, int mask, Object marker) {
            return companion.newInstance(trackerType, (mask & 2) != 0 ? -1 : requestedTabIndex, (mask & 4) != 0 ? false : isTrackerStarted);
        }
    }
}
