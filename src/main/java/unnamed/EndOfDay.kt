package unnamed

import org.joda.time.DateTime

/**
 * The last millisecond of this instant's day: 23:59:59.999 in its zone.
 */
fun DateTime.endOfDay(): DateTime = withTimeAtStartOfDay().plusDays(1).minusMillis(1)
