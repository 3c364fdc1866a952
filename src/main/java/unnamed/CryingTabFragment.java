/*
 * Tab fragment for the crying tracker with three pages: a tracker, a weekly candle-chart overview
 * and a detail page. While the fragment is started, it listens on the event bus for TrackerEvent
 * on the main thread. When an event asks for a refresh, it rebuilds the page list and pushes it to
 * the pager adapter. The bus field must be set, here through injectDependencies, before onStart
 * runs, or getRxEventing throws.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public class CryingTabFragment extends BaseTrackerFragment {
    public RxEventing rxEventingBus;

    /**
     * Static so the onStart lambda can pass the fragment in. Any event other than a TrackerEvent
     * whose shouldRefresh() is true is ignored.
     */
    public static final void refreshFromEvent(CryingTabFragment cryingTabFragment, Event event) {
        Intrinsics.checkNotNullParameter(cryingTabFragment, "this$0");
        if (event instanceof TrackerEvent && ((TrackerEvent) event).shouldRefresh()) {
            // Rebuild the pages and hand them to the adapter.
            cryingTabFragment.setPageFragments(cryingTabFragment.createPageFragments());
            // Both adapter lookups skip their step when no adapter is present, so a refresh
            // without an adapter only rebuilds the page list.
            BaseTrackerFragment.FragmentAdapter adapter = cryingTabFragment.getPagerAdapter();
            if (adapter != null) {
                List pageFragments = cryingTabFragment.getPageFragments();
                Intrinsics.checkNotNull(pageFragments);
                adapter.setFragments(pageFragments);
            }
            BasePagerAdapter pagerAdapter = cryingTabFragment.getPagerAdapter();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getTitleRes() {
        return Integer.valueOf(R.string.crying);
    }

    @Override
    public void refreshChildFragments() {
        // Does nothing while the fragment is not resumed. Only attached CryingDetailFragment
        // children are refreshed; other child fragments are left as they are.
        if (!isResumed()) {
            return;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (!fragment.isDetached() && (fragment instanceof CryingDetailFragment)) {
                ((CryingDetailFragment) fragment).refresh();
            }
        }
    }

    @Override
    public BaseTrackerFragment injectDependencies(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Fills this fragment's own dependencies first, then lets the superclass do its part and
        // returns its result.
        appSubComponent.inject(this);
        return super.injectDependencies(appSubComponent);
    }

    @Override
    public List createPageFragments() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new CryingTracker());
        arrayList.add(OverviewFragment.Factory.create(TrackerType.CRYING, GraphPresenter.ChartType.CANDLE_CHART_WEEK));
        arrayList.add(new CryingDetailFragment());
        return arrayList;
    }

    @Override
    public ParamValue createSummaryPage(BabyDataRepository babyRoomDatabaseManager) {
        // The repository is only null-checked; the summary is the same fixed value on every call.
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        return new ParamValue("Crying", false, 2, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        RxEventing rxEventing = getRxEventing();
        io.reactivex.Scheduler schedulerMainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(schedulerMainThread, "mainThread(...)");
        // Subscribes with this fragment as the key, which onStop passes to unsubscribe, so the
        // handler is only live between onStart and onStop.
        rxEventing.subscribe(TrackerEvent.class, this, schedulerMainThread, event -> refreshFromEvent(this, event));
    }

    @Override
    public void onStop() {
        super.onStop();
        getRxEventing().unsubscribe(this);
    }

    public final RxEventing getRxEventing() {
        RxEventing rxEventing = this.rxEventingBus;
        if (rxEventing != null) {
            return rxEventing;
        }
        // Kotlin's uninitialized-property helper throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("rxEventing");
        return null;
    }
}
