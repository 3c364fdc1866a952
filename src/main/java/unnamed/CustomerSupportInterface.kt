package unnamed

import android.content.Context

/** The help centre's address: its front page, or the new-request form when newRequest is set. */
interface CustomerSupportInterface {
    fun buildSupportUrl(context: Context, newRequest: Boolean): String
}
