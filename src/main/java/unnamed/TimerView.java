package unnamed;

/**
 * View side of the sleeping and crying timer pages (BaseTimerFragment, fragment_soothing_timer).
 */
public interface TimerView extends ChartBase {
    /** The overview link under the timer was tapped. */
    void onTabSelected();
}
