package unnamed

/**
 * Told by an entry's edit screen whether the entry changed, so the screen that shows it reads it
 * again.
 */
interface MomentChangeListener {
    fun setNeedsReload(value: Boolean)

    fun onMomentChanged(changed: Boolean) = setNeedsReload(changed)
}
