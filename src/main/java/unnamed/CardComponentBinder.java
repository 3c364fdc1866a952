/*
 * Sets the adapter's cardsFactory field to the given factory, replacing any previous one, with no
 * null check.
 */
package unnamed;

import com.philips.cardsfeed.component.CardsFeedAdapter;

public abstract class CardComponentBinder {
    public static void setCardListener (CardsFeedAdapter cardsFeedAdapter, CardViewHolderFactory cardViewHolderFactory) {
        cardsFeedAdapter.cardsFactory = cardViewHolderFactory;
    }
}
