/*
 * Data access contract for nappy moments: inserts, updates, counts, deletes, and queries by child,
 * by measure, or by child plus time and tracker. DefaultImpls carries the Kotlin default-argument
 * bridge for getAllNappyData.
 */
package unnamed;

import com.hp.babyplus.model.NappyMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

public interface NappyMomentDao {

    void insertNappyMoment(NappyMoment entity);

    long insertNappyMomentId(NappyMoment entity);

    int updateNappyMoment(NappyMoment entity);

    int countNappyMoments(Integer id);

    boolean deleteNappyMoment(long momentId);

    void deleteNappyMomentsForChild(int childId);

    List getAllNappyMoments();

    List getNappyMomentsForChild(int childId);

    List getAllNappyData(int childId, int measureId);

    NappyMoment findNappyMoment(int childId, long utcTime, long tracker);

   abstract class DefaultImpls {

       public static List getAllNappyData(NappyMomentDao nappyMomentDao, int i, int i2, int i3, Object obj) {
           if (obj != null) {
               throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllNappyData");
           }
           // Bit 2 marks measureId as omitted, so it becomes the NAPPY tracker type. With mask 0,
           // both given ints pass through unchanged.
           if ((i3 & 2) != 0) {
               i2 = TrackerType.NAPPY.getTrackerType();
           }
           return nappyMomentDao.getAllNappyData(i, i2);
       }
   }

}
