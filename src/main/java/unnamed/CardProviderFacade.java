package unnamed;

/** Finds the card provider for a card name of the feed JSON (CardTypeRegistry). */
public interface CardProviderFacade {
    boolean hasCardType(String jsonCardType);

    BaseCardProvider getCardPlacement(String jsonCardType);

    /** The provider under the name the card data reads it. */
    default BaseCardProvider getProvider(String jsonCardType) {
        return getCardPlacement(jsonCardType);
    }
}
