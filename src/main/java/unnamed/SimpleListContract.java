package unnamed;

/** The view side of a simple list screen (BaseSimpleListFragment). */
public interface SimpleListContract extends ChartBase {
}
