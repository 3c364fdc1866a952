package unnamed

/**
 * Posted when a reminder fires while no baby is stored, instead of showing it.
 */
class NoBabiesEvent : Event()
