/*
 * Weight-tracking feed screen. It shows a summary tab and a growth-history tab, handles back and
 * add actions, and refreshes the summary when data changes. Dagger fills databaseManager inside
 * createContractView, which has to run before getDatabaseManager, since that getter throws while
 * the field is unset. The IS_LAUNCHED_FROM_TIMELINE argument, set by Companion.newInstance,
 * decides whether the toolbar is hidden and where back leads. onStart registers this fragment as
 * the growth-history tab's data-changed listener, and onDataChanged then updates the summary tab.
 * Many screen settings defer to BackHandlingFragment's default implementations.
 */
package unnamed;

import android.os.Bundle;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.more.guides.Article;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WeightFragment extends BaseFeedFragment implements BackHandlingFragment, DataChangedListener {
    public static final Companion FACTORY = new Companion(null);
    @Inject
    public BabyDataRepository databaseManager;

    /**
     * Hides the toolbar even when the argument is absent; this class never assigns it.
     */
    public boolean launchedFromTimeline;

    @Override
    public boolean isToolbarHidden() {
        Bundle extras = getArguments();
        // Either source hides the toolbar; missing arguments count as false.
        return this.launchedFromTimeline || (extras != null && extras.getBoolean("IS_LAUNCHED_FROM_TIMELINE"));
    }

    @Override
    public int getTitleRes() {
        return R.string.myweight;
    }

    @Override
    public int getLayoutType() {
        return BackHandlingFragment.DefaultImpls.getLayoutType(this);
    }

    @Override
    public void onCloseClicked() {
        getScreenNavigator().navigateBack();
    }

    @Override
    public int getToolbarType() {
        return 0;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean shouldShowBackButton() {
        return BackHandlingFragment.DefaultImpls.shouldShowBackButton(this);
    }

    @Override
    public int getHeaderType() {
        return BackHandlingFragment.DefaultImpls.getHeaderType(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.myweight;
    }

    @Override
    public int getAddTitleRes() {
        return R.string.add_weight;
    }

    @Override
    public int getHierarchyLevel() {
        return 3;
    }

    @Override
    public int getStatusBarColor() {
        return BackHandlingFragment.DefaultImpls.getStatusBarColor(this);
    }

    @Override
    public Article getGuideArticle() {
        return BackHandlingFragment.DefaultImpls.getGuideArticle(this);
    }

    @Override
    public int getIdentifier() {
        return BackHandlingFragment.DefaultImpls.getIdentifier(this);
    }

    @Override
    public void onScreenShown() {
        BackHandlingFragment.DefaultImpls.onScreenShown(this);
    }

    @Override
    public boolean onBackPressed() {
        Bundle extras = getArguments();
        // When arguments exist and the flag is false, back opens the tracking menu and consumes
        // the event. With no arguments, or when launched from the timeline, the default handling
        // applies.
        if (extras != null && !extras.getBoolean("IS_LAUNCHED_FROM_TIMELINE")) {
            getScreenNavigator().showFragment(new TrackingMenuFragment());
            return true;
        }
        return BackHandlingFragment.DefaultImpls.onBackPressed(this);
    }

    @Override
    public BaseFeedFragment createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Injection runs before the call to super, so databaseManager is already set when the base
        // implementation proceeds.
        appSubComponent.inject(this);
        return super.createContractView(appSubComponent);
    }

    @Override
    public List getTrackerFragments() {
        BaseFeedFragment.Args args = getArgs();
        if (args != null) {
            List trackers = args.getTrackers();
            // Only an empty, non-null tracker list is replaced by the default pair of summary and
            // weight growth history. That list is built anew on each call, so every call returns
            // new fragment instances.
            if (trackers != null && trackers.isEmpty()) {
                ArrayList defaultTrackers = new ArrayList<>();
                defaultTrackers.add(new WeightSummaryFragment());
                defaultTrackers.add(GrowthHistoryFragment.Factory.newInstance(TrackerType.MY_WEIGHT));
                return defaultTrackers;
            }
        }
        BaseFeedFragment.Args currentArgs = getArgs();
        if (currentArgs != null) {
            List trackers = currentArgs.getTrackers();
            if (trackers != null) {
                return trackers;
            }
        }
        // Null args or a null tracker list yield an empty list.
        return new ArrayList<>();
    }

    public void onTabsSetup(BaseTabsFragment tabsFragment) {

    }

    @Override
    public void onAddPressed() {
        // With no weight moment stored, this opens MyWeightFragment at the navigator's next index;
        // otherwise it opens the manual entry screen.
        if (getDatabaseManager().getWeightMoment() == null) {
            int newPosition = getScreenNavigator().getCurrentIndex() + 1;
            getScreenNavigator().showFragment(MyWeightFragment.Companion.newInstance(newPosition, true, ""));
        } else {
            getScreenNavigator().showFragment(MyWeightManualFragment.Companion.newInstance(null, null, 3, 4));
        }
    }

    @Override
    public ParamValue getParamValue(BabyDataRepository babyRoomDatabaseManager) {
        Intrinsics.checkNotNullParameter(babyRoomDatabaseManager, "babyRoomDatabaseManager");
        // The repository is only null-checked; the result is always "Weight" with true.
        return new ParamValue("Weight", true);
    }

    @Override
    public void onDataChanged() {
        List trackerFragments = getTrackerFragments();
        if (!trackerFragments.isEmpty()) {
            Object fragment = trackerFragments.get(0);
            // Only a WeightSummaryFragment in first position gets updateSummary and then
            // refreshView; any other first entry is ignored.
            WeightSummaryFragment weightSummaryFragment = fragment instanceof WeightSummaryFragment ? (WeightSummaryFragment)fragment : null;
            if (weightSummaryFragment != null) {
                weightSummaryFragment.updateSummary();
            }
            if (weightSummaryFragment != null) {
                weightSummaryFragment.refreshView();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getScreenNavigator().updateProfileButton();
        // A null or empty picture falls back to the default avatar drawable.
        byte[] photo = getDatabaseManager().getBabyProfile().getProfilePic();
        if (photo != null && photo.length > 0) {
            getScreenNavigator().loadProfileImage(photo);
        } else {
            getScreenNavigator().setProfileImageResource(R.drawable.ic_user_avatar);
        }
        List trackers = getTrackerFragments();
        // get(1) needs at least two tracker fragments; a shorter list throws
        // IndexOutOfBoundsException.
        Object fragment = trackers.get(1);
        GrowthHistoryFragment growthHistoryFragment = fragment instanceof GrowthHistoryFragment ? (GrowthHistoryFragment)fragment : null;
        if (growthHistoryFragment != null) {
            growthHistoryFragment.setDataChangedListenerRef(this);
        }
    }

    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository babyDataRepository = this.databaseManager;
        if (babyDataRepository != null) {
            return babyDataRepository;
        }
        // throwUninitializedPropertyAccessException always throws, so the null return is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public final WeightFragment newInstance(boolean isLaunchedFromTimeline) {
            WeightFragment weightFragment = new WeightFragment();
            Bundle args = new Bundle();
            // The flag is stored in the arguments bundle, so it survives when the fragment is
            // re-created.
            args.putBoolean("IS_LAUNCHED_FROM_TIMELINE", isLaunchedFromTimeline);
            weightFragment.setArguments(args);
            return weightFragment;
        }

        /**
         * Overload taking a Kotlin DefaultConstructorMarker, used to build FACTORY; the marker
         * itself is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
