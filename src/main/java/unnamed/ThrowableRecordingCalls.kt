package unnamed

/** Records a caught exception with the crash reporter (the app carries on). */
fun recordThrowable(throwable: Throwable) = CrashlyticsKt.recordThrowable(throwable)
