/*
 * Two kinds of list change, sent inside CardAction updates.
 */
package com.philips.cardsfeed.component.core;

public enum Action {
    Insert,
    Remove
}
