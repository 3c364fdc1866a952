package unnamed;

/**
 * DAO for baby_temperature. Measurement is the row (date in seconds, pk 0 until stored).
 */
public interface TemperatureDao extends TrackerDao<Measurement> {
    /** The highest temperature stored for the baby, as text; null when there is none. */
    String getMaxTemperature(int babyId);
}
