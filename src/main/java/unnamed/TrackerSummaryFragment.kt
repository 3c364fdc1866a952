package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes
import com.hp.babyplus.baby20.utils.UnitConverter
import javax.inject.Inject

/**
 * The Summary tab, the last tab of the growth, feeding and soothing screens: they open on it for
 * TrackerType.UNKNOWN, as the deep link's "Summary" subsection asks. It lists the stored entries of
 * its SummaryTypes, a row a day (a row an entry for growth), in fragment_summary_growth,
 * fragment_summary_feeding or fragment_summary; the growth summary's share button (bound in
 * fragment_summary_growth) exports them as growth.pdf.
 */
class TrackerSummaryFragment : Fragment(), ITabFragment {

    @Inject
    lateinit var viewModel: GrowthPdfViewModel

    @Inject
    lateinit var summaries: FeedingSummaryViewModel

    private val summaryType: SummaryTypes
        get() = arguments?.getSerializable("SUMMARY_TYPE") as? SummaryTypes ?: SummaryTypes.GROWTH

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireContext().applicationContext as BabyPlusGraph).activityComponent.inject(this)
        val layout = when (summaryType) {
            SummaryTypes.GROWTH -> R.layout.fragment_summary_growth
            SummaryTypes.FEEDING -> R.layout.fragment_summary_feeding
            SummaryTypes.SOOTHING -> R.layout.fragment_summary
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layout, container, false)
        (binding as? GrowthFragmentBinding)?.setFragment(viewModel)
        binding.root.findViewById<RecyclerView>(R.id.summary_list)?.layoutManager = LinearLayoutManager(context)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val type = summaryType
        val adapter = LabelSource(RequestKey(), (requireContext().applicationContext as BabyPlusGraph).activityComponent)
        @Suppress("UNCHECKED_CAST")
        adapter.listItems = (if (type == SummaryTypes.GROWTH) {
            viewModel.getSummariesForRange(viewModel.getSummaries(type), type,
                kotlin.Pair(UnitConverter.Units.CM.constantUnit, UnitConverter.Units.KG.constantUnit), viewModel.getUnitKeys())
        } else {
            summaries.getSummariesForRange(summaries.getSummaries(type), type, summaries.unitAndValue, summaries.unitAndValue)
        }) as List<com.hp.babyplus.baby20.dao.IListItem>
        view?.findViewById<RecyclerView>(R.id.summary_list)?.adapter = adapter
    }

    override fun getTitleResId(): Int = R.string.summary

    companion object {
        @JvmStatic
        fun newInstance(summaryType: SummaryTypes) =
            TrackerSummaryFragment().apply { arguments = Bundle().apply { putSerializable("SUMMARY_TYPE", summaryType) } }
    }
}
