package unnamed

/** The email-marketing consent from the ID token: opted in ("true"/"false"), its date, and the locale's region. */
data class MarketingConsent(val optedIn: String, val optedInUpdatedAt: String, val region: String) {
    fun marketingOptIn(): String = optedIn
    fun consentDate(): String = optedInUpdatedAt
}
