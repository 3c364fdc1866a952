/*
 * Ranged tracker DAO for expressing rows, with getLatest narrowed to ExpressingMoment.
 */
package unnamed;

import com.hp.babyplus.model.ExpressingMoment;

import java.util.List;

/**
 * DAO for baby_expressingfeed.
 */
public interface ExpressingDao extends TrackerDao.Ranged<ExpressingFeed> {
    /**
     * ExpressingFeedDaoImpl returns null when no row falls in the range.
     */
    @Override
    ExpressingMoment getLatest(int babyId, int trackerType, long from, long to);
}
