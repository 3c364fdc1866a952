package unnamed

/** Parse user fields for the CRM (marketing consent and locale). */
object CrmKeys {
    const val marketingOptIn = ConsentKeys.CONSENT_EMAIL_MARKETING
    const val consentDate = "consentEmailMarketingDate"
    const val language = "crmLanguage"
    const val region = "crmCountry"
    const val locale = "crmLocale"
}
