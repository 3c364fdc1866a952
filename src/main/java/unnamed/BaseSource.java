package unnamed;

/**
 * Marker for a screen's view contract (ScreenHost, QuestionsListView and others extend it); it
 * declares no members.
 */
public interface BaseSource extends ChartBase {
}
