/*
 * Builds the settings screen as a flat list of headers, switches and spinners, and handles the
 * user's edits to it. createListItems loads the stored profile into originalSettings, copies it
 * into editedSettings, and fills appSettingsList with the general section and then the unit
 * section. Edits return through onFieldChanged. Spinner strings go to the unit, time-since and
 * chart handlers, which save the profile at once. Switch booleans go to the three notification
 * handlers, which store preferences, schedule or cancel reminders, and keep the reminders switch
 * in step. Rows are found by matching titles against resource strings, and on detach a change in
 * the push setting becomes a start or stop event for medication reminders.
 */
package com.hp.babyplus.baby20.profile

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.application.BabyPlusApp
import com.hp.babyplus.baby20.MainActivity
import com.hp.babyplus.baby20.cms.CMSDataClearTask
import com.hp.babyplus.baby20.dao.BaseListItem
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.dao.SimpleObservableValuesListItem
import com.hp.babyplus.baby20.navigation.DialogNavigator
import com.hp.babyplus.baby20.registration.ParseConsentTasks
import com.hp.babyplus.baby20.tracking.graph.GraphPresenter
import com.hp.babyplus.baby20.utils.ApplicationUtils
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.baby20.utils.extensions.getFilterDisplayName
import com.hp.babyplus.events.NotificationEvent
import com.hp.babyplus.events.NotificationEvent.NotificationEventType
import com.hp.babyplus.model.TrackerType
import com.hp.babyplus.utils.FileTasks
import java.io.File
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppConstants
import unnamed.AppPreferences
import unnamed.AppSubComponent
import unnamed.BabySettings
import unnamed.BabyDataRepository
import unnamed.BaseSimpleListFragment
import unnamed.CmsModule
import unnamed.SimpleListAdapter
import unnamed.SimpleListContract
import unnamed.MemoriesUseCases
import unnamed.NotificationScheduler
import unnamed.PasswordValidator
import unnamed.LoadingDialog
import unnamed.RxEventing
import unnamed.PermissionResultListener

/**
 * Implements PermissionResultListener so that a denied notification permission can roll back the
 * reminder preferences and the push flag on both profile copies.
 */
class SettingsFragment : BaseSimpleListFragment() , PermissionResultListener {
    lateinit var  babyPlusAnalytics : BabyPlusAnalyticsTracker
    lateinit var  unitConverter: UnitConverter
    lateinit var cmsDataClearTask: CMSDataClearTask
    lateinit var applicationUtils: ApplicationUtils
    lateinit var hostActivity : AppCompatActivity
    /**
     * This is the same list that createListItems returns. Every title lookup, state change and
     * removal below works on it, so row order and contents here are what the handlers see.
     */
    lateinit var appSettingsList: ArrayList<IListItem>
    /**
     * These string ids play three roles. Each is the title of its row, the id given to
     * createFieldCallback, and the action compared in the change handlers. findItemIndex matches
     * rows by title, so the resolved titles need to be distinct.
     */
    private  val lengthUnitRes = R.string.units_length
    private  val weightUnitRes = R.string.units_weight
    private  val liquidUnitRes = R.string.liquid_units
    private  val temperatureUnitRes = R.string.temperature_units
    private  val remindersRes = R.string.reminders
    private  val timeSinceRes = R.string.time_since_calculated
    private  val nursingChartTypeRes = R.string.nursing_chart_type
    private  val faceADayReminderRes = R.string.face_a_day_reminder
    private  val breastFeedNotificationRes = R.string.breast_feeding_notifications
    lateinit var memoriesUseCases: MemoriesUseCases
    /**
     * A copy of originalSettings that unit and push edits mutate. It is null when no profile is
     * stored, and then onUnitOrTimeSelected and onDetach skip their work.
     */
    private var editedSettings: BabySettings? = null
    /**
     * The profile snapshot taken in createListItems. onDetach compares it with editedSettings to
     * detect a change of pushNotifications.
     */
    private var originalSettings: BabySettings? = null
    lateinit var babyAppPreference : AppPreferences

    lateinit var databaseManager : BabyDataRepository

    lateinit var dialogNavigator : DialogNavigator

    lateinit var consentTasks : ParseConsentTasks
    lateinit var progressDialog : LoadingDialog
    lateinit  var notificationHandler : NotificationScheduler
    lateinit var rxEventing: RxEventing

    /**
     * Records a string user property under the "user" scope. Unit handlers pass an empty string
     * when the stored unit is null. The time-since and chart handlers can pass null when the
     * fragment has no context.
     */
    private fun trackUserProperty(key : String, value : String?){
        babyPlusAnalytics.setUserProperty2("user" , key, value)
    }

    /**
     * The clear-cache row is offered only while the CMS sync has not completed. Clicking it runs
     * clearAppCache, which removes the row again once the clear task reports DONE or ERROR.
     */
    fun addClearCacheItem() {
        if(CmsModule.getInstance().isSyncComplete().not()){
            appSettingsList.add(
                BaseListItem(IListItem.Type.LIST_ITEM,
                    getAppString(R.string.clear_app_cache), 0, "", false,
                    createClearCacheListener(),
                    R.drawable.ic_revoke_consent_delete_data
                )
            )
        }
    }

    /**
     * Each permission is checked on its own, so every permission that is still missing shows its
     * own required-permission dialog. Permissions that are already held leave the settings
     * untouched.
     */
    override fun onPermissionsDenied(requestCode: Int, permissions: Array<String>) {
        permissions.forEach{ permission->
            if (!(requireActivity() as MainActivity).hasPermission(permission)) {
                // Any permission still missing turns off both reminder preferences and push in
                // originalSettings and editedSettings, so onDetach sees no push change to act on.
                babyAppPreference.isFaceADayReminder = false
                babyAppPreference.isBreastFeedNotification = false
                originalSettings?.pushNotifications = false
                editedSettings?.pushNotifications = false
                dialogNavigator.showPermissionRequiredDialog(permission)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }


    /**
     * Order matters here: the header comes first, then the notification rows, and the optional
     * clear-cache row ends the section.
     */
    fun addGeneralSection(){
        appSettingsList.add(
            BaseListItem(IListItem.Type.CATEGORY_HEADER,
                getAppString(R.string.general), 0, "", false, null, 0
            )
        )
        addNotificationItems()
        addClearCacheItem()
    }


    fun addNotificationItems(){
        // The reminders switch starts on only when the profile has push enabled and the system
        // also allows notifications. A missing profile counts as off.
        val isPushEnabled = ObservableField(originalSettings?.pushNotifications == true
                && notificationHandler.areNotificationsEnabled())
        appSettingsList.add(
            SimpleObservableValuesListItem(IListItem.Type.LIST_ITEM_SWITCH,
                getAppString(remindersRes),
                R.drawable.ic_reminder,
                description = getAppString(remindersRes),
                callback = createFieldCallback(remindersRes),
                state = isPushEnabled
            )
        )
        val breastFeedNotification = babyAppPreference.isBreastFeedNotification

        val isFaceANotification = ObservableField(babyAppPreference.isFaceADayReminder)
        // The Face-a-Day row is added only when the feature is enabled. When it is absent, lookups
        // for faceADayReminderRes return -1 and the handlers skip that row.
        if(memoriesUseCases.isFaceADayEnabled()) {
            appSettingsList.add(
                SimpleObservableValuesListItem(IListItem.Type.LIST_ITEM_SWITCH,
                    getAppString(faceADayReminderRes),
                    R.drawable.ic_fad_icon,
                    description = getAppString(faceADayReminderRes),
                    callback = createFieldCallback(faceADayReminderRes),
                    state = isFaceANotification
                )
            )
        }

        // Breast feeding notifications switch the reminders item on while push notifications are off
        if(breastFeedNotification && originalSettings?.pushNotifications == false) {
            // This depends on the reminders row having been added above. Because the test is
            // pushNotifications == false, a missing profile (null) never enters this branch.
            val reminderItem = findItemIndex(remindersRes)
            var editableItemReminder: SimpleObservableValuesListItem? = null
            if (reminderItem != -1 && (appSettingsList[reminderItem] is SimpleObservableValuesListItem)) editableItemReminder =
                appSettingsList[reminderItem] as SimpleObservableValuesListItem?
            editableItemReminder?.state?.set(breastFeedNotification)
        }

        var isBreastNotifications = ObservableField(breastFeedNotification)
        appSettingsList.add(
            SimpleObservableValuesListItem(IListItem.Type.LIST_ITEM_SWITCH,
                getAppString(breastFeedNotificationRes),
                R.drawable.ic_breastfeed_notifications,
                description = getAppString(breastFeedNotificationRes),
                callback = createFieldCallback(breastFeedNotificationRes),
                state = isBreastNotifications
            )
        )

        // The spinner shows the title for the stored time-since key. The selection comes back as a
        // title string, and toTimeSinceKey maps it back to a key.
        appSettingsList.add(
            SimpleObservableValuesListItem(IListItem.Type.LIST_ITEM_SPINNER,
                getAppString(timeSinceRes),
                R.drawable.ic_time_since,
                value = ObservableField(getTimeSinceTitle()),
                description = getAppString(timeSinceRes),
                callback = createFieldCallback(timeSinceRes),
                spinnerValues = R.array.time_since_values
            )
        )
        // The chart spinner shows the Matrix or Bar title. getNursingChartTypeTitle and
        // toChartTypeOrdinal convert between those titles and the stored ordinals.
        appSettingsList.add(
            SimpleObservableValuesListItem(IListItem.Type.LIST_ITEM_SPINNER,
                getAppString(nursingChartTypeRes),
                R.drawable.ic_nursing_chart_type,
                value = ObservableField(getNursingChartTypeTitle()),
                description = getAppString(nursingChartTypeRes),
                callback = createFieldCallback(nursingChartTypeRes),
                spinnerValues = R.array.nursing_chart_type_values
                )
        );

    }

    /**
     * Each spinner shows the profile's stored unit converted for display. When the profile or that
     * unit is null, it falls back to the companion array entry at the locale's default index.
     * Those arrays are lateinit and filled by loadUnitValueArrays, so the fallback fails if they
     * were not loaded.
     */
    fun addUnitItems() {
        val configuration: Configuration = resources.configuration
        val currentLocale = configuration.locale
        addCategoryHeader(getAppString(R.string.units_and_measurements), appSettingsList)
        appSettingsList.add(
            SimpleObservableValuesListItem(type = IListItem.Type.LIST_ITEM_SPINNER,
                externalId = getAppString(lengthUnitRes),
                imageResId = R.drawable.ic_length_units,
                value = ObservableField(unitConverter.toDisplayUnit(originalSettings?.lengthUnit ?: lengthUnitValues[AppConstants.localizedIndex(AppConstants.defaultLengthIndex(), currentLocale)])),
                description = getAppString(lengthUnitRes),
                callback = createFieldCallback(lengthUnitRes),
                spinnerValues = R.array.length_units_values
            )
        )

        appSettingsList.add(
            SimpleObservableValuesListItem(type = IListItem.Type.LIST_ITEM_SPINNER,
                externalId = getAppString(weightUnitRes),
                imageResId = R.drawable.ic_weight_units,
                value = ObservableField(unitConverter.toDisplayUnit(originalSettings?.weightUnit ?: weightUnitValues[AppConstants.localizedIndex(AppConstants.defaultLengthIndex(), currentLocale)])),
                description = getAppString(weightUnitRes),
                callback = createFieldCallback(weightUnitRes),
                spinnerValues = R.array.weight_units_values
            )
        )
        appSettingsList.add(
            SimpleObservableValuesListItem(type = IListItem.Type.LIST_ITEM_SPINNER,
                externalId = getAppString(liquidUnitRes),
                imageResId = R.drawable.ic_liquid_units,
                value = ObservableField(unitConverter.toDisplayUnit(originalSettings?.liquidUnit ?: liquidUnitValues[AppConstants.localizedIndex(AppConstants.defaultLiquidIndex(), currentLocale)])),
                description = getAppString(liquidUnitRes),
                callback = createFieldCallback(liquidUnitRes),
                spinnerValues = R.array.liquid_units_values
            )
        )
        // Temperature converts only a non-null stored unit. Unlike the other three units, its
        // fallback array entry is shown as it stands, without toDisplayUnit.
        appSettingsList.add(
            SimpleObservableValuesListItem(type = IListItem.Type.LIST_ITEM_SPINNER,
                externalId = getAppString(temperatureUnitRes),
                imageResId = R.drawable.ic_temperature_units,
                value = ObservableField(
                    originalSettings?.temperatureUnit?.let {
                        unitConverter.toDisplayUnit(it)
                    } ?: temperatureUnitValues[AppConstants.localizedIndex(AppConstants.defaultTemperatureIndex(), currentLocale)]
                ),
                description = getAppString(temperatureUnitRes),
                callback = createFieldCallback(temperatureUnitRes),
                spinnerValues = R.array.temperature_units_values
            )
        )
    }

    /**
     * With no network, this only shows the no-internet dialog. Otherwise it shows a wait dialog
     * and observes the clear task's status. The first DONE or ERROR tracks the event, deletes the
     * sounds directory, dismisses the dialog and drops the clear-cache row. Any other status is
     * ignored, so the dialog stays up.
     */
    fun clearAppCache() {
        if(BabyPlusApp.isNetworkAvailable().not()){
            dialogNavigator.showNoInternetDialog()
        }else {
            progressDialog = dialogNavigator.createMessageDialog(getAppString(R.string.pleaseWait))
            progressDialog.show()
            val liveStatus = cmsDataClearTask.load(this)
            liveStatus.observe(this) { status ->
                if (status == CMSDataClearTask.Status.DONE || status == CMSDataClearTask.Status.ERROR) {
                    babyPlusAnalytics.trackEvent("Profile", "Cleared", Pair("Type", "App Cache"))
                    // Removing the observers at this point makes the cleanup below run once, even
                    // if the task later emits another status.
                    liveStatus.removeObservers(this)
                    FileTasks.deleteFileOrDir(
                        File(
                            FileTasks.getSoundsDirectory()
                        )
                    )
                    if (progressDialog.isShowing) progressDialog.dismiss()
                    removeClearCacheItem()
                }

            }
        }
    }

    /**
     * Scans the list in order, comparing each row's title with the string resolved for resId, and
     * returns the first match or -1. For example, when the Face-a-Day row was never added,
     * findItemIndex(faceADayReminderRes) returns -1.
     */
    fun findItemIndex(resId: Int): Int {
        appSettingsList.forEachIndexed { index, it ->
            if(it.title == getAppString(resId)) return index
        }
        return -1;
    }

    /**
     * Reads the stored chart ordinal with CANDLE_CHART_WEEK as the default, so an unset preference
     * shows Matrix. Any other stored ordinal shows Bar.
     */
    fun getNursingChartTypeTitle(): String {
        return if (babyAppPreference.getNursingChartType(GraphPresenter.ChartType.CANDLE_CHART_WEEK.ordinal) == GraphPresenter.ChartType.CANDLE_CHART_WEEK.ordinal)
            getString(R.string.matrix) else getString(R.string.bar)
    }

    /**
     * The reverse of getNursingChartTypeTitle. Only the exact Matrix string maps to
     * CANDLE_CHART_WEEK; every other title, null included, maps to BAR_CHART_WEEK.
     */
    fun toChartTypeOrdinal(title: String?): Int {
        return if (title == getString(R.string.matrix)) GraphPresenter.ChartType.CANDLE_CHART_WEEK.ordinal else GraphPresenter.ChartType.BAR_CHART_WEEK.ordinal
    }

    /**
     * Only the exact from-start title gives "FROM_START"; any other title, null included, gives
     * "FROM_END". The result is stored as the preference value that getTimeSinceTitle reads back.
     */
    fun toTimeSinceKey(title: String?): String {
        return if (title == getString(R.string.from_start)) "FROM_START" else "FROM_END"
    }

    /**
     * Falls back to "FROM_END" both as the preference default and when the read returns null. Enum
     * valueOf throws IllegalArgumentException if the stored key does not name a
     * TimeSinceCalculationPreference constant.
     */
    fun getTimeSinceTitle(): String {
        val start = babyAppPreference.getTimeSinceCalculation("FROM_END")
        return getString(
            TimeSinceCalculationPreference.valueOf(
                start ?: "FROM_END"
            ).title
        )
    }

    fun createClearCacheListener(): View.OnClickListener {
        return View.OnClickListener { clearAppCache() }
    }

    /**
     * findLast returns the last row titled like the clear-cache entry, or null when there is none,
     * in which case nothing changes. After a removal the whole adapter is refreshed.
     */
    fun removeClearCacheItem() {
        val index = appSettingsList.withIndex().findLast { it.value.title == getAppString(R.string.clear_app_cache) }

        if (index?.index != null && index.index != -1) {
            appSettingsList.removeAt(index.index)
            (binding?.recyclerView?.adapter as SimpleListAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Fills the shared companion arrays from resources. addUnitItems reads the unit arrays
     * whenever a profile unit is missing, so this has to run before the list is built.
     */
    fun loadUnitValueArrays() {
        relationOptions = resources.getStringArray(R.array.relation_with_child)
        lengthUnitValues =
            resources.getStringArray(R.array.length_units_values)
        weightUnitValues =
            resources.getStringArray(R.array.weight_units_values)
        liquidUnitValues =
            resources.getStringArray(R.array.liquid_units_values)
        temperatureUnitValues =
            resources.getStringArray(R.array.temperature_units_values)
    }

    /**
     * The refusal callback given to requestNotificationPermission, which turns the related switch
     * back off. remindersRes and faceADayReminderRes select their own rows, and any other id falls
     * through to the breast-feeding row. A missing row, or a row of another type, is left alone.
     */
    fun onNegativeButtonClicked(resId: Int) {
        val editableIndex = when (resId) {
            remindersRes -> findItemIndex(remindersRes)
            faceADayReminderRes -> findItemIndex(faceADayReminderRes)
            else -> findItemIndex(breastFeedNotificationRes)
        }
        var editableItemReminder: SimpleObservableValuesListItem? = null
        if (editableIndex != -1 && (appSettingsList[editableIndex] is SimpleObservableValuesListItem)) editableItemReminder =
            appSettingsList[editableIndex] as SimpleObservableValuesListItem?
        editableItemReminder?.state?.set(false)
    }

    /**
     * Records a boolean user property under the "user" scope. onSwitchChanged uses it for the two
     * child notification switches.
     */
    public fun trackPreference(key : String, value : Boolean){
        babyPlusAnalytics.setBooleanUserProperty(
            "user",
            key, value
        )
    }

    /**
     * Dispatches on the runtime type of value: strings come from spinners and booleans from
     * switches. The action is then compared against the resource ids above, and values of any
     * other type are ignored.
     */
    override fun onFieldChanged(action: Int, value: Any?) {
        if (value is String) onUnitOrTimeSelected(action, value)
        else if (value is Boolean) onSwitchChanged(action, value)
    }

    /**
     * The Face-a-Day and breast-feeding branches track the preference value read back after their
     * handler stored it. The reminders branch records no analytics here, and unknown ids do
     * nothing.
     */
    fun onSwitchChanged(resId: Int, state: Boolean) {
        if (resId == remindersRes) {
            handleRemindersStateChange(state)
        } else if (resId == faceADayReminderRes) {
            handleFaceADayReminderStateChange(state)
            trackPreference("faceaday_reminder",
                babyAppPreference.isFaceADayReminder)
        } else if (resId == breastFeedNotificationRes) {
            handleBreastFeedNotificationStateChange(state)
            trackPreference("breastfeeding_notifications",
                babyAppPreference.isBreastFeedNotification)
        }
    }

    /**
     * Stores the preference first. Enabling then asks for notification permission, and a refusal
     * unsets this switch through onNegativeButtonClicked. If notifications are already allowed, it
     * also schedules the default breast-feeding reminder and turns the reminders switch on.
     * Disabling cancels that tracker's alarm and leaves the reminders switch as it is.
     */
    fun handleBreastFeedNotificationStateChange(state: Boolean) {
        val reminderItem = findItemIndex(remindersRes)
        var editableItemReminder: SimpleObservableValuesListItem? = null
        if (reminderItem != -1 && (appSettingsList[reminderItem] is SimpleObservableValuesListItem))
            editableItemReminder = appSettingsList[reminderItem] as SimpleObservableValuesListItem?
        babyAppPreference.isBreastFeedNotification = state
        if (state) {
            (requireActivity() as MainActivity).requestNotificationPermission(::onNegativeButtonClicked, breastFeedNotificationRes)
            if (notificationHandler.areNotificationsEnabled()) {
                notificationHandler.scheduleDefaultReminder(TrackerType.GUIDES_BREAST_FEED.trackerType)
                editableItemReminder?.state?.set(state)
            }
        } else {
            notificationHandler.cancelTrackerAlarm(TrackerType.GUIDES_BREAST_FEED.trackerType)
        }
    }



    /**
     * Follows the same steps as the breast-feeding handler, but for the FACE_A_DAY tracker and its
     * own preference.
     */
    fun handleFaceADayReminderStateChange(state: Boolean) {
        val reminderItem = findItemIndex(remindersRes)
        var editableItemReminder : SimpleObservableValuesListItem? = null
        if(reminderItem != -1 && (appSettingsList[reminderItem] is SimpleObservableValuesListItem))
            editableItemReminder = appSettingsList[reminderItem] as SimpleObservableValuesListItem?
        babyAppPreference.isFaceADayReminder = state
        if (state) {
            (requireActivity() as MainActivity).requestNotificationPermission(::onNegativeButtonClicked, faceADayReminderRes)
            if (notificationHandler.areNotificationsEnabled()) {
                notificationHandler.scheduleDefaultReminder(TrackerType.FACE_A_DAY.trackerType)
                editableItemReminder?.state?.set(state)
            }
        } else {
            notificationHandler.cancelTrackerAlarm(TrackerType.FACE_A_DAY.trackerType)
        }
    }

    /**
     * Only the edited profile copy records the push choice. That copy is compared in onDetach and
     * written to the database when a later spinner selection saves editedSettings. Turning push
     * off also sets both child rows off. Turning it on asks for permission, and a refusal unsets
     * the reminders row. The casts expect those rows to be SimpleObservableValuesListItem.
     */
    fun handleRemindersStateChange(state : Boolean) {
        editedSettings?.pushNotifications = state
        val faceAdayIndex = findItemIndex(faceADayReminderRes)
        val breastFeedIndex = findItemIndex(breastFeedNotificationRes)
        val faceADayItem = if(faceAdayIndex != -1) appSettingsList[faceAdayIndex] as SimpleObservableValuesListItem else null
        val breastFeedItem = if(breastFeedIndex != -1) appSettingsList[breastFeedIndex] as SimpleObservableValuesListItem else null
        if (!state) {
            faceADayItem?.state?.set(state)
            breastFeedItem?.state?.set(state)
        }else{
            (requireActivity() as MainActivity).requestNotificationPermission(::onNegativeButtonClicked, remindersRes)
        }
    }

    /**
     * Does nothing without an edited profile. Unit selections are converted to their stored form,
     * with null treated as an empty string, and then tracked. Time-since and chart selections go
     * to preferences instead. In every case, an unknown id included, the edited profile is saved
     * afterwards.
     */
    fun onUnitOrTimeSelected(
        selected: Int,
        value: String?
    ) {
        if (editedSettings == null) return
        if (selected == lengthUnitRes) {
            editedSettings!!.lengthUnit = unitConverter.toStoredUnit(value ?: "")
            trackUserProperty("length_unit_of_measurement", editedSettings!!.lengthUnit ?: "")
        }else if(selected == weightUnitRes) {
            editedSettings!!.weightUnit = unitConverter.toStoredUnit(value ?: "")
            trackUserProperty("weight_unit_of_measurement", editedSettings!!.weightUnit ?: "")
        }else if(selected == liquidUnitRes){
            editedSettings!!.liquidUnit = unitConverter.toStoredUnit(value ?: "")
            trackUserProperty("liquid_unit_of_measurement", editedSettings!!.liquidUnit ?: "")
        }else if(selected == temperatureUnitRes){
            // Temperature values pass through toTemperatureUnit before toStoredUnit. A null value
            // goes in directly as an empty string.
            editedSettings!!.temperatureUnit = unitConverter.toStoredUnit(
                if (value != null) unitConverter.toTemperatureUnit(
                    value
                ) else ""
            )
            trackUserProperty("temperature_unit_of_measurement", editedSettings!!.temperatureUnit ?: "")
        }else if(selected == timeSinceRes){
            saveTimeSinceCalculation(value)
        }else if(selected == nursingChartTypeRes){
            saveNursingChartType(value)
        }
        databaseManager.saveProfile(editedSettings!!)
    }

    /**
     * A null value changes nothing. For example, picking the from-start title stores "FROM_START"
     * and tracks the context's display name for it, or null when the fragment is detached.
     */
    fun saveTimeSinceCalculation(value: String?) {
        value?.apply {
            babyAppPreference.setTimeSinceCalculation(toTimeSinceKey(value))
            trackUserProperty("time_since_calculated", context?.let { it.getFilterDisplayName(value) })
        }
    }

    /**
     * A null value changes nothing. For example, picking the Matrix title stores
     * CANDLE_CHART_WEEK.ordinal and tracks its display name.
     */
    fun saveNursingChartType(value: String?) {
        value?.apply {
            babyAppPreference.setNursingChartType(toChartTypeOrdinal(value))
            trackUserProperty("nursing_chart_type", context?.let { it.getFilterDisplayName(value) })
        }
    }

    /**
     * Acts only when a profile was loaded and the edited copy differs from the snapshot, and then
     * only when push changed. False posts STOP, while true or null posts START, with event code 15
     * for MEDICATION. For example, push true at load and switched off gives STOP.
     */
    override fun onDetach() {
        if (editedSettings != null && !(originalSettings?.equals(editedSettings))!!) {
            // Start or stop the medication reminders when the push setting was toggled
            if (originalSettings?.pushNotifications != editedSettings!!.pushNotifications) {
                var eventType: NotificationEventType = NotificationEventType.START
                if (editedSettings!!.pushNotifications == false) {
                    eventType = NotificationEventType.STOP
                }
                 rxEventing.post(
                    15,
                    NotificationEvent(TrackerType.MEDICATION, eventType)
                )
            }
        }
        super.onDetach()
    }

    /**
     * Each call reloads the profile and resets editedSettings to a fresh copy, which drops unsaved
     * switch edits. It then builds the general section before the units section into the returned
     * list.
     */
    override fun createListItems() = arrayListOf<IListItem>().also {
        originalSettings = databaseManager.getUserProfile()
        editedSettings = originalSettings?.copy()
        appSettingsList = it
        addGeneralSection()
        addUnitItems()
    }

    override fun getTitleResId() = R.string.settings

    /**
     * Injection runs first so the lateinit dependencies exist. The unit arrays are loaded next,
     * before delegating to the base implementation.
     */
    override fun createContractView(appSubComponent: AppSubComponent): SimpleListContract {
        appSubComponent.inject(this)
        loadUnitValueArrays()
        return super.createContractView(appSubComponent)
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    /**
     * These arrays are static, shared by every instance and overwritten by each
     * loadUnitValueArrays call. create builds a new fragment with hierarchyLevel set to the given
     * level.
     */
    companion object {
        lateinit var relationOptions: Array<String>
        lateinit var lengthUnitValues: Array<String>
        lateinit var weightUnitValues: Array<String>
        lateinit var liquidUnitValues: Array<String>
        lateinit var temperatureUnitValues: Array<String>
        fun create(level: Int): SettingsFragment = SettingsFragment().apply { hierarchyLevel = level }
    }
}
