package unnamed;

/** A feed card whose viewable impressions count as ad (GAM) impressions. */
public interface GamCardModel extends DfpCardModel {
}
