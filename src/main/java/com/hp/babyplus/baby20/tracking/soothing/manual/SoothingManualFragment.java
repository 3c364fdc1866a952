/*
 * Screen for entering or editing a soothing session by hand, built on ManualTrackerFragment.
 * onViewInflated binds the layout and stores the binding, onDestroy clears it, and each view
 * getter returns null while it is unset. onFormChanged keeps the submit button and toolbar icon in
 * step with unsaved edits in the EDIT flow. refreshCount validates the form before saving.
 * onBackPressed logs a cancelled-entry analytics event before the base class handles the press,
 * and the nested factory builds instances with their arguments bundle.
 */
package com.hp.babyplus.baby20.tracking.soothing.manual;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.CustomDateTimeView;
import com.hp.babyplus.baby20.utils.CustomDurationView;
import com.hp.babyplus.model.Moment;
import com.hp.babyplus.model.TrackerType;

import kotlin.Pair;

import unnamed.BabyPlusAnalyticsTracker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppSubComponent;
import unnamed.CardDataUtils;
import unnamed.DateTimeUtils;
import unnamed.DurationFormatter;
import unnamed.LayoutManualSoothingBinding;
import unnamed.TrackerTypeNames;
import kotlin.text.StringsKt;
import androidx.databinding.DataBindingUtil;

public final class SoothingManualFragment extends ManualTrackerFragment {
    /**
     * Static entry point for creating instances; see newInstance.
     */
    public static final SoothingManualFragmentFactory FACTORY;

    static {
        FACTORY = new SoothingManualFragmentFactory(null);
    }

    /**
     * Read through getBabyPlusAnalytics, which throws while this is still null; createPresenter
     * calls appSubComponent.inject(this) before anything else.
     */
    public BabyPlusAnalyticsTracker babyPlusAnalytics;
    /**
     * Null before onViewInflated, after onDestroy, or when binding the view failed; every view
     * getter and trackScreen check it before use.
     */
    public LayoutManualSoothingBinding binding;

    /**
     * Does nothing when unbound. Otherwise it sends one "Tracking" event tagged with the flow,
     * always with Result "Cancelled", plus the formatted duration, whether the note is non-blank,
     * and the start date as yyyy-MM-dd. A null or whitespace-only note counts as no note.
     */
    private void trackScreen() {
        LayoutManualSoothingBinding layoutManualSoothingBinding = this.binding;
        if (layoutManualSoothingBinding != null) {
            CharSequence note;
            getBabyPlusAnalytics().trackEvent("Tracking", getFlow().getAnalyticsTag(), new Pair<>("Type", TrackerTypeNames.getName(getTrackerType())), new Pair<>("Result", "Cancelled"), new Pair<>("Duration", String.valueOf(DurationFormatter.format(layoutManualSoothingBinding.durationView.getDurationInMillis()))), new Pair<>("Note", CardDataUtils.booleanToText(!((note = (CharSequence) getNoteField().get()) == null || StringsKt.isBlank(note)))), new Pair<>("Entry Date", DateTimeUtils.formatTime(layoutManualSoothingBinding.startTimeView.getDateTime().getMillis(), "yyyy-MM-dd")));
        }
    }

    @Override
    public CustomDateTimeView getStartTimeView() {
        LayoutManualSoothingBinding layoutManualSoothingBinding = this.binding;
        if (layoutManualSoothingBinding != null) {
            return layoutManualSoothingBinding.startTimeView;
        }
        return null;
    }

    public final void refreshCount() {
        // A positive resource id means the form is invalid, so the error is shown and tracked and
        // nothing is saved; a value of zero or below lets the session be saved.
        int validationErrorResId = getValidationErrorResId();
        if (validationErrorResId > 0) {
            showErrorDialog(validationErrorResId);
            trackEndTimeFutureError(validationErrorResId);
            return;
        }
        saveSimpleSession();
    }

    @Override
    public void onFormChanged() {
        LayoutManualSoothingBinding layoutManualSoothingBinding = this.binding;
        if (layoutManualSoothingBinding != null) {
            // Outside the EDIT flow the toolbar always gets 0 and the submit button's enabled
            // state is left as it was.
            int iconResId = 0;
            if (getFlow() == ManualTrackerFragment.Flow.EDIT) {
                // In EDIT the button starts disabled and is enabled, together with the close icon,
                // only once hasUnsavedChanges reports edits.
                layoutManualSoothingBinding.submitButton.setEnabled(false);
                if (hasUnsavedChanges()) {
                    layoutManualSoothingBinding.submitButton.setEnabled(true);
                    iconResId = R.drawable.ic_close;
                }
            }
            getScreenNavigator().setToolbarActionIcon(iconResId);
        }
    }

    @Override
    public SoothingManualView createPresenter(AppSubComponent appSubComponent) {
        Intrinsics.checkNotNullParameter(appSubComponent, "appSubComponent");
        // Injection runs before the presenter is fetched; getBabyPlusAnalytics throws until
        // babyPlusAnalytics has been set.
        appSubComponent.inject(this);
        setPresenter(appSubComponent.manualTrackerPresenter());
        return getPresenter();
    }

    @Override
    public void onViewInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "inflatedView");
        // bind can return null; then setFragment is skipped and the getters keep returning null.
        LayoutManualSoothingBinding layoutManualSoothingBinding = DataBindingUtil.bind(view);
        this.binding = layoutManualSoothingBinding;
        if (layoutManualSoothingBinding != null) {
            layoutManualSoothingBinding.setFragment(this);
        }
    }

    /**
     * The field must be set before first use. When it is unset, this calls Intrinsics.throwUninitializedPropertyAccessException and then returns
     * null.
     */
    public final BabyPlusAnalyticsTracker getBabyPlusAnalytics() {
        BabyPlusAnalyticsTracker analyticsTracker = this.babyPlusAnalytics;
        if (analyticsTracker != null) {
            return analyticsTracker;
        }
        Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_manual_soothing;
    }

    @Override
    public boolean onBackPressed() {
        // The event is logged before the base class handles the press, and it reports Cancelled
        // whatever super returns.
        trackScreen();
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the destroyed views are not held; getter calls after
        // this return null.
        this.binding = null;
    }

    @Override
    public CustomDurationView getDurationView() {
        LayoutManualSoothingBinding layoutManualSoothingBinding = this.binding;
        if (layoutManualSoothingBinding != null) {
            return layoutManualSoothingBinding.durationView;
        }
        return null;
    }

    @Override
    public CustomDateTimeView getEndTimeView() {
        LayoutManualSoothingBinding layoutManualSoothingBinding = this.binding;
        if (layoutManualSoothingBinding != null) {
            return layoutManualSoothingBinding.endTimeView;
        }
        return null;
    }

    @Override
    public TextView getSubmitButton() {
        LayoutManualSoothingBinding layoutManualSoothingBinding = this.binding;
        if (layoutManualSoothingBinding != null) {
            return layoutManualSoothingBinding.submitButton;
        }
        return null;
    }

    public static final class SoothingManualFragmentFactory {

        public SoothingManualFragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public SoothingManualFragmentFactory() {
        }

        /**
         * Default-argument bridge: bit 1 of mask replaces moment with null. Other bits and the
         * marker are ignored, so trackerType is always required.
         */
        public static SoothingManualFragment newInstance$default(SoothingManualFragmentFactory factory, Moment moment, TrackerType trackerType, int mask, Object marker) {
            if ((mask & 1) != 0) {
                moment = null;
            }
            return factory.newInstance(moment, trackerType);
        }

        public final SoothingManualFragment newInstance(Moment moment, TrackerType trackerType) {
            Intrinsics.checkNotNullParameter(trackerType, "trackerType");
            SoothingManualFragment soothingManualFragment = new SoothingManualFragment();
            Bundle arguments = new Bundle();
            // Moment is optional and is stored under KEY_MOMENT only when given, so readers of the
            // arguments see a missing key rather than a null value.
            if (moment != null) {
                arguments.putSerializable("KEY_MOMENT", moment);
            }
            // The tracker type is always stored, under TRACKER_TYPE.
            arguments.putSerializable("TRACKER_TYPE", trackerType);
            soothingManualFragment.setArguments(arguments);

            return soothingManualFragment;
        }
    }
}
