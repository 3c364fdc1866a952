package unnamed

/**
 * The mediaProgress table of the management database (its column names are constants).
 */
object MediaProgressTable
