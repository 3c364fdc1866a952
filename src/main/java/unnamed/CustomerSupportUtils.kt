package unnamed

/** The name the login and email-verification screens use for CustomerSupportLauncher. */
typealias CustomerSupportUtils = CustomerSupportLauncher
