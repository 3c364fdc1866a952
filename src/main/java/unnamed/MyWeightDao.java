package unnamed;

import com.hp.babyplus.model.MyWeightMoment;
import com.hp.babyplus.model.TrackerType;

import java.util.List;

/**
 * DAO for weight, the parent's own weight log keyed by date. LatLngPair is the row: lat = date
 * (seconds), lng = weightKG, startId = healthkit, endId = babyid.
 */
public interface MyWeightDao {
    Converter converter = new Converter();

    long insert(LatLngPair weight);

    int update(LatLngPair weight);

    void delete(LatLngPair weight);

    void deleteByBaby(int babyId);

    int getCount();

    /** The entry stored for exactly this date (seconds), or null. */
    MyWeightMoment getForDate(double date);

    /** Entries from the given date (seconds) on, within from..to (milliseconds), newest first. */
    List getFromDate(double date, int trackerType, long from, long to);

    MyWeightMoment getLatest(int babyId, long from, long to);

    final class Converter {
        public LatLngPair fromMoment(MyWeightMoment moment) {
            return new LatLngPair(moment.getStartdate() / 1000.0, moment.getWeight(), 0,
                    moment.getBabyid() != null ? moment.getBabyid() : -1);
        }
    }

    abstract class DefaultImpls {
        public static List getFromDate$default(MyWeightDao dao, double date, int trackerType, long from, long to, int mask, Object marker) {
            return dao.getFromDate(date, (mask & 2) != 0 ? TrackerType.MY_WEIGHT.getTrackerType() : trackerType, from, to);
        }
    }
}
