/*
 * Per-collector slot of a state flow that lets one collector suspend until a new value is
 * signalled. The _state field, changed only through STATE_UPDATER, holds null when the slot is
 * free, the None sentinel when it is allocated and idle, Pending when a wake-up arrived while
 * nobody waited, or else the suspended continuation. awaitSlot and wakeAwaiter race on this field
 * with compare-and-set, and takeCancelled reports and clears a pending signal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class StateFlowSlot extends AbstractSharedFlowSlot {
	public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot.class, Object.class, "_state");
	private volatile Object _state;

	public static final AtomicReferenceFieldUpdater getStateUpdater() {
		return STATE_UPDATER;
	}

	@Override
	public boolean tryAllocateSlot(Object obj) {
		return allocateSlot((StateFlowImpl) obj);
	}

	@Override
	public Continuation[] takeSlots(Object obj) {
		return releaseSlots((StateFlowImpl) obj);
	}

	public boolean allocateSlot(StateFlowImpl stateFlowImpl) {
		// A non-null state means another collector holds the slot.
		if (STATE_UPDATER.get(this) != null) {
			return false;
		}

		STATE_UPDATER.set(this, StateSentinels.getNone());
		return true;
	}

	public final Object awaitSlot(Continuation continuation) {
		CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(CoroutineIntrinsics.intercepted(continuation), 1);
		cancellableContinuation.initCancellability();

		// The swap fails when the state is no longer None, for example after a wake-up left
		// Pending. The continuation is then resumed at once, so the collector does not wait for a
		// signal it already received.
		if (!(getStateUpdater().compareAndSet(this, StateSentinels.getNone(), cancellableContinuation))) {
			Result.Companion companion = Result.Companion;
			cancellableContinuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
		}

		Object obj = cancellableContinuation.getResult();
		if (obj == CoroutineIntrinsics.getCoroutineSuspended()) {
			CancellableUtils.probeCoroutineSuspended(continuation);
		}

		// Returns the suspension marker while waiting, otherwise Unit.
		if (obj == CoroutineIntrinsics.getCoroutineSuspended()) {
			return obj;
		} else {
			return Unit.INSTANCE;
		}
	}

	public Continuation[] releaseSlots(StateFlowImpl stateFlowImpl) {
		// Freeing the slot leaves no continuations to resume.
		STATE_UPDATER.set(this, null);
		return EmptyArrays.EMPTY;
	}

	public final void wakeAwaiter() {
		// Retries until a compare-and-set succeeds, because a collector may suspend or resume
		// between the read and the swap. An idle slot becomes Pending, and a free or already
		// pending slot is left untouched.
		while (true) {
			Object obj = STATE_UPDATER.get(this);
			if (obj == null || obj == StateSentinels.getPending()) {
				return;
			}

			if (obj == StateSentinels.getNone()) {
				if (STATE_UPDATER.compareAndSet(this, obj, StateSentinels.getPending())) {
					return;
				}
			} else if (STATE_UPDATER.compareAndSet(this, obj, StateSentinels.getNone())) {
				// the state holds a suspended awaiter: resume it
				Continuation awaiter = (CancellableContinuationImpl) obj;
				Result.Companion companion = Result.Companion;
				awaiter.resumeWith(Result.constructor_impl(Unit.INSTANCE));
				return;
			}
		}
	}

	public final boolean takeCancelled() {
		// Resets the state to None and reports whether a wake-up was pending. The slot must be
		// allocated, since a null state fails the check.
		Object obj = STATE_UPDATER.getAndSet(this, StateSentinels.getNone());
		Intrinsics.checkNotNull(obj);
		return obj == StateSentinels.getPending();
	}
}
