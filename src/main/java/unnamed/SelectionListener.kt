package unnamed

/**
 * Hears the row selection of a [MultipleItemSelectAdapter]: state 1 when selection starts,
 * 2 when the selection is confirmed (the screen deletes it), 0 when selection ends, -1 idle.
 */
interface SelectionListener {
    fun onActionChanged(state: Int, selection: ArrayList<SelectableListItem>?)
}
