package unnamed

import android.view.LayoutInflater
import android.view.View
import com.philips.composecomponent.compose.ComposeFragmentUtils

/**
 * A screen drawn with Compose from a view model (the re-login screen): the screen injects itself
 * and sets up its view model, then the composable for that view model fills the content. Its
 * step is its level in the back stack. The view model starts and stops with the screen, as an
 * MvpFragment's presenter does.
 */
abstract class BaseViewModelFragment<T> : BaseScreenFragment() {

    abstract fun getViewModel(): T

    abstract fun injectAndSetup(appSubComponent: AppSubComponent)

    abstract fun getStep(): Int

    override fun getHierarchyLevel(): Int = getStep()

    override fun createContentView(inflater: LayoutInflater): View? {
        injectAndSetup(getBabyPlusGraph(inflater.context))
        return ComposeFragmentUtils.inflateComposeLayout(inflater, getViewModel() as Any)
    }

    override fun onStart() {
        super.onStart()
        (getViewModel() as? com.hp.babyplus.baby20.Lifecycle2)?.start()
    }

    override fun onStop() {
        super.onStop()
        (getViewModel() as? com.hp.babyplus.baby20.Lifecycle2)?.stop()
    }
}
