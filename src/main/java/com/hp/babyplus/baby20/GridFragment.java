/*
 * Base fragment for screens that show a two-column image grid: subclasses supply getItems, and the
 * adapter and baby repository are injected through createView. On each onStart it fills the
 * adapter, attaches it with a GridLayoutManager to the bound RecyclerView, and sets the profile
 * image from the current baby's photo. The fragment acts as its own presenter and view, so both
 * MvpFragment factory methods return this.
 */
package com.hp.babyplus.baby20;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hp.babyapp.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.AppSubComponent;
import unnamed.BabyDataRepository;
import unnamed.BackHandlingFragment;
import unnamed.ChartBase;
import unnamed.ImageListAdapter;
import unnamed.MvpFragment;
import unnamed.TitleRecyclerBinding;
import androidx.databinding.DataBindingUtil;

public abstract class GridFragment extends MvpFragment<Lifecycle2, ChartBase> implements ChartBase, Lifecycle2, BackHandlingFragment {
    /**
     * Null until onViewInflated binds the view. While it is null, setupRecyclerView returns early.
     */
    public TitleRecyclerBinding binding;

    public BabyDataRepository babyRoomDatabaseManager;
    public final int spanCount = 2;

    public ImageListAdapter gridAdapter;

    /**
     * Items are set on the adapter before the binding is checked, so the adapter is refreshed even
     * when the view is not bound. A new GridLayoutManager with getSpanCount columns is created on
     * every call, so each onStart rebuilds the layout.
     */
    private final void setupRecyclerView() {
        ImageListAdapter adapter = getGridAdapter();
        adapter.setItems(getItems());
        TitleRecyclerBinding titleRecyclerBinding = this.binding;
        if (titleRecyclerBinding == null) {
            return;
        }
        RecyclerView recyclerView = titleRecyclerBinding.recyclerView;
        if (recyclerView == null) {
            return;
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getSpanCount()));
        // Requests a full redraw of every item from the adapter just attached.
        RecyclerView.Adapter<?> adapter2 = recyclerView.getAdapter();
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public int getToolbarVisibility() {
        return View.VISIBLE;
    }

    public int getToolbarMode() {
        return 1;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    public final BabyDataRepository getBabyRoomDatabaseManager() {
        BabyDataRepository babyDataRepository = this.babyRoomDatabaseManager;
        if (babyDataRepository != null) {
            return babyDataRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyRoomDatabaseManager");
        return null;
    }

    public ImageListAdapter getGridAdapter() {
        ImageListAdapter imageListAdapter = this.gridAdapter;
        if (imageListAdapter != null) {
            return imageListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
        return null;
    }

    public abstract List getItems();

    public int getSpanCount() {
        return this.spanCount;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        this.binding = DataBindingUtil.bind(inflatedView);
    }

    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public ChartBase createView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // getGridAdapter and getBabyRoomDatabaseManager throw until this injection has filled
        // their fields.
        appSubComponent.injectGridFragment(this);
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_grid;
    }

    @Override
    public void onStart() {
        super.onStart();
        setupRecyclerView();
        loadAvatar();
    }

    /**
     * A null or empty photo array falls back to the default avatar drawable. Otherwise the raw
     * bytes are handed to the screen navigator to load as the profile image.
     */
    public final void loadAvatar() {
        byte[] avatar = getBabyRoomDatabaseManager().getCurrentBaby().getPhoto();
        if (avatar == null || avatar.length == 0) {
            getScreenNavigator().setProfileImageResource(R.drawable.ic_user_avatar);
        } else {
            getScreenNavigator().loadProfileImage(avatar);
        }
    }

    @Override
    public void start() {
        Lifecycle2.LifecycleDefaults.startLifecycle(this);
    }

    @Override
    public void stop() {
        Lifecycle2.LifecycleDefaults.stopLifecycle(this);
    }
}
