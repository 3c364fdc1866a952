package unnamed;

/**
 * View side of the breastfeeding timer page: the side toggles, the overview link and the stop and
 * reset confirmations.
 */
public interface ScreenController extends ChartBase, NursingSideListener {
    /** Opens the overview of the breastfeeding tab. */
    void refresh();

    /** Asks before the running session is reset. */
    void dismiss();

    /** Asks before the running session is stopped and saved. */
    void showLoading();
}
