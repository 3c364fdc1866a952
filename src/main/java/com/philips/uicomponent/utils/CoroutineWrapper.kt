/*
 * Runs one background task at a time on the default dispatcher. It then passes the result or the
 * caught exception to a callback on the scheduler from AppDispatchers.
 */
package com.philips.uicomponent.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers

/**
 * Runs a task in the background and passes its result or error to a callback on the main dispatcher.
 */

class CoroutineWrapper {

    private val logTag = CoroutineWrapper::class.simpleName ?: "log_tag"
    private var job: Job? = null
    @Volatile
    private var running: Boolean = false


    fun launchAsyncWithResultOnMainThread(
        doInBackground : () -> Any?,
        postExecute: ((result : Any?, error : Exception?) -> Unit)?
    ) {
        // A call made while a task is running is dropped, and its callback never fires.
        if (running) {
            return
        }
        running = true
        this.job = CoroutineScope(AppDispatchers.defaultDispatcher).launch {
            var result: Any? = null
            var exception: Exception? = null
            try {
                result = doInBackground()
            } catch (e: Exception) {
                exception = e
            }
            withContext(AppDispatchers.getScheduler()){
                // The flag is cleared before the callback, so the callback can launch the next
                // task.
                running = false
                postExecute?.invoke(result, exception)
            }
        }

    }

}
