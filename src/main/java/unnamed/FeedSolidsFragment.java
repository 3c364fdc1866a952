/*
 * Configures the solid-feeding page of the shared feed screen: its title and add-button text, its
 * child tracker fragments, its manual-entry navigation and its dependency injection.
 * createTrackers builds the children, and refreshChildren later refreshes them while the page is
 * resumed.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.SolidsTrackerFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FeedSolidsFragment extends BaseFeedFragment {

    @Override
    public int getTitleResId() {
        return R.string.feed_solids;
    }

    @Override
    public void refreshChildren() {
        // Nothing is refreshed while the fragment is not resumed.
        if (isResumed()) {
            Iterator it = getChildFragmentManager().getFragments().iterator();
            while (it.hasNext()) {
                Fragment fragment = (Fragment) it.next();
                // Only attached FeedChildFragment children are refreshed; the overview child is
                // left untouched.
                if (!fragment.isDetached() && (fragment instanceof FeedChildFragment)) {
                    ((FeedChildFragment) fragment).refresh();
                }
            }
        }
    }

    @Override
    public int getAddButtonResId() {
        return R.string.add_feed;
    }

    @Override
    public List<Fragment> createTrackers() {
        ArrayList arrayList = new ArrayList();
        TrackerType trackerType = TrackerType.SOLID_FEED;
        // With a SOLID_FEED tracker the page shows an overview followed by the feed list; without
        // one it shows only the empty-tracker placeholder.
        if (getTrackerRepository().hasTracker(trackerType)) {
            arrayList.add(OverviewFragment.Companion.newInstance(trackerType));
            arrayList.add(FeedChildFragment.Companion.newInstance());
        } else {
            arrayList.add(EmptyTrackerFragment.Companion.newInstance(trackerType));
        }
        return arrayList;
    }

    @Override
    public ParamValue createTrackerConfig(BabyDataRepository babyRoomDatabaseManager) {
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        // The repository argument is checked for null but otherwise unused.
        return new ParamValue("Solids", false, 2, null);
    }

    @Override
    public void showManualEntry() {
        // Opens the solids entry form with no existing entry passed in.
        getNavigator().pushFragment(SolidsTrackerFragment.Companion.newInstance(null, TrackerType.SOLID_FEED));
    }

    @Override
    public BaseFeedFragment injectComponent(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.inject(this);
        // Returns itself after injection so the call can be chained.
        return this;
    }
}
