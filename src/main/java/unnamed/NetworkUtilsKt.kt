/*
 * Reports whether the connectivity manager has an active network. It returns false when there is
 * none or when the lookup throws.
 */
@file:JvmName("NetworkUtilsKt")

package unnamed

import android.content.Context
import android.net.ConnectivityManager

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return try {
        val info = cm.activeNetworkInfo
        if (info != null) return true
        else false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
