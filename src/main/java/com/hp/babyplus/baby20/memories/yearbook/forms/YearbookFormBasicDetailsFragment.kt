/*
 * Collects a yearbook's basic details (baby name, birth time and place, parents' names, book
 * title) for the current baby. The view is bound to a model loaded from the fragment arguments,
 * and the fragment is exposed to the layout's binding. Birth time comes from a time picker
 * anchored to the baby's stored birthdate. Saving checks that the name and title are non-empty,
 * copies the inputs into the data model, stores non-blank values per baby in preferences and opens
 * the photos form. The binding exists only between onViewInflated and onDestroyView; pressing back
 * logs a cancelled event.
 */
package com.hp.babyplus.baby20.memories.yearbook.forms

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.databinding.ObservableField
import com.google.android.material.textfield.TextInputLayout
import com.hp.babyapp.R
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.utils.DateTimePickerHelper
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import javax.inject.Inject
import org.joda.time.DateTime
import unnamed.AppSubComponent
import unnamed.BaseFormBinding
import androidx.databinding.DataBindingUtil
import unnamed.ChartBase
import unnamed.DateTimeHelper
import unnamed.YearbookBaseFragment
import unnamed.EditTextKt
import unnamed.formatTime
import unnamed.TimeFormattingKt
import unnamed.YearbookKeysKt

/**
 * Implements OnTimeSetListener so it can pass itself to the picker helper as the callback.
 */
class YearbookFormBasicDetailsFragment : YearbookBaseFragment(), TimePickerDialog.OnTimeSetListener {

    @Inject
    lateinit var dateTimePickerHelper: DateTimePickerHelper

    private var binding: BaseFormBinding? = null

    @Inject
    lateinit var dialogNavigator: DialogNavigator

    /**
     * Injection fills the lateinit fields, so it must run before the picker helper or dialog
     * navigator is used.
     */
    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        appSubComponent.inject(this)
        return this
    }

    override fun getHierarchyLevel(): Int {
        return 4
    }

    /**
     * Logs the cancelled event before the base class handles navigation.
     */
    override fun onBackPressed(): Boolean {
        trackScreen()
        return super.onBackPressed()
    }

    override fun getLayoutId() = R.layout.fragment_yearbook_form_basic_details

    /**
     * The binding is created here and released in onDestroyView; methods that read input fields
     * rely on it.
     */
    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = DataBindingUtil.bind(inflatedView)
        binding?.model = loadDataModelFromArgs()
        binding?.fragment = this
    }

    private fun trackScreen() {
        // With no cached model, both keys fall back to empty strings; the Yearbook ID is always
        // sent empty.
        val imagesOptions = cachedDataModel?.let { YearbookKeysKt.yearbookOptionsKey(it) } ?: ""
        val imageAvailability = cachedDataModel?.let { YearbookKeysKt.imageAvailabilityKey(it) } ?: ""
        babyPlusScreensAnalytics.analyticsTracker.trackEventWithPairs(
                "Tracking",
                "Added",
                "Type" to "Yearbook",
                "Result" to "Cancelled",
                "Diary_Moments_FaceDay_Growth_Milestones_Teeth_Summary" to imagesOptions,
                "Baby_Cover_Parents" to imageAvailability,
                "Yearbook ID" to "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each input's root is cast to TextInputLayout; a null binding makes these non-null casts
        // throw.
        val babyNameEt = (binding?.babyNameInput?.root as TextInputLayout).editText
        val birthLocationEt = (binding?.birthPlaceInput?.root as TextInputLayout).editText
        val motherNameEt = (binding?.motherNameInput?.root as TextInputLayout).editText
        val fatherNameEt = (binding?.fatherNameInput?.root as TextInputLayout).editText
        val yearbookTitleEt = (binding?.bookTitleInput?.root as TextInputLayout).editText
        clearErrors(babyNameEt, birthLocationEt, motherNameEt, fatherNameEt, yearbookTitleEt)
    }

    fun clearErrors(vararg ets: EditText?) {
        // Null editors are skipped; each remaining one is passed to configureDoneInput.
        ets.forEach { it?.let { EditTextKt.configureDoneInput(it) } }
    }

    fun showDateTimePicker() {
        val babyProfile = databaseManager.currentBaby
        val dateTime = DateTime(babyProfile.birthdate.toLong())
        // The flag passed to the helper is false when the birthdate falls on today and true
        // otherwise.
        if (TimeFormattingKt.isToday(dateTime)) {
            dateTimePickerHelper.showTimePicker(dateTime, false, this)
        } else {
            dateTimePickerHelper.showTimePicker(dateTime, true, this)
        }
    }

    override fun onTimeSet(view: RadialPickerLayout?, hourOfDay: Int, minute: Int, seconds: Int) {
        val babyProfile = databaseManager.currentBaby
        // Keeps the birthdate's day and replaces only the time: picking 14:30:05 gives that day at
        // 14:30:05.000.
        val dateTime = DateTimeHelper.setHourOfDay(DateTime(babyProfile.birthdate.toLong()), hourOfDay)
                .withMinuteOfHour(minute)
                .withSecondOfMinute(seconds)
                .withMillisOfSecond(0)
        // The formatted time only updates the visible field; the model reads it back when saving.
        binding?.birthTimeField?.text = context?.let { dateTime.formatTime(it) }
    }

    fun saveBasicDetails() {
        val babyName = (binding?.babyNameInput?.root as TextInputLayout).editText?.text.toString()
        val yearbookTitle = (binding?.bookTitleInput?.root as TextInputLayout).editText?.text.toString()
        val validationError = getValidationError(babyName, yearbookTitle)
        // Valid input returns -1 and a message is a string resource id, so only a positive value
        // means an error.
        if (validationError > 0) {
            dialogNavigator.showDialogWithStringRes(R.string.alert_title, validationError, R.string.ok, -1)
        } else {
            // The inputs are written into the model before it is persisted and handed to the next
            // screen, so both see the same values.
            dataModel.let {
                it.babyName.set(babyName)
                it.birthTime.set(binding?.birthTimeField?.text.toString())
                it.birthPlace.set((binding?.birthPlaceInput?.root as TextInputLayout).editText?.text.toString())
                it.motherName.set((binding?.motherNameInput?.root as TextInputLayout).editText?.text.toString())
                it.fatherName.set((binding?.fatherNameInput?.root as TextInputLayout).editText?.text.toString())
                it.bookTitle.set(yearbookTitle)
                setDataModel(cachedDataModel)
                saveBasicDetailsInPreferences(it)
                screenNavigator.navigateTo(YearbookFormPhotosFragment.newInstance(it))
            }
        }
    }

    fun getValidationError(babyName: String, yearBookTitle: String): Int {
        // Checks run in order, so if both are empty only the baby-name message shows;
        // whitespace-only text passes.
        return when {
            babyName.isEmpty() -> R.string.please_enter_valid_baby_name
            yearBookTitle.isEmpty() -> R.string.please_enter_valid_yearbook_title
            else -> -1
        }
    }

    fun saveBasicDetailsInPreferences(it: YearbookDataModel) {
        val babyId = databaseManager.babyId
        // Each value is stored under the current baby's id through the matching preference setter.
        with(babyAppPreference) {
            saveFieldIfPresent(it.babyName, babyId, this::setYearbookLastUsedBabyName)
            saveFieldIfPresent(it.birthPlace, babyId, this::setYearbookLastUsedBirthPlace)
            saveFieldIfPresent(it.birthTime, babyId, this::setYearbookLastUsedBirthTime)
            saveFieldIfPresent(it.motherName, babyId, this::setYearbookLastUsedMotherName)
            saveFieldIfPresent(it.fatherName, babyId, this::setYearbookLastUsedFatherName)
            saveFieldIfPresent(it.bookTitle, babyId, this::setYearbookLastUsedBookTitle)
        }
    }

    // Stores the value only when it is not blank
    fun saveFieldIfPresent(field: ObservableField<String>, babyId: Int, save: (String, Int) -> Unit) {
        val value = field.get()
        // A null or blank value makes no call, so a previously stored value is not overwritten.
        if (!value.isNullOrBlank()) {
            save.invoke(value, babyId)
        }
    }

    companion object {

        /**
         * The model, which may be null, is serialized into the arguments under a fixed key.
         */
        fun newInstance(model: YearbookDataModel? = null): YearbookBaseFragment {
            return YearbookFormBasicDetailsFragment().apply {
                arguments = Bundle().apply { putSerializable("YEARBOOK_DATA_MODEL", model) }
            }
        }

    }

}
