/*
 * Tracks at most one outstanding request in a static slot, identified by a request code and a UUID
 * call id, with an optional Intent attached. Each accessor on PendingRequest returns null, 0 or
 * false instead of throwing when CrashShieldHandler flags the object or a Throwable escapes.
 * Manager's synchronized methods do the read-then-write work. replaceCurrent swaps the slot and
 * reports whether it was occupied. takeCurrent returns and clears the slot only when both keys
 * match, so a stored request can be claimed once.
 */
package unnamed;

import android.content.Intent;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.UUID;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PendingRequest {
    /**
     * Shared static slot, read and written here through the static getCurrent and setCurrent.
     */
    public static PendingRequest current;
    public final UUID callId;
    public Intent intent;
    public int requestCode;
    /**
     * Single shared Manager; its synchronized methods lock this one instance, so replaceCurrent
     * and takeCurrent calls made through it do not interleave.
     */
    public static final Manager manager = new Manager(null);

    public PendingRequest(int requestCode) {
        // Passes mask 2 so the synthetic constructor creates a random UUID for the call id.
        this(requestCode, null, 2, null);
    }

    public PendingRequest(int requestCode, UUID callId) {
        Intrinsics.checkNotNullParameter(callId, "callId");
        this.requestCode = requestCode;
        this.callId = callId;
    }

    public /* synthetic */ PendingRequest(int requestCode, UUID callId, int mask, DefaultConstructorMarker marker) {
        // Bit 2 marks callId as left out; whatever callId is passed with it is ignored and
        // replaced by UUID.randomUUID().
        this(requestCode, (mask & 2) != 0 ? UUID.randomUUID() : callId);
    }

    public static final /* synthetic */ PendingRequest getCurrent() {
        // If CrashShieldHandler.isObjectCrashing reports true, the field is not read; any Throwable
        // goes to CrashShieldHandler.handleThrowable and null is returned.
        if (CrashShieldHandler.isObjectCrashing(PendingRequest.class)) {
            return null;
        }
        try {
            return current;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, PendingRequest.class);
            return null;
        }
    }

    public static final /* synthetic */ void setCurrent(PendingRequest pendingRequest) {
        // As in getCurrent, a flagged class skips the assignment, so the slot keeps its old value.
        if (CrashShieldHandler.isObjectCrashing(PendingRequest.class)) {
            return;
        }
        try {
            current = pendingRequest;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, PendingRequest.class);
        }
    }

    public final UUID getCallId() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            // Returns null when flagged, even though callId is final and non-null from
            // construction; takeCurrent then treats the request as a mismatch.
            return null;
        }
        try {
            return this.callId;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
            return null;
        }
    }

    public final int getRequestCode() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return 0;
        }
        try {
            return this.requestCode;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
            return 0;
        }
    }

    public final Intent getIntent() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            return this.intent;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
            return null;
        }
    }

    public final boolean replaceCurrent() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false;
        }
        try {
            // Delegates to the shared manager, which makes this instance current; true means
            // another request was displaced.
            return manager.replaceCurrent(this);
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
            return false;
        }
    }

    public final void setIntent(Intent intent) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            this.intent = intent;
        } catch (Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }

    public static final class Manager {
        public /* synthetic */ Manager(DefaultConstructorMarker marker) {
            this();
        }

        public Manager() {
        }

        public final PendingRequest getCurrent() {
            return PendingRequest.getCurrent();
        }

        public final synchronized PendingRequest takeCurrent(UUID callId, int requestCode) {
            Intrinsics.checkNotNullParameter(callId, "callId");
            PendingRequest current = getCurrent();
            if (current == null) {
                return null;
            }
            // Both keys must match. For example, a current request with code 5 and an equal call
            // id still yields null when requestCode is 6, and the slot is left untouched.
            if (!Intrinsics.areEqual(current.getCallId(), callId) || current.getRequestCode() != requestCode) {
                return null;
            }
            // Clearing before returning makes the take one-shot: a second call with the same
            // arguments finds the slot empty and gets null.
            replaceCurrent(null);
            return current;
        }

        /**
         * Passing null empties the slot; the result is true whenever something was stored before,
         * even when the same object is stored again.
         */
        public final synchronized boolean replaceCurrent(PendingRequest current) {
            boolean hadCurrent;
            PendingRequest previous = getCurrent();
            setCurrent(current);
            if (previous != null) {
                hadCurrent = true;
            } else {
                hadCurrent = false;
            }
            return hadCurrent;
        }
    }
}
