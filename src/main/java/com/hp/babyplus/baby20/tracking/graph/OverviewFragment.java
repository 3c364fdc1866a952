/*
 * Shows one tracker type's charts as pages of a ViewPager, with left and right chevrons that are
 * enabled to match the current page. Factory stores the tracker type, and optionally a chart type,
 * in the arguments. onViewCreated asks the presenter for the page count, builds a
 * GraphPagerAdapter with it and opens the newest page, unless a page was saved. That saved page
 * travels through the EventBus as a sticky IntPair of (page, tracker type). The fragment posts it
 * when a TrackerTypeChangedEvent names its own type, and reads it back in onCreateView and in its
 * IntPair subscriber. It registers on the bus in onCreateView and unregisters in onDestroyView.
 */
package com.hp.babyplus.baby20.tracking.graph;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import com.hp.babyplus.model.TrackerType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppSubComponent;
import unnamed.BaseFilteredFragment;
import unnamed.GraphFragmentBindingBase;
import unnamed.IntPair;
import unnamed.OverviewView;
import unnamed.TrackerTypeChangedEvent;
import androidx.databinding.DataBindingUtil;

public final class OverviewFragment
    extends BaseFilteredFragment<ChartView, OverviewView>
    implements OverviewView, ViewPager.OnPageChangeListener {

    /**
     * The null marker only routes to the no-argument constructor.
     */
    public static final Factory factory = new Factory(null);
    /** The same factory under the name the tracker tabs call. */
    public static final Factory Companion = factory;

    /**
     * This is filled only by appSubComponent.inject in createContractView. Reading it through
     * getEventBusWrapper before then throws.
     */
    @NotNull
    public EventBusWrapper eventBusWrapper;

    /**
     * This is set in onViewInflated and cleared in onDestroyView. Every method that touches views
     * does nothing while it is null.
     */
    public GraphFragmentBindingBase binding;

    /**
     * A value of -1 means no saved page. onViewCreated then stays on the last page and disables
     * only the right chevron.
     */
    public int savedPosition = -1;

    /**
     * Takes the page index from an IntPair on the bus only when the pair's tracker type (second)
     * matches this fragment's tracker type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull IntPair saveTrackerOverviewPositionEvent) {
        Intrinsics.checkNotNullParameter((Object) saveTrackerOverviewPositionEvent,
            "saveTrackerOverviewPositionEvent");
        Bundle arguments = getArguments();
        // Without arguments the event is ignored, because the fragment has no tracker type to
        // compare.
        if (arguments != null
            && arguments.getInt("TRACKER_TYPE") == saveTrackerOverviewPositionEvent.getSecond()) {
            this.savedPosition = saveTrackerOverviewPositionEvent.getFirst();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull TrackerTypeChangedEvent graphClickedEvent) {
        Intrinsics.checkNotNullParameter((Object) graphClickedEvent, "graphClickedEvent");
        Bundle arguments = getArguments();
        Integer trackerType = null;
        if (arguments != null) {
            trackerType = Integer.valueOf(arguments.getInt("TRACKER_TYPE"));
        }

        final int mWidgetTrackerType = graphClickedEvent.getTrackerType();
        // The tracker type stays null without arguments, so nothing is posted.
        if (trackerType != null && trackerType.intValue() == mWidgetTrackerType) {
            GraphFragmentBindingBase localBinding = binding;
            if (localBinding != null) {
                int n = localBinding.viewPager.getCurrentItem();
                getEventBusWrapper().getEventBus()
                    .postSticky(new IntPair(n, graphClickedEvent.getTrackerType()));
            }
        }
    }

    @Override
    public void onViewInflated(@NotNull View inflatedView) {
        Intrinsics.checkNotNullParameter((Object) inflatedView, "inflatedView");
        GraphFragmentBindingBase inflatedBinding = DataBindingUtil.bind(inflatedView);
        binding = inflatedBinding;
        if (inflatedBinding != null) {
            // This gives the layout's binding a reference to this fragment.
            inflatedBinding.setGraph(this);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.overview_layout;
    }

    @Override
    public GraphInteractor createPresenter(@NotNull AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter((Object) appSubComponent, "appSubComponent");
        // The component's GraphInteractor becomes the presenter that getWeeksForChartType queries.
        return appSubComponent.getGraphInteractor();
    }

    @Override
    public OverviewView createContractView(@NotNull AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter((Object) appSubComponent, "appSubComponent");
        // inject must run here, because onCreateView and the event handlers reach eventBusWrapper
        // through getEventBusWrapper.
        appSubComponent.inject(this);
        return this;
    }

    @NotNull
    public final EventBusWrapper getEventBusWrapper() {
        EventBusWrapper localEventBusWrapper = eventBusWrapper;
        if (localEventBusWrapper != null) {
            return localEventBusWrapper;
        }
        // This call throws, so the throw below is never reached. It only ends the method under
        // Java's flow rules.
        Intrinsics.throwUninitializedPropertyAccessException("eventBusWrapper");
        throw null;
    }

    /**
     * valueOf throws IllegalArgumentException for a name that is not a ChartType constant. The
     * three weekly types get a week count. Any other type gets the day count, so for a baby born
     * 10 days ago it gives 11 pages.
     */
    public final int getWeeksForChartType(String chartTypeName) {
        GraphPresenter.ChartType chartType = GraphPresenter.ChartType.valueOf(chartTypeName);
        switch (chartType) {
            case CANDLE_CHART_WEEK:
            case BAR_CHART_WEEK:
            case LINE_CHART_WEEK:
                return this.getPresenter().getChartTypeIndex(chartType);
            default:
                return this.getPresenter().getDefaultPosition();
        }
    }

    public final void moveToNextPage() {
        GraphFragmentBindingBase localGraphFragmentBindingBase
                = binding;
        if (localGraphFragmentBindingBase != null) {
            ViewPager pager = localGraphFragmentBindingBase.viewPager;
            if (pager != null) {
                // The chevrons are set for the requested index before the pager scrolls. If the
                // page changes, onPageSelected sets them again from the position it reports.
                int nextItem = pager.getCurrentItem() + 1;
                updateChevrons(pager.getAdapter(), nextItem);
                pager.setCurrentItem(nextItem, true);
            }
        }
    }

    public final void moveToPreviousPage() {
        GraphFragmentBindingBase localGraphFragmentBindingBase
                = binding;
        if (localGraphFragmentBindingBase != null) {
            ViewPager pager = localGraphFragmentBindingBase.viewPager;
            if (pager != null) {
                int previousItem = pager.getCurrentItem() - 1;
                updateChevrons(pager.getAdapter(), previousItem);
                pager.setCurrentItem(previousItem, true);
            }
        }
    }

    /**
     * The right chevron is enabled only when an adapter exists and the position is before the last
     * page. The left chevron is enabled only when the position is above 0. Example with 5 pages:
     * position 4 turns the right chevron off and the left one on.
     */
    public final void updateChevrons(PagerAdapter adapter, int position) {
        GraphFragmentBindingBase localGraphFragmentBindingBase
                = binding;
        if (localGraphFragmentBindingBase != null) {
            ImageView mImageView = localGraphFragmentBindingBase.rightChevron;
            Intrinsics.checkNotNullExpressionValue((Object) mImageView, "rightChevron");
            setChevronEnabled(mImageView, adapter != null && position < adapter.getCount() - 1);
            mImageView = localGraphFragmentBindingBase.leftChevron;
            Intrinsics.checkNotNullExpressionValue((Object) mImageView, "leftChevron");
            setChevronEnabled(mImageView, position > 0);
        }
    }

    public final void setChevronEnabled(@NotNull ImageView chevron, boolean isEnabled) {
        chevron.setEnabled(isEnabled);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) inflater, "inflater");
        View localView = super.onCreateView(inflater, container, savedInstanceState);
        // EventBus throws if an object registers twice, so registration is checked first.
        if (!getEventBusWrapper().getEventBus().isRegistered(this)) {
            getEventBusWrapper().getEventBus().register(this);
        }
        Bundle arguments = getArguments();
        Integer localInteger = null;
        if (arguments != null) {
            localInteger = Integer.valueOf(arguments.getInt("TRACKER_TYPE"));
        }
        // None of the @Subscribe methods is sticky, so registering does not deliver the stored
        // IntPair. The pair is fetched by hand here and used only when its second value matches
        // this tracker type. This runs before onViewCreated, which then opens the saved page.
        IntPair savedEvent = getEventBusWrapper().getEventBus()
            .getStickyEvent(IntPair.class);
        if (savedEvent != null) {
            int n = savedEvent.getSecond();
            if (localInteger != null && localInteger.intValue() == n) {
                savedPosition = savedEvent.getFirst();
            }
        }
        return localView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops bus events from reaching this fragment once its binding is
        // gone.
        getEventBusWrapper().getEventBus().unregister(this);
        binding = null;
        super.onDestroyView();
    }

    /**
     * Only onPageSelected has work to do; this callback and onPageScrolled are left empty.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        GraphFragmentBindingBase localGraphFragmentBindingBase
                = binding;
        if (localGraphFragmentBindingBase != null) {
            // The right chevron is enabled only when the position is before the last page of an
            // existing adapter. Example with 3 pages: position 2 disables it. The left chevron is
            // disabled only at position 0.
            if (position >= 0 && binding.viewPager.getAdapter() != null) {
                PagerAdapter adapter = binding.viewPager.getAdapter();
                Intrinsics.checkNotNull((Object) adapter);
                if (position < adapter.getCount() - 1) {
                    ImageView mImageView = binding.rightChevron;
                    Intrinsics.checkNotNullExpressionValue((Object) mImageView, "rightChevron");
                    setChevronEnabled(mImageView, true);
                } else {
                    ImageView mImageView = binding.rightChevron;
                    Intrinsics.checkNotNullExpressionValue((Object) mImageView, "rightChevron");
                    setChevronEnabled(mImageView, false);
                }
            } else {
                ImageView mImageView = binding.rightChevron;
                Intrinsics.checkNotNullExpressionValue((Object) mImageView, "rightChevron");
                setChevronEnabled(mImageView, false);
            }
            if (position == 0) {
                ImageView mImageView = binding.leftChevron;
                Intrinsics.checkNotNullExpressionValue((Object) mImageView, "leftChevron");
                setChevronEnabled(mImageView, false);
            } else {
                ImageView mImageView = binding.leftChevron;
                Intrinsics.checkNotNullExpressionValue((Object) mImageView, "leftChevron");
                setChevronEnabled(mImageView, true);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        Integer localInteger = null;
        if (arguments != null) {
            localInteger = Integer.valueOf(arguments.getInt("TRACKER_TYPE"));
        }
        // This is the fallback when no CHART_TYPE argument exists, as with fragments made by
        // Factory.newInstance.
        String str = "BAR_CHART_WEEK";
        arguments = getArguments();
        if (arguments != null) {
            String strExtra2 = arguments.getString("CHART_TYPE");
            if (strExtra2 != null) {
                str = strExtra2;
            }
        }

        GraphFragmentBindingBase localGraphFragmentBindingBase
                = binding;
        if (localGraphFragmentBindingBase != null) {
            ViewPager pager = localGraphFragmentBindingBase.viewPager;
            pager.addOnPageChangeListener((ViewPager.OnPageChangeListener) this);

            TrackerType.TrackerTypeCompanion localCompanion = TrackerType.Companion;
            TrackerType trackerType = localCompanion.getType(localInteger);
            FragmentManager localFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue((Object) localFragmentManager, "getChildFragmentManager(...)");
            // This is the page count: weeks for the weekly chart types, otherwise days since
            // birth.
            int weeks = getWeeksForChartType(str);
            pager.setAdapter((PagerAdapter) new GraphPagerAdapter(trackerType, localFragmentManager, weeks, str));
            PagerAdapter adapter = pager.getAdapter();
            Intrinsics.checkNotNull((Object) adapter);
            // The pager opens on the last, most recent page. A saved position then replaces it.
            pager.setCurrentItem(adapter.getCount() - 1);
            int position = savedPosition;
            if (position != -1) {
                pager.setCurrentItem(position);
            }
            adapter = pager.getAdapter();
            Intrinsics.checkNotNull((Object) adapter);
            // With a single page both chevrons are off. With no saved page the pager sits on the
            // last page, so only the right chevron is turned off. With a saved page neither
            // chevron is set here.
            if (adapter.getCount() == 1) {
                ImageView mImageView = localGraphFragmentBindingBase.leftChevron;
                mImageView.setEnabled(false);
                mImageView = localGraphFragmentBindingBase.rightChevron;
                mImageView.setEnabled(false);
            } else if (savedPosition == -1) {
                ImageView mImageView = localGraphFragmentBindingBase.rightChevron;
                mImageView.setEnabled(false);
            }
        }
    }

    /**
     * Builds fragments whose argument bundle carries the tracker type and, optionally, the chart
     * type.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        @NotNull
        public final OverviewFragment newInstance(@NotNull TrackerType trackerType) {
            Intrinsics.checkNotNullParameter((Object) trackerType, "trackerType");
            OverviewFragment fragment = new OverviewFragment();
            Bundle args = new Bundle();
            int tempInt = trackerType.getTrackerType();
            args.putInt("TRACKER_TYPE", tempInt);
            fragment.setArguments(args);
            return fragment;
        }

        /** newInstanceForChart under the name the soothing and nursing tabs call. */
        @NotNull
        public static OverviewFragment create(@NotNull TrackerType trackerType, @NotNull GraphPresenter.ChartType chartType) {
            // This reaches the instance through the shared factory field.
            return factory.newInstanceForChart(trackerType, chartType);
        }

        @NotNull
        public final OverviewFragment newInstanceForChart(@NotNull TrackerType trackerType,
                                                          @NotNull GraphPresenter.ChartType chartType) {
            Intrinsics.checkNotNullParameter((Object) trackerType, "trackerType");
            Intrinsics.checkNotNullParameter((Object) chartType, "chartType");
            OverviewFragment fragment = new OverviewFragment();
            Bundle args = new Bundle();
            args.putInt("TRACKER_TYPE", trackerType.getTrackerType());
            // The chart type is stored by its enum name and turned back with valueOf in
            // getWeeksForChartType.
            args.putString("CHART_TYPE", chartType.name());
            fragment.setArguments(args);
            return fragment;
        }
    }
}
