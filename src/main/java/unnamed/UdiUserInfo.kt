/*
 * Makes UdiUserInfo another name for UDIProfile; the two names denote one type.
 */
package unnamed

typealias UdiUserInfo = UDIProfile
