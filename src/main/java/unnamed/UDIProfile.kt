/*
 * Data class holding the user's identity, names, marketing consent and locale. email and the
 * accessor functions just return its properties, with email read from identity.
 */
package unnamed

/** The user read from the identity provider's ID token. */
data class UDIProfile(
    val identity: UserIdentity,
    val givenName: String,
    val familyName: String,
    val marketing: MarketingConsent,
    val udiLocale: String,
) : UdiUser {
    val email: String get() = identity.email
    fun account(): UserIdentity = identity
    fun consent(): MarketingConsent = marketing
    fun firstName(): String = givenName
    fun lastName(): String = familyName
    fun locale(): String = udiLocale
}
