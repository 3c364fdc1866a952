package com.hp.dpanalytics.internal

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import java.io.File
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import unnamed.AnalyticsUploader
import unnamed.SdkSettings

class RealAWSUploader(var config: SdkSettings):AnalyticsUploader,
    TransferListener {
    override fun isAvailable(): Boolean {
        return transferUtility != null
    }

    override fun cancel() {
        cancelled = true
    }

    override fun onStateChanged(id: Int, state: TransferState) {
        // Wakes the thread waiting in upload(). signal() must be called with the lock held, or it
        // throws IllegalMonitorStateException.
        lock.lock()
        signalCondition.signal()
        lock.unlock()
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        // We don't use this
    }

    override fun errorMessage(): String {
        return error
    }

    override fun onError(id: Int, e: Exception?) {
        lock.lock()
        signalCondition.signal()
        lock.unlock()
    }

    override fun upload(src: String, dest: String, bucket: String): Boolean {
        if (transferUtility == null) {
            return false;
        }
        val destLocation = File(src);
        val observer = transferUtility!!.upload(
            bucket,     /* The bucket to upload to */
            dest,    /* The key for the uploaded object */
            destLocation
        )
        observer.setTransferListener(this)
        var state = observer.getState();

        lock.lock()
        // The loop runs only while the transfer is pending and not cancelled. Any other state ends
        // the wait, and only COMPLETED counts as success.
        while ((state == TransferState.IN_PROGRESS || state == TransferState.WAITING) && !cancelled) {
            // Each pass waits at most 1,000,000,000 ns (one second), so the state is re-read and
            // cancel() is noticed even if no listener callback ever arrives.
            awaitSignal(signalCondition, 1000000000)
            state = observer.state
            if (config.trackSessions) {
                LogTracker.helpers.log("Upload Still waiting state=$state\"")
            }

            observer.refresh()
        }
        if (config.trackSessions) {
            LogTracker.helpers.log("Upload Completed state=$state")
        }
        lock.unlock()

        checks.requireNonNullExp { lock.isHeldByCurrentThread }

        return state == TransferState.COMPLETED
    }

    fun awaitSignal(condition: Condition, time: Long) {
        try {
            // An interrupt is swallowed here, and the caller's loop simply re-checks the state.
            condition.awaitNanos(time)
        }
        catch (e:InterruptedException) {
            // Snooze button
        }
    }

    var transferUtility: TransferUtility? = null
    var error = ""

    init {
        try {
            val regions = Regions.fromName(config.userId)
            val credentialsProvider = CognitoCachingCredentialsProvider(
                config.context,
                config.channel,
                regions
            )
            val s3 = AmazonS3Client(credentialsProvider)
            transferUtility = TransferUtility(s3, config.context)
        }
        catch (e:Exception) {
            // If setup throws, transferUtility stays null, so isAvailable() is false, upload()
            // returns false and errorMessage() returns this text.
            error = e.toString();
        }
    }

    @Volatile
    var cancelled = false
    val lock = ReentrantLock()
    val signalCondition = lock.newCondition()

}
