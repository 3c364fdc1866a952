package com.philips.dpudicomponent

import unnamed.KeyValueStore

/** Hands the outcome of an identity-provider sign-in to the screen's callback. */
class UdiLoginHandler(private val callback: ParseUDICallback?, private val authStateStore: KeyValueStore) {

    /** The browser view has returned and the Parse sign-in starts. */
    fun closeView() {
        callback?.onStart()
    }

    fun reportSilentError(flow: ParseUDIFlow, message: String) {
        ParseUdiHelper.logger?.invoke("UDI_PARSE_INTEGRATION", "${flow.name}: $message", null)
    }

    fun dispatchResult(result: ParseUDIResult, authData: AuthData?) {
        if (result.isFailure || authData == null) {
            callback?.onFailure(result, "")
        } else {
            callback?.onSuccess(result, authData, false)
        }
    }
}
