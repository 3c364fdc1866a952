/*
 * Vaccine tab built on MvpFragment that acts as its own presenter and contract view. After
 * inflation it binds the button container and labels it with the add-vaccine text. When the view
 * is created it places an empty-tracker or tracker-overview child in containerLayout, depending on
 * whether a vaccine tracker exists, and wires the title text to open manual vaccine entry. Tab
 * events go to the ITabFragment defaults, and value changes set the title text's visibility.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.tracking.health.manual.ManualVaccineFragment;
import com.hp.babyplus.model.TrackerType;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VaccineFragment extends MvpFragment<com.hp.babyplus.baby20.Lifecycle2, ChartBase> implements com.hp.babyplus.baby20.Lifecycle2, ChartBase, ITabFragment, ValueListener {

    /**
     * Null before inflation and after onDestroyView, so every use checks it first.
     */
    public ButtonContainerBindingBase binding;
    /**
     * Read through getDatabaseManager, which throws if it was never set.
     */
    public BabyDataRepository roomManager;

    /**
     * Runs appSubComponent.inject on this fragment, then returns the fragment itself as the
     * presenter.
     */
    @Override
    public com.hp.babyplus.baby20.Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multibutton_container;
    }

    @Override
    public int getTitleResId() {
        return R.string.vaccine;
    }

    /**
     * Throws UninitializedPropertyAccessException when the repository is null, so the trailing
     * return is never reached.
     */
    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository babyDataRepository = roomManager;
        if (babyDataRepository != null) {
            return babyDataRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyRoomDatabaseManager");
        return null;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        ButtonContainerBindingBase vaccineBinding = DataBindingUtil.bind(inflatedView);
        binding = vaccineBinding;
        if (vaccineBinding != null) {
            Context context = getContext();
            String string = context != null ? context.getString(R.string.add_vaccine) : null;
            // Throws if the fragment has no context at this point.
            Intrinsics.checkNotNull(string);
            vaccineBinding.setItem(new SessionItem(string, null, 2, null));
        }
        ButtonContainerBindingBase vaccineBinding3 = binding;
        if (vaccineBinding3 != null) {
            // Applies the item to the views now rather than waiting for the next frame.
            vaccineBinding3.executePendingBindings();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Fragment fragment = EmptyTrackerFragment.Companion.newInstance(TrackerType.VACCINE);
        // The overview replaces the empty-state fragment only when the repository already has a
        // vaccine tracker.
        if (getDatabaseManager().hasTracker(TrackerType.VACCINE)) {
            fragment = TrackerOverviewFragment.Companion.newInstance(TrackerType.VACCINE);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
        int resourceId = R.id.containerLayout;
        FragmentManagerExtensionsKt.replaceFragment(fragmentManager, resourceId, fragment);

        View constraintLayout;
        ButtonContainerBindingBase vaccineBinding = binding;
        if (vaccineBinding != null) {
            constraintLayout = vaccineBinding.titleText;
        } else {
            constraintLayout = null;
        }
        if (constraintLayout != null) {
            // Clicks on the title text open manual vaccine entry with a null argument.
            constraintLayout.setOnClickListener(clicked -> onManualVaccineClick(this, clicked));
        }
    }

    public static final void onManualVaccineClick(VaccineFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getScreenNavigator().navigateTo(ManualVaccineFragment.Companion.newInstance(null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views and makes onValueChanged do nothing
        // until the next inflation.
        binding = null;
    }

    @Override
    public void start() {
        com.hp.babyplus.baby20.Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        com.hp.babyplus.baby20.Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }

    @Override
    public String getTabTitle() {
        return ITabFragment.DefaultImpls.getTabTitle(this);
    }

    @Override
    public void trackSubscreen(BaseTabsFragment tabsFragment) {
        // Analytics are sent only when a tabs fragment is given.
        if (tabsFragment != null) {
            tabsFragment.getBabyPlusScreensAnalytics().trackScreen("", tabsFragment.getTrackerCategory(), "Subscreen", "Vaccination");
        }
    }

    @Override
    public void onTabShown() {
        ITabFragment.DefaultImpls.onTabShown(this);
    }

    @Override
    public void onTabHidden() {
        ITabFragment.DefaultImpls.onTabHidden(this);
    }

    @Override
    public void onTabResumed() {
        ITabFragment.DefaultImpls.onTabResumed(this);
    }

    @Override
    public void onTabPaused() {
        ITabFragment.DefaultImpls.onTabPaused(this);
    }

    @Override
    public void onTabDestroyed() {
        ITabFragment.DefaultImpls.onTabDestroyed(this);
    }

    /**
     * value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE.
     */
    @Override
    public void onValueChanged(int value) {
        View view;
        ButtonContainerBindingBase vaccineBinding = binding;
        if (vaccineBinding != null) {
            view = vaccineBinding.titleText;
        } else {
            view = null;
        }
        if (view != null) {
            view.setVisibility(value);
        }
    }
}
