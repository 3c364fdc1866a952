/*
 * Supplies the appointments list and opens the questions list or manual-appointment screen through
 * a ScreenNavigator. The repository and navigator fields must be assigned before use, because
 * their getters throw Kotlin's UninitializedPropertyAccessException while either is null. start
 * and stop only defer to the contract's default implementations.
 */
package unnamed;

import com.hp.babyplus.baby20.tracking.appointments.ManualAppointmentsFragment;
import com.hp.babyplus.model.TrackerType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class AppointmentsNavigation implements AppointmentsContract {
    public List appointments;
    public BabyDataRepository databaseManager;
    public ScreenNavigator screenNavigator;
    public Date selectedDate;

    @Override // unnamed.AppointmentsContract
    public List getAppointments() {
        List appointments = this.appointments;
        if (appointments == null) {
            BabyDataRepository databaseManager = getDatabaseManager();
            TrackerType trackerType = TrackerType.APPOINTMENTS;
            List entries = BabyDataRepository.fetchMomentsByTracker$default(databaseManager, trackerType.getTrackerType(), 0L, 0L, 0, 14, null);
            // Any result that is not an ArrayList, null included, becomes a new empty ArrayList,
            // so this path never returns null.
            if (!(entries instanceof ArrayList)) {
                entries = null;
            }
            if (entries == null) {
                entries = new ArrayList();
            }
            appointments = entries;
        }
        return appointments;
    }

    public final BabyDataRepository getDatabaseManager() {
        BabyDataRepository babyDataRepository = this.databaseManager;
        if (babyDataRepository != null) {
            return babyDataRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("databaseManager");
        return null;
    }

    public final ScreenNavigator getScreenNavigator() {
        ScreenNavigator screenNavigator = this.screenNavigator;
        if (screenNavigator != null) {
            return screenNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    @Override // unnamed.AppointmentsContract
    public void openQuestions() {
        getScreenNavigator().showFragment(new QuestionsListFragment());
    }

    public final void setSelectedDate(Date date) {
        this.selectedDate = date;
    }

    @Override // unnamed.AppointmentsContract
    public void start() {
        AppointmentsContract.DefaultImpls.start(this);
    }

    @Override // unnamed.AppointmentsContract
    public void stop() {
        AppointmentsContract.DefaultImpls.stop(this);
    }

    @Override // unnamed.AppointmentsContract
    public void openManualAppointment() {
        // selectedDate stays null unless setSelectedDate has been called, and the fragment is
        // created with that value as it is.
        getScreenNavigator().showFragment(ManualAppointmentsFragment.Companion.createInstance(null, this.selectedDate));
    }
}
