/*
 * Abstract data binding for the appointments screen. Its constructor takes the root, a local field
 * count for ViewDataBinding and thirteen views, and stores each view in a final field. The
 * presenter and fragment are public mutable fields, and their setters are left to a concrete
 * subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.hp.babyplus.baby20.more.appointments.AppointmentsFragment;

/**
 * Views of fragment_appointments that AppointmentsFragment reads, under the short names it uses:
 * V the list of all appointments, k0 the calendar/list toggle, D0 the calendar, E0 the list of
 * the selected day, H0 the month title and I0 the layout the view change animates.
 */
public abstract class AppointmentsBinding extends ViewDataBinding {
    public final TextView addActionText;
    public final RecyclerView V;
    public final View bottomDivider;
    public final ConstraintLayout buttonsLayout;
    public final ConstraintLayout calendarLayout;
    public final ToggleButton k0;
    public final CompactCalendarView D0;
    public final RecyclerView E0;
    public final ConstraintLayout listLayout;
    public final TextView listTitle;
    public final TextView H0;
    public final ConstraintLayout I0;
    public final TextView calendarActionText;
    /**
     * Both fields start null, because the constructor leaves them unset; only a subclass's setter
     * or direct assignment fills them.
     */
    public AppointmentsContract clickHandler;
    public AppointmentsFragment fragment;

    /**
     * Views are passed by position, so swapping two arguments of the same type, such as the two
     * RecyclerViews or any of the ConstraintLayouts, still compiles but puts the wrong view in a
     * field.
     */
    public AppointmentsBinding(Object bindingComponent, View root, int localFieldCount, TextView addActionText,
            RecyclerView appointmentsList, View bottomDivider, ConstraintLayout buttonsLayout,
            ConstraintLayout calendarLayout, ToggleButton toggleButton, CompactCalendarView calendarView,
            RecyclerView dayAppointmentsList, ConstraintLayout listLayout, TextView listTitle, TextView monthTitle,
            ConstraintLayout parentLayout, TextView calendarActionText) {
        super(bindingComponent, root, localFieldCount);
        this.addActionText = addActionText;
        this.V = appointmentsList;
        this.bottomDivider = bottomDivider;
        this.buttonsLayout = buttonsLayout;
        this.calendarLayout = calendarLayout;
        this.k0 = toggleButton;
        this.D0 = calendarView;
        this.E0 = dayAppointmentsList;
        this.listLayout = listLayout;
        this.listTitle = listTitle;
        this.H0 = monthTitle;
        this.I0 = parentLayout;
        this.calendarActionText = calendarActionText;
    }

    /**
     * A concrete binding decides how the presenter is stored and bound to the layout.
     */
    public abstract void setClickHandler(AppointmentsContract clickHandler);

    public abstract void setFragment(AppointmentsFragment fragment);
}
