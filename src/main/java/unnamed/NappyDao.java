package unnamed;

import com.hp.babyplus.model.NappyMoment;

/**
 * DAO for baby_nappy. NappyEntity is the row.
 */
public interface NappyDao extends TrackerDao<NappyEntity> {
    NappyMoment findNappyMoment(int babyid, long from, long to);
}
