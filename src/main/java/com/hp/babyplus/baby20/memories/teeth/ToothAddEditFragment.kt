/*
 * Shows a form for adding or editing one baby tooth moment and colours that tooth on a teeth
 * image. newInstance packs the tooth, the baby's other teeth, a tooth name, the flow and a month
 * into the arguments. createPresenter passes the flow to the presenter, and onCreateView binds the
 * layout to the presenter and its toothEntry. onViewCreated then reads the arguments back, copies
 * the moment into toothEntry, highlights the teeth, and in EDIT flow shows a delete icon and turns
 * saving off. Back presses log a cancel event, and the toolbar action asks the presenter to
 * confirm the delete.
 */
package com.hp.babyplus.baby20.memories.teeth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.soothing.manual.ManualTrackerFragment.Flow
import com.hp.babyplus.model.ToothMoment
import java.io.Serializable
import javax.inject.Inject
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppSubComponent
import unnamed.BackHandlingFragment
import androidx.core.content.ContextCompat
import unnamed.MvpFragment
import unnamed.ToothAddEditBinding
import unnamed.ToothAddEditView
import androidx.databinding.DataBindingUtil

class ToothAddEditFragment : MvpFragment<ToothEditView, ToothAddEditView>(), BackHandlingFragment, ToothAddEditView {
    /**
     * Holds the argument keys that newInstance writes and that onViewCreated, bindMoment and
     * getTitleRes read back, so any renamed key must change on both sides.
     */
    companion object factory {
        private const val KEY_TOOTH = "KEY_TOOTH"
        private const val KEY_FLOW = "KEY_FLOW"
        private const val KEY_ALL_BABY_TEETH = "KEY_ALL_BABY_TEETH"
        private const val KEY_TOOTH_NAME = "TOOTH_NAME"
        private const val KEY_SELECTED_MONTH = "SELECTED_MONTH"
        private const val TRACKER_EVENT_CANCELLED = "Cancelled"

        fun newInstance(tooth: ToothMoment, allBabyTeeth: ArrayList<ToothMoment>, toothName: String, flow: Flow, selectedMonth: Int): ToothAddEditFragment {
            return ToothAddEditFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(ToothAddEditFragment.KEY_TOOTH, tooth)
                bundle.putSerializable(ToothAddEditFragment.KEY_FLOW, flow)
                bundle.putSerializable(ToothAddEditFragment.KEY_ALL_BABY_TEETH, allBabyTeeth)
                bundle.putString (KEY_TOOTH_NAME, toothName)
                bundle.putInt(KEY_SELECTED_MONTH, selectedMonth)
                arguments = bundle
            }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so highlightTeeth and the layout can only
     * be reached while a view exists.
     */
    private var binding: ToothAddEditBinding? = null

    /**
     * Stays ADD until onViewCreated reads the argument, so trackEvent and getDeleteVisibility see
     * ADD if they run earlier.
     */
    private var flow = Flow.ADD

    @Inject
    lateinit var analytics: BabyPlusAnalyticsTracker

    override fun getHierarchyLevel(): Int {
        return 4
    }

    override fun getTitleRes(): Int {
        // With no arguments or no flow key this falls back to ADD, so the title is add_tooth.
        val tag = (arguments?.getSerializable(KEY_FLOW) ?: Flow.ADD) as Flow
        return if (tag == Flow.ADD)
            R.string.add_tooth
        else
            R.string.edit_tooth
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tooth_add_edit
    }

    override fun onBackPressed(): Boolean {
        // Logs with the entry's current toothId, which bindMoment has set from the moment's id by
        // the time the screen is shown.
        trackEvent(TRACKER_EVENT_CANCELLED)
        return false
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun createPresenter(appSubComponent: AppSubComponent): ToothEditView {
        // Injection runs before the presenter is set so analytics is ready. setPresenter must come
        // before the next line reads presenter.
        appSubComponent.inject(this)
        setPresenter(appSubComponent.toothEditPresenter())
        // The safe cast falls back to the field, which is still ADD here because onViewCreated has
        // not run yet.
        presenter.setFlow(arguments?.getSerializable(KEY_FLOW) as? Flow ?: flow)
        return presenter
    }

    override fun createContractView(appSubComponent: AppSubComponent): ToothAddEditView {
        return this
    }

    fun getSerializableArg(key: String): Serializable? {
        return arguments?.getSerializable(key)
    }

    /**
     * Copies the date, id and note from the moment, and the name and month from the arguments,
     * into the presenter's toothEntry, then hands the whole moment over. The casts throw if the
     * name or month argument is missing.
     */
    fun bindMoment(moment: ToothMoment) {
        with(presenter) {
            toothEntry.dateInLongField.set(moment.startdate)
            toothEntry.toothId = moment.momentId
            toothEntry.toothNoteField.set(moment.note)
            toothEntry.toothName = getSerializableArg(KEY_TOOTH_NAME) as String
            toothEntry.monthsFromBirth  = getSerializableArg(KEY_SELECTED_MONTH) as Int
            setMoment(moment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = view?.let { DataBindingUtil.bind<ToothAddEditBinding>(it) }!!
        // The layout gets both the presenter and its toothEntry, so the fields set in bindMoment
        // show up in the view.
        binding?.viewModel = presenter
        binding?.toothEntry = presenter.toothEntry
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The tooth is cast without a fallback, so a fragment built without KEY_TOOTH throws here.
        // A missing teeth list becomes empty.
        val moment = getSerializableArg(KEY_TOOTH) as ToothMoment
        val allTeeth = getSerializableArg(KEY_ALL_BABY_TEETH) as? ArrayList<ToothMoment> ?: ArrayList()
        bindMoment(moment)
        // This must run after onCreateView so the binding exists; otherwise highlightTeeth returns
        // without colouring anything.
        highlightTeeth(moment, allTeeth)
        flow = getSerializableArg(KEY_FLOW) as Flow
        if (flow == Flow.EDIT) {
            screenNavigator.setActionIcon(R.drawable.ic_delete)
            presenter.saveEnabled.set(false)
        }
    }

    /**
     * Appends the selected tooth to the given list, changing it, and then fills every listed tooth
     * white. Only entries whose id matches the selected tooth also get the primary stroke. For
     * example, with [A, B] and tooth C, A, B and C are filled and C is outlined.
     */
    fun highlightTeeth(tooth: ToothMoment, allTeeth: ArrayList<ToothMoment>) {
        allTeeth.add(tooth)
        for (mom in allTeeth) {
            // The path is looked up by the name Tooth.richPathName builds from the moment id. When
            // nothing matches, the null path skips both colour assignments.
            val path = binding?.teethImage?.findRichPathByName(Tooth.richPathName(mom.momentId))
            // If the binding is gone, the whole loop stops at the first tooth.
            val view = binding?.teethImage ?: return
            path?.fillColor = ContextCompat.getColor(view.context, R.color.white)
            if (mom.momentId == tooth.momentId) {
                path?.strokeColor = ContextCompat.getColor(view.context, R.color.colorPrimary)
            }
        }
    }

    override fun getToolbarVisibility(): Int {
        return View.GONE
    }

    private fun trackEvent(action: String) {
        val toothId = presenter.toothEntry.toothId
        presenter.trackToothEvent(toothId, flow.analyticsTag, action)
    }

    /**
     * Any flow other than ADD shows the delete control.
     */
    fun getDeleteVisibility(): Int {
        return when (flow) {
            Flow.ADD -> View.GONE
            else -> View.VISIBLE
        }
    }

    fun onConfirmClicked() {
        presenter.confirmDelete()
    }

    /** The toolbar's delete action of a logged tooth. */
    override fun onActionClick() = onConfirmClicked()
}
