package unnamed

/**
 * Hears the row selection of a [MultipleItemSelectAdapter]: state 1 when selection starts,
 * 2 when the selection is confirmed (the screen deletes it), 0 when selection ends, -1 idle.
 */
interface BackPressHandler2 {
    fun onActionChanged(state: Int, selection: ArrayList<SelectableListItem>?)
}
