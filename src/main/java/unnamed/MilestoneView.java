package unnamed;

/**
 * View side of MilestonePresenter; the chart receives its lists through event 13, so it declares
 * no members.
 */
public interface MilestoneView extends ChartBase {
}
