package unnamed

import androidx.fragment.app.FragmentManager

/** Tells every tab page shown through this manager, at any depth, that its data changed. */
fun FragmentManager.refresh() {
    fragments.filter { it.isAdded }.forEach { fragment ->
        if (fragment is ITabFragment) fragment.refreshTab()
        fragment.childFragmentManager.refresh()
    }
}
