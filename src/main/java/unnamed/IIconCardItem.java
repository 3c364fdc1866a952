package unnamed;

/** A feed card backed by an ad: the ad model that listens for its events. */
public interface IIconCardItem {
    DfpModel getListener();
}
