/*
 * Drives a manual entry form for a nappy event, either adding a new one or editing a NappyMoment
 * passed in through the arguments bundle. The view is bound in onViewInflated. After that, toggle
 * taps flow through onNappyToggled into setNappyChecked and updateSaveButton, and detailsState
 * holds the selected and current nappy types those methods share. In edit flow, onViewCreated
 * fills the form from the moment and registers a spinner listener, so each detail change reruns
 * onFormChanged, which compares the form with the moment through hasUnsavedChanges. saveChanges
 * hands the time, type, note and detail to the presenter, and onBackPressed logs a cancelled
 * analytics event first.
 */
package com.hp.babyplus.baby20.tracking.soothing.manual

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ToggleButton
import androidx.databinding.ObservableField
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.nappy.datamodel.NappyDetail
import com.hp.babyplus.baby20.utils.CustomDateTimeView
import com.hp.babyplus.model.Moment
import com.hp.babyplus.model.NappyMoment
import com.hp.babyplus.model.NappyType
import com.hp.babyplus.model.TrackerType
import javax.inject.Inject
import unnamed.BabyPlusLogger
import unnamed.AppSubComponent
import unnamed.NappyBinding
import unnamed.SoothingManualBinding
import androidx.core.content.ContextCompat
import unnamed.NappyDetailsState
import unnamed.SpinnerTextListener
import unnamed.DateTimeUtils
import unnamed.BabyPlusAnalyticsTracker
import unnamed.CardDataUtils
import androidx.databinding.DataBindingUtil

class NappyManualFragment : ManualTrackerFragment() {

    override fun onBackPressed(): Boolean {
        // The event is logged before the base handler runs. trackNappyEvent skips logging if
        // binding is already null.
        trackNappyEvent("Cancelled")
        return super.onBackPressed()
    }

    companion object {

        fun newInstance(moment: Moment?): NappyManualFragment {
            val fragment = NappyManualFragment()
            val bundle = Bundle()
            // A null moment leaves KEY_MOMENT out of the bundle, while TRACKER_TYPE is always set.
            if (moment != null) {
                bundle.putSerializable("KEY_MOMENT", moment)
            }
            bundle.putSerializable("TRACKER_TYPE", TrackerType.NAPPY)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_manual_nappy

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    /**
     * Assigned only in onViewInflated and cleared in onDestroy, so every method reads it through
     * an early return or a safe call.
     */
    private var binding: SoothingManualBinding? = null

    override fun getStartTimeView(): CustomDateTimeView? = binding?.dateTimeView

    /**
     * selectedNappy is the type used for saving, analytics and the save control. currentNappy
     * records the last type passed to setNappyChecked, whether that type was checked or unchecked.
     */
    private val detailsState = NappyDetailsState(
        ObservableField(NappyType.UNKNOWN),
        ObservableField(NappyType.UNKNOWN),
        ObservableField(R.array.wet_nappy_details),
        ObservableField(R.string.None))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the view was never bound, the form is left untouched.
        val h = binding ?: return
        h.spinner.setText(context?.getString(R.string.None))

        // The control starts disabled, and only updateSaveButton or onFormChanged turn it back on.
        h.dateLabel.isEnabled = false
        if (flow == Flow.EDIT) {
            h.spinner.setSpinnerTextChanged(object : SpinnerTextListener {
                override fun onTextChanged(changedText: String) {
                    onFormChanged()
                }
            })

            // loadExistingMoment casts moment to NappyMoment, so edit flow requires one to have
            // been supplied.
            loadExistingMoment()
        }
    }

    private fun trackNappyEvent(result: String) {
        // A null selection logs nothing, but UNKNOWN still logs, with an empty Nappy Type string
        // from nappyTypeToString.
        val type = detailsState.selectedNappy.get() ?: return
        val h = binding ?: return

        val note = noteField.get()

        // Only whether the note is non-blank is reported, not its text. Entry Date keeps just the
        // date part of the picked time.
        babyPlusAnalytics.logEvent(
            "Tracking", flow.analyticsTag,
            Pair("Type", "Nappy"),
            Pair("Result", result),
            Pair("Nappy Type", nappyTypeToString(type)),
            Pair("Note", CardDataUtils.booleanToText(!note.isNullOrBlank())),
            Pair("Entry Date", DateTimeUtils.formatTime(h.dateTimeView.dateTime.millis, "yyyy-MM-dd"))
        )
    }

    fun nappyTypeToString(type: NappyType): String {
        return when (type) {
            NappyType.WET -> "Wet"
            NappyType.MIXED -> "Mixed"
            NappyType.SOILED -> "Soiled"
            NappyType.UNKNOWN -> ""
        }
    }

    override fun createPresenter(appSubComponent: AppSubComponent): SoothingManualView {
        // Injection runs first so appContext and babyPlusAnalytics are set before the presenter is
        // used. The returned cast requires the presenter to implement SoothingManualView.
        appSubComponent.inject(this)
        setPresenter(appSubComponent.manualTrackerPresenter())
        return presenter as SoothingManualView
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        binding?.setViewModel(detailsState)
        binding?.setManualSoothing(this)
    }

    private fun loadExistingMoment() {
        val nappyType = NappyType.Companion.fromType((moment as NappyMoment).nappyType)

        // Setting selectedNappy here, and currentNappy through setNappyChecked, makes an untouched
        // form match the moment in hasUnsavedChanges.
        detailsState.selectedNappy.set(nappyType)
        setNappyChecked(nappyType, true)

        val details = (moment as NappyMoment).details
        if (details != null) {
            // Stored value is mapped back to the text shown in the spinner
            val narrativeDetail = NappyDetail.Companion.getLocalizedLabel(appContext, details)
            binding?.spinner?.setText(narrativeDetail)
        }
    }

    fun clearNappySelections() {
        binding?.let {
            it.mixedNappyView.toggleButton.isChecked = false
            it.wetNappyView.toggleButton.isChecked = false
            it.soiledNappyView.toggleButton.isChecked = false
            context?.let { c ->
                it.wetNappyView.label.setTextColor(ContextCompat.getColor(c, R.color.text_color_light))
                it.mixedNappyView.label.setTextColor(ContextCompat.getColor(c, R.color.text_color_light))
                it.soiledNappyView.label.setTextColor(ContextCompat.getColor(c, R.color.text_color_light))
            }
        }
    }

    fun onNappyToggled(view: View, nappyType: NappyType) {
        // The state is read before clearNappySelections resets every toggle. For example, tapping
        // an already checked Wet gives false, so nothing stays checked and selectedNappy becomes
        // UNKNOWN.
        val checked = (view.findViewById<View>(R.id.nappyImageView) as ToggleButton).isChecked

        clearNappySelections()

        setNappyChecked(nappyType, checked)

        if (checked) {
            detailsState.selectedNappy.set(nappyType)
        } else {
            detailsState.selectedNappy.set(NappyType.UNKNOWN)
        }

        updateSaveButton()

        // Any type change resets the detail spinner to None.
        binding?.spinner?.setText(context?.getString(R.string.None))
    }

    fun setNappyChecked(nappyType: NappyType, checked: Boolean) {
        detailsState.currentNappy.set(nappyType)

        binding?.let {
            // UNKNOWN only logs a message, but currentNappy has already been set to it.
            when (nappyType) {
                NappyType.WET -> {
                    it.wetNappyView.toggleButton.isChecked = checked
                    animateNappyView(checked, it.wetNappyView)
                }
                NappyType.MIXED -> {
                    it.mixedNappyView.toggleButton.isChecked = checked
                    animateNappyView(checked, it.mixedNappyView)
                }
                NappyType.SOILED -> {
                    it.soiledNappyView.toggleButton.isChecked = checked
                    animateNappyView(checked, it.soiledNappyView)
                }
                else -> BabyPlusLogger.debug(NappyManualFragment::class.java.simpleName, "Invalid nappyType")
            }
        }
    }

    fun updateSaveButton() {
        // && binds tighter than ||, so in add flow any picked type enables the control. In edit
        // flow the form must also differ from the moment. Example: stored Wet, user picks Mixed,
        // currentNappy MIXED differs, so the control is enabled.
        val enabled = flow == Flow.ADD && (detailsState.selectedNappy.get() != NappyType.UNKNOWN) || flow == Flow.EDIT && hasUnsavedChanges() && detailsState.selectedNappy.get() != NappyType.UNKNOWN
        binding?.dateLabel?.isEnabled = enabled
    }

    fun animateNappyView(activated: Boolean, nappyBinding: NappyBinding) {
        val context = nappyBinding.root.context
        val bounce = AnimationUtils.loadAnimation(context, R.anim.timeline_bounce)
        nappyBinding.root.startAnimation(bounce)
        // Unchecked views are not recoloured here; clearNappySelections restores the light colour
        // for all three.
        if (activated) {
            nappyBinding.label.setTextColor(ContextCompat.getColor(context, R.color.primary_button_lite_text_color))
        }
    }

    override fun hasUnsavedChanges(): Boolean {
        val h = binding ?: return false

        val baseChanged = super.hasUnsavedChanges()

        // The cast fails without a NappyMoment. updateSaveButton reaches this only in edit flow
        // because of short-circuit evaluation.
        val nappyMoment = moment as NappyMoment

        // The shown spinner text is mapped back to its stored value and compared
        // case-insensitively with the moment's details.
        val selectedNappyDetailsId = NappyDetail.Companion.fromLocalizedName(appContext, h.spinner.text.toString()).databaseValue
        val nappyOrDetailsChanged = detailsState.currentNappy.get() != NappyType.Companion.fromType(nappyMoment.nappyType) || !selectedNappyDetailsId.equals(nappyMoment.details, ignoreCase = true)
        return baseChanged || nappyOrDetailsChanged
    }

    override fun onFormChanged() {
        // Stays 0 unless edit flow has a change with a chosen type, in which case the close icon
        // is requested.
        var actionIconResId = 0

        if (flow == Flow.EDIT) {
            binding?.let {
                it.dateLabel.isEnabled = false
                if (hasUnsavedChanges() && detailsState.selectedNappy.get() != NappyType.UNKNOWN) {
                    it.dateLabel.isEnabled = true
                    actionIconResId = R.drawable.ic_close
                }
            }
        }

        screenNavigator.setToolbarActionIcon(actionIconResId)
    }

    fun saveChanges() {
        if (detailsState.selectedNappy.get() == NappyType.UNKNOWN) {
            return
        }
        val h = binding ?: return

        // The detail is recovered from the displayed spinner text, so that text must match a
        // localized label.
        val selectedNappyDetail = NappyDetail.Companion.fromLocalizedName(appContext, h.spinner.text.toString())

        (presenter as SoothingManualView).saveNappyEntry(
            h.dateTimeView.dateTime.millis,
            detailsState.selectedNappy.get()!!,
            noteField.get(),
            selectedNappyDetail
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later calls see null and return early instead of touching released views.
        binding = null
    }

}
