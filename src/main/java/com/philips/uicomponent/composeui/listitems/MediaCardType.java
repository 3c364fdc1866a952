/*
 * Two size variants for a media card: default and large.
 */
package com.philips.uicomponent.composeui.listitems;

public enum MediaCardType {
    DEFAULT,
    LARGE,
}
