package unnamed;

/** CardTypeRegistry's side of the card provider lookup. */
public interface CardPlacementLookup extends CardProviderFacade {
}
