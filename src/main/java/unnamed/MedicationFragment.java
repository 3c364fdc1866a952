/*
 * Shows the medication tracker tab: a title button for adding a medication, a toggle for showing
 * or hiding completed entries, and a child fragment area. The fragment serves as its own presenter
 * and view. onViewInflated binds the layout and sets the two labels, and onViewCreated then picks
 * the child fragment, wires clicks and subscribes to event 23. onDestroyView drops the binding and
 * its subscriptions. The toggle posts event 11 with the label shown when tapped, records an
 * analytics event and flips the label.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.tracking.health.manual.ManualMedicineFragment;
import com.hp.babyplus.model.TrackerType;

import kotlin.Pair;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class MedicationFragment extends MvpFragment<Lifecycle2, ChartBase>
        implements Lifecycle2,
        ChartBase, ITabFragment, ValueListener {
    public ButtonContainerBindingBase binding;
    public DatabaseManager babyRoomDatabaseManager;
    public RxEventing rxEventing;

    public static final void onAddClicked(
            MedicationFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getScreenNavigator().navigateTo(ManualMedicineFragment.Companion.newInstance(null));
    }

    public static final void onToggleCompleteClicked(
            MedicationFragment fragment,
            ButtonContainerBindingBase binding,
            View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");

        // Posted before the label flips, so subscribers receive the label text the user tapped.
        fragment.getRxEventing().post(11,
                new FilterChangedEvent(binding.subtitleText.getText().toString()));
        CharSequence obj = binding.subtitleText.getText();
        Context context = fragment.getContext();
        String str = null;
        // With no context the comparison is against null; text matching neither string only posts
        // the event and leaves the label unchanged.
        if (Intrinsics.areEqual(obj, context != null ? context.getString(R.string.show_complete) : null)) {
            BabyPlusAnalytics analytics = fragment.getBabyPlusScreensAnalytics().getAnalyticsTracker();
            analytics.trackEventWithPairs("Tracking", "Clicked", new Pair<>("Type", "Show Complete"));
            TextView textView = binding.subtitleText;
            Context context1 = fragment.getContext();
            // str is always null here, so with no context the label is cleared.
            textView.setText(context1 != null ? context1.getString(R.string.hide_complete) : str);
            return;
        }
        CharSequence obj2 = binding.subtitleText.getText();
        Context context2 = fragment.getContext();
        if (Intrinsics.areEqual(obj2, context2 != null ? context2.getString(R.string.hide_complete) : null)) {
            BabyPlusAnalytics analytics2 = fragment.getBabyPlusScreensAnalytics().getAnalyticsTracker();
            analytics2.trackEventWithPairs("Tracking", "Clicked", new Pair<>("Type", "Hide Complete"));
            TextView textView2 = binding.subtitleText;
            Context context3 = fragment.getContext();
            textView2.setText(context3 != null ? context3.getString(R.string.show_complete) : str);
        }
    }

    /**
     * Reacts only to an EmptyStateEvent whose isEmpty is true, forcing the label to the hide text
     * and disabling the toggle; onViewCreated is what enables it again.
     */
    public static final void updateCompleteButton(
            ButtonContainerBindingBase binding,
            MedicationFragment fragment,
            Event event) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (event instanceof EmptyStateEvent && ((EmptyStateEvent) event).isEmpty()) {
            TextView textView = binding.subtitleText;
            Context context = fragment.getContext();
            textView.setText(context != null ? context.getString(R.string.hide_complete) : null);
            binding.subtitleText.setEnabled(false);
        }
    }

    @Override
    public void onTabClicked() {
        ITabFragment.Defaults.onTabClicked(this);
    }

    @Override
    public void onTabHidden() {
        ITabFragment.Defaults.onTabHidden(this);
    }

    @Override
    public void onTabReselected() {
        ITabFragment.Defaults.onTabReselected(this);
    }

    @Override
    public void onTabSelected() {
        ITabFragment.Defaults.onTabSelected(this);
    }

    @Override
    public void onTabUnselected() {
        ITabFragment.Defaults.onTabUnselected(this);
    }

    @Override
    public int getTitleResId() {
        return R.string.medication;
    }

    @Override
    public void onViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "inflatedView");
        // Every later use of binding checks for null, since the bind can yield none and
        // onDestroyView clears it.
        this.binding = DataBindingUtil.bind(view);
        ButtonContainerBindingBase buttonContainerBindingBase = this.binding;
        if (buttonContainerBindingBase != null) {
            Context context = getContext();
            String str = null;
            String string = context != null ? context.getString(R.string.show_complete) :
                    null;
            // Throws when the fragment has no context, since both labels are needed for the
            // session item.
            Intrinsics.checkNotNull(string);
            Context context2 = getContext();
            if (context2 != null) {
                str = context2.getString(R.string.add_medication);
            }
            Intrinsics.checkNotNull(str);
            buttonContainerBindingBase.setItem(new SessionItem(str, string));
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            // Applies the new item now instead of on the next frame, so the labels exist before
            // onViewCreated reads them.
            viewDataBinding.executePendingBindings();
        }
    }

    @Override
    public Lifecycle2 createPresenter(
            AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public ChartBase createContractView(
            AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multibutton_container;
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null.
     */
    public final DatabaseManager getBabyRoomDatabaseManager() {
        DatabaseManager databaseManager = this.babyRoomDatabaseManager;
        if (databaseManager != null) {
            return databaseManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyRoomDatabaseManager");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared first so later callbacks see null; it is also unregistered
        // because the event 23 subscription used it as its key.
        ButtonContainerBindingBase oldBinding = this.binding;
        this.binding = null;
        getRxEventing().unregister(this);
        if (oldBinding != null) {
            getRxEventing().unregister(oldBinding);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Default child is the empty tracker screen, replaced below when a medication tracker
        // exists.
        Fragment emptyFragment = EmptyTrackerFragment.Companion.newInstance(TrackerType.MEDICATION);
        final ButtonContainerBindingBase binding = this.binding;
        if (binding != null) {
            // The toggle shows only when a medication
            // tracker exists, and then the tracker fragment replaces the empty one.
            binding.subtitleText.setVisibility(View.GONE);
            if (getBabyRoomDatabaseManager().hasTracker(TrackerType.MEDICATION)) {
                binding.subtitleText.setVisibility(View.VISIBLE);
                emptyFragment = TrackerOverviewFragment.Companion.newInstance(TrackerType.MEDICATION);
            }
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            FragmentManagerExtensionsKt.replaceFragment(
                    childFragmentManager, R.id.containerLayout, emptyFragment);
            // Both lambdas capture this fragment and the current binding.
            binding.titleText.setOnClickListener(clicked -> onAddClicked(this, clicked));
            binding.subtitleText.setOnClickListener(clicked -> onToggleCompleteClicked(this, binding, clicked));
            // Re-enabled on each view creation because updateCompleteButton may have disabled it
            // on a previous view.
            binding.subtitleText.setEnabled(true);
            RxEventing rxEventing = getRxEventing();
            io.reactivex.Scheduler mainThread = AndroidSchedulers.mainThread();
            Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread(...)");
            // Delivered on the main thread because the handler changes view text and state.
            rxEventing.subscribe(23, binding, mainThread, event -> updateCompleteButton(binding, this, event));
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is still null.
     */
    public final RxEventing getRxEventing() {
        RxEventing rxEventing = this.rxEventing;
        if (rxEventing != null) {
            return rxEventing;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rxEventing");
        return null;
    }

    @Override
    public String getTrackerName() {
        return ITabFragment.Defaults.getTrackerName(this);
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
    public void onSubscreenAttached(BaseTabsFragment tabsBaseFragment) {
        // Tracks the subscreen only when a parent tabs fragment is given.
        if (tabsBaseFragment != null) {
            tabsBaseFragment.getBabyPlusScreensAnalytics().trackScreen("",
                    tabsBaseFragment.getTrackerCategory(), "Subscreen", "Medication");
        }
    }

    /**
     * The value goes straight to setVisibility on both texts, so it must be a View visibility
     * constant such as VISIBLE or GONE.
     */
    @Override
    public void onValueChanged(int value) {
        ButtonContainerBindingBase buttonContainerBindingBase = this.binding;
        if (buttonContainerBindingBase != null) {
            buttonContainerBindingBase.subtitleText.setVisibility(value);
            buttonContainerBindingBase.titleText.setVisibility(value);
        }
    }
}
