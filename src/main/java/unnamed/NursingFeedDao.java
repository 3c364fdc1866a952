package unnamed;

/**
 * DAO for baby_nursingfeed.
 */
public interface NursingFeedDao extends TrackerDao.Ranged<NursingFeedEntity> {
}
