package unnamed

import android.content.Context

/**
 * Base of MvpFragment: a BaseScreenFragment (content view, toolbar update, screen tracking) that
 * hands its screens the injection component.
 */
abstract class BaseFragment : BaseScreenFragment() {

    fun getAppComponent(context: Context?): AppSubComponent = getBabyPlusGraph(context)
}
