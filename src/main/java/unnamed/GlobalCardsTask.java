/*
 * Bundles a card map with a type, a range, a limit and a store, and when run passes only the map
 * to the store's saveCardMap. The type and range are exposed through getters, while the limit
 * stays in a public field.
 */
package unnamed;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalCardsTask implements Runnable {

    public final HashMap cards;
    public final String cardType;
    public final IntRange range;
    public final int limit;
    public final CmsCardStore contentDatabase;

    public GlobalCardsTask(HashMap listOfGlobalCards, String cardType, IntRange range, int limit, CmsCardStore contentDatabaseManager) {
        // Each Kotlin null check throws before any field is set; limit is a primitive and is not
        // checked.
        Intrinsics.checkNotNullParameter(listOfGlobalCards, "listOfGlobalCards");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(contentDatabaseManager, "contentDatabaseManager");
        this.cards = listOfGlobalCards;
        this.cardType = cardType;
        this.range = range;
        this.limit = limit;
        this.contentDatabase = contentDatabaseManager;
    }

    public final String getCardType() {
        return cardType;
    }

    public final IntRange getRange() {
        return range;
    }

    @Override // java.lang.Runnable
    public void run() {
        contentDatabase.saveCardMap(cards);
    }
}
