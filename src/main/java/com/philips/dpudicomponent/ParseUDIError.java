/*
 * Holds a flow error's code, numeric title, description and optional UDI id, and turns it into
 * user-facing text. getDisplayMessage prefers the analytics text that ErrorCode has for the code.
 * Only when that text is blank does resolveErrorText choose between the description's own message
 * and a localized string picked by code. equals, hashCode and toString cover all four fields.
 */
package com.philips.dpudicomponent;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorDescription;
import unnamed.StringRes;
import kotlin.text.StringsKt;

public final class ParseUDIError {
    public int errorCode;
    /**
     * Defaults to -1, like errorCode, when the masked constructor omits it.
     */
    public int errorTitle;

    public ErrorDescription errorDescription;

    public final String udiUuid;

    public final ErrorDescription getErrorDescription() {
        return this.errorDescription;
    }

    public ParseUDIError(int errorCode, int errorTitle, ErrorDescription errorDescription, String udiUuid) {
        Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
        this.errorCode = errorCode;
        this.errorTitle = errorTitle;
        this.errorDescription = errorDescription;
        this.udiUuid = udiUuid;
    }

    public final String resolveErrorText(Context context) {
        String string;
        Intrinsics.checkNotNullParameter(context, "context");
        // A description code of -1 means its message is used as is, ahead of any errorCode check.
        if (this.errorDescription.getCode() == -1) {
            string = this.errorDescription.getMessage();
        } else if (this.errorCode == ErrorCode.AUTH_ALREADY_USED.getErrorCode()) {
            string = context.getString(StringRes.auth_already_used_error_message);
            Intrinsics.checkNotNull(string);
        } else if (this.errorCode == ErrorCode.EMAIL_ALREADY_TAKEN.getErrorCode()) {
            string = context.getString(StringRes.email_username_already_used_error_message);
            Intrinsics.checkNotNull(string);
        } else if (this.errorCode == ErrorCode.NO_BROWSER_FOUND.getErrorCode()) {
            string = context.getString(StringRes.no_app_found);
            Intrinsics.checkNotNull(string);
        } else {
            // Any other code, including -1, falls back to the generic message.
            string = context.getString(StringRes.something_went_wrong);
            Intrinsics.checkNotNull(string);
        }
        return string;
    }

    public final String getDisplayMessage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String messageFromEnum = ErrorCode.Companion.getMessageForCode(this.errorCode);
        // Example: errorCode 208 yields "Auth already used" from ErrorCode. An unlisted code such
        // as 500 yields a blank string there, so resolveErrorText supplies the text.
        return StringsKt.isBlank(messageFromEnum) ^ true ? messageFromEnum : resolveErrorText(context);
    }

    public ParseUDIError(int i2, int i3, ErrorDescription errorDescription, String str, int i4, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 1, 2 and 8 default errorCode, errorTitle and udiUuid to -1, -1 and null;
        // errorDescription has no default. Mask 11 sets all three defaults.
        this((i4 & 1) != 0 ? -1 : i2, (i4 & 2) != 0 ? -1 : i3, errorDescription, (i4 & 8) != 0 ? null : str);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParseUDIError)) {
            return false;
        }
        ParseUDIError error = (ParseUDIError) other;
        return this.errorCode == error.errorCode && this.errorTitle == error.errorTitle && Intrinsics.areEqual(this.errorDescription, error.errorDescription) && Intrinsics.areEqual(this.udiUuid, error.udiUuid);
    }

    @Override
    public String toString() {
        return "ParseUDIError(errorCode=" + this.errorCode + ", errorTitle=" + this.errorTitle + ", errorDescription=" + this.errorDescription + ", acmeUdiUuid=" + ((Object) this.udiUuid) + ")";
    }

    @Override
    public int hashCode() {
        int result = ((Integer.hashCode(this.errorCode) * 31) + Integer.hashCode(this.errorTitle)) * 31;
        result = (result + this.errorDescription.hashCode()) * 31;
        // A null udiUuid contributes 0, which matches equals treating two null ids as equal.
        return result + (this.udiUuid == null ? 0 : this.udiUuid.hashCode());
    }
}
