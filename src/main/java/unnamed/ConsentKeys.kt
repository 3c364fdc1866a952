package unnamed

/** Parse user field holding the email-marketing opt-in. */
object ConsentKeys {
    const val CONSENT_EMAIL_MARKETING = "consentEmailMarketing"
}
