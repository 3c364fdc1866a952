package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** Content types of the profile requests. */
object MediaTypes {
    val jsonMediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
}
