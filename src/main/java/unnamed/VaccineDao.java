package unnamed;

/**
 * DAO for health_vaccinelog.
 */
public interface VaccineDao extends TrackerDao<VaccineRecord> {
}
