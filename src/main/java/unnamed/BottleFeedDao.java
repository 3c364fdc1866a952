package unnamed;

/**
 * DAO for baby_bottlefeed.
 */
public interface BottleFeedDao extends TrackerDao.Ranged<BottleFeedEntity> {
}
