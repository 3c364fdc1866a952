/*
 * Shows the tracking menu as a grid of six tiles, each with an icon, a label and a click listener
 * that navigates through the screen navigator to one tracking screen. The fragment injects itself
 * through the app subcomponent when its contract view is created, and its two injected fields are
 * read through getters that fail while a field is still null. On each start it logs a screen view,
 * hands the preferences to the medical-disclaimer helper and clears a sticky IntPair event from
 * the event bus.
 */
package unnamed;

import android.view.View;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.GridFragment;
import com.hp.babyplus.baby20.tracking.growth.GrowthFragment;
import com.hp.babyplus.baby20.utils.eventbus.EventBusWrapper;
import com.hp.babyplus.baby20.utils.extensions.FragmentExtensionsKt;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingMenuFragment extends GridFragment {
    
    public AppPreferences babyAppPreference;
    public EventBusWrapper eventBusWrapper;

    /**
     * Injection runs before the fragment returns itself as the contract view, so the injected
     * fields are in place before any later step reads them.
     */
    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public ArrayList<GridItem> getItems() {
      ArrayList<GridItem> items = new ArrayList<GridItem>();        
      items.add(new GridItem(R.drawable.ic_growth, R.string.growth, growthClickListener()));        
      items.add(new GridItem(R.drawable.ic_feeding, R.string.feeding, feedingClickListener()));        
      items.add(new GridItem(R.drawable.ic_tracker_my_weight, R.string.myweight, myWeightClickListener()));        
      items.add(new GridItem(R.drawable.ic_soothing, R.string.soothing, soothingClickListener()));        
      items.add(new GridItem(R.drawable.ic_health, R.string.health, healthClickListener()));        
      items.add(new GridItem(R.drawable.ic_nappy, R.string.nappy, nappyClickListener()));        
      return items;
    }
    
    /**
     * Each listener factory wraps the matching static handler in a lambda that passes this
     * fragment and the clicked view; the handlers ignore the view.
     */
    public final View.OnClickListener growthClickListener() {
        return view -> onGrowthClick(this, view);
    }

    public final View.OnClickListener feedingClickListener() {
        return view -> onFeedingClick(this, view);
    }

    public final View.OnClickListener myWeightClickListener() {
        return view -> onMyWeightClick(this, view);
    }

    public final View.OnClickListener soothingClickListener() {
        return view -> onSoothingClick(this, view);
    }

    public final View.OnClickListener healthClickListener() {
        return view -> onHealthClick(this, view);
    }

    public final View.OnClickListener nappyClickListener() {
        return view -> onNappyClick(this, view);
    }

    @Override
    public int getTitleResId() {
      return R.string.tracking;
    }

    @Override
    public void onStart() {
		super.onStart();
        // Logging happens after super.onStart, on every start, not only the first.
        getBabyPlusScreensAnalytics().logScreenView(this);
        // The disclaimer helper is given the injected preferences, so injection must have happened
        // before start, or getBabyAppPreference fails.
        FragmentExtensionsKt.showMedicalDisclaimer(this, getBabyAppPreference(), getBabyPlusScreensAnalytics());
        // Dropping the sticky IntPair here means subscribers that register later do not receive a
        // value left from before this screen started.
        getEventBusWrapper().getEventBus().removeStickyEvent(IntPair.class);
  	}

    /**
     * Growth and health open a new fragment instance directly, while feeding, soothing and nappy
     * navigate with TrackingMenuFragmentDirections action objects.
     */
    public static final void onGrowthClick(TrackingMenuFragment fragment, View view) {
        fragment.getScreenNavigator().navigateTo(new GrowthFragment());
    }

    public static final void onFeedingClick(TrackingMenuFragment fragment, View view) {
        fragment.getScreenNavigator().navigateTo(new TrackingMenuFragmentDirections$ActionTrackingMenuFragmentToFeedingFragment());
    }

    public static final void onMyWeightClick(TrackingMenuFragment fragment, View view) {
        // The hierarchy level and the timeline flag are newInstance's defaults; only the title is
        // the menu's own.
        fragment.getScreenNavigator().navigateTo(MyWeightFragment.Companion.newInstance(2, false, "Mum's Weight"));
    }

    public static final void onSoothingClick(TrackingMenuFragment fragment, View view) {
        fragment.getScreenNavigator().navigateTo(new TrackingMenuFragmentDirections$ActionTrackingMenuFragmentToSoothingFragment());
    }

    public static final void onHealthClick(TrackingMenuFragment fragment, View view) {
        fragment.getScreenNavigator().navigateTo(new HealthFragment());
    }

    public static final void onNappyClick(TrackingMenuFragment fragment, View view) {
        fragment.getScreenNavigator().navigateTo(new TrackingMenuFragmentDirections$ActionTrackingMenuFragmentToNappyFragment());
    }

	/**
	 * Set by injection. While it is still null, the field name goes to Intrinsics.throwUninitializedPropertyAccessException and null is returned
	 * if that call returns.
	 */
	public final AppPreferences getBabyAppPreference() {
        AppPreferences appPreferences = this.babyAppPreference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyAppPreference");
        return null;
    }

	/**
	 * Null is handled as in getBabyAppPreference, with the field name eventBusWrapper passed to
	 * Intrinsics.
	 */
	public final EventBusWrapper getEventBusWrapper() {
        EventBusWrapper eventBusWrapper = this.eventBusWrapper;
        if (eventBusWrapper != null) {
            return eventBusWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventBusWrapper");
        return null;
    }
}
