package unnamed;

import com.hp.babyplus.baby20.Lifecycle2;
import com.hp.babyplus.model.AppointmentsMoment;

import java.util.List;

/**
 * Presenter of the appointments calendar (AppointmentsNavigation): the saved appointments, and the
 * two actions of the screen's buttons.
 */
public interface AppointmentsContract extends Lifecycle2 {
    List<AppointmentsMoment> getAppointments();

    void openQuestions();

    void openManualAppointment();

    abstract class DefaultImpls {
        public static void start(AppointmentsContract contract) {
            Lifecycle2.LifecycleDefaults.startLifecycle(contract);
        }

        public static void stop(AppointmentsContract contract) {
            Lifecycle2.LifecycleDefaults.stopLifecycle(contract);
        }
    }
}
