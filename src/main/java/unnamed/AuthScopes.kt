package unnamed

import android.net.Uri

/** The app's settings for the identity provider's sign-in: where the browser hands the answer back. */
object AuthScopes {
    val redirectUri: Uri = Uri.parse("com.hp.babyapp:/oauth2redirect")
}
