/*
 * Polls every 500 ms for an "application not responding" state in this app's own process and
 * records the main thread's stack trace when it finds one. start schedules checkAnr on a single
 * background thread. checkAnr fetches the ActivityManager and passes it to reportAnr, which does
 * the matching and saving. Each entry point returns early once CrashShield.isCrashed reports this
 * class. Each entry point sends any Throwable it catches to CrashShield.handleCrash, except that
 * checkAnr quietly drops any ordinary Exception.
 */
package unnamed

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.facebook.FacebookSdk

object AnrDetector {
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the last saved stack trace text, not a thread name, and stops the same hang from being
     * saved on every 500 ms poll.
     */
    private var lastMainThreadName = ""
    private val uid = Process.myUid()

    @JvmStatic
    fun start() {
        // Calling start more than once schedules another repeating check on the same executor.
        if (CrashShield.isCrashed(AnrDetector::class.java)) return
        try {
            scheduler
                .scheduleAtFixedRate(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashShield.handleCrash(e, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun checkAnr() {
        if (CrashShield.isCrashed(AnrDetector::class.java)) return
        try {
            val manager = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Any Exception, including a failed cast of the system service, is dropped here, so
            // only Errors reach the handler below.
            reportAnr(manager)
        } catch (e: Exception) {
            // ignore
        } catch (e: Throwable) {
            CrashShield.handleCrash(e, AnrDetector::class.java)
        }
    }

    private val checkRunnable = Runnable { checkAnr() }

    @JvmStatic
    fun reportAnr(manager: ActivityManager?) {
        if (CrashShield.isCrashed(AnrDetector::class.java)) return
        try {
            // A null manager or a null list becomes an empty loop, so nothing is reported.
            val processes: List<ProcessErrorStateInfo> = manager?.processesInErrorState.orEmpty()
            for (process in processes) {
                if (process.condition == ProcessErrorStateInfo.NOT_RESPONDING
                    && process.uid == uid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val traces = ThreadUtils.getStackTrace(mainThread)
                    // A trace is saved only if it differs from the last one and the main thread is
                    // blocked; a trace equal to the last one is never saved twice in a row.
                    if (traces != lastMainThreadName && ThreadUtils.isBlocked(mainThread)
                    ) {
                        lastMainThreadName = traces
                        InstrumentData.Builder
                            .build(process.shortMsg, traces).save()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.handleCrash(e, AnrDetector::class.java)
        }
    }
}
