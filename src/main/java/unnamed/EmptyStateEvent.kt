package unnamed

/** Posted when the medication list was built: whether no pending medication is left. */
class EmptyStateEvent(val isEmpty: Boolean) : Event()
