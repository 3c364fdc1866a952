/*
 * Shows a full-screen list of actions in a RecyclerView, and the fragment serves as both its own
 * presenter and its own contract view. createPresenter passes the fragment to the sub-component's
 * inject, onViewInflated binds the layout, and each onStart refills the adapter from
 * getVisibleActions. When built with a rect, onViewCreated starts a full-screen animation from it,
 * and onBackPressed shows the action bar again and reverses that animation. The adapter,
 * preference and use-case getters throw while their fields are still null, so they must not be
 * used before injection.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.utils.extensions.FragmentExtensionsKt;
import com.hp.babyplus.cardsfeed.providers.actions.Action;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionsFragment extends MvpFragment<Lifecycle2, ChartBase> implements ChartBase, Lifecycle2, BackHandlingFragment {

    public ActionsAdapter actionsListAdapter;
    /**
     * Starting rect for the full-screen animation; when null, no animation is started and
     * expandedViewController stays null.
     */
    public final Rect expandedRect;

    public AppPreferences babyAppPreference;
    public BindingBase binding;
    public FullScreenAnimator expandedViewController;
    /**
     * Both constructors end in the one-argument one, so this is true for every instance and
     * isToolbarHidden always reports a hidden toolbar.
     */
    public boolean hasSharedTransition;

    public MemoriesUseCases memoriesUseCases;

    public ActionsFragment(Rect rect) {
        this.expandedRect = rect;
        this.hasSharedTransition = true;
    }

    public ActionsFragment() {
        // Mask 1 sets bit 0, so the delegated constructor replaces the rect with null.
        this(null, 1, null);
    }

    // Kotlin default-argument constructor: bit 0 of the mask means no rect was passed
    public ActionsFragment(Rect rect, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : rect);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here is why setupRecyclerView null-checks it before touching the
        // RecyclerView.
        this.binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the list reflects the preference and face-a-day state current at
        // that moment.
        setupRecyclerView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Rect rect = this.expandedRect;
        // Stays null when no rect was given; back presses then only restore the action bar.
        this.expandedViewController = rect != null ? FragmentExtensionsKt.startFullScreenAnimation(this, rect, getScreenNavigator()) : null;
    }

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }

    public final ActionsAdapter getActionsListAdapter() {
        ActionsAdapter actionsAdapter = this.actionsListAdapter;
        if (actionsAdapter != null) {
            return actionsAdapter;
        }
        // Always throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("actionsListAdapter");
        return null;
    }

    @Override
    public boolean onBackPressed() {
        ActionBar supportActionBar = getScreenNavigator().getHostActivity().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
        FullScreenAnimator controller = this.expandedViewController;
        if (controller != null) {
            controller.reverse();
        }
        // Cleared so a later back press does not reverse the animation a second time; returning
        // true marks the press as consumed.
        this.expandedViewController = null;
        return true;
    }

    @Override
    public int getHierarchyLevel() {
        return 2;
    }

    @Override
    public int getIdentifier() {
        return 8;
    }

    @Override
    public int getTitleRes() {
        return R.string.actions;
    }

    @Override
    public int getToolbarType() {
        return 8;
    }

    /**
     * Starts from every Action whose getShowInExpandedView is true, in enum order. It then drops
     * ARE_YOU_BREASTFEEDING when the breastfeed notification preference is set, and FACE_A_DAY
     * when face-a-day is disabled. For example, with both conditions true, neither of those two
     * entries is shown.
     */
    public final ArrayList getVisibleActions() {
        ArrayList arrayList = new ArrayList();
        Action[] actionArrValues = Action.values();
        ArrayList arrayList2 = new ArrayList();
        for (Action action : actionArrValues) {
            if (action.getShowInExpandedView()) {
                arrayList2.add(action);
            }
        }
        arrayList.addAll(arrayList2);
        if (getBabyAppPreferenceValue().isBreastFeedNotification()) {
            arrayList.remove(Action.ARE_YOU_BREASTFEEDING);
        }
        if (!getMemoriesUseCasesValue().isFaceADayEnabled()) {
            arrayList.remove(Action.FACE_A_DAY);
        }
        return arrayList;
    }

    public final AppPreferences getBabyAppPreferenceValue() {
        AppPreferences appPreferences = this.babyAppPreference;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyAppPreference");
        return null;
    }

    public final MemoriesUseCases getMemoriesUseCasesValue() {
        MemoriesUseCases memoriesUseCases = this.memoriesUseCases;
        if (memoriesUseCases != null) {
            return memoriesUseCases;
        }
        Intrinsics.throwUninitializedPropertyAccessException("memoriesUseCases");
        return null;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarHidden() {
        return this.hasSharedTransition;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_actions;
    }

    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Injection happens before the fragment is returned as its presenter, which is what fills
        // the fields the getters check.
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        this.binding = DataBindingUtil.bind(inflatedView);
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        ArrayList visibleActions = getVisibleActions();
        getActionsListAdapter().setActions(visibleActions);
        // Loading is switched on after the actions are set.
        getActionsListAdapter().setLoading(true);
        // Each read of the binding is null-checked. If the view is gone, the layout manager and
        // adapter are not attached, but the adapter is still updated and notified.
        BindingBase binding = this.binding;
        if (binding != null) {
            recyclerView = binding.recyclerView;
        } else {
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        BindingBase binding2 = this.binding;
        if (binding2 != null) {
            recyclerView2 = binding2.recyclerView;
        } else {
            recyclerView2 = null;
        }
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(getActionsListAdapter());
        }
        // Full refresh, since setActions replaced the whole list.
        getActionsListAdapter().notifyDataSetChanged();
    }
}
