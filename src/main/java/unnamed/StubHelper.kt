package unnamed

import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Fills a card's stub area: inflates the stub's layout once and, when that layout is a data binding
 * layout, hands it the card as its view model. bind does the same for layouts already placed in a
 * container (a carousel page's footer).
 */
class StubHelper {
    fun inflateStub(viewStub: ViewStub?, card: BaseCard) {
        // A stub that was inflated before has left its parent; its layout is already in place. A stub
        // that no layout was set on has nothing to inflate.
        if (viewStub == null || viewStub.parent == null || viewStub.layoutResource == 0) {
            return
        }
        val view = viewStub.inflate()
        val tag = view.tag
        if (tag is String && tag.startsWith("layout/")) {
            DataBindingUtil.bind<ViewDataBinding>(view)?.setVariable(BR.viewModel, card)
        }
    }

    fun bind(container: ViewGroup, card: BaseCard) {
        for (i in 0 until container.childCount) {
            DataBindingUtil.getBinding<ViewDataBinding>(container.getChildAt(i))?.setVariable(BR.viewModel, card)
        }
    }
}
