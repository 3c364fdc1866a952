/*
 * Shows and edits one child's profile as a list of bindable rows, for a stored child or for a new
 * one being added. The static babyProfile is the working copy. Row callbacks, the date picker and
 * the measurement pickers write into it, and birth measurements stay in the user's chosen units
 * until convertToMetric turns imperial picks into kilograms and centimetres. A stored child is
 * written in onStop, when AgeCalculator.isSameDate reports a difference from the copy taken in
 * newInstance. A new child is written in saveOrDelete, which also deletes a stored child after
 * confirmation. Analytics events and user properties record additions, removals, growth values and
 * birth dates.
 */
package com.hp.babyplus.baby20.profile

import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import com.google.gson.Gson
import com.hp.babyapp.R
import com.hp.babyplus.baby20.dao.BaseListItem
import com.hp.babyplus.baby20.dao.EditableListItem
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.dao.ProfileHeaderItem
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.onboarding.OnBoardingActivity
import com.hp.babyplus.baby20.tracking.growth.WHOPercentileData
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel
import com.hp.babyplus.baby20.tracking.growth.datamodel.GrowthDataModel.UnitSystem
import com.hp.babyplus.baby20.utils.DateTimePickerHelper
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.baby20.utils.UnitConverter.Units.CM
import com.hp.babyplus.baby20.utils.UnitConverter.Units.IN
import com.hp.babyplus.baby20.utils.UnitConverter.Units.KG
import com.hp.babyplus.baby20.utils.ValuePickerDialog
import com.hp.babyplus.baby20.utils.ValuePickerType
import com.hp.babyplus.baby20.utils.ValuePickerType.HEAD_CIRCUMFERENCE_CM
import com.hp.babyplus.baby20.utils.ValuePickerType.HEAD_CIRCUMFERENCE_IN
import com.hp.babyplus.baby20.utils.ValuePickerType.LENGTH_CM
import com.hp.babyplus.baby20.utils.ValuePickerType.LENGTH_IN
import com.hp.babyplus.baby20.utils.ValuePickerType.WEIGHT_KG
import com.hp.babyplus.baby20.utils.ValuePickerType.WEIGHT_LB
import com.hp.babyplus.daryl.DarylManager
import com.hp.dpanalytics.DPAnalytics
import com.hp.babyplus.model.TrackerType
import java.util.Date
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.LocalDate
import unnamed.AgeCalculator
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppPreferences
import unnamed.AppSubComponent
import unnamed.BabyDataRepository
import unnamed.BabyPlusLogger
import unnamed.BabyProfile
import unnamed.BaseSimpleListFragment
import androidx.databinding.DataBindingUtil
import unnamed.CardDataUtils
import unnamed.CmsModule
import unnamed.DateTimeUtils
import unnamed.SimpleListContract
import unnamed.ListLifecycle
import unnamed.OnboardingBabyFragment
import unnamed.PasswordValidator
import unnamed.TimerPreferencesManager
import unnamed.BabySettings
import unnamed.formatDateTime
import unnamed.headDefault
import unnamed.lengthDefault
import unnamed.round
import unnamed.toDecimalString
import unnamed.weightDefault

class ChildProfileFragment : BaseSimpleListFragment(), ValuePickerDialog.ValuePickerListener {

    /**
     * Resource ids reused as field keys: createFieldCallback receives them and onFieldChanged
     * compares against them to tell which row changed; genderFieldId is also passed to the spinner
     * row where other rows pass 0.
     */
    private val genderFieldId = R.array.baby_gender_onboarding
    private val nameFieldId = R.string.name
    private val twinFieldId = R.string.twin
    private val birthDateFieldId = R.string.birth_date
    private val weightFieldId = R.string.birth_weight_colon
    private val lengthFieldId = R.string.birth_length_colon
    private val headFieldId = R.string.birth_head_circumference

    lateinit var databaseManager: BabyDataRepository
    lateinit var timerPreferencesManager: TimerPreferencesManager
    lateinit var unitConverter: UnitConverter
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker
    lateinit var whoPercentileData: WHOPercentileData
    lateinit var babyAppPreference: AppPreferences
    private lateinit var userProfile: BabySettings
    private lateinit var darylManager: DarylManager
    lateinit var dateTimePickerHelper: DateTimePickerHelper
    lateinit var dialogNavigator: DialogNavigator

    /**
     * Bound to the list rows, so setting one of these updates the visible text or switch.
     */
    private val nameField = ObservableField<String>()
    private val genderField = ObservableField<String>()
    private val twinField = ObservableField<Boolean?>()
    private val birthDateField = ObservableField<String>()
    private val weightField = ObservableField<String>()
    private val lengthField = ObservableField<String>()
    private val headField = ObservableField<String>()
    private val ageText = ObservableField<String>()

    /**
     * Picker type per measurement, chosen in loadMeasurementDefaults from the user's unit setting;
     * it decides the unit of the matching value and whether convertToMetric converts it.
     */
    private var weightPickerType = WEIGHT_KG
    /**
     * Current value in the unit of weightPickerType; 0.0 means unset, which makes
     * loadMeasurementDefaults fill it and pickerListener open on defaults.
     */
    private var weightValue: Double = 0.0
    /**
     * Set by onValuePicked and cleared only by convertToMetric for imperial picks;
     * recordMeasurements reports only values whose flag is set.
     */
    private var weightChanged: Boolean = false
    private var lengthPickerType = LENGTH_CM
    private var lengthValue: Double = 0.0
    private var lengthChanged: Boolean = false
    private var headPickerType = HEAD_CIRCUMFERENCE_CM
    private var headValue: Double = 0.0
    private var headChanged: Boolean = false

    /**
     * Id of the current baby read in createListItems; after a delete, matching it means another
     * baby has to be selected.
     */
    private var activeChildId: Int = -1
    /**
     * Sticky once true: set when the profile had no birth measurements at list build time, and
     * only cleared after a delete.
     */
    private var needsDefaults = false

    companion object {
        /**
         * Held statically, so every instance shares it. previousBabyProfile is a copy of the
         * profile as loaded, which onStop compares with the edited babyProfile.
         */
        lateinit var babyProfile: BabyProfile
        lateinit var previousBabyProfile: BabyProfile

        private const val FLOW_TYPE_KEY = "ChildProfileFlow"
        private const val DEFAULT_FLOW = "FlowProfile"

        /**
         * Must be used to open the screen for a given child, because the fragment reads the child
         * from the static fields set here rather than from arguments.
         */
        fun newInstance(baby: BabyProfile, elevation: Int, flow: String = DEFAULT_FLOW): ChildProfileFragment {
            babyProfile = baby
            // Deep copy through a Gson round trip, so later edits to babyProfile leave this
            // snapshot untouched for the comparison in onStop.
            previousBabyProfile = Gson().fromJson(Gson().toJson(baby), BabyProfile::class.java)
            AgeCalculator.getGestationWeek(babyProfile)

            return ChildProfileFragment().apply {
                hierarchyLevel = elevation
                arguments?.putString(FLOW_TYPE_KEY, flow)
            }
        }

        /**
         * Lets callers check the lateinit static fields before reading them, which would otherwise
         * throw.
         */
        fun hasBabyProfile() = ::babyProfile.isInitialized

        fun hasPreviousBabyProfile() = ::previousBabyProfile.isInitialized
    }

    fun getListType(): Int = 8

    override fun getTitleResId(): Int = if (hasBaby()) R.string.child else R.string.add_child

    override fun isToolbarVisible(): Boolean = true

    /**
     * For a stored child, a failed validation consumes the back press so the invalid profile
     * cannot be left; validateBaby has already shown the error dialog.
     */
    override fun onBackPressed(): Boolean {
        if (hasBaby() && validateBaby()) {
            return true
        }
        // Leaving the add flow without saving counts as a cancelled addition.
        if (!hasBaby()) {
            trackProfileEvent("Added", "Cancelled")
        }
        return super.onBackPressed()
    }

    /**
     * Only a stored child is saved here; a new child is saved only through saveOrDelete.
     */
    override fun onStop() {
        if (hasBabyProfile() && hasBaby()) {
            // recordMeasurements must run first: it reads the changed flags, and convertToMetric
            // clears them for imperial values, so the reverse order would drop those growth
            // events.
            recordMeasurements()
            convertToMetric()

            if (hasPreviousBabyProfile() && !AgeCalculator.isSameDate(babyProfile, previousBabyProfile)) {
                // Same birth date goes through updateBaby, a changed one through
                // updateBabyProfile.
                if (babyProfile.birthdate == previousBabyProfile.birthdate) {
                    databaseManager.updateBaby(babyProfile)
                } else {
                    databaseManager.updateBabyProfile(babyProfile)
                }

                // Scales the birth date by 1000 after the database write, the same step
                // saveOrDelete takes after saveBaby.
                babyProfile.birthdate = babyProfile.birthdate * 1000

                if (AgeCalculator.isBirthDateChanged(babyProfile, previousBabyProfile)) {
                    syncData()
                }
            }
        }

        // Paired with the set(true) in onViewInflated.
        observedField.set(false)
        super.onStop()
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        binding?.profile = this
        observedField.set(true)
    }

    override fun createContractView(appSubComponent: AppSubComponent): SimpleListContract {
        appSubComponent.inject(this)
        return super.createContractView(appSubComponent)
    }

    /**
     * databaseManager is injected in createContractView, so this fallback depends on that
     * injection having run.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): ListLifecycle {
        try {
            // Without a prior newInstance the static profile is unset; the current baby from the
            // database is used instead, and any exception from the check falls back the same way.
            if (!ChildProfileFragment.hasBabyProfile()) {
                babyProfile = databaseManager.currentBaby
            }
        } catch (e: Exception) {
            babyProfile = databaseManager.currentBaby
        }

        presenter = appSubComponent.listComponent().createPresenter(createListItems())
        return presenter
    }

    /**
     * Builds the rows in display order: header, optional make-active button, details, then
     * measurements. It also fills every bound field from babyProfile.
     */
    override fun createListItems(): ArrayList<IListItem> {
        // Unit settings are loaded once and reused on later rebuilds.
        if (!this::userProfile.isInitialized) {
            userProfile = databaseManager.babyProfile
        }

        // && binds tighter than ||, so this reads needsDefaults || (all three birth measures
        // missing or zero); a null measure counts as 0.0.
        needsDefaults = needsDefaults || (babyProfile.birthweight ?: 0.0) == 0.0 &&
                (babyProfile.birthlength ?: 0.0) == 0.0 &&
                (babyProfile.birthhead ?: 0.0) == 0.0

        val items = ArrayList<IListItem>()

        GrowthDataModel.initialize(appContext)

        nameField.set(babyProfile.name)
        ageText.set(AgeCalculator.calculateAge(babyProfile, requireContext()))
        items.add(ProfileHeaderItem(IListItem.Type.CHILD_PROFILE_HEADER, nameField, ageText, ObservableField(babyProfile.photo), babyProfile, null))

        activeChildId = databaseManager.babyId
        // The make-active button appears only for a stored child that is not already the current
        // baby.
        if (hasBaby() && babyProfile.pid != activeChildId) {
            items.add(BaseListItem(IListItem.Type.LIST_ITEM_BUTTON,
                    getAppString(R.string.make_active), 0, "", false,
                    makeActiveListener(), 0))
        }

        items.add(BaseListItem(IListItem.Type.CATEGORY_HEADER, getAppString(R.string.details), 0, "", false, null, 0))

        items.add(EditableListItem(IListItem.Type.LIST_ITEM_EDIT_TEXT,
                getAppString(R.string.name_colon),
                R.drawable.ic_first_last_name,
                nameField,
                createFieldCallback(nameFieldId), ObservableField<Any>(), null, 0, R.string.type_here))

        // Stored values are the literals "boy" and "girl"; anything else, including empty, shows
        // the Select text.
        val gender = when (babyProfile.gender) {
            "boy" -> getString(R.string.gender_Boy)
            "girl" -> getString(R.string.gender_Girl)
            else -> getString(R.string.select)
        }

        genderField.set(gender)
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_SPINNER,
                getAppString(R.string.gender_colon),
                R.drawable.ic_gender,
                genderField,
                createFieldCallback(genderFieldId), ObservableField<Any>(), null,
                genderFieldId, R.string.type_here))
        twinField.set(babyProfile.twin)

        items.add(EditableListItem(IListItem.Type.LIST_ITEM_SWITCH,
                getAppString(R.string.twin_child_profile_menu),
                R.drawable.ic_twin, ObservableField<Any>(),
                createFieldCallback(twinFieldId),
                twinField, null, 0, R.string.type_here))
        // The birth date is held as epoch milliseconds in a Double, hence the toLong.
        birthDateField.set(formatBirthDate(babyProfile.birthdate.toLong()))

        items.add(EditableListItem(IListItem.Type.LIST_ITEM_TEXT,
                getAppString(birthDateFieldId),
                R.drawable.ic_date,
                birthDateField,
                createFieldCallback(birthDateFieldId), ObservableField<Any>(),
                birthDateListener(), 0, R.string.type_here))

        addCategoryHeader(getAppString(R.string.measurements), items)
        // Must run before the measurement rows are built, because it sets the picker types those
        // rows' listeners capture.
        loadMeasurementDefaults()

        items.add(EditableListItem(IListItem.Type.LIST_ITEM_TEXT,
                getAppString(weightFieldId),
                R.drawable.ic_weight_units,
                weightField,
                createFieldCallback(weightFieldId), ObservableField<Any>(),
                pickerListener(weightPickerType), 0, R.string.type_here))
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_TEXT,
                getAppString(lengthFieldId),
                R.drawable.ic_length_units,
                lengthField,
                createFieldCallback(lengthFieldId), ObservableField<Any>(),
                pickerListener(lengthPickerType), 0, R.string.type_here))
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_TEXT,
                getAppString(headFieldId),
                R.drawable.ic_children,
                headField,
                createFieldCallback(headFieldId), ObservableField<Any>(),
                pickerListener(headPickerType), 0, R.string.type_here))

        return items
    }

    /**
     * Fills each unset measurement (value 0.0) from babyProfile, converted from metric into the
     * user's unit, and picks the matching picker type. A value already picked keeps its text and
     * unit when the list is rebuilt.
     */
    private fun loadMeasurementDefaults() {
        var measurement: Double

        if (weightValue == 0.0) {
            measurement = unitConverter.convertUnit(
                    KG.constantUnit,
                    userProfile.weightUnit ?: "",
                    babyProfile.birthweight ?: 0.0,
                    0.0)

            // Pound values go through roundPoundOunces only when there is a weight to round.
            if (measurement > 0.0) {
                if (userProfile.weightUnit == UnitSystem.WEIGHT_POUNDS.unitSystem) {
                    measurement = unitConverter.roundPoundOunces(measurement)
                }
            }

            // Case-insensitive match on "kg"; any other unit, including null, selects the pound
            // picker.
            weightPickerType = if (userProfile.weightUnit.equals("kg", true))
                WEIGHT_KG else WEIGHT_LB

            weightValue = measurement

            updateMeasurementField(weightField, measurement.toString(), weightPickerType)
        }

        if (lengthValue == 0.0) {
            measurement = babyProfile.birthlength ?: 0.0

            // Length and head circumference both follow lengthUnit: "in" in any case selects
            // inches, anything else centimetres.
            if (userProfile.lengthUnit.equals("in", true)) {
                measurement = unitConverter.convertVolume(
                        CM.constantUnit,
                        IN.constantUnit,
                        measurement
                )
                lengthPickerType = LENGTH_IN
            } else {
                lengthPickerType = LENGTH_CM
            }

            lengthValue = measurement

            updateMeasurementField(lengthField, measurement.round(lengthPickerType.decimalPrecision).toString(), lengthPickerType)
        }

        if (headValue == 0.0) {
            measurement = babyProfile.birthhead ?: 0.0

            if (userProfile.lengthUnit.equals("in", true)) {
                measurement = unitConverter.convertVolume(
                        CM.constantUnit,
                        IN.constantUnit,
                        measurement
                )
                headPickerType = HEAD_CIRCUMFERENCE_IN
            } else {
                headPickerType = HEAD_CIRCUMFERENCE_CM
            }

            headValue = measurement

            updateMeasurementField(headField, measurement.round(headPickerType.decimalPrecision).toString(), headPickerType)
        }
    }

    /**
     * Formats epoch milliseconds with the "d MMM yyyy" pattern.
     */
    private fun formatBirthDate(timeStamp: Long) = DateTime(timeStamp).formatDateTime("d MMM yyyy").toString()

    private fun birthDateListener() = View.OnClickListener {
        val date = DateTime(babyProfile.birthdate.toLong())
        // Caps the picker at now, so a future birth date cannot be picked.
        val maxDate = DateTime.now()

        dateTimePickerHelper.showDatePicker(date,
                pickerMaxEndDate = maxDate,
                pickerDialogListener = { _, selectedYear, selectedMonth, selectedDay ->

                    babyProfile.birthdate = LocalDate(selectedYear, selectedMonth + 1, selectedDay).toDate().time.toDouble()
                    birthDateField.set(formatBirthDate(babyProfile.birthdate.toLong()))

                    if (hasBaby()) {
                        // For a stored child, the birth date user property is updated at once as
                        // yyyy-MM-dd; for a new child no pid exists yet.
                        val key = babyPlusAnalytics.formatBabyKey("baby_dob_%d", babyProfile.pid)
                        val value = DateTimeUtils.formatTime(AgeCalculator.getBirthDateTime(babyProfile).millis, "yyyy-MM-dd")
                        setUserProperty(key, value)
                    }
                    ageText.set(AgeCalculator.calculateAge(babyProfile, requireContext()))
                })
    }

    /**
     * rawValue must be a Double, or the cast throws. The value is stored as picked, in the
     * picker's unit, in babyProfile and the matching value field; convertToMetric turns imperial
     * picks into metric later.
     */
    override fun onValuePicked(pickerType: ValuePickerType, rawValue: Any?) {
        // Example: pickerType LENGTH_CM with 52.0 gives the cm unit string filled with the value
        // rounded to the type's precision.
        val formatted = String.format(getAppString(pickerType.unitId),
                (rawValue as Double).round(pickerType.decimalPrecision).toString())

        when (pickerType) {
            WEIGHT_KG -> {
                weightChanged = true
                weightValue = rawValue
                weightField.set(formatted)
                babyProfile.birthweight = rawValue
            }

            // Pound values use formatWeight instead of the generic unit format used by the other
            // cases.
            WEIGHT_LB -> {
                weightChanged = true
                weightValue = rawValue
                weightField.set(unitConverter.formatWeight(rawValue, TrackerType.GROWTH_WEIGHT, getAppString(pickerType.unitId), false))
                babyProfile.birthweight = rawValue
            }

            LENGTH_CM -> {
                lengthChanged = true
                lengthValue = rawValue
                lengthField.set(formatted)
                babyProfile.birthlength = rawValue
            }

            LENGTH_IN -> {
                lengthChanged = true
                lengthValue = rawValue
                lengthField.set(formatted)
                babyProfile.birthlength = rawValue
            }

            HEAD_CIRCUMFERENCE_IN -> {
                headChanged = true
                headValue = rawValue
                headField.set(formatted)
                babyProfile.birthhead = rawValue
            }

            HEAD_CIRCUMFERENCE_CM -> {
                headChanged = true
                headValue = rawValue
                headField.set(formatted)
                babyProfile.birthhead = rawValue
            }

            else -> {}
        }
    }

    /**
     * Resets CMS state and then starts a remote content sync; the order is kept as called.
     */
    private fun syncData() {
        val cmsManager = CmsModule.getInstance()
        cmsManager.initializeStates()
        cmsManager.syncRemoteContent()
    }

    /**
     * Opens the picker on the current value split into whole and hundredths parts, or on default
     * values when both parts are 0.
     */
    private fun pickerListener(pickerType: ValuePickerType) = View.OnClickListener {
        val defaultValues = getPickerValues(pickerType)
        var values = defaultValues

        if (defaultValues[0] == 0 && defaultValues[1] == 0) {
            values = getDefaultPickerValues(pickerType)
        }

        ValuePickerDialog(activity, pickerType, this, values[0], values[1]).show()
    }

    /**
     * Each measurement type reads its own stored value; both unit variants of a type share it.
     */
    private fun getPickerValues(pickerType: ValuePickerType): IntArray {
        val pickerValues = intArrayOf(0, 0)

        return when (pickerType) {
            WEIGHT_LB, WEIGHT_KG -> toPickerValues(weightValue)
            LENGTH_CM, LENGTH_IN -> toPickerValues(lengthValue)
            HEAD_CIRCUMFERENCE_CM, HEAD_CIRCUMFERENCE_IN -> toPickerValues(headValue)
            else -> {
                BabyPlusLogger.debug(ChildProfileFragment::class.java.simpleName, "Invalid picker type")
                pickerValues
            }
        }
    }

    // Stores the whole part and the first two decimal digits of the value.
    private fun splitIntoParts(pickerValues: IntArray, value: Double) {
        // Example: 3.46 gives [3, 46]; (3.46 - 3) * 100 is rounded so floating error like 45.999
        // still yields 46.
        pickerValues[0] = value.toInt()
        pickerValues[1] = ((value - pickerValues[0]) * 100).roundToInt()
    }

    /**
     * Defaults come from weightDefault, lengthDefault and headDefault as kilograms and
     * centimetres, converted to the user's unit; an unmatched type returns [0, 0].
     */
    private fun getDefaultPickerValues(pickerType: ValuePickerType): IntArray {
        var values = intArrayOf(0, 0)
        val value: Double

        when (pickerType) {
            WEIGHT_LB, WEIGHT_KG -> {
                value = unitConverter.convertUnit(
                        KG.constantUnit,
                        userProfile.weightUnit ?: "",
                        weightDefault())

                // Only the pound picker gets the pound-ounce rounding; a kg picker takes the
                // converted value as it is.
                values = toPickerValues(if (pickerType == WEIGHT_LB) unitConverter.roundPoundOunces(value) else value)
            }
            LENGTH_CM, LENGTH_IN -> {
                value = unitConverter.convertVolume(
                        CM.constantUnit,
                        userProfile.lengthUnit ?: "",
                        lengthDefault())

                values = toPickerValues(value)
            }
            HEAD_CIRCUMFERENCE_CM, HEAD_CIRCUMFERENCE_IN -> {
                value = unitConverter.convertVolume(
                        CM.constantUnit,
                        userProfile.lengthUnit ?: "",
                        headDefault())

                values = toPickerValues(value)
            }
            else -> {}
        }

        return values
    }

    /**
     * Rounds with the "%.2f" pattern before splitting, so the fractional part fits two digits.
     */
    private fun toPickerValues(value: Double): IntArray {
        val pickerValues = intArrayOf(0, 0)
        splitIntoParts(pickerValues, value.round("%.2f"))
        return pickerValues
    }

    /**
     * The make-active button saves nothing from the form; it runs the same steps as saveAndFinish.
     */
    private fun makeActiveListener() = View.OnClickListener {
        saveAndFinish()
    }

    /**
     * Runs after the active child is deleted: clears tracker moments for the first remaining baby,
     * then records the current baby's pid as the active_child property; with no babies left it
     * does nothing.
     */
    private fun selectFirstBaby() {
        val babies = databaseManager.allBabies

        if (babies.isNotEmpty()) {
            databaseManager.clearMomentsForTracker(babies[0].pid)

            setUserProperty("active_child", babyPlusAnalytics.formatBabyKey("active_child", databaseManager.currentBaby.pid))
        }
    }

    /**
     * Clears tracker moments for this child, syncs content, leaves the screen, then records the
     * current baby as active_child.
     */
    private fun saveAndFinish() {
        databaseManager.clearMomentsForTracker(babyProfile.pid)
        syncData()
        screenNavigator.navigateBack()
        setUserProperty("active_child", babyPlusAnalytics.formatBabyKey("active_child", databaseManager.currentBaby.pid))
    }

    /**
     * Called from the screen's action: a stored child is deleted after confirmation, a new child
     * is validated and saved.
     */
    fun saveOrDelete() {

        if (hasBaby()) {
            dialogNavigator.showDialogWithStringRes(R.string.alert_dilaog_title, R.string.delete_child_profile,
                    R.string.yes,
                    R.string.no,
                    listener = object : DialogNavigator.DialogNavigationListener {
                        // Runs only on the confirming button; the no button does nothing here.
                        override fun onPositive() {
                            removeBaby(babyProfile)

                            // activeChildId was read when the list was built, so this compares
                            // with the baby that was current then.
                            if (activeChildId == babyProfile.pid) {
                                selectFirstBaby()
                            }

                            // Reset so that a later rebuild does not carry the deleted child's
                            // flag forward.
                            needsDefaults = false

                            // With babies left the user goes back; with none, onboarding starts
                            // with its baby step.
                            if (databaseManager.allBabies.isNotEmpty()) {
                                screenNavigator.navigateBack()
                            } else {
                                screenNavigator.startActivityAndFinish(OnBoardingActivity::class.java)
                                screenNavigator.navigateTo(OnboardingBabyFragment.Companion().newInstance(1, false))
                            }
                        }
                    })

        } else if (!validateBaby()) {
            // Same order as in onStop: growth events read the changed flags before convertToMetric
            // clears them.
            recordMeasurements()
            convertToMetric()
            databaseManager.saveBaby(babyProfile)
            // saveBaby leaves the birth date in seconds in the profile: back to milliseconds, as onStop does.
            babyProfile.birthdate = babyProfile.birthdate * 1000
            babyPlusAnalytics.setBabyProfile(babyProfile.pid,
                    AgeCalculator.getGender(babyProfile),
                    AgeCalculator.getBirthDateTime(babyProfile))
            trackProfileEvent("Added", "Succeeded")
            babyProfile.syncState = 0
            // The profile as saved, so that onStop finds no edit to write again.
            previousBabyProfile = Gson().fromJson(Gson().toJson(babyProfile), BabyProfile::class.java)
            screenNavigator.navigateBack()
        }
    }

    /**
     * Removes the child's timers, yearbook data, database record and analytics properties, in that
     * order.
     */
    private fun removeBaby(baby: BabyProfile) {
        val babyId = baby.pid
        timerPreferencesManager.clearTimersForBaby(babyId)
        babyAppPreference.clearYearbookForBaby(baby.pid)
        databaseManager.deleteBaby(baby)
        clearBabyAnalytics(babyId)
    }

    /**
     * Converts only values picked in imperial units, and clears their changed flags; metric picks
     * are already stored in kg or cm.
     */
    private fun convertToMetric() {
        if (weightChanged && weightPickerType == WEIGHT_LB) {
            // The picked pound value holds pounds before the dot and ounces after it.
            val values = babyProfile.birthweight.toString().split(".")
            val pounds = values[0].toDouble()
            // Example: 7.08 splits to 7 lb and 8 oz; 7.1 prints as "7.1", whose single digit means
            // 10 oz, hence the special case.
            val ounces = if (values[1] == "1") 10.0 else values[1].toDouble()

            babyProfile.birthweight = unitConverter.convertUnit(
                    context?.getString(R.string.lb) ?: "",
                    context?.getString(R.string.kg) ?: "",
                    pounds,
                    ounces)
            weightChanged = false
        }

        // Length and head circumference go from inches to centimetres with the same converter
        // call.
        if (lengthChanged && lengthPickerType == LENGTH_IN) {
            babyProfile.birthlength = unitConverter.convertVolume(
                    IN.constantUnit,
                    CM.constantUnit,
                    babyProfile.birthlength ?: 0.0)
            lengthChanged = false
        }

        if (headChanged && headPickerType == HEAD_CIRCUMFERENCE_IN) {
            babyProfile.birthhead = unitConverter.convertVolume(
                    IN.constantUnit,
                    CM.constantUnit,
                    babyProfile.birthhead ?: 0.0)
            headChanged = false
        }
    }

    /**
     * Shows Select for a zero value. Otherwise the value is shown in the picker's unit with two
     * decimals, or through formatWeight for pounds.
     */
    private fun updateMeasurementField(measurementField: ObservableField<String>, value: String, pickerType: ValuePickerType) {
        if (0.0 == value.toDouble()) {
            measurementField.set(getAppString(R.string.select))
        } else if (pickerType == WEIGHT_LB) {
            weightField.set(unitConverter.formatWeight(value.toDouble(), TrackerType.GROWTH_WEIGHT, getAppString(pickerType.unitId), false))
        } else {
            measurementField.set(String.format(getAppString(pickerType.unitId), value.toDouble().toDecimalString("%.2f")))
        }
    }

    /**
     * Sends a growth event for each measurement picked on this screen, but only when the profile
     * started without any birth measurements. Each value is converted to kg or cm and checked
     * against the WHO percentile data for the child's gender and age.
     */
    private fun recordMeasurements() {
        if (needsDefaults) {
            val gestationalWeeks = AgeCalculator.getAge(babyProfile)

            // Uses weightValue, still in the user's unit, not babyProfile.birthweight, so the
            // result does not depend on whether convertToMetric has run.
            if (weightChanged) {
                val convertedWeight = unitConverter.convertUnit(
                        userProfile.weightUnit ?: "",
                        KG.constantUnit,
                        weightValue)

                val withinPercentile = whoPercentileData.isWithinPercentile(TrackerType.GROWTH_WEIGHT,
                        convertedWeight,
                        babyProfile.gender,
                        gestationalWeeks,
                        KG.constantUnit,
                        userProfile.weightUnit ?: ""
                )

                trackGrowthEvent("Weight",
                        convertedWeight.round("%.2f").toString(),
                        CardDataUtils.booleanToText(withinPercentile)
                )
            }

            if (lengthChanged) {
                val convertedLength = unitConverter.convertUnit(
                        userProfile.lengthUnit ?: "",
                        CM.constantUnit,
                        lengthValue)

                val withinPercentile = whoPercentileData.isWithinPercentile(TrackerType.GROWTH_HEIGHT,
                        convertedLength,
                        babyProfile.gender,
                        gestationalWeeks,
                        CM.constantUnit,
                        userProfile.lengthUnit ?: ""
                )

                trackGrowthEvent("Height",
                        convertedLength.round("%.2f").toString(),
                        CardDataUtils.booleanToText(withinPercentile)
                )
            }

            if (headChanged) {
                val convertedHead = unitConverter.convertUnit(
                        userProfile.lengthUnit ?: "",
                        CM.constantUnit,
                        headValue)

                val withinPercentile = whoPercentileData.isWithinPercentile(TrackerType.GROWTH_HEAD,
                        convertedHead,
                        babyProfile.gender,
                        gestationalWeeks,
                        CM.constantUnit,
                        userProfile.lengthUnit ?: ""
                )

                trackGrowthEvent("Head",
                        convertedHead.round("%.2f").toString(),
                        CardDataUtils.booleanToText(withinPercentile)
                )
            }
        }
    }

    /**
     * Sends a Profile screen event with child type, gender, birth type and photo flags;
     * cancelledResult is used only for "Added" events.
     */
    private fun trackProfileEvent(result: String, cancelledResult: String) {
        val photo = if (babyProfile.photo != null) "True" else "False"
        val isTwin = babyProfile.twin
        // A null twin flag counts as Single.
        val twin = if (isTwin != null && isTwin) "Twin" else "Single"
        // Removal events carry no Result pair.
        val resultPair = if (result == "Added") Pair("Result", cancelledResult) else null

        babyPlusAnalytics
                .trackEventWithPairs("Profile",
                        result,
                        Pair("Type", "Child"),
                        resultPair,
                        Pair("Gender", babyProfile.gender.uppercase()),
                        Pair("Birth Type", twin),
                        Pair("Photo", photo), null, null, null, null, DPAnalytics.EVENT_TYPE_SCREEN)
    }

    /**
     * Every user property is written under the "user" scope.
     */
    private fun setUserProperty(babyKey: String, value: String) {
        babyPlusAnalytics.setUserProperty2("user", babyKey, value)
    }

    /**
     * Blanks the deleted child's birth date and gender user properties after sending the removal
     * event.
     */
    private fun clearBabyAnalytics(babyId: Int) {
        trackProfileEvent("Removed", "")
        setUserProperty(babyPlusAnalytics.formatBabyKey("baby_dob_%d", babyId), "")
        setUserProperty(babyPlusAnalytics.formatBabyKey("baby_gender_%d", babyId), "")
    }

    /**
     * Growth events are sent only when the arguments carry the flow key set to DEFAULT_FLOW;
     * otherwise nothing is tracked.
     */
    private fun trackGrowthEvent(type: String, value: String, pecentileMessage: String) {
        arguments?.getString(FLOW_TYPE_KEY)?.let {
            if (it == DEFAULT_FLOW)
                babyPlusAnalytics.trackEventWithPairs("Profile",
                        "Added",
                        Pair("Type", type),
                        Pair("Result", "Succeeded"),
                        Pair("Growth Value", value),
                        Pair("Within Percentile", pecentileMessage))
        }
    }

    /**
     * Returns true when there is an error, despite the name. Checks run in order, and only the
     * first failing one shows its dialog.
     */
    private fun validateBaby(): Boolean {
        var hasError = false

        when {
            babyProfile.name.isEmpty() -> {
                showValidationError(R.string.empty_baby_name_validation)
                hasError = true
            }

            !PasswordValidator.isValidName(babyProfile.name) -> {
                showValidationError(R.string.please_enter_valid_baby_name)
                hasError = true
            }

            babyProfile.gender.isEmpty() -> {
                showValidationError(R.string.please_select_baby_gender)
                hasError = true
            }
        }

        return hasError
    }

    /**
     * Single OK button; -1 marks no second button, and the listener reacts to nothing.
     */
    private fun showValidationError(@StringRes message: Int) {
        dialogNavigator.showDialogWithStringRes(R.string.generic_baby_title, message, R.string.ok, -1,
                listener = NoOpDialogListener())
    }

    /**
     * A stored child has a positive pid; a child being added has not been given one yet.
     */
    private fun hasBaby() = babyProfile.pid > 0

    /**
     * Writes row edits straight into babyProfile; weight, length, head and birth date arrive
     * through the pickers instead.
     */
    override fun onFieldChanged(fieldId: Int, value: Any?) {
        if (fieldId == genderFieldId) {
            val gender = value as String
            // Any text other than the localized Boy label is stored as "girl".
            babyProfile.gender = if (gender == appContext.getString(R.string.gender_Boy)) "boy" else "girl"

            if (hasBaby()) {
                setUserProperty(babyPlusAnalytics.formatBabyKey("baby_gender_%d", babyProfile.pid), AgeCalculator.getGender(babyProfile))
            }
        } else if (fieldId == twinFieldId) {
            babyProfile.twin = value as Boolean
        } else if (fieldId == nameFieldId) {
            // Name text is taken through PasswordValidator.toText before storing; validateBaby
            // checks it later.
            babyProfile.name = PasswordValidator.toText(value)
        }
    }
}
