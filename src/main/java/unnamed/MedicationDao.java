package unnamed;

/**
 * DAO for health_medlog.
 */
public interface MedicationDao extends TrackerDao<MedicationEntity> {
}
