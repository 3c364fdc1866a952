/*
 * Empty final class that declares itself a CardProvider but adds no members.
 */
package com.philips.cardsfeed.component;

import unnamed.CardProvider;

public final class CardsHelperLifecycleAware implements CardProvider {
}
