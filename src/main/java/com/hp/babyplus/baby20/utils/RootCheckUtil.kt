/*
 * Reports to a callback whether the device looks rooted or emulated. isDeviceRooted runs three
 * checks in order on the IO dispatcher: build properties, known su file paths, then running which
 * su. It delivers the combined answer on the main dispatcher. Errors while running the su command
 * are logged and sent to Crashlytics, and that check then counts as not rooted.
 */
package com.hp.babyplus.baby20.utils

import android.os.Build

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.BabyPlusLogger

object RootCheckUtil {
    private fun isEmulatorBuild(): Boolean {
        // Any one match is enough. Build.TAGS may be null, hence the comparison with true, and
        // because && binds tighter than ||, brand and device must both start with "generic".
        return Build.TAGS?.contains("test-keys") == true
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT
    }

    private fun hasSuFiles(): Boolean {
        val paths = arrayOf("/system/app/Superuser.apk", "/sbin/su",
                "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su")
        for (path: String in paths) {
            // Stops at the first existing path.
            if (File(path).exists()) return true
        }
        return false
    }

    private fun hasSuCommand(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/bin/which", "su"))
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            // Any line on standard output means which found su.
            val existsSuCommand = reader.readLine() != null

            if (!existsSuCommand) {
                // Standard error is read only when standard output was empty, to record why which
                // found nothing.
                logProcessOutput(process.errorStream)
            }

            existsSuCommand
        } catch (e: Exception) {
            BabyPlusLogger.d("RootCheckUtil", e.message)
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        } finally {
            // The process is destroyed on success and on failure alike.
            process?.destroy()
        }
    }

    private fun logProcessOutput(stream: InputStream) {
        try {
            val reader = BufferedReader(InputStreamReader(stream))

            val output = reader
                    .readLines()

            // Non-empty error output is recorded as a non-fatal exception; read failures are
            // ignored by the empty catch.
            if (output.isNotEmpty()) {
                val logText = "RootCheck ${output.joinToString()}"
                BabyPlusLogger.d("RootCheckUtil", logText)
                FirebaseCrashlytics.getInstance().recordException(Exception(logText))
            }
        } catch (e: Exception) {
        }


    }

    fun isDeviceRooted(callback: RootCheckCallback) {
        // Assigned inside the coroutine, so the let below always sees a value.
        var result: Boolean? = null
        try {
            // The coroutine is not bound to any caller's lifecycle, so the callback can run after
            // the caller has finished.
            GlobalScope.launch(Dispatchers.IO) {
                // All checks, including the file and process calls, run on the IO
                // dispatcher. Later checks are skipped once one returns true.
                result = isEmulatorBuild() || hasSuFiles() || hasSuCommand()

                // onResult is always invoked on the main thread.
                withContext(Dispatchers.Main) {
                    result?.let { callback.onResult(it) }
                }
            }

        } catch (e: Exception) {
            BabyPlusLogger.d("RootCheckUtil", e.message)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    interface RootCheckCallback {
        fun onResult(isRooted: Boolean)
    }
}
