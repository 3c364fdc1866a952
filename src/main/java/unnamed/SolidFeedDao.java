package unnamed;

/**
 * DAO for baby_solidfeed.
 */
public interface SolidFeedDao extends TrackerDao.Ranged<SolidFeedEntity> {
}
