package unnamed;

import android.os.Bundle;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

/**
 * The Feeding tracker: tabs for breastfeeding, expressing, bottle and solids, and their summary. The
 * tab opened first follows the "TRACKER_TYPE" argument, else a running breastfeeding timer, else the
 * latest feed.
 */
public final class FeedingTrackerFragment extends FragmentArguments {
    public static final Companion Companion = new Companion();
    public static final Companion factory = Companion;
    public static final Companion COMPANION = Companion;

    @Override
    public List<ITabFragment> getTabFragments() {
        List<ITabFragment> tabs = new ArrayList<>();
        tabs.add(new NursingFragment());
        tabs.add(new ExpressingTabFragment());
        tabs.add(new BottleFeedFragment());
        tabs.add(new FeedSolidsFragment());
        tabs.add(TrackerSummaryFragment.newInstance(SummaryTypes.FEEDING));
        return tabs;
    }

    @Override
    public int getTitleResId() {
        return R.string.feeding;
    }

    public static FeedingTrackerFragment newInstance(TrackerType trackerType) {
        return Companion.newInstance(trackerType, -1);
    }

    public static FeedingTrackerFragment newInstance(TrackerType trackerType, int requestedTabIndex) {
        return Companion.newInstance(trackerType, requestedTabIndex);
    }

    public static final class Companion {
        /**
         * A requested index of -1 leaves the inner page of the chosen tab to its default.
         */
        public FeedingTrackerFragment newInstance(TrackerType trackerType, int requestedTabIndex) {
            FeedingTrackerFragment fragment = new FeedingTrackerFragment();
            Bundle args = FragmentArguments.Companion.createArguments(trackerType, requestedTabIndex);
            fragment.setArguments(args);
            return fragment;
        }

        /** Mask bit 2 defaults the index to -1. */
        public static FeedingTrackerFragment newInstance$default(Companion companion, TrackerType trackerType, int requestedTabIndex, int mask, Object marker) {
            return companion.newInstance(trackerType, (mask & 2) != 0 ? -1 : requestedTabIndex);
        }

        public static FeedingTrackerFragment newInstanceDefault(Companion companion, TrackerType trackerType, int requestedTabIndex, int mask, Object marker) {
            return newInstance$default(companion, trackerType, requestedTabIndex, mask, marker);
        }
    }
}
