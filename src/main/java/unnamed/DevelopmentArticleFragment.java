/*
 * Shows one development guide article at a time from a list loaded from the CMS repository, with a
 * week/month horizontal picker and horizontal swipes to step between entries. createContractView
 * injects dependencies and loads developmentItems, then bindPresenter picks a starting position
 * from the kept selectedIndex, the DAY_INDEX argument or the current baby's age. Clicks, picker
 * selection, swipes and that start position all go through selectDay. selectDay clamps the 1-based
 * position, updates the picker, records an analytics view, scrolls to the top and binds the item
 * to the layout. Feed tracking stops when the selection changes and in onStop.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.DataBindingUtil;
import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.cms.CmsContentRepository;
import com.hp.babyplus.baby20.more.guides.GuideDevelopmentItems;
import com.hp.babyplus.baby20.timeline.DevelopmentArticleStaticData;
import com.hp.babyplus.baby20.utils.CustomNestedScrollView;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.baby20.utils.deeplink.DeepLinkUtil;
import com.hp.components.horizontalpicker.PickerPresenter;
import com.hp.components.horizontalpicker.PickerScreen;
import com.hp.dpanalytics.DPAnalyticsEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Acts as both sides of its MVP pair: createContractView and createPresenter each return this
 * instance.
 */
public final class DevelopmentArticleFragment extends MvpFragment<Lifecycle2, ChartBase> implements Lifecycle2, ChartBase, PickerScreen, SurveyItem {

    public static final Companion Companion = new Companion(null);
    /**
     * Read through the checked getters below; it supplies the current baby for age lookups and the
     * settings for units and the avatar.
     */
    public BabyDataRepository roomDatabaseManager;
    public BabyDataRepository viewModelFactory;
    public CmsContentRepository cmsDataFactory;
    public DeepLinkUtil deepLinkUtil;
    public UnitConverter unitConverter;
    /**
     * Needed by onViewCreated to build the gesture detector, so injection must run before the view
     * is created.
     */
    @javax.inject.Inject
    public Context appContext;

    /**
     * Null until onViewInflated binds the view; every use in this class checks it for null first.
     */
    public GuideBindingBase binding;
    /**
     * Item last handed to the layout; it is null when developmentItems was null at bind time.
     */
    public GuideDevelopmentItems selectedItem;
    /**
     * Set in bindPresenter; swipes read its selected item id as the current position.
     */
    public PickerPresenter pickerHelper;
    /**
     * Filled in createContractView; selectDay treats positions as 1-based into this list.
     */
    public ArrayList<GuideDevelopmentItems> developmentItems;
    /**
     * Last 1-based position applied by selectDay, or -1 before any selection; any other value
     * makes bindPresenter keep it rather than recompute.
     */
    public int selectedIndex = -1;

    public DevelopmentArticleFragment() {
    }

    /**
     * Injected fields are read through these getters, so an unset field is passed by name to Intrinsics.throwUninitializedPropertyAccessException
     * before null comes back.
     */
    public final Context getAppContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public final CmsContentRepository getCmsDataFactory() {
        CmsContentRepository repository = cmsDataFactory;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cmsDataFactory");
        return null;
    }

    public final DeepLinkUtil getDeepLinkUtil() {
        DeepLinkUtil util = deepLinkUtil;
        if (util != null) {
            return util;
        }
        Intrinsics.throwUninitializedPropertyAccessException("deepLinkUtil");
        return null;
    }

    public final BabyDataRepository getRoomDatabaseManager() {
        BabyDataRepository manager = roomDatabaseManager;
        if (manager != null) {
            return manager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("roomDatabaseManager");
        return null;
    }

    public final UnitConverter getUnitConverter() {
        UnitConverter converter = unitConverter;
        if (converter != null) {
            return converter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unitConverter");
        return null;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        // The binding built here is reused for the scroll view and for showing the selected item.
        binding = DataBindingUtil.bind(inflatedView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The scroll view is given the detector and also forwards raw touches to it, so a fling
        // over the article reaches SwipeListener.
        SwipeListener swipeListener = new SwipeListener();
        final GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getAppContext(), swipeListener);
        GuideBindingBase gestureBinding = binding;
        if (gestureBinding != null) {
            gestureBinding.scrollView.setGestureCompat(gestureDetectorCompat);
        }

        GuideBindingBase touchBinding = binding;
        if (touchBinding != null) {
            // Returns the detector's result, so touches it consumes are reported as handled.
            touchBinding.scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View touchedView, MotionEvent event) {
                    Intrinsics.checkNotNullParameter(gestureDetectorCompat, "$gestureDetectorCompat");
                    return gestureDetectorCompat.onTouchEvent(event);
                }
            });
        }

    }

    @Override
    public void bindPresenter(PickerPresenter pickerHelper) {
        Intrinsics.checkNotNullParameter(pickerHelper, "pickerHelper");
        this.pickerHelper = pickerHelper;
        Bundle arguments = getArguments();
        // Bundle.getInt gives 0 for a missing key, so arguments without DAY_INDEX take the
        // pickerIndexForDay path with 0. dayIndex is null only when there are no arguments at all.
        Integer dayIndex = arguments != null ? arguments.getInt("DAY_INDEX") : null;
        // A selection kept from earlier wins over both the argument and the baby's age.
        int validIndex = selectedIndex;
        if (validIndex == -1) {
            // -1 is what newInstance$default stores when no day is requested.
            if (dayIndex != null && dayIndex != -1) {
                validIndex = DevelopmentArticleStaticData.Companion.pickerIndexForDay(dayIndex);
            } else {
                // With no requested day the start follows the current baby's age, e.g. 3 weeks old
                // gives 3 + 1 = 4.
                BabyDataRepository databaseManager = getRoomDatabaseManager();
                BabyProfile baby = databaseManager.getCurrentBaby();
                int ageInWeeks = AgeCalculator.getAgeInWeeks(baby);
                validIndex = toValidIndex(ageInWeeks);
            }
        }

        selectDay(validIndex);
    }

    // The first eight positions are weeks; older babies are placed on the month entries after them.
    public final int toValidIndex(int value) {
        int ret;
        // Ages of 0 to 8 weeks give positions 1 to 9; past 8 weeks the week count is ignored and
        // months are used, so 3 months gives 3 + 7 = 10.
        if (value > 8) {
            BabyDataRepository databaseManager = getRoomDatabaseManager();
            BabyProfile baby = databaseManager.getCurrentBaby();
            ret = AgeCalculator.getAgeInMonths(baby) + 7;
        } else {
            ret = value + 1;
        }

        return ret;
    }

    /**
     * Sends the item's CMS id, revision and sequence number, the last both as Sequence Number and
     * Placement Number; nothing is tracked while the binding or its scroll view is null.
     */
    public final void trackView(GuideDevelopmentItems selectedItem) {
        DPAnalyticsEvent dpAnalyticsEvent = (new DPAnalyticsEvent()).label("Articles").name("Development");
        dpAnalyticsEvent.parameterNext("Type", "Development");
        dpAnalyticsEvent.parameterNext("Sequence Number", String.valueOf(selectedItem.getSequenceNumber()));
        dpAnalyticsEvent.parameterNext("CMS ID", selectedItem.getCardId());
        // Revision is cast to int before it becomes text.
        dpAnalyticsEvent.parameterNext("Revision", String.valueOf((int) selectedItem.getRevision()));
        dpAnalyticsEvent.parameterNext("Placement Number", String.valueOf(selectedItem.getSequenceNumber()));
        GuideBindingBase currentBinding = binding;
        if (currentBinding != null) {
            CustomNestedScrollView scrollView = currentBinding.scrollView;
            if (scrollView != null) {
                FeedTracker.track(this, dpAnalyticsEvent, scrollView, false, false);
            }
        }

    }

    @Override
    public void onItemClicked(int position) {
        selectDay(position);
    }

    @Override
    public void onItemSelected(int position) {
        selectDay(position);
    }

    public final void selectDay(int day) {
        // Tracking of the old item stops only when moving to a different position; reselecting the
        // same one keeps it running.
        if (selectedIndex != -1 && selectedIndex != day) {
            FeedTracker.stop(this);
        }

        ArrayList<GuideDevelopmentItems> items = developmentItems;
        if (items != null) {
            // An empty list leaves the screen, while a null list changes nothing.
            if (items.isEmpty()) {
                getScreenNavigator().goBack();
            } else {
                // Out-of-range positions snap to the last item, e.g. a back swipe from 1 to 0 with
                // 19 items selects 19.
                if (1 > day || day > items.size()) {
                    day = items.size();
                }

                // The clamped value is stored so bindPresenter and the next change see the real
                // selection.
                selectedIndex = day;
                PickerPresenter presenter = pickerHelper;
                if (presenter != null) {
                    presenter.selectItem(day);
                }

                // From here on day is the 0-based list index used by get and bindDevelopmentItem.
                --day;
                Object item = items.get(day);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                trackView((GuideDevelopmentItems) item);
                GuideBindingBase currentBinding = binding;
                if (currentBinding != null) {
                    NestedScrollView scrollView = currentBinding.scrollView;
                    if (scrollView != null) {
                        // Each new article starts at the top.
                        scrollView.scrollTo(0, 0);
                    }
                }

                bindDevelopmentItem(day);
            }
        }

    }

    /**
     * Lengths are treated as centimetres and converted to the profile's length unit, falling back
     * to centimetres when none is set; both ends are formatted and fill growth_range with the
     * display unit name third.
     */
    public final String formatHeightRange(GuideDevelopmentItems developmentItem) {
        Intrinsics.checkNotNullParameter(developmentItem, "developmentItem");
        String base = UnitConverter.Units.CM.getConstantUnit();
        BabyDataRepository databaseManager = getRoomDatabaseManager();
        BabySettings profile = databaseManager.getBabyProfile();
        String unit = profile.getLengthUnit();
        if (unit == null) {
            unit = base;
        }

        UnitConverter minConverter = getUnitConverter();
        // With mask 8 the fourth parameter takes its default, so the 0.0D passed here is not used.
        Number converted = UnitConverter.convertLength$default(minConverter, base, unit, developmentItem.getMinLength(), 0.0D, 8, null);
        Number min = NumberFormatter.format(converted);
        UnitConverter maxConverter = getUnitConverter();
        converted = UnitConverter.convertLength$default(maxConverter, base, unit, developmentItem.getMaxLength(), 0.0D, 8, null);
        Number max = NumberFormatter.format(converted);
        String format = getString(R.string.growth_range);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        Object[] args = new Object[]{min, max, null};
        UnitConverter displayConverter = getUnitConverter();
        args[2] = displayConverter.toDisplayUnit(unit);
        String result = String.format(format, Arrays.copyOf(args, 3));
        Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        return result;
    }

    /**
     * Same steps as formatHeightRange, using kilograms and the profile's weight unit.
     */
    public final String formatWeightRange(GuideDevelopmentItems developmentItem) {
        Intrinsics.checkNotNullParameter(developmentItem, "developmentItem");
        String base = UnitConverter.Units.KG.getConstantUnit();
        BabyDataRepository databaseManager = getRoomDatabaseManager();
        BabySettings profile = databaseManager.getBabyProfile();
        String unit = profile.getWeightUnit();
        if (unit == null) {
            unit = base;
        }

        UnitConverter minConverter = getUnitConverter();
        Number converted = UnitConverter.convertWeight$default(minConverter, base, unit, developmentItem.getMinWeight(), 0.0D, 8, null);
        Number min = NumberFormatter.format(converted);
        UnitConverter maxConverter = getUnitConverter();
        converted = UnitConverter.convertWeight$default(maxConverter, base, unit, developmentItem.getMaxWeight(), 0.0D, 8, null);
        Number max = NumberFormatter.format(converted);
        String format = getString(R.string.growth_range);
        Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
        Object[] args = new Object[]{min, max, null};
        UnitConverter displayConverter = getUnitConverter();
        args[2] = displayConverter.toDisplayUnit(unit);
        String result = String.format(format, Arrays.copyOf(args, 3));
        Intrinsics.checkNotNullExpressionValue(result, "format(...)");
        return result;
    }

    /**
     * day is 0-based here; executePendingBindings applies the item and fragment to the layout at
     * once rather than on the next frame.
     */
    public final void bindDevelopmentItem(int day) {
        ArrayList<GuideDevelopmentItems> items = developmentItems;
        GuideDevelopmentItems item = items != null ? items.get(day) : null;
        selectedItem = item;
        GuideBindingBase currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.setItems(selectedItem);
        }

        currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.setFragment(this);
        }

        currentBinding = binding;
        if (currentBinding != null) {
            currentBinding.executePendingBindings();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_development;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Injection must run before the repository getter, which throws while cmsDataFactory is
        // unset.
        appSubComponent.inject(this);
        developmentItems = getCmsDataFactory().getDevelopmentItems();
        ArrayList<GuideDevelopmentItems> items = developmentItems;
        // A null or empty list leaves the screen at once, but this instance is still returned.
        if (items == null || items.isEmpty()) {
            getScreenNavigator().goBack();
        }

        return this;
    }

    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Also injects, so the fields are filled whichever creation method runs.
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public int getTitleRes() {
        return R.string.development;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    @Override
    public int getHierarchyLevel() {
        // Also passed as the level for deep-link navigation in onLinkClicked.
        return 3;
    }

    @Override
    public void onLinkClicked(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // Action links use in-app navigation; other links open in a web view pushed one step past
        // the navigator's current index.
        if (getDeepLinkUtil().isActionLink(link)) {
            getDeepLinkUtil().navigate(link, getHierarchyLevel(), null, null);
        } else {
            WebViewFragment.Companion webViewCompanion = WebViewFragment.Companion;
            int titleRes = R.string.development;
            int stackDepth = getScreenNavigator().getCurrentIndex();
            WebViewFragment webViewFragment = WebViewFragment.Companion.newInstance(titleRes, link, stackDepth + 1, true, null);
            getScreenNavigator().pushFragment(webViewFragment);
        }
    }

    @Override
    public List<PickerScreen.PickerProperties> getProperties() {
        // Two picker sections, weeks 1 to 8 and months 2 to 12, giving 8 + 11 = 19 entries.
        return CollectionsKt.listOf(new PickerScreen.PickerProperties[]{new PickerScreen.PickerProperties(R.string.picker_title_week, new kotlin.ranges.IntRange(1, 8), 4, R.string.param_week), new PickerScreen.PickerProperties(R.string.picker_title_month, new kotlin.ranges.IntRange(2, 12), 4, R.string.param_month)});
    }

    public int getPickerType() {
        // Always 0 in this final class, so the check against 8 in onStart always passes.
        return 0;
    }

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        byte[] avatar = getRoomDatabaseManager().getBabyProfile().getProfilePic();
        if (getPickerType() != 8) {
            // A null or empty picture falls back to the default avatar resource.
            if (avatar != null && avatar.length != 0) {
                getScreenNavigator().loadProfileImage(avatar);
            } else {
                getScreenNavigator().setProfileImageResource(R.drawable.ic_user_avatar);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends feed tracking whenever the screen stops, whatever is selected.
        FeedTracker.stop(this);
    }

    /**
     * Turns horizontal flings over the scroll view into picker steps through selectDay.
     */
    public final class SwipeListener extends GestureDetector.SimpleOnGestureListener {

        // A mostly horizontal, fast swipe moves the picker one entry back or forward.
        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent eve2, float xVelocity, float yVelocity) {
            Intrinsics.checkNotNullParameter(eve2, "eve2");
            // Without a start event there is no distance to measure.
            if (motionEvent == null) {
                return false;
            } else {
                try {
                    float diffY = eve2.getY() - motionEvent.getY();
                    float diffX = eve2.getX() - motionEvent.getX();
                    // Rejects flings that lean vertical, travel 100 or less horizontally, or move
                    // at 100 or less horizontally.
                    if (Math.abs(diffX) <= Math.abs(diffY) || Math.abs(diffX) <= (float) 100 || Math.abs(xVelocity) <= (float) 100) {
                        return false;
                    }

                    PickerPresenter presenter = pickerHelper;
                    if (presenter != null) {
                        int currentDay = presenter.getSelectedItem().getId();
                        // A rightward drag goes back one entry, e.g. from id 5 to 4; a leftward
                        // drag goes forward, and selectDay clamps anything out of range.
                        if (diffX > (float) 0) {
                            selectDay(currentDay - 1);
                        } else {
                            selectDay(currentDay + 1);
                        }
                    }
                } catch (Exception e) {
                    // Any failure reading the picker is logged and the fling reported as
                    // unhandled.
                    e.printStackTrace();
                    return false;
                }

                return true;
            }
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            // A down event goes to the base listener, as does a move with x under 40; up and other
            // actions return false.
            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    motionEvent.getX();
                    motionEvent.getY();
                    return super.onDown(motionEvent);
                case MotionEvent.ACTION_UP:
                default:
                    return false;
                case MotionEvent.ACTION_MOVE:
                    return Math.abs(0.0F - motionEvent.getX()) < 40.0F ? super.onDown(motionEvent) : this.onDown(motionEvent);
            }
        }
    }

    /**
     * newInstance stores the requested position under DAY_INDEX; newInstance$default puts -1 there
     * when bit 1 of the mask is set, which bindPresenter reads as no requested day.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final DevelopmentArticleFragment newInstance(int day) {
            DevelopmentArticleFragment fragment = new DevelopmentArticleFragment();
            Bundle args = new Bundle();
            args.putInt("DAY_INDEX", day);
            fragment.setArguments(args);
            return fragment;
        }

        public static DevelopmentArticleFragment newInstance$default(Companion companion, int day, int mask, Object marker) {
            if ((mask & 1) != 0) {
                day = -1;
            }

            return companion.newInstance(day);
        }

        public Companion() {
        }
    }
}
