package unnamed;

/**
 * DAO for my_appointments.
 */
public interface AppointmentDao extends TrackerDao<Appointment> {
}
