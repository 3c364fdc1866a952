/*
 * Lets code refer to unnamed.UDIProfile under the name AuthData.
 */
package com.philips.dpudicomponent

typealias AuthData = unnamed.UDIProfile
