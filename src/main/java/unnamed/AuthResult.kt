package unnamed

import android.content.Intent
import com.philips.dpudicomponent.ParseUDIError

/** The start of a sign-in: the browser intent to launch, or an error. */
data class AuthResult(val redirectIntent: Intent? = null, val error: ParseUDIError? = null) {
    fun intent(): Intent? = redirectIntent
    fun error(): ParseUDIError? = error
}
