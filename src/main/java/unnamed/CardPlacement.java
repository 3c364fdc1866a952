package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CardPlacement {
    /**
     * The index is stored without any range check.
     */
    public final int index;

    public final String cardName;

    public final String cardId;

    public final String placementId;

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * The id parameter is stored as cardId. All three strings go through Intrinsics.checkNotNullParameter with their names
     * before any field is set.
     */
    public CardPlacement(final int index, String cardName,
                         String id,
                         String placementId) {
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(placementId, "placementId");
        this.index = index;
        this.cardName = cardName;
        this.cardId = id;
        this.placementId = placementId;
    }
}
