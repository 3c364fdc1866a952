package unnamed;

import com.hp.babyplus.model.TrackerType;

import java.util.List;

public interface AppointmentDao {
    
    void addAppointment(Appointment appointment);
    List getAllAppointmentsData(int limit, int appointmentTracker);
    boolean hasAppointment(long appointmentNumber);
    int updateAppointment(Appointment appointment);
    List getAllAppointments();
    long insertAppointment(Appointment appointment);
    void deleteAppointments(int babyInstNumber);

    abstract class DefaultImpls {
        public static List getAllAppointmentsData$default(AppointmentDao dao, int limit, int appointmentTracker, int mask, Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllAppointmentsData");
            }
            // Bit 2 of the mask marks appointmentTracker as omitted, so APPOINTMENTS' tracker type
            // is used. limit is always passed through.
            return dao.getAllAppointmentsData(limit, (mask & 2) != 0 ? TrackerType.APPOINTMENTS.getTrackerType() : appointmentTracker);
        }
    }
   
}
