/*
 * Wraps a batch of cards so that a single run, on whatever thread executes it, saves them through
 * the card store. Only the card list and the store are used by run; the card type, range and
 * callback are kept for callers to read back through the getters.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CardLoadTask implements Runnable {
    public final String cardType;
    public final CmsCardStore databaseManager;
    public final List cards;
    public final LiveCardList callback;
    public final IntRange range;

    /**
     * The callback is the only argument that is not null-checked, so it may be null.
     */
    public CardLoadTask(List listOfCards, String cardType, IntRange range, CmsCardStore contentDatabaseManager, LiveCardList callback) {
        Intrinsics.checkNotNullParameter(listOfCards, "listOfCards");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(contentDatabaseManager, "contentDatabaseManager");
        this.cards = listOfCards;
        this.cardType = cardType;
        this.range = range;
        this.databaseManager = contentDatabaseManager;
        this.callback = callback;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final IntRange getRange() {
        return this.range;
    }

    public final LiveCardList getCallback() {
        return this.callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.databaseManager.saveCards(this.cards);
    }
}
