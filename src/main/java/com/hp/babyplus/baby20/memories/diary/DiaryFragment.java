/*
 * The diary screen's container fragment, which acts as its own presenter and contract view within
 * MvpFragment. createContractView injects the BabyDataRepository that later steps need.
 * onViewCreated asks the repository whether a diary tracker exists to pick the child fragment, and
 * onStart reads the baby's profile picture for the navigator's profile button. onViewInflated
 * binds the layout for onViewCreated and onValueChanged, and onDetach removes the diary entry from
 * the activity's fragment cache.
 */
package com.hp.babyplus.baby20.memories.diary;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.MainActivity;
import com.hp.babyplus.model.TrackerType;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppSubComponent;
import unnamed.BabyDataRepository;
import unnamed.ChartBase;
import unnamed.DiaryContainerBinding;
import unnamed.DiaryListFragment;
import unnamed.EmptyTrackerFragment;
import unnamed.FragmentManagerExtensionsKt;
import unnamed.MvpFragment;
import unnamed.ValueListener;

public final class DiaryFragment extends MvpFragment<Lifecycle2, ChartBase> implements Lifecycle2, ChartBase, ValueListener {

  public BabyDataRepository babyRoomDatabaseManager;
  public DiaryContainerBinding binding;

  public int getViewType() {
    return 0;
  }

  public int getPageLimit() {
      return 0;
  }

  @Override
  public void onViewInflated(View inflatedView) {
    Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
    this.binding = DiaryContainerBinding.bind(inflatedView);
  }

  @Override
  public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    return this;
  }

  @Override
  public int getHierarchyLevel() {
    return 2;
  }

  @Override
  public ChartBase createContractView(AppSubComponent appSubComponent) {
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    // Injection fills babyRoomDatabaseManager. It must run before onViewCreated or onStart reads
    // the repository, or the getter throws.
    appSubComponent.inject(this);
    return this;
  }

  @Override
  public int getTitleResId() {
    return R.string.diary_label;
  }

  @Override
  public int getLayoutId() {
    return R.layout.diary_container;
  }

  @Override
  public boolean allowsBackNavigation() {
    return true;
  }

  public final BabyDataRepository getBabyRoomDatabaseManager() {
    BabyDataRepository babyDataRepository = this.babyRoomDatabaseManager;
    if (babyDataRepository != null) {
      return babyDataRepository;
    }
    // Throws UninitializedPropertyAccessException when injection has not run, so the null return
    // is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("babyRoomDatabaseManager");
    return null;
  }

  @Override // androidx.fragment.app.Fragment
  public void onDetach() {
    super.onDetach();
    // Acts only when the host is a MainActivity with a non-null cache; otherwise detaching does
    // nothing beyond the base class.
    FragmentActivity activity = getActivity();
    MainActivity mainActivity = null;
    if (activity instanceof MainActivity) {
      mainActivity = (MainActivity) activity;
    }

    if (mainActivity != null) {
      Map map = mainActivity.getFragmentCache();
      if (map != null) {
        // The key is the DIARY tracker type boxed as an Integer, matching integer keys in the
        // cache.
        map.remove(Integer.valueOf(TrackerType.DIARY.getTrackerType()));
      }
    }
  }

  @Override // androidx.fragment.app.Fragment
  public void onStart() {
    super.onStart();
    getScreenNavigator().updateProfileButton();
    // A missing or empty picture falls back to the default avatar drawable; any non-empty byte
    // array is handed to the navigator to load.
    byte[] avatar = getBabyRoomDatabaseManager().getBabyProfile().getProfilePic();
    if (avatar == null || avatar.length <= 0) {
      getScreenNavigator().setProfileImageResource(R.drawable.ic_user_avatar);
    } else {
      getScreenNavigator().loadProfileImage(avatar);
    }
  }

  @Override
  public void onValueChanged(int i) {
    DiaryContainerBinding diaryContainerBinding = this.binding;
    // Before onViewInflated the binding is null and the call is ignored. Otherwise i goes straight
    // to setVisibility, so it should be View.VISIBLE, INVISIBLE or GONE.
    View view = diaryContainerBinding != null ? diaryContainerBinding.container : null;

    if (view != null) {
      view.setVisibility(i);
    }

  }

  @Override
  public void start() {
    // start and stop hand over to the Lifecycle2 defaults, with this fragment as the lifecycle.
    Lifecycle2.LifecycleDefaults.startLifecycle(this);
  }

  @Override
  public void stop() {
    Lifecycle2.LifecycleDefaults.stopLifecycle(this);
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, bundle);
    EmptyTrackerFragment.Companion companion = EmptyTrackerFragment.Companion;
    TrackerType trackerType = TrackerType.DIARY;
    // The empty-state fragment is created on every call, even when the list fragment is chosen.
    Fragment emptyFragment = companion.newInstance(trackerType);
    // Show the diary list once the tracker exists, otherwise the empty state
    Fragment fragment = getBabyRoomDatabaseManager().hasTracker(trackerType) ? new DiaryListFragment() : emptyFragment;
    FragmentManager childFragmentManager = getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
    // Puts the chosen child into containerLayout through the child fragment manager, so the child
    // belongs to this fragment.
    FragmentManagerExtensionsKt.replaceFragment(childFragmentManager, R.id.containerLayout, fragment);

    DiaryContainerBinding diaryContainerBinding = this.binding;
    if (diaryContainerBinding != null) {
      View textView = diaryContainerBinding.textView;
      if (textView != null) {
        DiaryFragment diaryFragment = this;

        // Tapping the text view opens a freshly built ManualDiaryFragment through the screen
        // navigator.
        textView.setOnClickListener(view2 -> {
          DiaryFragment.openManualDiary(diaryFragment, view2);
        });
      }
    }
  }

  public static final void openManualDiary(DiaryFragment diaryFragment, View view) {
    Intrinsics.checkNotNullParameter(diaryFragment, "this$0");
    ManualDiaryFragment manualDiaryFragment = ManualDiaryFragment.Companion.newInstance(null, 3);
    diaryFragment.getScreenNavigator().navigateTo(manualDiaryFragment);
  }
}
