/*
 * Outcome of a flow: the flow kind plus a success flag, an exception, or a ParseUDIError with its
 * message. The companion factories build each variant, and the static methods forward to them;
 * callers then read isFailure to branch. The fields are public and mutable, so both setters and
 * direct writes change a result after it is created.
 */
package com.philips.dpudicomponent;

import com.parse.ParseException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ParseUDIResult {
    public static final Companion Companion;

    public ParseUDIFlow flow;

    public String errorMessage;

    /**
     * Nullable: a result built only through the constructor leaves it null, and isFailure treats
     * that as not failed.
     */
    public Boolean success;

    public ParseException exception;

    public ParseUDIError parseUDIError;

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final ParseUDIResult ofException(ParseUDIFlow parseUDIFlow, ParseException exception) {
            Intrinsics.checkNotNullParameter(parseUDIFlow, "parseUDIFlow");
            ParseUDIResult result = new ParseUDIResult(parseUDIFlow);
            result.setException(exception);
            // An exception result is marked successful, so isFailure returns false for it; the
            // error is visible only through getException.
            result.setSuccess(Boolean.TRUE);
            // Repeats the flow that the constructor already set.
            result.setFlow(parseUDIFlow);
            return result;
        }

        public static ParseUDIResult ofExceptionWithDefaults(Companion receiver, ParseUDIFlow parseUDIFlow, ParseException exception, int n2, Object object) {
            // Bit 2 of n2 drops the exception to null, and object is ignored.
            if ((n2 & 2) != 0) {
                exception = null;
            }
            return receiver.ofException(parseUDIFlow, exception);
        }

        public final ParseUDIResult ofSuccess(ParseUDIFlow parseUDIFlow) {
            // There is no null check here, but the constructor rejects a null flow.
            ParseUDIResult result = new ParseUDIResult(parseUDIFlow);
            result.setSuccess(Boolean.TRUE);
            return result;
        }

        public final ParseUDIResult ofError(ParseUDIFlow parseUDIFlow, ParseUDIError parseUDIError) {
            Intrinsics.checkNotNullParameter(parseUDIFlow, "parseUDIFlow");
            Intrinsics.checkNotNullParameter(parseUDIError, "parseUDIError");
            ParseUDIResult result = new ParseUDIResult(parseUDIFlow);
            result.setSuccess(Boolean.FALSE);
            result.setParseUDIError(parseUDIError);
            // Copies the description's message so that getErrorMessage works without unwrapping
            // the error.
            result.setErrorMessage(parseUDIError.getErrorDescription() != null ? parseUDIError.getErrorDescription().getMessage() : null);
            return result;
        }
    }

    static {
        Companion = new Companion(null);
    }

    public static ParseUDIResult ofSuccess(ParseUDIFlow parseUDIFlow) {
        return Companion.ofSuccess(parseUDIFlow);
    }

    public static ParseUDIResult ofException(ParseUDIFlow parseUDIFlow, ParseException exception) {
        return Companion.ofException(parseUDIFlow, exception);
    }

    public static ParseUDIResult ofError(ParseUDIFlow parseUDIFlow, ParseUDIError parseUDIError) {
        return Companion.ofError(parseUDIFlow, parseUDIError);
    }

    public ParseUDIResult(ParseUDIFlow flow) {
        Intrinsics.checkNotNullParameter(flow, "parseUDIFlow");
        this.flow = flow;
    }

    public final ParseUDIError getParseUDIError() {
        return this.parseUDIError;
    }

    public final ParseUDIFlow getFlow() {
        return this.flow;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final ParseException getException() {
        return this.exception;
    }

    // An error whose description has code -1 and a non-blank message counts as a failure.
    public final boolean isFailure() {
        // The chain short-circuits on any null link, so a missing error, description or message
        // falls through to the success check. Example: code -1 with the message "timeout" is a
        // failure even if success is TRUE; code -1 with a blank message is not.
        if ((this.parseUDIError == null || this.parseUDIError.getErrorDescription() == null || this.parseUDIError.getErrorDescription().getCode() != -1 || this.parseUDIError.getErrorDescription().getMessage() == null ? false : StringsKt.isBlank(this.parseUDIError.getErrorDescription().getMessage()) ^ true)) {
            return true;
        }
        // Only an explicit FALSE counts; null or TRUE does not.
        return Intrinsics.areEqual(this.success, Boolean.FALSE);
    }

    public final void setParseUDIError(ParseUDIError value) {
        this.parseUDIError = value;
    }

    public final void setFlow(ParseUDIFlow flow) {
        Intrinsics.checkNotNullParameter(flow, "<set-?>");
        this.flow = flow;
    }

    public final void setErrorMessage(String error) {
        this.errorMessage = error;
    }

    public final void setSuccess(Boolean success) {
        this.success = success;
    }

    public final void setException(ParseException exception) {
        this.exception = exception;
    }
}
