/*
 * Shows one switch per yearbook section and writes each toggle back into the cached yearbook
 * options. Dependencies are injected in createContractView, the binding is created when the view
 * is inflated and cleared in onDestroyView, and onViewCreated fills the adapter with items built
 * from the cached options. Each switch item gets its own ObservableField plus a callback that
 * carries a fixed section index. The callback maps that index to one option flag, so the build
 * order and the callback indexes must stay in step. The create PDF action logs an analytics event
 * and then navigates to the yearbook screen.
 */
package com.hp.babyplus.baby20.memories.yearbook.forms

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.hp.babyapp.R
import com.hp.babyplus.baby20.dao.EditableListItem
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.memories.yearbook.YearbookFragment
import com.hp.babyplus.baby20.memories.yearbook.dataModel.YearbookDataModel
import javax.inject.Inject
import unnamed.AppSubComponent
import unnamed.ChartBase
import unnamed.BabyPlusAnalytics
import androidx.databinding.DataBindingUtil
import unnamed.FragmentYearbookFormSectionsBinding
import unnamed.MemoriesUseCases
import unnamed.SimpleListAdapter
import unnamed.YearbookBaseFragment

class YearbookFormSectionsFragment : YearbookBaseFragment() {

    @Inject lateinit var yearbookSectionSelectorAdapter: SimpleListAdapter

    @Inject lateinit var babyPlusAnalytics: BabyPlusAnalytics

    @Inject lateinit var memoriesUseCases: MemoriesUseCases

    private var binding: FragmentYearbookFormSectionsBinding? = null

    companion object {
        /**
         * The data model is stored as a Serializable under "YEARBOOK_DATA_MODEL" in the arguments
         * bundle, which Android keeps when it re-creates the fragment.
         */
        fun newInstance(yearbookDataModel: YearbookDataModel): YearbookFormSectionsFragment {
            val yearbookSummaryFragment = YearbookFormSectionsFragment()
            val bundle = Bundle()
            bundle.putSerializable("YEARBOOK_DATA_MODEL", yearbookDataModel)
            yearbookSummaryFragment.arguments = bundle
            return yearbookSummaryFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yearbook_form_sections
    }

    override fun getHierarchyLevel() = 6

    /**
     * The lateinit fields cannot be used until this inject call has run; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        appSubComponent.inject(this)
        return this
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        // The binding stays nullable and every later use goes through ?., so calls made after
        // onDestroyView do nothing instead of failing.
        binding = DataBindingUtil.bind(inflatedView)
        binding?.setDataModel(loadDataModelFromArgs())
        binding?.setForm(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself may still live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.selectionList?.layoutManager = LinearLayoutManager(context)
        binding?.selectionList?.adapter = yearbookSectionSelectorAdapter
        // The items are rebuilt each time the view is created, so the switches show the current
        // cached options; notifyDataSetChanged then redraws the whole list.
        yearbookSectionSelectorAdapter.setItems(buildSectionItems())
        (binding?.selectionList?.adapter as SimpleListAdapter).notifyDataSetChanged()
    }

    fun buildSectionItems(): ArrayList<EditableListItem> {
        val items: ArrayList<EditableListItem> = ArrayList()
        // A fresh field is made for each row so that each item and its callback share only their
        // own field; reusing one field would tie all the switches together. If cachedDataModel or
        // yearBookOptions is null, the field holds null.
        var flag = ObservableField<Boolean>()
        flag.set(cachedDataModel?.yearBookOptions?.DiaryEnabled)
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, getString(R.string.diary), R.drawable.ic_yearbook_diary,
                ObservableField<Any>(), createSectionCallback(flag, 0), flag, null, 0, R.string.type_here))

        flag = ObservableField<Boolean>()
        flag.set(cachedDataModel?.yearBookOptions?.MemoriesEnabled)
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, getString(R.string.moments), R.drawable.ic_yearbook_moments,
                ObservableField<Any>(), createSectionCallback(flag, 1), flag, null, 0, R.string.type_here))

        // The face-a-day row is added only when the use case allows it, but the indexes belong to
        // sections, not rows. For example, without this row the growth row sits at position 2 yet
        // still passes index 3, and index 2 is never used.
        if (memoriesUseCases.isFaceADayEnabled()) {
            flag = ObservableField<Boolean>()
            flag.set(cachedDataModel?.yearBookOptions?.FaceADayEnabled)
            items.add(EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, getString(R.string.face_a_day_title), R.drawable.ic_yearbook_faceaday,
                    ObservableField<Any>(), createSectionCallback(flag, 2), flag, null, 0, R.string.type_here))
        }

        flag = ObservableField<Boolean>()
        flag.set(cachedDataModel?.yearBookOptions?.GrowthEnabled)
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, getString(R.string.yearbook_growth_charts), R.drawable.ic_yearbook_growth,
                ObservableField<Any>(), createSectionCallback(flag, 3), flag, null, 0, R.string.type_here))

        flag = ObservableField<Boolean>()
        flag.set(cachedDataModel?.yearBookOptions?.MilestonesEnabled)
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, getString(R.string.milestones), R.drawable.ic_yearbook_milestone,
                ObservableField<Any>(), createSectionCallback(flag, 4), flag, null, 0, R.string.type_here))

        flag = ObservableField<Boolean>()
        flag.set(cachedDataModel?.yearBookOptions?.ToothEnabled)
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, getString(R.string.yearbook_tooth_log), R.drawable.ic_yearbook_tooth,
                ObservableField<Any>(), createSectionCallback(flag, 5), flag, null, 0, R.string.type_here))

        flag = ObservableField<Boolean>()
        flag.set(cachedDataModel?.yearBookOptions?.SummaryEnabled)
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // list is built.
        items.add(EditableListItem(IListItem.Type.LIST_ITEM_SWITCH, requireContext().getString(R.string.yearbook_summary), R.drawable.ic_yearbook_summary,
                ObservableField<Any>(), createSectionCallback(flag, 6), flag, null, 0, R.string.type_here))

        return items
    }

    /**
     * The mapping from index to option lives in SectionFlagCallback, so a new section needs a
     * matching branch there.
     */
    fun createSectionCallback(observableField: ObservableField<Boolean>, sectionIndex: Int): Observable.OnPropertyChangedCallback {
        return SectionFlagCallback(sectionIndex, this, observableField)
    }

    // Writes the switch state back into the yearbook option that belongs to sectionIndex.
    internal class SectionFlagCallback(private val sectionIndex: Int, private val fragment: YearbookFormSectionsFragment, val flag: ObservableField<Boolean>) : Observable.OnPropertyChangedCallback() {
        /**
         * The callback reads its own flag rather than sender, and "== true" turns null into false.
         * For example, turning on the growth row (index 3) sets GrowthEnabled to true. If
         * cachedDataModel or yearBookOptions is null, the change is dropped, and an index outside
         * 0..6 matches no branch.
         */
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            fragment.cachedDataModel?.yearBookOptions?.apply {
                when (sectionIndex) {
                    0 -> DiaryEnabled = flag.get() == true
                    1 -> MemoriesEnabled = flag.get() == true
                    2 -> FaceADayEnabled = flag.get() == true
                    3 -> GrowthEnabled = flag.get() == true
                    4 -> MilestonesEnabled = flag.get() == true
                    5 -> ToothEnabled = flag.get() == true
                    6 -> SummaryEnabled = flag.get() == true
                }
            }
        }
    }

    fun onCreatePdfClicked() {
        // The event is logged before navigating, so it is recorded even if the navigation does not
        // complete.
        babyPlusAnalytics.trackEventWithParams("Tracking", "Clicked", Pair("Type", "Create PDF"))

        // The yearbook screen is built by YearbookFragment.FACTORY from the base class's
        // dataModel.
        screenNavigator.navigate(YearbookFragment.FACTORY.newInstance(dataModel))
    }
}
