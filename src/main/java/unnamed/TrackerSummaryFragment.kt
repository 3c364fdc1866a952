package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.hp.babyapp.R
import com.hp.babyplus.baby20.tracking.summary.SummaryTypes
import javax.inject.Inject

/**
 * The Summary tab of the growth screen, its last tab: GrowthFragment opens on it for
 * TrackerType.UNKNOWN, as the deep link's "Summary" subsection asks. It loads the baby's stored
 * growth entries, and its share button (bound in fragment_summary_growth) exports them as growth.pdf.
 */
class TrackerSummaryFragment : Fragment(), ITabFragment {

    @Inject
    lateinit var viewModel: GrowthPdfViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireContext().applicationContext as BabyPlusGraph).activityComponent.inject(this)
        val binding: GrowthFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary_growth, container, false)
        binding.setFragment(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.getSummaries(SummaryTypes.GROWTH)
    }

    override fun getTitleResId(): Int = R.string.summary
}
