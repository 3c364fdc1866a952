/*
 * Callback contract for reporting a flow's outcome as a ParseUDIResult: start, cancel, success
 * with the user and a silent-error flag, failure with a title, or redirect with a message.
 */
package com.philips.dpudicomponent;

import unnamed.UdiUser;

public interface ParseUDICallback {
    void onCancelled();

    void onFailure(ParseUDIResult parseUdiResult, String errorTitle);

    void onRedirect(ParseUDIResult parseUdiResult, String errorMessage);

    void onStart();

    void onSuccess(ParseUDIResult parseUdiResult, UdiUser udiUser, boolean isSilentError);

    abstract class DefaultCallbacks {
        /**
         * Bit 2 of i2 replaces errorTitle with an empty string, and a non-null obj throws.
         */
        public static void onFailure$default(ParseUDICallback parseUDICallback, ParseUDIResult parseUDIResult, String str, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onFailure");
            }
            parseUDICallback.onFailure(parseUDIResult, (i2 & 2) != 0 ? "" : str);
        }
    }
}
