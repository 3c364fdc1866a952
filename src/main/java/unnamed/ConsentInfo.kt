/*
 * Gives MarketingConsent a second name; both names refer to one type.
 */
package unnamed

typealias ConsentInfo = MarketingConsent
