package unnamed

import android.content.Context

/** A date pattern in the device locale's order (DateUtilsKt.localizePattern). */
fun localizePattern(datePattern: String): String = DateUtilsKt.localizePattern(datePattern)

/** The device's time pattern: "HH:mm" on a 24-hour device, else "h:mm a". */
fun localTimePattern(context: Context): String = DateUtilsKt.getTimePattern(context, false)
