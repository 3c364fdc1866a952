package unnamed

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.hp.babyplus.baby20.utils.UnitConverter
import com.hp.babyplus.model.TrackerType

/**
 * State of the breastfeeding / expressing entry screen (NursingManualFragment, ManualNursingBinding,
 * NursingSideBinding): the two side values (minutes or an amount), their unit, the starting breast
 * and the texts shown. A unit picked in the type spinner or a starting breast picked there reaches
 * the screen through its Listener.
 */
class TrackerDetails(private val typeSelection: ObservableField<Int>) {

    interface Listener {
        fun onUnitChanged(value: Double)

        fun onStartingBreastChanged(value: String)
    }

    private val instructions = ObservableField("")
    private val typeText = ObservableField("")
    private val totalLabel = ObservableField("")
    private val startingBreastLabel = ObservableField("")
    private val leftValue = ObservableField(0.0)
    private val rightValue = ObservableField(0.0)
    private val leftSideTitle = ObservableField("")
    private val rightSideTitle = ObservableField("")
    private val trackerTypeField = ObservableField<TrackerType>()
    private val unitName = ObservableField("")
    private var lastUnit = ""
    private var unitPair = Pair("", "")
    private var unitConverter: UnitConverter? = null
    private var listener: Listener? = null

    init {
        // The type spinner offers the units when expressing and the starting breast when feeding.
        typeText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val text = typeText.get().orEmpty()
                if (text.isEmpty()) return
                if (trackerTypeField.get() == TrackerType.EXPRESSING) {
                    if (text != unitName.get()) {
                        unitName.set(text)
                        listener?.onUnitChanged((leftValue.get() ?: 0.0) + (rightValue.get() ?: 0.0))
                    }
                } else if (text != startingBreastLabel.get()) {
                    listener?.onStartingBreastChanged(text)
                }
            }
        })
    }

    fun instructions() = instructions
    fun totalLabel() = totalLabel
    fun startingBreastLabel() = startingBreastLabel
    fun leftValue() = leftValue
    fun rightValue() = rightValue
    fun leftSideTitle() = leftSideTitle
    fun rightSideTitle() = rightSideTitle
    fun trackerTypeField() = trackerTypeField
    fun unitName() = unitName
    fun lastUnit() = lastUnit
    fun unitPair() = unitPair

    fun setLastUnit(unit: String) {
        lastUnit = unit
    }

    fun setUnitPair(pair: Pair<String, String>) {
        unitPair = pair
        if (lastUnit.isEmpty()) lastUnit = pair.first
    }

    fun setUnitConverter(converter: UnitConverter) {
        unitConverter = converter
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** The sides used, as stored with the session: "left", "right" or "both". */
    fun sessionState(): String {
        val left = (leftValue.get() ?: 0.0) > 0.0
        val right = (rightValue.get() ?: 0.0) > 0.0
        return when {
            left && right -> "both"
            right -> "right"
            left -> "left"
            else -> ""
        }
    }

    // The names the bindings read.
    fun getTypeText() = typeText
    fun getEndLabelText() = instructions
    fun getDurationText() = totalLabel
    fun getFooterText() = startingBreastLabel
    fun getLeftAmount() = leftValue
    fun getRightAmount() = rightValue
    fun getTrackerTypeField() = trackerTypeField
    fun getTrackerType(): TrackerType? = trackerTypeField.get()
    fun getTypeSelection(): Int = typeSelection.get() ?: 0
    fun getDurationSelection(): Int = 0
}
