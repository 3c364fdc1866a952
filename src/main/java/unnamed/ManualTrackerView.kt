package unnamed

/**
 * View side of the manual entry screens (ManualTrackerFragment and its subclasses): the delete and
 * save actions an entry shows, and the delete request of an edited entry.
 */
interface ManualTrackerView : ChartBase {
    /** VISIBLE while an existing entry is edited. */
    fun getDeleteButtonVisibility(): Int

    val saveButtonVisibility: Int

    fun onDeleteMomentRequested()
}
