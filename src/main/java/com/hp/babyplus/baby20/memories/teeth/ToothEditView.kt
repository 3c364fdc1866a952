package com.hp.babyplus.baby20.memories.teeth

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment.Flow
import com.hp.babyplus.model.ToothMoment
import javax.inject.Inject
import unnamed.BabyPlusAnalyticsTracker
import unnamed.BabyDataRepository
import unnamed.ScreenNavigator

/**
 * Presenter of the tooth add/edit screen (ToothAddEditFragment): the entry the form shows, saving
 * it (a tooth's moment is stored under the tooth's id, with the date it came through and a note)
 * and deleting it.
 */
class ToothEditView @Inject constructor(
    private val databaseManager: BabyDataRepository,
    private val analytics: BabyPlusAnalyticsTracker,
    private val screenNavigator: ScreenNavigator
) : Lifecycle2 {

    /** The form's fields. */
    class ToothEntry {
        val dateInLongField = ObservableField<Long>()
        var toothId: Long = 0
        val toothNoteField = ObservableField<String?>()
        var toothName: String = ""
        var monthsFromBirth: Int = 0
    }

    val toothEntry = ToothEntry()
    val saveEnabled = ObservableBoolean(true)
    private var flow = Flow.ADD
    private var moment: ToothMoment? = null

    fun setFlow(flow: Flow) {
        this.flow = flow
    }

    fun setMoment(moment: ToothMoment) {
        this.moment = moment
    }

    /** A form change (date or note) enables save. */
    fun onFormChanged() {
        saveEnabled.set(true)
    }

    fun save() {
        val tooth = ToothMoment(toothEntry.toothId, toothEntry.dateInLongField.get() ?: 0L, toothEntry.toothNoteField.get())
        tooth.toothName = toothEntry.toothName
        // A logged tooth keeps its row (keyed by the tooth's id): editing updates it.
        if (flow == Flow.EDIT) {
            databaseManager.updateMoment(tooth)
        } else {
            databaseManager.insertMoment(tooth, databaseManager.babyId)
        }
        trackToothEvent(tooth.momentId, flow.analyticsTag, "Succeeded")
        screenNavigator.navigateBack()
    }

    fun confirmDelete() {
        moment?.let {
            databaseManager.deleteMoment(it)
            trackToothEvent(it.momentId, "Removed", "Succeeded")
        }
        screenNavigator.navigateBack()
    }

    fun trackToothEvent(toothId: Long, action: String, result: String) {
        analytics.trackEvent("Tracking", action,
            "Type" to "Tooth",
            "Tooth" to Tooth.toothNameFor(toothId),
            "Result" to result)
    }
}
