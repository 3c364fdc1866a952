package unnamed

/** Posted when the medication list's filter (pending or complete) was switched; carries the filter's text. */
class FilterChangedEvent(val filter: String) : Event()
