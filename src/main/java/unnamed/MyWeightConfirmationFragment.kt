package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.hp.babyapp.R

/**
 * Last page of the parent's weight onboarding: the starting weight (key 0) and the current weight
 * (key 1), each with its date, as they are about to be saved.
 */
class MyWeightConfirmationFragment : Fragment() {

    private var binding: FragmentMyWeightConfirmationBinding? = null
    private var details: Map<Int, WeightConfirmationDetails> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_weight_confirmation, container, false)
        showDetails()
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun setDetails(details: Map<Int, WeightConfirmationDetails>) {
        this.details = details
        showDetails()
    }

    private fun showDetails() {
        binding?.run {
            startingWeightValue.text = details[0]?.weightValue
            startingWeightDate.text = details[0]?.weightDate
            currentWeightValue.text = details[1]?.weightValue
            currentWeightDate.text = details[1]?.weightDate
        }
    }
}
