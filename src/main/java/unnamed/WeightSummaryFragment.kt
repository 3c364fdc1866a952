/*
 * Inflates the weight overview and labels its two tiles. On every resume it asks
 * WeightChartPresenter to reload, then copies the presenter's labels, chart data, axis limits and
 * highlights into the views. The presenter is injected in onCreateView, so updateSummary and
 * refreshView return early when called before that. Both also do nothing once binding has been
 * cleared in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.hp.babyapp.R
import javax.inject.Inject

/**
 * Summary tab of the parent's weight: the current weight and the change since the first entry,
 * and the chart of every stored weight, as WeightChartPresenter works them out in the user's unit.
 */
class WeightSummaryFragment : Fragment() {

    @Inject
    lateinit var presenter: WeightChartPresenter

    private var binding: OverviewLayoutMyWeightBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireContext().applicationContext as BabyPlusGraph).activityComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.overview_layout_my_weight, container, false)
        binding?.currentTile?.tileLabel?.setText(R.string.current)
        binding?.changeTile?.tileLabel?.setText(R.string.change)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // updateSummary is called first, so loadData has run before refreshView reads the chart
        // values.
        updateSummary()
        refreshView()
    }

    override fun onDestroyView() {
        // Cleared before super because the fragment outlives its view, and later calls must not
        // touch destroyed views.
        binding = null
        super.onDestroyView()
    }

    fun updateSummary() {
        // Reading an uninitialized lateinit throws, so this check returns instead when injection
        // has not happened yet.
        if (!::presenter.isInitialized) return
        presenter.loadData()
        binding?.currentTile?.value?.text = presenter.currentWeightLabel
        binding?.changeTile?.value?.text = presenter.changeLabel
    }

    fun refreshView() {
        val chart = binding?.myWeightGraph ?: return
        if (!::presenter.isInitialized) return
        chart.data = presenter.buildChartData()
        // Setting explicit axis limits from the presenter keeps the chart from scaling the axis to
        // the data on its own.
        chart.axisLeft.axisMinimum = presenter.minWeight
        chart.axisLeft.axisMaximum = presenter.maxWeight
        chart.highlightValues(presenter.getHighlights(chart))
        chart.invalidate()
    }
}
