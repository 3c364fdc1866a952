/*
 * Uploads a local file to an S3 bucket through the AWS transfer utility and blocks the calling
 * thread until the transfer is no longer pending. The constructor builds an anonymous, path-style
 * S3 client for the configured endpoint and region. If that fails, transferUtility stays null and
 * the exception text is kept for errorMessage. upload registers this object as the transfer
 * listener. The state and error callbacks signal a condition that upload waits on under the shared
 * lock, and upload re-reads the observer's state after each wake-up. cancel sets a flag that ends
 * the wait loop.
 */
package com.hp.dpanalytics.internal

import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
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

    /**
     * The transfer library calls this on each state change. The signal wakes the waiting upload
     * loop so it re-reads the state, and Condition.signal requires the lock to be held.
     */
    override fun onStateChanged(id: Int, state: TransferState) {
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

    /**
     * The exception is not stored. Waking the loop lets it re-read the observer's state.
     */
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
        // Starts an asynchronous transfer of the file at src to the key dest. The loop below polls
        // the returned observer.
        val observer = transferUtility!!.upload(
            bucket,     /* The bucket to upload to */
            dest,    /* The key for the uploaded object */
            destLocation
        )
        observer.setTransferListener(this)
        var state = observer.getState();

        lock.lock()
        // Only IN_PROGRESS and WAITING keep the loop going. Any other state, or the cancelled
        // flag, ends the wait.
        while ((state == TransferState.IN_PROGRESS || state == TransferState.WAITING) && !cancelled) {
            // Waits at most 1,000,000,000 ns (one second) for a listener signal. This way state
            // and cancelled are rechecked at least once a second, even if no callback arrives.
            awaitSignal(signalCondition, 1000000000)
            state = observer.state
            if (config.verboseLogs) {
                LogTracker.helpers.logMessage("Upload Still waiting state=$state\"")
            }

            observer.refresh()
        }
        if (config.verboseLogs) {
            LogTracker.helpers.logMessage("Upload Completed state=$state")
        }
        lock.unlock()

        ExpectationChecks.checks.requireNonNullExp { lock.isHeldByCurrentThread }

        // Only COMPLETED counts as success, so a failed or cancelled wait returns false.
        return state == TransferState.COMPLETED
    }

    fun awaitSignal(condition: Condition, time: Long) {
        try {
            // awaitNanos releases the lock while waiting, which lets the callbacks take it. It
            // retakes the lock before returning. An interrupt just returns early into the caller's
            // loop.
            condition.awaitNanos(time)
        }
        catch (e:InterruptedException) {
            // Snooze button
        }
    }

    /**
     * These are declared above init, so their initializers run first and init's assignments to
     * them stand.
     */
    var transferUtility: TransferUtility? = null
    var error = ""

    init {
        try {
            // Files go only to the configured S3 server (one on this machine); with none set up,
            // transferUtility stays null and the files stay queued.
            val endpoint = config.endpoint
            if (endpoint.isNullOrEmpty()) {
                throw IllegalStateException("No upload endpoint configured")
            }
            // Regions.fromName throws for an unknown region name, and that lands in the catch
            // below just like a missing endpoint does.
            val regions = Regions.fromName(config.region)
            // That server takes unsigned requests; a signed upload would go out in aws-chunks.
            val s3 = AmazonS3Client(AnonymousAWSCredentials(), Region.getRegion(regions))
            s3.setEndpoint(endpoint)
            // Path-style access puts the bucket name in the URL path instead of the host name, so
            // the one endpoint host serves every bucket.
            s3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            // The transfer library needs its network watcher before any transfer runs.
            TransferNetworkLossHandler.getInstance(config.context)
            transferUtility = TransferUtility.builder().s3Client(s3).context(config.context).build()
        }
        catch (e:Exception) {
            // transferUtility stays null here, so isAvailable reports false and upload returns
            // false without trying.
            error = e.toString();
        }
    }

    @Volatile
    var cancelled = false
    val lock = ReentrantLock()
    val signalCondition = lock.newCondition()

}
