/*
 * Builds the expressing tab's child pages and wires its refresh and add actions.
 * createTabFragments picks the pages from the repository's tracker state at the time it is called:
 * a single placeholder page when no expressing tracker exists, otherwise an overview page followed
 * by the expressing list. refreshChildren reaches the list page through the child fragment
 * manager. openAddScreen opens the manual entry screen with the expressing type.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.NursingManualFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed tab for expressing. Shows an empty tracker page until the expressing
 * tracker is set up, otherwise the overview and the expressing list.
 */
public final class ExpressingTabFragment extends BaseFeedFragment {

  @Override
  public int getTitleResId() {
    return Integer.valueOf(R.string.expressing);
  }

  @Override
  public void refreshChildren() {
    // A tab that is not resumed leaves its children untouched.
    if (!isResumed()) {
      return;
    }

    List<Fragment> fragments = getChildFragmentManager().getFragments();
    for (Fragment fragment : fragments) {
      // Detached children are skipped, and only the expressing list is refreshed; the overview and
      // placeholder pages are not.
      if (fragment.isDetached()) {
        continue;
      }

      if (fragment instanceof ExpressingFragment) {
        ((ExpressingFragment) fragment).refresh();
      }
    }
  }

  @Override
  public int getAddButtonResId() {
    return R.string.add_expression;
  }

  @Override
  public List createTabFragments() {
    List<Fragment> tabFragments = new ArrayList<>();
    TrackerType requiredTrackerType = TrackerType.EXPRESSING;

    // With no tracker, only the placeholder is added, so refreshChildren then finds no list page
    // to refresh.
    if (!getBabyDataRepository().hasTracker(requiredTrackerType)) {
      tabFragments.add(EmptyTrackerFragment.Companion.newInstance(requiredTrackerType));
    } else {
      tabFragments.add(OverviewFragment.factory.newInstance(requiredTrackerType));
      tabFragments.add(new ExpressingFragment());
    }

    return tabFragments;
  }

  @Override
  public ParamValue createTabConfig(BabyDataRepository babyRoomDatabaseManager) {
    return new ParamValue("Expressing", false, 2, null);
  }

  @Override
  public void openAddScreen() {
    getScreenNavigator().navigateTo(NursingManualFragment.Companion.newInstance(null, TrackerType.EXPRESSING));
  }

  @Override
  public BaseFeedFragment injectInto(AppSubComponent appSubComponent) {
    // Returns this so the caller can keep using the injected tab.
    appSubComponent.injectExpressingTab(this);
    return this;
  }
}
