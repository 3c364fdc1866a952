/*
 * Supplies BaseFeedFragment with the bottle tab's title, add-button label, analytics tab config
 * and child pages, and refreshes its history pages on request. Which pages appear depends on
 * whether the repository has a bottle tracker at the moment createTabFragments runs.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed tab for bottle feeds. Shows an empty tracker page until the bottle tracker is set up,
 * otherwise the overview and the bottle list. Its add button opens the bottle entry screen.
 */
public final class BottleFeedFragment extends BaseFeedFragment {

  @Override
  public int getTitleResId() {
    // Integer.valueOf boxes the id and the return unboxes it again, so the result is the plain
    // resource id.
    return Integer.valueOf(R.string.bottle);
  }

  @Override
  public void refreshChildren() {
    // Nothing is refreshed while the screen is not resumed.
    if (!isResumed()) {
      return;
    }
    for (Fragment fragment : getChildFragmentManager().getFragments()) {
      // Only attached history pages are refreshed; overview and empty pages are left as they are.
      if (!fragment.isDetached() && fragment instanceof BottleHistoryFragment) {
        ((BottleHistoryFragment) fragment).refresh();
      }
    }
  }

  @Override
  public int getAddButtonResId() {
    return R.string.add_feed;
  }

  @Override
  public List createTabFragments() {
    List<Fragment> tabFragments = new ArrayList<>();
    TrackerType requiredTrackerType = TrackerType.BOTTLE_FEED;
    // Without a bottle tracker the tab has one page, the empty tracker page; with one it has two
    // pages, the overview first and then the history.
    if (!getBabyDataRepository().hasTracker(requiredTrackerType)) {
      tabFragments.add(EmptyTrackerFragment.Companion.newInstance(requiredTrackerType));
    } else {
      tabFragments.add(OverviewFragment.factory.newInstance(requiredTrackerType));
      tabFragments.add(new BottleHistoryFragment());
    }
    return tabFragments;
  }

  @Override
  public ParamValue createTabConfig(BabyDataRepository babyRoomDatabaseManager) {
    return new ParamValue("Bottle", false, 2, null);
  }

  @Override
  public void openAddScreen() {
    // Opens the manual entry screen of the same simple name in the soothing package, not this
    // class.
    getScreenNavigator().navigateTo(com.hp.babyplus.baby20.tracking.soothing.manual.BottleFeedFragment.newInstance());
  }

  @Override
  public BaseFeedFragment injectInto(AppSubComponent appSubComponent) {
    appSubComponent.inject(this);
    return this;
  }
}
