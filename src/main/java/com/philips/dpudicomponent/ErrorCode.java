/*
 * Enumerates flow error codes, each paired with a fixed text for analytics. The companion maps a
 * raw integer code back to that text.
 */
package com.philips.dpudicomponent;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ErrorCode {
    INVALID_LOGIN_OR_SIGNUP(10001, "Invalid Login Or SignUp"),
    UNKNOWN_FLOW(10002, "UnKnown Flow"),
    AUTH_DATA_NULL(10003, "Auth Data is Null"),
    INVALID_UDI_RESPONSE(10004, "Invalid Udi Response"),
    ERROR_FETCHING_ISSUER(10005, "Error fetching issuer"),
    TOKEN_AUTHORIZATION_ERROR(10006, "Token Authorization Error"),
    TOKEN_FETCH_ERROR(10007, "Token Fetch Error"),
    ERROR_WHILE_PARSING(10008, "Error while parsing"),
    SILENT_ERROR(10009, "UDISilentError"),
    /**
     * These two codes sit in the 200 range, apart from the 10001 to 10011 sequence. ParseUDIError
     * compares errorCode against them and NO_BROWSER_FOUND to pick localized messages.
     */
    AUTH_ALREADY_USED(208, "Auth already used"),
    EMAIL_ALREADY_TAKEN(203, "Email already taken"),
    NO_BROWSER_FOUND(10010, "No Browser found "),
    UNKNOWN_ERROR(10011, "Unknown error");

    private final int errorCode;
    private final String messageForAnalytics;

    public static final Companion Companion = new Companion(null);

    ErrorCode(int errorCode, String messageForAnalytics) {
        this.errorCode = errorCode;
        this.messageForAnalytics = messageForAnalytics;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final String getMessageForAnalytics() {
        return this.messageForAnalytics;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first match; the codes are distinct,
         * so at most one matches. Example: 203 gives "Email already taken", and 0 falls through to
         * the empty string.
         */
        public final String getMessageForCode(int errorCode) {
            for (ErrorCode errorEnum : ErrorCode.values()) {
                if (errorEnum.getErrorCode() == errorCode) {
                    return errorEnum.getMessageForAnalytics();
                }
            }
            return "";
        }
    }
}
