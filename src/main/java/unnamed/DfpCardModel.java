package unnamed;

/** A feed card that may carry a Google Ad Manager response; impressions of its ad are recorded. */
public interface DfpCardModel {
    /** The ad behind the card; null for cards without one. */
    default DfpModel getDfpModel() {
        return null;
    }
}
