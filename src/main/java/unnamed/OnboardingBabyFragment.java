/*
 * Onboarding screen where up to three child entries are filled in. The entries live in a static
 * list shared across instances, seeded with three blank models, and the layout is bound to that
 * list. onContinue validates the last visible entry through the presenter and reveals the next
 * group. toggleChildGroup removes the last revealed entry. onSubmit hands the list to the
 * presenter. Date fields hold formatted dates, and tapping one opens a picker that writes the
 * chosen date back. The step index and tracking flag are static and are written by
 * Companion.newInstance before construction.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.hp.babyapp.R;
import com.hp.babyplus.baby20.utils.DateTimePickerHelper;
import com.hp.babyplus.baby20.utils.customviews.CustomMaterialSpinner;

import java.util.ArrayList;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.format.DateTimeFormat;
import kotlin.collections.CollectionsKt;

public final class OnboardingBabyFragment extends MvpFragment<BabyPlusView, BabyInfoPresenter> implements BackHandlingFragment, BabyInfoPresenter {

    /**
     * Static, so entries survive view and fragment recreation and are shared by every instance;
     * setChildItems replaces the whole list.
     */
    public static ArrayList<BabyDataModel> childItems = new ArrayList<>();
    public BabyInfoBindingBase binding;
    /**
     * Static values written by newInstance and read later by getHierarchyLevel and
     * createPresenter, so creating a new instance also changes what earlier instances report.
     */
    public static int stepIndex = 1;
    public static boolean trackingEnabled = true;

    public BabyPlusAnalyticsTracker babyPlusAnalytics;
    public DateTimePickerHelper dateTimepickerHelper;

    public final void initDefaultItems() {
        // Seeds exactly three entries, and only when the list is empty, so a recreated fragment
        // keeps what was entered. Later code reads indexes 0 to 2 and relies on this size.
        if (childItems.isEmpty()) {
            childItems.add(new BabyDataModel(null, createDateField(), "", null, true, 9, null));
            childItems.add(new BabyDataModel(null, createDateField(), "", null, false, 25, null));
            childItems.add(new BabyDataModel(null, createDateField(), "", null, false, 25, null));
        }
    }

    @Override
    public boolean shouldTrackScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_onboarding_baby;
    }

    @Override
    public int getTitleResId() {
        return R.string.about_baby;
    }

    @Override
    public void onViewInflated(View inflatedView) {
        // Later methods check binding for null because onDestroyView also clears it.
        this.binding = DataBindingUtil.bind(inflatedView);
        if (this.binding != null) {
            binding.setHandler(this);
        }
        initDefaultItems();
    }

    @Override
    public BabyPlusView createPresenter(AppSubComponent appSubComponent) {
        setPresenter(appSubComponent.getBabyPlusView());
        getPresenter().setBusy(trackingEnabled);
        return getPresenter();
    }

    @Override
    public BabyInfoPresenter createContractView(AppSubComponent appSubComponent) {
        // The getters for babyPlusAnalytics and dateTimepickerHelper throw while those fields are
        // null, so the fields must be filled before those getters are used.
        appSubComponent.inject(this);
        return this;
    }

    @Override
    public int getHierarchyLevel() {
        return stepIndex;
    }

    /**
     * The button is disabled first so it cannot be pressed again while the presenter handles the
     * list. It is re-enabled only when updateItems returns false, which also logs a failed add;
     * when updateItems returns true, the button stays disabled.
     */
    @Override
    public void onSubmit() {
        if (binding != null && binding.submitButton != null) {
            binding.submitButton.setEnabled(false);
        }

        if (!getPresenter().updateItems(childItems)) {
            if (binding != null && binding.submitButton != null) {
                binding.submitButton.setEnabled(true);
            }
            // Gender and Birth Type are logged as empty strings for the failed case.
            BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(getBabyPlusAnalytics(), "Onboarding", "Added", new Pair<String, String>("Type", "Child"), new Pair<String, String>("Result", "Failed"), new Pair<String, String>("Gender", ""), new Pair<String, String>("Birth Type", ""), null, null, null, null, null, 0, 4032, null);
        }
    }

    @Override
    public void onContinue() {
        if (binding == null) {
            return;
        }
        // firstChildGroup holds the entry at index 1 and secondChildGroup the entry at index 2.
        // When the first group is hidden, entry 0 is validated before entry 1 is shown. Otherwise
        // entry 1 is validated before entry 2 is shown, and the add button is hidden because no
        // slot after index 2 exists.
        if (binding.firstChildGroup.getVisibility() == View.GONE) {
            if (validateAndReveal(childItems.get(0).getBabyName(), childItems.get(0).getBabyGender(), binding.firstChildGroup, 1)) {
                binding.continueView.setVisibility(View.VISIBLE);
            }
        } else {
            if (validateAndReveal(childItems.get(1).getBabyName(), childItems.get(1).getBabyGender(), binding.secondChildGroup, 2)) {
                binding.addChildView.setVisibility(View.GONE);
                binding.continueView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * getDisplayValue returns 0 when the name and gender pass. Any other value is an error code
     * passed to showErrorCode, in which case nothing is revealed and the result is false.
     */
    public final boolean validateAndReveal(String name, String gender, Group group, int index) {
        int error = getPresenter().getDisplayValue(name, gender);
        if (error != 0) {
            getPresenter().showErrorCode(error);
        } else {
            if (group != null) {
                group.setVisibility(View.VISIBLE);
            }
            // Marking the entry shown lets onViewCreated restore the add and Continue visibility
            // after the view is recreated.
            childItems.get(index).setBabyShown(true);
            return true;
        }
        return false;
    }

    @Override
    public void toggleChildGroup() {
        if (binding == null) {
            return;
        }

        // Removes the last revealed entry. With the second group visible it clears entry 2 and
        // keeps Continue visible, since entry 1 remains; otherwise it clears entry 1 and hides
        // Continue. An INVISIBLE second group matches neither branch, so nothing changes.
        if (binding.secondChildGroup.getVisibility() == View.VISIBLE) {
            resetChild(binding.secondChildGroup, 2, View.VISIBLE);
        } else if (binding.secondChildGroup.getVisibility() == View.GONE) {
            resetChild(binding.firstChildGroup, 1, View.GONE);
        }
    }

    /**
     * Replaces the entry at index with a new blank model rather than editing it, then rebinds the
     * list. The add button is always shown again because a slot is now free.
     */
    public final void resetChild(Group group, int index, int btnAction) {
        BabyPlusAnalyticsTracker.trackEventWithPairsDefaults(getBabyPlusAnalytics(), "Onboarding", "Removed", new Pair<String, String>("Type", "Child"), null, null, null, null, null, null, null, null, 0, 4088, null);

        if (group != null) {
            group.setVisibility(View.GONE);
        }
        if (binding != null && binding.addChildView != null) {
            binding.addChildView.setVisibility(View.VISIBLE);
        }
        if (binding != null && binding.continueView != null) {
            binding.continueView.setVisibility(btnAction);
        }
        childItems.set(index, new BabyDataModel(null, createDateField(), "", null, false, 25, null));
        childItems.get(index).setBabyShown(false);
        if (binding != null) {
            binding.setItems(childItems);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding != null) {
            getPresenter().setTextColorRes(binding.termsText, R.string.terms);
            if (binding != null) {
                binding.setItems(childItems);
            }
            setupGenderSpinners();
            // With entry 2 shown no slot is left, so the add button stays hidden; with entry 1 or
            // entry 2 shown, Continue is visible.
            if (childItems.get(2).isBabyShown()) {
                binding.addChildView.setVisibility(View.GONE);
            }

            if (childItems.get(1).isBabyShown() || childItems.get(2).isBabyShown()) {
                binding.continueView.setVisibility(View.VISIBLE);
            }
        }

        if (binding != null) {
            // Applies the bound values to the views now instead of waiting for the next frame.
            binding.executePendingBindings();
        }
    }

    public final void setupGenderSpinners() {
        if (binding != null) {
            // One adapter instance serves all three spinners.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(binding.getRoot().getContext(),
                    R.array.baby_gender_onboarding, R.layout.simple_spinner_item);
            for (CustomMaterialSpinner spinner : CollectionsKt.listOf(binding.genderSpinnerOne, binding.genderSpinnerTwo, binding.genderSpinnerThree)) {
                spinner.setAdapter(adapter);
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is null instead of returning
     * null.
     */
    public final BabyPlusAnalyticsTracker getBabyPlusAnalytics() {
        if (babyPlusAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("babyPlusAnalytics");
        }

        return babyPlusAnalytics;
    }

    public final String formatDate(int year, int month, int day) {
        // month is zero-based, so 1 is added for LocalDate; a month of 0 becomes LocalDate month
        // 1. The pattern comes from localizePattern applied to the presenter's title.
        return DateTimeFormat.forPattern(DateUtilsKt.localizePattern(getPresenter().getTitle())).print(new LocalDate(year, month + 1, day).toDate().getTime());
    }

    /** The step at the given position of the flow (the Kotlin callers' form of Companion.newInstance). */
    public static OnboardingBabyFragment newInstance(int stepIndex, boolean trackingEnabled) {
        return Companion.newInstance(stepIndex, trackingEnabled);
    }

    public static final void setTrackingEnabled(boolean trackingEnabled) {
        OnboardingBabyFragment.trackingEnabled = trackingEnabled;
    }

    public static final void setStepIndex(int stepIndex) {
        OnboardingBabyFragment.stepIndex = stepIndex;
    }

    public static final void setChildItems(ArrayList<BabyDataModel> childItems) {
        OnboardingBabyFragment.childItems = childItems;
    }

    /**
     * Throws UninitializedPropertyAccessException while the helper is still null.
     */
    public final DateTimePickerHelper getDateTimepickerHelper() {
        if (dateTimepickerHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dateTimepickerHelper");
        }
        return dateTimepickerHelper;
    }

    public final ObservableField<String> createDateField() {
        AbstractDateTime abstractDateTime = DateTime.now();
        ObservableField<String> dateTimeObservableField = new ObservableField<>();
        // getMonthOfYear is 1-based, so 1 is subtracted to match formatDate's zero-based month;
        // the field ends up holding today's date.
        dateTimeObservableField.set(formatDate(abstractDateTime.getYear(), abstractDateTime.getMonthOfYear() - 1, abstractDateTime.getDayOfMonth()));
        return dateTimeObservableField;
    }

    public final void updateDateText(TextView textView, int year, int month, int day) {
        String babyBirthDate = String.valueOf(formatDate(year, month, day));
        textView.setText(babyBirthDate);
    }

    @Override
    public void onViewClicked(View view) {
        if (view instanceof TextView) {
            DateTime now = DateTime.now();
            // The picker range runs from five years ago to now. The view's current text is parsed
            // with the same pattern formatDate uses, so text in any other form makes
            // DateTime.parse throw.
            DateTime minusYears = now.minusYears(5);
            DateTime selectedDateTime = DateTime.parse(((TextView) view).getText().toString(), DateTimeFormat.forPattern(DateUtilsKt.localizePattern(getPresenter().getTitle())));
            // The callback writes the chosen date back into the view that was tapped.
            getDateTimepickerHelper().showDatePicker(selectedDateTime, minusYears, now, (datePicker, year, month, day) -> updateDateText((TextView) view, year, month, day), null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, methods that check binding return early or skip their view work.
        binding = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * The static step and tracking values are written before construction, so they also apply
         * to every existing instance.
         */
        public final OnboardingBabyFragment newInstance(int stepIndex, boolean trackingEnabled) {
            OnboardingBabyFragment.setStepIndex(stepIndex);
            OnboardingBabyFragment.setTrackingEnabled(trackingEnabled);
            return new OnboardingBabyFragment();
        }

        /**
         * Kotlin default-argument bridge: bit 2 of mask replaces trackingEnabled with true, and
         * stepIndex has no default. Mask 2 with false passed still yields tracking enabled.
         */
        public static OnboardingBabyFragment newInstanceDefault(OnboardingBabyFragment.Companion companion, int stepIndex, boolean trackingEnabled, int mask, Object marker) {
            if ((mask & 2) != 0) {
                trackingEnabled = true;
            }

            return companion.newInstance(stepIndex, trackingEnabled);
        }

        public final void setChildItems(ArrayList<BabyDataModel> childItems) {
            OnboardingBabyFragment.setChildItems(childItems);
        }

        public final void setTrackingEnabled(boolean trackingEnabled) {
            OnboardingBabyFragment.setTrackingEnabled(trackingEnabled);
        }

        public final void setStepIndex(int stepIndex) {
            OnboardingBabyFragment.setStepIndex(stepIndex);
        }
    }

    static {
        OnboardingBabyFragment.Companion microapp = new OnboardingBabyFragment.Companion();
        Companion = microapp;
    }

    public static final OnboardingBabyFragment.Companion Companion;
}
