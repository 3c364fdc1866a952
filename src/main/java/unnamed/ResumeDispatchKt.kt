// Uses internal kotlinx.coroutines declarations
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

// Note: takes DispatchedTask as receiver
internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = this.delegate
    // Mode 4 is treated as undispatched: the dispatcher is skipped and the result is delivered in
    // place.
    val undispatched = mode == 4
    // Goes through the dispatcher only when the delegate is a DispatchedContinuation and the
    // requested mode's cancellability matches resumeMode's; e.g. mode 0 against resumeMode 1 gives
    // false versus true, so it falls to resume.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        // dispatch directly using this instance's Runnable implementation
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When the dispatcher reports no dispatch is needed, the task runs on the current thread
        // through its event loop.
        if (dispatcher.isDispatchNeeded(context))
            dispatcher.dispatch(context, this)
        else
            resumeInEventLoop()
    } else {
        resume(delegate, undispatched)
    }
}

// Note: takes DispatchedTask as receiver
internal fun <T> DispatchedTask<T>.resumeInEventLoop() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // Inside an active unconfined loop the task is handed to that loop rather than resumed here,
    // so it runs after the work already in progress.
    if (eventLoop.isUnconfinedLoopActive) { // When unconfined loop active -- dispatch continuation for execution
        eventLoop.dispatchUnconfined(this)
    } else { // Otherwise use current thread's event loop
        // The use count is raised first and lowered in finally, keeping it balanced even when
        // resume throws.
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, undispatched = true)
            // Drains any unconfined tasks queued during the resume until none remain.
            while (eventLoop.processUnconfinedEvent()) {
                // process other unconfined tasks here
            }
        } catch (e: Throwable) {
            // Any throwable is routed to handleFatalException instead of propagating to the
            // caller.
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

/**
 * Only mode 2 counts as a resume mode, while modes 1 and 2 both count as cancellable.
 */
internal val Int.isResumeMode: Boolean get() = this == 2
internal val Int.isCancellableMode: Boolean get() = this == 1 || this == 2

/**
 * Note: can only be used from [DispatchedTask] instance.
 */
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    // An exceptional state becomes Result.failure; otherwise the state is unwrapped as a success
    // of type T.
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        // The undispatched path requires a DispatchedContinuation delegate, so any other delegate
        // throws on this cast.
        val dispatchedContinuation = delegate as DispatchedContinuation<T>
        val continuation = dispatchedContinuation.continuation
        val countOrElement = dispatchedContinuation.countOrElement
        val context = continuation.context
        // Installs the continuation's thread context before resuming so the resumed code sees its
        // own context elements.
        val oldValue = updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means nothing was changed, so no undispatched completion is tracked.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatchedContinuation.continuation.resumeWith(result)
        } finally {
            // Restores the old context unless an undispatched completion exists and
            // clearThreadContext returns false, in which case restoring is left to that
            // completion.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        // The plain path resumes the delegate directly, with no thread-context switching.
        delegate.resumeWith(result)
    }
}
