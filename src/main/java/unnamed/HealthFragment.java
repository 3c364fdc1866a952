package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

/**
 * The health screen from the tracking menu: temperature, medication and vaccine tabs. A tracker
 * type given to the factory opens on its tab.
 */
public final class HealthFragment extends FragmentArguments {
    public static final Companion factory = new Companion();
    /** Hides FragmentArguments.Companion, so HealthFragment.Companion names this class's factory. */
    public static final Companion Companion = factory;

    @Override
    public List<ITabFragment> getTabFragments() {
        List<ITabFragment> tabs = new ArrayList<>();
        tabs.add(new TemperatureTrackerPage());
        tabs.add(new MedicationFragment());
        tabs.add(new VaccineFragment());
        return tabs;
    }

    @Override
    public int getTitleResId() {
        return R.string.health;
    }

    public static final class Companion {
        public final HealthFragment newInstance(TrackerType trackerType, int tabIndex) {
            HealthFragment fragment = new HealthFragment();
            fragment.setArguments(FragmentArguments.Companion.createArguments(trackerType, tabIndex));
            return fragment;
        }

        /** Bit 2 of the mask leaves the tab to the tracker type's own tab. */
        public static HealthFragment newInstance$default(Companion companion, TrackerType trackerType, int tabIndex, int mask, Object marker) {
            if ((mask & 2) != 0) {
                tabIndex = trackerType == TrackerType.MEDICATION ? 1 : trackerType == TrackerType.VACCINE ? 2 : 0;
            }
            return companion.newInstance(trackerType, tabIndex);
        }
    }
}
