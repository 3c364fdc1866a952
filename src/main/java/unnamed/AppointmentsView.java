package unnamed;

/** The contract view of the appointments calendar; AppointmentsFragment is its own view. */
public interface AppointmentsView extends ChartBase {
}
