package com.hp.babyplus.baby20.memories.faceaday

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.hp.babyapp.R
import com.hp.babyplus.baby20.BaseFaceADayFragmentPresenter
import com.hp.babyplus.baby20.dao.IListItem
import com.hp.babyplus.baby20.navigation.DialogNavigator
import javax.inject.Inject
import unnamed.BabyPlusAnalyticsTracker
import unnamed.AppSubComponent
import unnamed.BabyDataRepository
import unnamed.SelectionListener
import unnamed.BaseFaceADayFragmentContract
import unnamed.BaseFilteredFragment
import unnamed.BaseTabsFragment
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import unnamed.FaceADayItemController
import unnamed.FaceADayFragmentGridBinding
import unnamed.ITabFragment
import unnamed.MultipleItemSelectAdapter
import unnamed.RowTouchListener
import unnamed.RxEventing
import unnamed.SelectableListItem
import unnamed.AutoTransitionUtils

/**
 * Description : An abstract base class for the face-a-day grid screens. It manages the grid adapter,
 * the empty state, item selection and deletion with undo.
 *
 * @see BaseTabsFragment
 * @see ITabFragment
 */
abstract class BaseFaceADayFragment : BaseFilteredFragment<BaseFaceADayFragmentPresenter, BaseFaceADayFragmentContract>(),
                                      BaseFaceADayFragmentContract, BaseFaceADayFragmentPresenter, ITabFragment, SelectionListener
{
    /**
     * @see RxEventing
     */
    @Inject
    internal lateinit var rxEventing: RxEventing

    @Inject
    internal lateinit var babyRoomDatabaseManager: BabyDataRepository

    protected lateinit var emptyStateModel: FaceADayItemController

    private var rootView: ViewGroup? = null

    var binding: FaceADayFragmentGridBinding? = null
        private set

    /**
     * @see RowTouchListener
     */
    private lateinit var touchListener: RowTouchListener

    /**
     * @see Snackbar
     */
    private var snackbar: Snackbar? = null

    @Inject
    internal lateinit var babyPlusAnalytics: BabyPlusAnalyticsTracker

    @Inject
    internal lateinit var dialogNavigator: DialogNavigator

    var selectedItems: ArrayList<SelectableListItem>? = null

    /**
     * Screens own position in tab layout
     */
    var tabPosition = 0

    var tabsContainer: FaceADayFragment? = null

    /**
     * @see MultipleItemSelectAdapter
     */
    open lateinit var faceADayGridAdapter: MultipleItemSelectAdapter

    /**
     * Current selection action state of the grid adapter, -1 when idle
     */
    val actionState = ObservableField(-1)

    private var actionStateCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Argument keys
     */
    companion object {
        val defaultItemsCountKey = "DEFAULT_ITEMS_COUNT"
        val itemTypeKey = "ITEM_TYPE"
        val gridSpanCountKey = "GRID_SPAN_COUNT"
    }

    /**
     * Creates the presenter to be used.
     *
     * @param injector the injector used for dependency retrieval
     * @return the presenter to be used
     */
    override fun createPresenter(injector: AppSubComponent): BaseFaceADayFragmentPresenter = this

    override fun attachTabContainer(tabsFragment: BaseTabsFragment) = navigateTo(tabsFragment)

    override fun onTabDestroyed() = onDestroyPrepare()

    override fun navigateTo(tabsContainer: BaseTabsFragment?) {
        tabsContainer?.also { tc ->
            tc.babyPlusScreensAnalytics.trackFragment(tc)
        }
    }

    /**
     * Creates the contract view to be used.
     *
     * @param injector the injector used for dependency retrieval
     * @return the contract view to be used
     */
    override fun createContractView(injector: AppSubComponent): BaseFaceADayFragmentContract {
        // Injection runs before createEmptyState, so subclasses can use injected fields while
        // building the empty state.
        injector.inject(this)

        emptyStateModel = createEmptyState()

        // The empty state is injected only after the subclass has created it.
        injector.injectEmptyState(emptyStateModel)
        return this
    }

    abstract fun createEmptyState(): FaceADayItemController

    /**
     * Returns the layout resource id for the view.
     *
     * @return the layout resource id for the view
     */
    override fun getLayoutResId(): Int {
        return R.layout.face_a_day_fragment_grid
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        // Forward every action state change to the tabs container and the adapter
        actionState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            @Suppress("UNCHECKED_CAST")
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A null value is treated as -1, the idle state.
                val state = (sender as ObservableField<Int>).get() ?: -1
                (parentFragment as FaceADayFragment).setSelectedTab(state)
                // The grid adapter must be initialized before the first action state change, or
                // this lateinit access throws.
                faceADayGridAdapter.setActionState(state)
            }
        }.also { actionStateCallback = it })
        return rootView
    }

    /**
     * Method that is called after the view for the Fragment has been created.
     *
     * @param view the view for the fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = DataBindingUtil.bind(view)
        binding?.itemController = emptyStateModel
        binding?.executePendingBindings()

        // Bundle.getInt returns 0 for a missing key, so a missing count arrives as 0, and null
        // only when there are no arguments.
        faceADayGridAdapter.setDefaultItemsCount(arguments?.getInt(defaultItemsCountKey))
        // The fallback of 3 applies only when arguments are null; a missing key gives 0.
        faceADayGridAdapter.setGridSpanCount(arguments?.getInt(gridSpanCountKey) ?: 3)

        // Arguments must contain ITEM_TYPE; without it this non-null cast throws.
        faceADayGridAdapter.setItemType(arguments?.getSerializable(itemTypeKey) as IListItem.Type)

        setupTouchListener()

        // The layout is adjusted for a missing subtitle before the empty state is first shown.
        updateEmptyViewLayout()
        switchState(View.VISIBLE, false)
    }

    /**
     * Method that is called when the grid adapter changes its selection action.
     * Entering selection hides the empty state and the navigation, a finished action
     * saves and deletes the selected items and offers an undo.
     *
     * @param state current adapter action state
     * @param selection selected items
     */
    override fun onActionChanged(state: Int, selection: ArrayList<SelectableListItem>?) {
        // The state is set first, so the tabs container and the adapter are told of it before the
        // screen reacts.
        actionState.set(state)
        when (state) {
            1 -> {
                switchState(View.GONE, false)
                screenNavigator.setViewVisibility(View.GONE)
                onActionStarted()
            }
            2 -> {
                if (selection != null) {
                    // The saved list is a copy, so later changes to the adapter's selection do not
                    // change it.
                    saveSelectedItems(ArrayList(selection))
                    refreshItems()

                    when (selection.size) {
                        in 1..Int.MAX_VALUE -> {
                            // The snackbar keeps the same list for undo and is shown before the
                            // deletion starts.
                            showSnackbar(selection, R.string.entries_deleted, R.string.undo_delete_action)
                            deleteItems(selection)
                        }
                        in Int.MIN_VALUE until 1 -> showSnackbar(arrayListOf(), R.string.items_not_selected, - 1)
                    }
                }
            }
            // State 0 leads to showEmptyState, which sets the state back to -1.
            0 -> showEmptyState()
        }
    }

    open fun onActionStarted() {
        // This callback can be overridden
    }

    /**
     * When view is destroyed the selection is cleared, this fragment is unregistered
     * from events and the binding reference is released.
     */
    override fun onDestroyView() {
        // Selection is cleared on each teardown step, and clearSelection may run more than once;
        // exitSelectionMode checks that the adapter was initialized.
        exitSelectionMode(immediate = false)
        rxEventing.unregister(this)
        actionStateCallback?.let { actionState.removeOnPropertyChangedCallback(it) }
        actionStateCallback = null
        // After this, every binding access here is null-safe and does nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        exitSelectionMode(immediate = false)
        super.onDestroy()
    }

    override fun onDetach() {
        exitSelectionMode(immediate = false)
        super.onDetach()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Tab resource id for title of current screen
     */
    override fun getTitleResId(): Int = arguments?.getInt("TAB_TITLE") ?: R.string.faces

    /**
     * Leave selection mode and show the empty state and the navigation again
     */
    open fun showEmptyState() {
        // Setting -1 triggers the observer, which tells the container and the adapter that
        // selection has ended.
        actionState.set(-1)
        screenNavigator.setViewVisibility(View.VISIBLE)
        switchState(View.VISIBLE, false)
    }

    /**
     * Without a subtitle the action button takes the subtitle's place and gets the primary button style
     */
    fun updateEmptyViewLayout() {
        // Before the view is bound, or after it is destroyed, this returns without changing
        // anything.
        val binding = binding ?: return
        if (binding.itemController?.subtitle == null) {
            val params = binding.emptyStateButton.layoutParams as ConstraintLayout.LayoutParams

            params.bottomToBottom = ConstraintSet.PARENT_ID
            params.topToTop = ConstraintSet.UNSET
            binding.emptyStateButton.layoutParams = params
            binding.emptyStateSubtitle.visibility = View.GONE
            binding.emptyStateButton.background = ContextCompat.getDrawable(binding.emptyStateButton.context, R.drawable.primary_button_background)
            binding.emptyStateButtonText.background = null
            binding.emptyStateButtonText.setTextColor(ContextCompat.getColor(binding.emptyStateButtonText.context, R.color.white))
        } else {
            binding.emptyStateSubtitle.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the adapter selection unless the exit is immediate
     * @param immediate the exit should be immediate
     * @see showEmptyState
     * @see onActionChanged
     */
    fun exitSelectionMode(immediate: Boolean) {
        // An immediate exit leaves the adapter selection untouched.
        if (! immediate) {
            if(::faceADayGridAdapter.isInitialized) {
                faceADayGridAdapter.clearSelection()
            }
        }
    }

    /**
     * Sets up touch listener to detect positioning over rows and to move rows
     */
    fun setupTouchListener() {
        touchListener = RowTouchListener()
        faceADayGridAdapter.setSelectionListener(this)
        faceADayGridAdapter.addTouchListener(touchListener)
        binding?.recyclerView?.addOnItemTouchListener(touchListener)

        touchListener.setOnItemMoveListener { fromPosition, toPosition ->
            faceADayGridAdapter.moveItem(fromPosition, toPosition)
        }
    }

    abstract fun saveSelectedItems(list: ArrayList<SelectableListItem>?)

    /**
     * Deletes the given items
     * @param itemList the items to delete
     */
    abstract fun deleteItems(itemList: ArrayList<SelectableListItem>)

    /**
     * Create a [Snackbar] with an optional undo action
     * @param deleteEventData the list of deleted items, restored when the action is clicked
     * @param text resource id of text to show in [snackbar]
     * @param actionText resource id of the action text, -1 for no action
     */
    fun showSnackbar(
            deleteEventData: ArrayList<SelectableListItem>?, @StringRes text: Int,
            @StringRes actionText: Int) {
        // Without a binding no snackbar is made, so neither undo nor the dismissal callback
        // happens.
        snackbar = binding?.emptyStateView?.let { Snackbar.make(it, text, Snackbar.LENGTH_LONG) }
        // -1 means the snackbar has no action.
        if (actionText != - 1) {
            snackbar?.setAction(actionText) {
                undoDelete(deleteEventData)
                // After undo the items are reloaded, so the restored entries show again.
                refreshItems()
            }
        }
        snackbar?.show()
        // onSnackbarDismissed runs for every dismissal, including the one caused by pressing undo.
        snackbar?.addCallback(object : Snackbar.Callback() {

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                onSnackbarDismissed()
            }
        })
    }

    /**
     * Restores the given deleted items
     * @param deleteEventData the items to restore
     * @see showSnackbar
     */
    abstract fun undoDelete(deleteEventData: ArrayList<SelectableListItem>?)


    open fun onSnackbarDismissed() {
        // Child can override this method
    }

    open fun getAdapterSelection(): ArrayList<SelectableListItem>? =
            faceADayGridAdapter.getSelectedItems()

    abstract fun refreshItems()

    @Suppress("UNCHECKED_CAST")
    fun bindItems(items: List<Any>?) {
        // A detached fragment has no context for the layout manager, so binding is skipped.
        if (activity == null){
            return
        }
        // A new layout manager is set on each bind, with the span count taken from the arguments.
        binding?.recyclerView?.layoutManager = GridLayoutManager(context, getGridSpanCount())
        binding?.recyclerView?.adapter = faceADayGridAdapter
        // Items must be non-null SelectableListItem instances; a null list throws at this cast.
        faceADayGridAdapter.setItems(items as List<SelectableListItem>)
        refreshAdapter()
    }

    private fun getGridSpanCount(): Int {
        return (arguments?.getInt(gridSpanCountKey) ?: 3)
    }

    fun refreshAdapter() {
        if (::faceADayGridAdapter.isInitialized) {
            faceADayGridAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shows or hides the empty state, optionally with a transition
     */
    open fun switchState(visibility: Int, animate: Boolean) {
        setEmptyStateVisibility(visibility)
        if (animate) {
            // With animate set, a binding must exist; otherwise the parent is null and this cast
            // throws.
            AutoTransitionUtils.beginAutoTransition(TransitionManager(), binding?.emptyStateButton?.parent as ViewGroup, 100)
        }
    }

    private fun setEmptyStateVisibility(visibility: Int) {
        binding?.emptyStateView?.visibility = visibility
        binding?.emptyStateButton?.visibility = visibility
        // Without a subtitle, the subtitle stays hidden whatever visibility is asked for.
        binding?.emptyStateSubtitle?.visibility = if (binding?.itemController?.subtitle == null) {
            View.GONE
        } else {
            visibility
        }
    }

}
