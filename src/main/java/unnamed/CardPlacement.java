package unnamed;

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
     * The id parameter is stored as cardId. All three strings go through m03.g with their names
     * before any field is set.
     */
    public CardPlacement(final int index, String cardName,
                         String id,
                         String placementId) {
        m03.g(cardName, "cardName");
        m03.g(id, "id");
        m03.g(placementId, "placementId");
        this.index = index;
        this.cardName = cardName;
        this.cardId = id;
        this.placementId = placementId;
    }
}
