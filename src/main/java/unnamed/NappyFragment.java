/*
 * Runs the nappy tracker screen as a paged feed under a toolbar that allows back navigation.
 * createPages builds a single empty-tracker page or an overview and a log page, depending on
 * whether a nappy tracker exists, and stores that answer in trackerEnabled. The add button opens a
 * manual entry screen, and a save request navigates back. On each start the screen shows the
 * medical disclaimer and refreshes the profile avatar, and most toolbar queries are forwarded to
 * the BackHandlingFragment default implementations.
 */
package unnamed;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.more.guides.Article;
import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;
import com.hp.babyplus.baby20.tracking.soothing.manual.NappyManualFragment;
import com.hp.babyplus.baby20.utils.extensions.FragmentExtensionsKt;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NappyFragment extends BaseFeedFragment implements BackHandlingFragment {
    public BabyDataRepository databaseManager;
    public boolean ready;
    public boolean trackerEnabled;
    /**
     * Throws Kotlin's uninitialised-property exception while the repository field is still null,
     * so refreshAvatar depends on it being set before onStart.
     */
    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository babyDataRepository = databaseManager;
        if (babyDataRepository != null) {
            return babyDataRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    @Override
    public Integer getToolbarTitleId() {
        return R.string.nappy;
    }

    @Override
    public void onToolbarIconClicked() {
        // Kotlin interface defaults are reached through DefaultImpls, so this and the other
        // forwarding overrides keep the interface's behaviour.
        BackHandlingFragment.DefaultImpls.onToolbarIconClicked(this);
    }
    @Override
    public int getToolbarIconResId() {
        return BackHandlingFragment.DefaultImpls.getToolbarIconResId(this);
    }

    @Override
    public int getInitialPageIndex() {
        // Page 0 is whichever page createPages put first: the empty-tracker page or the overview.
        return 0;
    }

    @Override
    public BaseFeedFragment createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Injection happens before the superclass call, so injected members are already available
        // to any work that call does.
        appSubComponent.inject(this);
        return super.createContractView(appSubComponent);
    }

    @Override
    public int getAddButtonTextResId() {
        return R.string.add_nappy;
    }

    @Override
    public boolean allowsBackNavigation() {
        return true;
    }

    @Override
    public int getMenuResId() {
        return BackHandlingFragment.DefaultImpls.getMenuResId(this);
    }

    @Override
    public boolean hasCustomToolbar() {
        return BackHandlingFragment.DefaultImpls.hasCustomToolbar(this);
    }

    @Override
    public boolean isToolbarHidden() {
        return ready;
    }

    @Override
    public List createPages() {
        List arrayList = new ArrayList();
        // The assignment inside the condition stores the tracker check, so trackerEnabled always
        // matches the pages just built.
        if (!(trackerEnabled = getRepository().hasTracker(TrackerType.NAPPY))) {
            arrayList.add(EmptyTrackerFragment.Companion.newInstance(TrackerType.NAPPY));
        } else {
            arrayList.add(OverviewFragment.Companion.newInstance(TrackerType.NAPPY));
            arrayList.add(new NappyLogFragment());
        }
        return arrayList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen is reported on every resume, not only on first display.
        getAnalytics().trackScreen("", "Nappy");
    }

    @Override
    public void onAddClicked() {
        getNavigator().navigateTo(NappyManualFragment.Companion.newInstance(null));
    }

    @Override
    public void onSaveRequested() {
        getNavigator().navigateBack();
    }

    @Override
    public int getToolbarColor() {
        return BackHandlingFragment.DefaultImpls.getToolbarColor(this);
    }


    @Override
    public boolean onBackPressed() {
        return BackHandlingFragment.DefaultImpls.onBackPressed(this);
    }

    @Override
    public int getToolbarTextColor() {
        return BackHandlingFragment.DefaultImpls.getToolbarTextColor(this);
    }

    @Override
    public int getHierarchyLevel() {
        return 2;
    }

    @Override
    public Article getInfoArticle() {
        return BackHandlingFragment.DefaultImpls.getInfoArticle(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentExtensionsKt.showMedicalDisclaimer(this,getSettings(),getAnalytics());
        // Runs after the disclaimer on every start, so the avatar reflects the current profile
        // picture.
        refreshAvatar();
    }

    @Override
    public int getTitleResId() {
        return R.string.nappy;
    }

    public final void refreshAvatar() {
        ScreenNavigator navController = getNavigator();
        // Only the fragment on top of the navigator updates the shared profile button; a fragment
        // lower in the stack does nothing.
        if (navController.isSameAsTop(this)) {
            navController.updateProfileButton();
            byte[] imageData = getDatabaseManager().getBabyProfile().getProfilePic();
            // A null or zero-length picture falls back to the default avatar drawable.
            if (imageData != null && imageData.length > 0) {
                navController.loadProfileImage(imageData);
            } else {
                navController.setProfileImageResource(R.drawable.ic_user_avatar);
            }
        }
    }
}
