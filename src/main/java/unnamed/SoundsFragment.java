/*
 * Shows sound categories as tabs: fixed lullaby and white-noise lists, followed by one list per
 * sound topic that the CMS repository reports as available. The selected tab, deep link URL and a
 * first-use tagging flag live in the arguments Bundle, which create fills and the getters read
 * with defaults. createContractView injects the fragment before getTabFragments needs
 * cmsDataFactory. Selecting a tab writes the position back to the arguments and attaches that
 * tab's fragment when it is an ITabFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.cms.CMSImpl;
import com.hp.babyplus.baby20.cms.CmsContentRepository;
import com.hp.babyplus.baby20.more.sounds.SoundsType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SoundsFragment extends BaseTabsFragment {
  public static final Companion companion = new Companion();
  // Hides BaseTabsFragment's companion, so SoundsFragment.Companion.createDefault reaches this class's factory.
  public static final Companion Companion = companion;

  /**
   * Copied from the arguments in onViewInflated, and empty until then.
   */
  public String deepLinkUrl;

  /**
   * Tracks the selected tab, and is reset to 0 when there are no dynamic topics.
   */
  public int selectedTab;

  /**
   * Must be assigned before tabs are built, because getCmsDataFactory throws while it is null;
   * createContractView passes this fragment to appSubComponent.inject.
   */
  public CmsContentRepository cmsDataFactory;

  public SoundsFragment() {
    deepLinkUrl = "";
  }

  @Override
  public int getTitleRes() {
    return R.string.sounds;
  }

  /**
   * Always starts at the first tab, whatever SELECTED_TAB_POSITION holds in the arguments.
   */
  public int getInitialTabPosition() {
    return 0;
  }

  @Override
  public int getDisplayMode() {
    return 0;
  }

  @Override
  public boolean allowsBackNavigation() {
    return true;
  }

  @Override
  public void onViewInflated(@NonNull View inflatedView) {
    super.onViewInflated(inflatedView);
    selectedTab = getSelectedTabPosition();
    deepLinkUrl = getDeepLinkUrl();
  }

  @Override
  public void onTabSelected(@Nullable TabLayout.Tab tab) {
    // Selection is ignored until a view pager exists.
    if (tab != null && getViewPager() != null) {
      int position = tab.getPosition();

      Fragment fragment = getFragmentAt(position);
      ITabFragment updateFragment;

      if (fragment instanceof ITabFragment) {
        updateFragment = (ITabFragment) fragment;
      } else {
        updateFragment = null;
      }

      selectedTab = tab.getPosition();

      Bundle args = getArguments();
      // Writing the position back lets getSelectedTabPosition return the new tab later.
      if (args != null) {
        args.putInt("SELECTED_TAB_POSITION", selectedTab);
      }

      if (updateFragment != null) {
        attachTabFragment(updateFragment);
      }
    }
  }

  @Override
  public void attachTabLayout(@NonNull TabLayout tabLayout) {
    Intrinsics.checkNotNullParameter(tabLayout, "tabLayout");

    super.attachTabLayout(tabLayout);

    //Locate the first fragment.
    Fragment currentFragment = getFragmentAt(0);

    ITabFragment updateFragment;
    if (currentFragment instanceof ITabFragment) {
      updateFragment = (ITabFragment) currentFragment;
    } else {
      updateFragment = null;
    }

    //Handle tagging on first use.
    if (!isTaggingDone()) {
      if (updateFragment != null) updateFragment.onTabSwitched();
      markTaggingDone();
    }
  }

  @Override
  public List getTabFragments() {
    ArrayList arrayList = new ArrayList<>();
    arrayList.add(SoundsListFragment.Companion.newInstance(SoundsType.LULLABIES, null));
    arrayList.add(SoundsListFragment.Companion.newInstance(SoundsType.WHITE_NOISE, null));
    addDynamicLullabies(arrayList);
    return arrayList;
  }

  public final void addDynamicLullabies(ArrayList arrayList) {
    ArrayList topics = getCmsDataFactory().getTopics(CMSImpl.CardType.SOUND);

    // A null or empty topic list adds no dynamic tabs and resets selectedTab to 0.
    if (topics == null || topics.isEmpty()) {
      selectedTab = 0;
    } else {
      Iterator iterator = ((Iterable) topics).iterator();

      while (iterator.hasNext()) {
        Object element = iterator.next();
        CardTopic topic = (CardTopic) element;
        boolean topicAvailable = getCmsDataFactory().isTopicAvailable(topic.getTopic());
        // Topics the repository marks unavailable are skipped.
        if (topicAvailable) {
          arrayList.add(SoundsListFragment.Companion.newInstance(SoundsType.DYNAMIC_LULLABIES,
              topic));
        }
      }
    }
  }

  public final CmsContentRepository getCmsDataFactory() {
    CmsContentRepository factory = this.cmsDataFactory;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cmsDataFactory");
    }
    return factory;
  }

  public final int getSelectedTabPosition() {
    Bundle arguments = getArguments();
    return (arguments != null ? arguments.getInt("SELECTED_TAB_POSITION", 0) : 0);
  }

  public final String getDeepLinkUrl() {
    Bundle arguments = getArguments();
    // Falls back to an empty string both when there are no arguments and when the key is missing.
    String url = (arguments != null ? arguments.getString("DEEP_LINK_URL", "") : null);
    return (url != null ? url : "");
  }

  public final boolean isTaggingDone() {
    Bundle arguments = getArguments();
    return (arguments != null ? arguments.getBoolean("IS_TAGGING_DONE", false) :
        false);
  }

  /**
   * Returns null and stores nothing when there are no arguments, so isTaggingDone stays false.
   */
  public final kotlin.Unit markTaggingDone() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      arguments.putBoolean("IS_TAGGING_DONE", true);
      return kotlin.Unit.INSTANCE;
    } else {
      return null;
    }
  }

  @Override
  public TrackerTabsContract.View createContractView(@NonNull AppSubComponent appSubComponent) {
    Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
    appSubComponent.inject(this);
    return this;
  }

  public static final class Companion {
    public Companion() {
    }

    @NonNull
    public final SoundsFragment create(int selectedTabPosition, @NonNull String deepLinkUrl) {
      Intrinsics.checkNotNullParameter(deepLinkUrl, "deepLinkUrl");
      SoundsFragment fragment = new SoundsFragment();
      Bundle bundle = new Bundle();
      bundle.putInt("SELECTED_TAB_POSITION", selectedTabPosition);
      bundle.putString("DEEP_LINK_URL", deepLinkUrl);
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Default-argument entry: mask bit 1 substitutes tab 0 and bit 2 an empty URL, so mask 3 gives
     * create(0, "").
     */
    public static SoundsFragment createDefault(Companion companion, int selectedTabPosition, String deepLinkUrl,
        int mask, Object marker) {
      if ((mask & 1) != 0) {
        selectedTabPosition = 0;
      }

      if ((mask & 2) != 0) {
        deepLinkUrl = "";
      }

      return companion.create(selectedTabPosition, deepLinkUrl);
    }
  }
}
