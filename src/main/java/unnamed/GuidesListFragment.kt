/*
 * Tab page that lists the articles stored in its arguments, with a presenter given the selected
 * topic name at creation. onViewCreated turns those parcelables into list items through the
 * presenter and loads them into the injected adapter. attachTabContainer tracks the screen. When
 * no container is passed, or the tab is switched away, needsParentAttach defers tracking to the
 * next onStart, which retries with the parent fragment.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hp.babyapp.R
import com.hp.babyplus.baby20.dao.IListItem
import javax.inject.Inject

class GuidesListFragment : MvpFragment<ArticleCardPresenter, MainDispatcherMarker>(),
    MainDispatcherMarker,
    ITabFragment {
    private var binding: GuidesListBinding? = null
    @Inject
    lateinit var guidesListAdapter: SimpleListAdapter
    private var needsParentAttach: Boolean = false

    fun getTabPosition(): Int? {
        // Always -1.
        return -1
    }

    override fun onViewInflated(inflatedView: View) {
        binding = DataBindingUtil.bind(inflatedView)
        // The presenter becomes the layout's view model, and pending bindings are evaluated
        // immediately rather than on the next frame.
        binding?.setViewModel(this.presenter)
        binding?.executePendingBindings()
    }

    override fun getLayoutId(): Int = R.layout.fragment_guides_list

    override fun createPresenter(appSubComponent: AppSubComponent): ArticleCardPresenter {
        // createContractView also injects, so the adapter is set whichever of the two runs first.
        appSubComponent.inject(this)
        // The selected id comes from TOPIC_NAME, or is an empty string when that is absent.
        presenter = appSubComponent.providePresenter()
        (presenter as ArticleCardPresenter).setSelectedId(arguments?.getString(TOPIC_NAME) ?: "")
        return presenter
    }

    override fun createContractView(appSubComponent: AppSubComponent): MainDispatcherMarker {
        appSubComponent.inject(this)
        return this
    }

    override fun onStart() {
        super.onStart()
        if (needsParentAttach) {
            // The parent is cast without a null check, so a pending attach requires this page to
            // sit inside a BaseTabsFragment. The flag is then cleared so tracking runs once per
            // start.
            attachTabContainer(parentFragment as BaseTabsFragment)
            needsParentAttach = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = arguments?.getParcelableArrayList<Parcelable>(ARTICLES)
        // Without an ARTICLES entry the list gets no layout manager or adapter and stays empty.
        if (items != null) {
            binding?.list?.layoutManager = LinearLayoutManager(context)
            guidesListAdapter.setItems(presenter.toCardItems(items) as List<IListItem>)
            binding?.list?.adapter = guidesListAdapter
            binding?.list?.adapter?.apply {
                (this as? SimpleListAdapter)?.notifyDataSetChanged()
            }
        }
    }

    fun getTopicName(): String? = arguments?.getString(TOPIC_NAME)

    companion object Factory {
        private const val TOPIC_NAME = "TOPIC_NAME"
        private const val CARD_TYPE = "CARD_TYPE"
        private const val TOPIC = "TOPIC"
        private const val ARTICLES = "ARTICLES"

        // TOPIC_NAME sets the presenter's id and ARTICLES fills the list; TOPIC and CARD_TYPE are
        // read only for screen tracking.
        fun newInstance(
            topic: String,
            topicName: String,
            cardType: String,
            articles: ArrayList<Parcelable>
        ): GuidesListFragment {
            val fragment = GuidesListFragment()

            val args = Bundle()
            args.putString(TOPIC_NAME, topicName)
            args.putString(CARD_TYPE, cardType)
            args.putString(TOPIC, topic)
            args.putParcelableArrayList(ARTICLES, articles)
            fragment.arguments = args
            return fragment
        }
    }

    fun createTopicParam(): ParamValue {
        return ParamValue(arguments?.getString(TOPIC) ?: "", false)
    }

    override fun attachTabContainer(tabContainerFragment: BaseTabsFragment?) {
        tabContainerFragment?.apply {
            val topicParam = createTopicParam()
            // Read from this fragment's arguments, not the container's.
            val cardType = this@GuidesListFragment.arguments?.getString(CARD_TYPE).toString()
            // A missing CARD_TYPE reaches tracking as the text "null", because toString is called
            // on a null String.
            babyPlusScreensAnalytics.trackScreen(
                "",
                cardType,
                "Type",
                cardType,
                "Subscreen",
                topicParam.value
            )
            needsParentAttach = false
        } ?: kotlin.run {
            // With no container, tracking waits until onStart retries with the parent fragment.
            needsParentAttach = true
        }
    }

    override fun onTabSwitched() {
        // Switching tabs re-arms the deferred attach, so tracking runs again the next time this
        // page starts.
        needsParentAttach = true
    }
}
