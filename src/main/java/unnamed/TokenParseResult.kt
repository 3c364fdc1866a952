package unnamed

import com.philips.dpudicomponent.ParseUDIError

/** Either the profile read from the tokens or an error, never both. */
data class TokenParseResult(val profile: UDIProfile? = null, val error: ParseUDIError? = null) {
    fun authData(): UDIProfile? = profile
}
