package com.philips.dpudicomponent

import unnamed.ErrorDescription

/** ParseUDIError with its defaults (-1 for a code or title not set, no uuid), for Kotlin callers. */
fun ParseUDIError(
    errorCode: Int = -1,
    errorDescription: ErrorDescription,
    errorTitle: Int = -1,
    udiUuid: String? = null,
): ParseUDIError = ParseUDIError(errorCode, errorTitle, errorDescription, udiUuid)
