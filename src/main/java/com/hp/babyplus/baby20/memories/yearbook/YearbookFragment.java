/*
 * Shows the yearbook screen: a two-button container whose create and view-example buttons sit
 * above a YearbookListFragment hosted as a child. onViewInflated binds the layout and fills both
 * labels. onViewCreated then installs a fresh list child, hands it any YearbookDataModel found in
 * the arguments, and wires the click handlers. The child reports each list change back through
 * onListUpdated, which enables or disables the buttons and shows or hides the example button. The
 * fragment is its own presenter and contract view, and createContractView injects the fields that
 * the throwing getters later read.
 */
package com.hp.babyplus.baby20.memories.yearbook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel;
import com.hp.babyplus.baby20.memories.yearbook.forms.YearbookFormBasicDetailsFragment;
import com.hp.babyplus.baby20.navigation.DialogNavigator;
import com.hp.babyplus.baby20.utils.ApplicationUtils;
import com.hp.babyplus.baby20.utils.UnitConverter;
import com.hp.babyplus.model.TrackerType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

import unnamed.BabyPlusAnalyticsTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppSubComponent;
import unnamed.BabyDataRepository;
import unnamed.ButtonContainerBindingBase;
import unnamed.ChartBase;
import unnamed.FragmentManagerExtensionsKt;
import unnamed.MvpFragment;
import unnamed.SessionItem;
import androidx.databinding.DataBindingUtil;

/**
 * Acts as both the Lifecycle2 presenter and the ChartBase contract view for MvpFragment, and
 * listens for updates from the child yearbook list.
 */
public final class YearbookFragment extends MvpFragment<Lifecycle2, ChartBase> implements Lifecycle2, ChartBase, YearbookListFragment.YearbookListUpdateListener {

    /**
     * Shared factory; its newInstance stores an optional model under the "YEARBOOK_DATA_MODEL"
     * argument key that onViewCreated reads.
     */
    public static final YearbookFragment.Factory FACTORY = new YearbookFragment.Factory(null);

    /**
     * Filled by appSubComponent.inject in createContractView; code here reads them through the
     * getters below, which throw while a field is still unset.
     */
    public BabyDataRepository databaseManager;
    public UnitConverter unitConverter;
    public DialogNavigator dialogNavigator;
    public Context appContext;
    public ApplicationUtils applicationUtils;
    public BabyPlusAnalyticsTracker babyPlusAnalytics;

    /**
     * Null before onViewInflated and again after onDestroyView, which is why every use below
     * checks it first.
     */
    public ButtonContainerBindingBase binding;

    @Override
    public int getTitleRes() {
        return R.string.yearbook;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multibutton_container;
    }

    /**
     * Returns 0, the same value as View.VISIBLE.
     */
    public int getHeaderVisibility() {
        return 0;
    }

    @Override
    public int getToolbarVisibility() {
        return View.VISIBLE;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        Intrinsics.checkNotNullParameter(inflatedView, "inflatedView");
        binding = DataBindingUtil.bind(inflatedView);
        // Empty unless a YEARBOOK tracker exists and the sample yearbook file is present; see
        // getExampleButtonText.
        String exampleText = getExampleButtonText();

        if (binding != null) {
            String createText = getString(R.string.create_yearbook);
            Intrinsics.checkNotNull(createText);
            // The SessionItem carries the create label and the example label, which may be empty,
            // into the bound layout.
            binding.setItem(new SessionItem(createText, exampleText));
            // Applies the new item to the views at once instead of waiting for the next frame.
            binding.executePendingBindings();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getScreenNavigator().updateProfileButton();

        // A null or zero-length picture falls back to the default avatar drawable.
        byte[] profileImage = getDatabaseManager().getBabyProfile().getProfilePic();
        if (profileImage != null && profileImage.length != 0) {
            this.getScreenNavigator().loadProfileImage(profileImage);
        } else {
            this.getScreenNavigator().setProfileImageResource(R.drawable.ic_user_avatar);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the view, so callbacks that arrive later see null and skip
        // their view updates.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A new list child is built on each view creation and registered so that its changes reach
        // onListUpdated.
        YearbookListFragment yearbookListFragment = new YearbookListFragment();
        yearbookListFragment.setYearbookListUpdateListener(this);

        // Create starts out enabled and is disabled below only when a model was passed in.
        if (binding != null && binding.titleText != null) {
            binding.titleText.setEnabled(true);
        }

        Bundle args = this.getArguments();
        if (args != null) {
            // When a model is present, it is forwarded to the list child under the same key, and
            // the create button is disabled.
            Object yearbookModel = args.get("YEARBOOK_DATA_MODEL");

            if (yearbookModel != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("YEARBOOK_DATA_MODEL", (YearbookDataModel) yearbookModel);
                yearbookListFragment.setArguments(bundle);

                if (binding != null && binding.titleText != null) {
                    binding.titleText.setEnabled(false);
                }
            }
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        // Puts the list child into containerLayout, replacing whatever child was there before.
        FragmentManagerExtensionsKt.replaceFragment(childFragmentManager, R.id.containerLayout, yearbookListFragment);
        // The model is consumed once so that it is not handed over again on recreation
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bundle.clear();
        }

        if (binding != null) {
            View createView = binding.titleText;
            if (createView != null) {
                // The lambda hands this fragment to the static handler, which checks it for null
                // before use.
                createView.setOnClickListener(v -> onCreateClicked(this, v));
            }
        }

        if (binding != null) {
            View exampleView = binding.subtitleText;
            if (exampleView != null) {
                exampleView.setOnClickListener(v -> onViewExampleClicked(this, v));
            }
        }

    }

    /**
     * Each injected getter calls Intrinsics.throwUninitializedPropertyAccessException with the field name and returns null if injection has not
     * set the field.
     */
    public final Context getAppContext() {
        Context appContext = this.appContext;
        if (appContext != null) {
            return appContext;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        return null;
    }

    public final BabyPlusAnalyticsTracker getBabyPlusAnalytics() {
        BabyPlusAnalyticsTracker babyPlusAnalytics = this.babyPlusAnalytics;
        if (babyPlusAnalytics != null) {
            return babyPlusAnalytics;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
        return null;
    }

    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository databaseManager = this.databaseManager;
        if (databaseManager != null) {
            return databaseManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    public final DialogNavigator getDialogNavigator() {
        DialogNavigator dialogNavigator = this.dialogNavigator;
        if (dialogNavigator != null) {
            return dialogNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogNavigator");
        return null;
    }

    /**
     * Builds the example button label. With no YEARBOOK tracker, it returns "" without touching
     * the sample. Otherwise, it copies the sample yearbook and returns the "view example" text
     * only if the file at the returned path exists.
     */
    public final String getExampleButtonText() {
        String exampleButtonText = "";
        if (this.getDatabaseManager().hasTracker(TrackerType.YEARBOOK)) {
            // copySampleYearbook runs on every call and returns the path of the sample yearbook as
            // a string.
            File file = new File(ApplicationUtils.Companion.copySampleYearbook(this.getAppContext()));
            if (file.exists()) {
                exampleButtonText = getString(R.string.yearbook_view_example);
                Intrinsics.checkNotNull(exampleButtonText);
            }
        }

        return exampleButtonText;
    }

    public static final void onViewExampleClicked(YearbookFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opens the PDF viewer with no moment, then logs a "View Example" click.
        fragment.getScreenNavigator().showFragment(YearbookPdfFragment.COMPANION.newInstance(null));
        fragment.getBabyPlusAnalytics().trackEvent("Tracking", "Clicked", new Pair<>("Type", "View Example"));
    }

    /**
     * Handles taps on create. With three or more stored yearbook moments, it only shows a message
     * naming the current baby. Below that, it logs the click and shows the yearbook popup.
     * Example: a count of 3 gives the message, and a count of 2 opens the popup.
     */
    public static final void onCreateClicked(YearbookFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int yearbookCount = fragment.getDatabaseManager().countMoments(TrackerType.YEARBOOK);

        if (yearbookCount >= 3) {
            String string = fragment.getString(R.string.max_yearbooks_created);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Inserts the current baby's name into the max_yearbooks_created string, using the
            // default locale of String.format.
            String format = String.format(string, Arrays.copyOf(new Object[]{fragment.getDatabaseManager().getCurrentBaby().getName()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            fragment.getDialogNavigator().showMessageDialog(R.string.alert_title, format, R.string.ok, -1, DialogNavigator.Companion.createNoOpListener(), false);
        } else {
            fragment.getBabyPlusAnalytics().trackEvent("Tracking", "Clicked", new Pair<>("Type", "Create Yearbook"));
            // The popup's Create starts the yearbook's form (basic details, photos, sections).
            fragment.getDialogNavigator().showDialogWithStringRes(R.string.yearbook_popup_header_text, R.string.yearbook_popup_body, R.string.yearbook_popup_cta, -1, -1, new DialogNavigator.DialogNavigationListener() {
                @Override
                public void onPositive() {
                    // Starts the basic details form with no model, so the form begins empty.
                    fragment.getScreenNavigator().showFragment(YearbookFormBasicDetailsFragment.Companion.newInstance(null));
                }

                @Override
                public void onNegative() {
                }

                @Override
                public void onNeutral() {
                }
            }, null, true);
        }
    }

    /**
     * No injection takes place here; the fields are filled in createContractView.
     */
    @Override
    public Lifecycle2 createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        return this;
    }

    @Override
    public ChartBase createContractView(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Fills the injected fields, so the getters work only after this call.
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public int getHierarchyLevel() {
        return 2;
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
    public void onListUpdated(ArrayList yearbooks) {
        Intrinsics.checkNotNullParameter(yearbooks, "yearbooks");
        if (this.isAdded()) {
            if (!yearbooks.isEmpty()) {
                Object recycleGridCellItem = yearbooks.get(0);
                Intrinsics.checkNotNullExpressionValue(recycleGridCellItem, "get(...)");
                YearbookListItem recycleGridCell = (YearbookListItem) recycleGridCellItem;
                // Buttons stay disabled while the newest yearbook is still being generated
                if (recycleGridCell.getType2() == YearbookListItem.Type.GENERATING) {
                    if (binding != null && binding.titleText != null) {
                        binding.titleText.setEnabled(false);
                    }
                    if (binding != null && binding.subtitleText != null) {
                        binding.subtitleText.setEnabled(false);
                    }
                } else {
                    if (binding != null && binding.titleText != null) {
                        binding.titleText.setEnabled(true);
                    }
                    if (binding != null && binding.subtitleText != null) {
                        binding.subtitleText.setEnabled(true);
                    }
                }
                // When the list is not empty, the example button always shows the "view example"
                // text and is visible. This overrides the empty label that onViewInflated may have
                // set, for example when the sample file is missing.
                if (binding != null && binding.subtitleText != null) {
                    binding.subtitleText.setText(getString(R.string.yearbook_view_example));
                }
                if (binding != null && binding.subtitleText != null) {
                    binding.subtitleText.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty list hides the example button and clears its text, whatever
                // onViewInflated put there.
                if (binding != null && binding.subtitleText != null) {
                    binding.subtitleText.setVisibility(View.GONE);
                }
                if (binding != null && binding.subtitleText != null) {
                    binding.subtitleText.setText("");
                }
            }
        }
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        // Bit 0 of the mask selects the default (null) for the model
        public static YearbookFragment newInstance$default(YearbookFragment.Factory factory, YearbookDataModel model, int mask, Object unused) {
            // Example: a mask of 1 yields a fragment without arguments even when a model is given,
            // and a mask of 0 passes the model through.
            return factory.newInstance((mask & 1) != 0 ? null : model);
        }

        /**
         * A null model leaves the arguments unset, so onViewCreated finds no model and keeps the
         * create button enabled.
         */
        public final YearbookFragment newInstance(YearbookDataModel model) {
            YearbookFragment fragment = new YearbookFragment();
            if (model != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("YEARBOOK_DATA_MODEL", model);
                fragment.setArguments(bundle);
            }
            return fragment;
        }
    }
}
