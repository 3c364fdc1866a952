/*
 * A fragment that is its own presenter and contract view. newInstance stores a moment in the
 * arguments, and onViewCreated reads it back and shows its question and answer. The save button
 * writes the edited answer onto that moment, replaces it through the repository and navigates
 * back. The binding is held from onViewInflated until onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hp.babyapp.R
import com.hp.babyplus.baby20.Lifecycle2
import com.hp.babyplus.model.DoctorVisitQuestionMoment
import com.hp.babyplus.model.Moment
import javax.inject.Inject

/**
 * One question for the doctor, opened from the questions list: shows the question and saves the
 * answer written under it.
 */
class QuestionDetailScreen : MvpFragment<Lifecycle2, ChartBase>(), Lifecycle2, ChartBase {

    @Inject
    lateinit var databaseManager: BabyDataRepository

    private var binding: LayoutQuestionEditBinding? = null

    override fun getLayoutId(): Int = R.layout.layout_question_edit

    override fun getTitleRes(): Int = R.string.questions

    override fun getHierarchyLevel(): Int = 4

    override fun createPresenter(appSubComponent: AppSubComponent): Lifecycle2 = this

    override fun createContractView(appSubComponent: AppSubComponent): ChartBase {
        // databaseManager is filled only by this call. Being lateinit, it throws if read before
        // this.
        appSubComponent.inject(this)
        return this
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one that is not a DoctorVisitQuestionMoment, leaves the texts
        // empty and the save button without a listener.
        @Suppress("DEPRECATION")
        val moment = arguments?.getSerializable(MOMENT) as? DoctorVisitQuestionMoment ?: return
        binding?.questionText?.text = moment.question
        binding?.answerText?.setText(moment.answer ?: "")
        binding?.saveButton?.setOnClickListener {
            // The moment is changed in place before it is stored. Empty text saves an empty
            // answer, not null.
            moment.answer = binding?.answerText?.text?.toString() ?: ""
            databaseManager.replaceMoment(null, moment)
            screenNavigator.navigateBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held. The ?. calls above then do nothing.
        binding = null
    }

    override fun start() {}

    override fun stop() {}

    companion object {
        private const val MOMENT = "MOMENT"

        @JvmStatic
        fun newInstance(moment: Moment): QuestionDetailScreen {
            val fragment = QuestionDetailScreen()
            // Any Moment is accepted here, but onViewCreated shows only a
            // DoctorVisitQuestionMoment.
            fragment.arguments = Bundle().apply { putSerializable(MOMENT, moment) }
            return fragment
        }
    }
}
