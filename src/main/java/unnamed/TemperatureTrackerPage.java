/*
 * Feed page for the temperature tracker. It supplies the title and add-button strings and builds
 * its pages according to whether the database holds a temperature tracker. Clicking add opens
 * TemperatureTrackerFragment with a null argument. createPresenter injects dependencies into this
 * fragment and returns the fragment itself as the presenter.
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TemperatureTrackerPage extends BaseFeedFragment {
    
    @Override
    public int getTitleResId() {
        // The id is boxed and then unboxed back to int, so the result is the resource id itself.
        return Integer.valueOf(R.string.temperature);
    }

    @Override
    public int getAddButtonText() {
        return R.string.add_temperature;
    }

    @Override
    public List createPages() {
        ArrayList pages = new ArrayList();
        // With a tracker, the pages are a daily line chart followed by the history page; without
        // one, there is a single EmptyTrackerFragment for the temperature type.
        if (getDatabaseManager().hasTracker(TrackerType.TEMPERATURE)) {
            pages.add(OverviewFragment.factory.newInstanceForChart(TrackerType.TEMPERATURE, GraphPresenter.ChartType.LINE_CHART_DAY));
            pages.add(new TemperatureHistoryPage());
        } else {
            pages.add(EmptyTrackerFragment.Companion.newInstance(TrackerType.TEMPERATURE));
        }
        return pages;
    }

    @Override
    public ParamValue createParamValue(BabyDataRepository babyRoomDatabaseManager) {
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        return new ParamValue("Temperature", false, 2, null);
    }

    @Override
    public void onAddClicked() {
        getNavigator().navigate(TemperatureTrackerFragment.factory.newInstance(null));
    }

    @Override
    public BaseFeedFragment createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.inject(this);
        return this;
    }
}
