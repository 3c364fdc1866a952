/*
 * Maps localized filter labels back to fixed English names, and checks network connectivity. The
 * check reads the system ConnectivityManager and can also run a one-packet ping on a background
 * dispatcher, while blocking the caller until both results are in.
 */
package com.hp.babyplus.baby20.utils.extensions

import android.content.Context
import android.net.ConnectivityManager
import com.hp.babyapp.R
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers

/**
 * Labels are compared against the current locale's strings, so a value from another language or an
 * unknown label yields an empty string; if two resources resolve to the same text, the first
 * branch wins.
 */
fun Context.getFilterDisplayName(changedValue: String): String {
    return when (changedValue) {
        getString(R.string.from_start) -> "From Start"
        getString(R.string.from_end) -> "From End"
        getString(R.string.bar) -> "Bar"
        getString(R.string.matrix) -> "Matrix"
        getString(R.string.no_filter) -> "No Filter"
        getString(R.string.day) -> "Day"
        getString(R.string.week) -> "Week"
        getString(R.string.month) -> "Month"
        else -> ""
    }
}


fun pingGoogle(): Boolean {
    val runTime = Runtime.getRuntime()
    val process = runTime.exec("ping -c 1 google.com")
    val exitStatus = try {
        process.waitFor()
    } finally {
        process.inputStream.close()
        process.errorStream.close()
        process.outputStream.close()
        process.destroy()
    }
    return (exitStatus == 0) // status zero means connection good
}

fun Context.isNetworkAvailable(checkForActiveConnection: Boolean = false): Boolean {
    // runBlocking holds the calling thread until the connectivity lookup and any ping have
    // finished.
    return runBlocking {
        val connected = withContext(AppDispatchers.getMainDispatcher()) {
            val cm: ConnectivityManager =
                (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            try {
                cm.activeNetworkInfo != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
        // With the default false, pinged is true, so the result rests only on whether
        // activeNetworkInfo is non-null.
        val pinged = if (!checkForActiveConnection) true else {
            withContext(AppDispatchers.getDefaultDispatcher()) { pingGoogle() }
        }
        connected && pinged
    }
}
