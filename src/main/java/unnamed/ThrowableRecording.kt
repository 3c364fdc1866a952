package unnamed

/** Records a caught exception with the crash reporter (the app carries on). */
fun Throwable.recordThrowable() = CrashlyticsKt.recordThrowable(this)
