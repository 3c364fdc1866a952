/*
 * The sleeping tab reuses the crying tab's fragment and swaps in its own title, its three pages
 * and its summary entry. refreshChildFragments reloads only the history pages, and does so only
 * while the tab is resumed.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

/**
 * The sleeping tab: the crying tab's pager, injection and TrackerEvent refresh, with the sleep
 * tracker, its weekly candle-chart overview and its history as pages.
 */
public final class SleepTabFragment extends CryingTabFragment {

    @Override
    public int getTitleRes() {
        return R.string.sleeping;
    }

    @Override
    public void refreshChildFragments() {
        // A tab that is not resumed refreshes none of its pages.
        if (!isResumed()) {
            return;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Detached fragments are skipped, as are the tracker and overview pages.
            if (!fragment.isDetached() && (fragment instanceof SleepDetailFragment)) {
                ((SleepDetailFragment) fragment).refresh();
            }
        }
    }

    @Override
    public List createPageFragments() {
        // The pager shows the pages in this order: tracker, weekly candle-chart overview, then
        // history.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new SleepTracker());
        arrayList.add(OverviewFragment.Factory.create(TrackerType.SLEEPING, GraphPresenter.ChartType.CANDLE_CHART_WEEK));
        arrayList.add(new SleepDetailFragment());
        return arrayList;
    }

    @Override
    public ParamValue createSummaryPage(BabyDataRepository babyRoomDatabaseManager) {
        return new ParamValue("Sleeping", false, 2, null);
    }
}
