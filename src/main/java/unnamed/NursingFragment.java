/*
 * Runs the nursing pager screen. createPages always adds a timer page. When the nursing feed
 * tracker exists, it also adds one chart overview for the stored chart type and a child list page.
 * onStart subscribes to TrackerEvent on the main thread and jumps the pager to the index in the
 * arguments; onStop unsubscribes. A reset event with no tracker type rebuilds the pages and pushes
 * them to the page listener. rxEventing must be injected through injectComponent before onStart
 * reads it.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter;
import com.hp.babyplus.baby20.tracking.graph.OverviewFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NursingFragment extends BaseFeedFragment {
   public static final Companion Companion = new Companion(null);
   /**
    * Filled by injection; getRxEventing throws if it is read before then.
    */
   public RxEventing rxEventing;
   /**
    * Recomputed on every createPages call, including the rebuild after a reset event.
    */
   public boolean nursingFeedEnabled;

   @Override
   public int getTitleResId() {
      return R.string.nursing;
   }

   @Override
   public void refreshChildFragments() {
      // Does nothing unless resumed; only attached children of type NursingChildFragment are
      // refreshed.
      if (this.isResumed()) {
         FragmentManager fragmentManager = this.getChildFragmentManager();
         List fragments = fragmentManager.getFragments();
         Iterator iterator = fragments.iterator();

         while(iterator.hasNext()) {
            Fragment fragment = (Fragment)iterator.next();
            if (!fragment.isDetached() && fragment instanceof NursingChildFragment) {
               ((NursingChildFragment)fragment).refresh();
            }
         }
      }

   }

   @Override
   public BaseFeedFragment injectComponent(AppSubComponent appSubComponent) {
      appSubComponent.inject(this);
      return super.injectComponent(appSubComponent);
   }

   @Override
   public List createPages() {
      List list = new ArrayList();
      list.add(new NursingTimerFragment());
      this.nursingFeedEnabled = this.getBabyDataRepository().hasTracker(TrackerType.NURSING_FEED);
      if (this.nursingFeedEnabled) {
         // The stored value is compared with ChartType ordinals; CANDLE_CHART_WEEK's ordinal is
         // passed in as the argument.
         int selectedChartType = this.getBabyAppPreference().getNursingChartType(GraphPresenter.ChartType.CANDLE_CHART_WEEK.ordinal());
         GraphPresenter.ChartType[] types = GraphPresenter.ChartType.values();
         int count = types.length;

         // Ordinals are unique, so at most one overview page is added. If the stored value matches
         // no type, the list ends up as timer plus child list. With a match it holds three pages:
         // timer, overview, child list.
         for(int index = 0; index < count; ++index) {
            GraphPresenter.ChartType type = types[index];
            if (type.ordinal() == selectedChartType) {
               OverviewFragment fragment = OverviewFragment.Companion.create(TrackerType.NURSING_FEED, type);
               list.add(fragment);
            }
         }

         list.add(new NursingChildFragment());
      }

      return list;
   }

   @Override
   public ParamValue createTrackerConfig(BabyDataRepository babyRoomDatabaseManager) {
      // Returns the same config whatever repository is passed in.
      return new ParamValue("Breastfeed", false, 2, null);
   }

   @Override
   public void onStart() {
      super.onStart();
      RxEventing rxEventing = this.getRxEventing();
      io.reactivex.Scheduler scheduler = AndroidSchedulers.mainThread();
      // Registered with this as owner, so unsubscribe(this) in onStop removes it.
      rxEventing.subscribe(TrackerEvent.class, this, scheduler, event -> handleEvent(this, event));
      Bundle arguments = this.getArguments();
      // getInt returns 0 when the key is absent, so a bundle without it jumps to the first page
      // with smooth scrolling.
      if (arguments != null) {
         PagerBinding binding = this.getBinding();
         if (binding != null) {
            ViewPager pager = binding.viewPager;
            if (pager != null) {
               pager.setCurrentItem(arguments.getInt("INTERNAL_INDEX_TO_JUMP"), true);
            }
         }
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      this.getRxEventing().unsubscribe(this);
   }

   public static void handleEvent(NursingFragment fragment, Event event) {
      onTrackerEvent(fragment, event);
   }

   public final RxEventing getRxEventing() {
      RxEventing rxEventing = this.rxEventing;
      if (rxEventing != null) {
         return rxEventing;
      }

      // This call throws, so the null return is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("rxEventing");
      return null;
   }

   public static final void onTrackerEvent(NursingFragment fragment, Event individualEvent) {
      if (individualEvent instanceof TrackerEvent) {
         TrackerEvent trackerEvent = (TrackerEvent)individualEvent;
         // a reset that is not tied to one tracker rebuilds all pages
         if (trackerEvent.isReset() && trackerEvent.getTrackerType() == null) {
            // Rebuilding rereads the tracker and chart preference, so pages can appear or vanish.
            List pages = fragment.createPages();
            fragment.setPages(pages);
            PageListener pageListener = fragment.getPageListener();
            if (pageListener != null) {
               List pageItems = fragment.getPageItems();
               // Throws if the page items are null after setPages.
               Intrinsics.checkNotNull(pageItems);
               pageListener.setPageItems(pageItems);
            }

            PagerAdapter adapter = fragment.getPageListener();
            if (adapter != null) {
               // Notified after the items are set, so the adapter sees the new list.
               adapter.notifyPagesChanged();
            }
         }
      }

   }

   public static final class Companion {
      public final NursingFragment newInstance(int position) {
         NursingFragment fragment = new NursingFragment();
         Bundle args = new Bundle();
         // Read back in onStart to choose the initial pager page.
         args.putInt("INTERNAL_INDEX_TO_JUMP", position);
         fragment.setArguments(args);
         return fragment;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
