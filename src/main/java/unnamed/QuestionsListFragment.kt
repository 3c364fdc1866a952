/*
 * Shows a list of doctor-visit questions under a text field for adding new ones, and lets the user
 * multi-select rows to delete them. onViewInflated binds the layout and gives the list view to the
 * presenter. onViewCreated then wires the input, the row touch listener and the selection listener
 * before the first refresh. Pressing Done stores a new question, logs it and refreshes the list. A
 * selection action of 2 deletes the chosen rows and shows a snackbar. The destroy and detach hooks
 * clear any selection through updateSelectionMode(false).
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.hp.babyapp.R
import com.hp.babyplus.model.DoctorVisitQuestionMoment
import javax.inject.Inject
import org.joda.time.DateTime

class QuestionsListFragment : MvpFragment<QuestionsListPresenter, QuestionsListView>(), TextView.OnEditorActionListener, QuestionsListView, SelectionListener {

    /**
     * Non-null only from onViewInflated until onDestroyView. Every method that casts header.root
     * to TextInputLayout depends on it being set.
     */
    private var layoutBinding: AbstractLayoutBinding? = null
    /**
     * Created in initTouchListener during onViewCreated, which must run before the adapter's
     * addTouchListener receives it.
     */
    private lateinit var touchListener: RowTouchListener
    @Inject
    lateinit var databaseManager: BabyDataRepository
    @Inject
    lateinit var multipleItemSelectAdapter: MultipleItemSelectAdapter
    @Inject
    lateinit var babyPlusAnalytics: BabyPlusAnalytics

    fun getDefaultFilter(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_questions_list
    }

    /**
     * executePendingBindings applies the viewModel at once rather than on the next frame, so the
     * list view is bound before onViewCreated configures it.
     */
    override fun onViewInflated(inflatedView: View) {
        layoutBinding = DataBindingUtil.bind(inflatedView)
        layoutBinding?.viewModel = presenter
        presenter.setView(layoutBinding?.list)
        layoutBinding?.executePendingBindings()
    }

    /**
     * Logs a cancelled add only when the input still holds non-blank text. Returning false leaves
     * the back press unconsumed.
     */
    override fun onBackPressed(): Boolean {
        val questionInput = (layoutBinding?.header?.root as TextInputLayout).editText
        if (!questionInput?.text.toString().isBlank()) {
            babyPlusAnalytics.trackEventWithPairs("Tracking", "Added", Pair("Type", "Question"), Pair("Result", "Cancelled"), Pair("Manual Question", ""))
        }
        return false
    }

    override fun getTitleRes(): Int {
        return R.string.questions
    }

    override fun isToolbarVisible(): Boolean {
        return true
    }

    override fun getHierarchyLevel(): Int {
        return 3
    }

    /**
     * inject runs first so the injected adapter is set before the presenter gets it. The presenter
     * and the fragment's listeners then share one adapter instance.
     */
    override fun createPresenter(appSubComponent: AppSubComponent): QuestionsListPresenter {
        appSubComponent.inject(this)
        presenter = appSubComponent.provideQuestionsListPresenter()
        presenter.setMultipleItemSelectAdapter(multipleItemSelectAdapter)
        return presenter
    }

    /**
     * Also injects, so the fields are filled even when this path is the one used.
     */
    override fun createContractView(appSubComponent: AppSubComponent): QuestionsListView {
        appSubComponent.inject(this)
        return this
    }

    /**
     * onDestroy, onDestroyView and onDetach all clear the adapter's selection.
     */
    override fun onDestroy() {
        updateSelectionMode(false)
        super.onDestroy()
    }

    override fun onDestroyView() {
        updateSelectionMode(false)
        super.onDestroyView()
        layoutBinding = null
    }

    override fun onDetach() {
        updateSelectionMode(false)
        super.onDetach()
    }

    /**
     * Acts only on IME_ACTION_DONE with non-blank input. Returning true consumes the action, and
     * every other case returns false so default handling runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val questionInput = (layoutBinding?.header?.root as TextInputLayout).editText
            if (questionInput != null && questionInput.text.toString().isNotBlank()) {
                // Built with id 0L, the current time in milliseconds, the typed text and an empty
                // string.
                val question = DoctorVisitQuestionMoment(0L, DateTime().millis, questionInput.text.toString(), "")
                BabyDataRepository.`insertMoment$default`(databaseManager, question, 0, 2, null)

                // Clearing is safe before logging, because question already holds its own String
                // from toString().
                questionInput.text.clear()

                screenNavigator.hideKeyboard(questionInput.context, questionInput)
                babyPlusAnalytics.trackEventWithPairs("Tracking", "Added", Pair("Type", "Question"), Pair("Result", "Succeeded"), Pair("Manual Question", question.question))
                presenter.refreshList()

                return true
            }
        }
        return false
    }

    /**
     * Loads the stored profile picture when it is non-null and non-empty, and falls back to the
     * default avatar otherwise.
     */
    override fun onStart() {
        super.onStart()
        screenNavigator.updateProfileButton()
        val photo = databaseManager.getBabyProfile().profilePic
        if (photo != null && photo.isNotEmpty())
            screenNavigator.loadProfileImage(photo)
        else
            screenNavigator.setProfileImageResource(R.drawable.ic_user_avatar)
    }

    /**
     * Order matters: the touch listener must exist before it is added to the adapter, and the
     * presenter needs its layout before refreshList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (layoutBinding?.header?.root as TextInputLayout).editText?.let { EditTextKt.configureDoneInput(it) }
        (layoutBinding?.header?.root as TextInputLayout).editText?.setOnEditorActionListener(this)
        layoutBinding?.list?.layoutManager = LinearLayoutManager(context)

        initTouchListener()

        multipleItemSelectAdapter.setSelectionListener(this)
        multipleItemSelectAdapter.addTouchListener(touchListener)

        presenter.setLayout(layoutBinding?.container)
        presenter.refreshList()
    }

    private fun initTouchListener() {
        touchListener = RowTouchListener()
        layoutBinding?.list?.addOnItemTouchListener(touchListener)
        // Drag moves are passed straight through to the adapter's moveItem.
        touchListener.setOnItemMoveListener { xPosition, yPosition -> multipleItemSelectAdapter.moveItem(xPosition, yPosition) }
    }

    override fun onActionChanged(action: Int, selectedItems: ArrayList<SelectableListItem>?) {
        presenter.setSelectionMode(action)
        // 2 deletes the selected entries, 0 shows and 1 hides the input actions
        when (action) {
            2 -> {
                selectedItems?.let {
                    // Deletes a copy of the selection, so the list handed to the snackbar below is
                    // the original.
                    presenter.deleteMoments(ArrayList(it.filterIsInstance<SelectableListItem>()))
                    presenter.refreshList()
                    layoutBinding?.let { lb ->
                        lb.list?.rootView?.let { root ->
                            if (!it.isEmpty())
                                // An empty selection shows the not-selected message with -1 as its
                                // action.
                                presenter.showSnackbar(root, it, R.string.entries_deleted, R.string.undo_delete_action)
                            else
                                presenter.showSnackbar(root, arrayListOf<Any>(), R.string.items_not_selected, -1)
                        }
                    }
                }
            }
            0 -> setActionsVisibility(View.VISIBLE)
            1 -> setActionsVisibility(View.GONE)
        }
    }

    /**
     * Only false has an effect: it clears the selection, and true changes nothing.
     */
    fun updateSelectionMode(enabled: Boolean) {
        if (!enabled) {
            multipleItemSelectAdapter.clearSelection()
        }
    }

    /**
     * Header input and bottom bar are shown or hidden together.
     */
    private fun setActionsVisibility(visibility: Int) {
        layoutBinding?.header?.root?.visibility = visibility
        layoutBinding?.bottomBar?.visibility = visibility
    }
}
