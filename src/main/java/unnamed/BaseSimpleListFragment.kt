/*
 * Base for screens that show a fixed list of items in a RecyclerView. Each subclass builds its
 * rows in createListItems, and those rows seed the presenter. onStart then loads the presenter's
 * items into the injected adapter. The binding exists only between onViewInflated and
 * onDestroyView. Subclasses receive edits in onFieldChanged by registering callbacks from
 * createFieldCallback on their observable fields.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.hp.babyapp.R
import com.hp.babyplus.baby20.dao.BaseListItem
import com.hp.babyplus.baby20.dao.IListItem
import javax.inject.Inject

abstract class BaseSimpleListFragment : MvpFragment<ListLifecycle, SimpleListContract>(), SimpleListContract,
    BackHandlingFragment {

    var binding: LayoutSimpleListBinding? = null
    val observedField: ObservableField<Any> = ObservableField()
    @Inject
    lateinit var simpleListAdapter: SimpleListAdapter
    @Inject
    lateinit var appContext: Context

    override fun getTitleRes(): Int = R.string.profile

    override fun getLayoutId(): Int = R.layout.fragment_profile_screen

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
    }

    override fun createPresenter(appSubComponent: AppSubComponent): ListLifecycle {
        // The subclass's rows go to the list component when the presenter is created; this class
        // does not read createListItems again.
        this.presenter = appSubComponent.listComponent().createPresenter(createListItems())
        return this.presenter
    }

    override fun createContractView(appSubComponent: AppSubComponent): SimpleListContract {
        // simpleListAdapter and appContext are injected only here, so getAppString and refreshList
        // need this to have run first.
        appSubComponent.inject(this)
        return this
    }

    protected abstract fun createListItems(): ArrayList<IListItem>

    fun addCategoryHeader(categoryHeaderTitle: String, list: ArrayList<IListItem>) {
        // Each category adds a divider row and then a header row. Calling this with titles A and
        // then B appends four rows: divider, A, divider, B.
        list.add(BaseListItem(IListItem.Type.LIST_DIVIDER, "", 0, "", false, null, 0))
        list.add(BaseListItem(IListItem.Type.CATEGORY_HEADER, categoryHeaderTitle, 0, "", false, null, 0))
    }

    fun getAppString(stringId: Int): String = appContext.getString(stringId)

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment keeps no view after it is gone, and refreshList
        // does nothing until a new view is bound.
        binding = null
    }

    /**
     * The back button is hidden.
     */
    override fun getBackButtonVisibility(): Int = View.GONE

    /**
     * The toolbar is hidden.
     */
    override fun getToolbarVisibility(): Int = View.GONE

    override fun onStart() {
        super.onStart()
        refreshList()
    }

    protected abstract fun onFieldChanged(fieldId: Int, value: Any?)

    fun createFieldCallback(fieldId: Int): Observable.OnPropertyChangedCallback {
        return object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The sender is cast to ObservableField, so this callback may only be registered
                // on ObservableField instances. It passes on the fieldId chosen at creation and
                // the field's current value.
                onFieldChanged(fieldId, (sender as ObservableField<*>).get())
            }
        }
    }

    private fun refreshList() {
        binding?.apply {
            // The layout manager and adapter are set again on every start, and the whole item list
            // is reloaded rather than diffed.
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = simpleListAdapter
            simpleListAdapter.setItems(presenter.items)
            (recyclerView.adapter as SimpleListAdapter).notifyDataSetChanged()
        }
    }

    open fun navigateToUrl(title: Int, url: String) {
        // The web page opens one hierarchy level below this screen.
        screenNavigator.navigateTo(
            WebViewFragment.newInstance(
                title,
                url,
                hierarchyLevel + 1,
                true
            )
        )
    }
}
